/*
 * Declares only a private log tag constant, visible within this file.
 */
package com.alrilio.android.leaguegenius.service

private const val TAG = "MyFirebaseMessagingService"
