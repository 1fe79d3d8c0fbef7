/*
 * Pairs a nullable installation ID with a nullable auth token.
 */
package support

data class FirebaseInstallationId(val fid: String?, val authToken: String?)
