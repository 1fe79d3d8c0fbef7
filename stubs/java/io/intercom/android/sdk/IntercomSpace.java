// Stand-in for the Intercom Android SDK's io.intercom.android.sdk.IntercomSpace (a hosted messenger).
package io.intercom.android.sdk;

public enum IntercomSpace {
    Home
}
