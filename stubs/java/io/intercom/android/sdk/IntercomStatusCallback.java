// Stand-in for the Intercom Android SDK's io.intercom.android.sdk.IntercomStatusCallback.
package io.intercom.android.sdk;

public interface IntercomStatusCallback {
    void onSuccess();

    void onFailure(IntercomError intercomError);
}
