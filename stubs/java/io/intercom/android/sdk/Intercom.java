// Stand-in for the Intercom Android SDK's io.intercom.android.sdk.Intercom: a hosted messenger whose
// servers are not here. A login succeeds, or fails with the error a test gives to failNextLogins; the
// callback comes on the main thread, as the SDK's does. present() records the space that was shown.
package io.intercom.android.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import io.intercom.android.sdk.identity.Registration;

import java.util.ArrayList;
import java.util.List;

public class Intercom {
    private static Intercom client;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<IntercomSpace> presented = new ArrayList<>();
    private IntercomError loginError;
    private Registration registration;
    private UserAttributes userAttributes;

    private Intercom() {
    }

    /**
     * Ignores apiKey and appId and makes a fresh client on every call, which drops the logged-in
     * user, the recorded spaces and any test error. The SDK uses the key and id to reach its
     * workspace.
     */
    public static synchronized void initialize(Application application, String apiKey, String appId) {
        client = new Intercom();
    }

    public static synchronized Intercom client() {
        if (client == null) {
            throw new IllegalStateException("Please call Intercom.initialize() before requesting the client.");
        }
        return client;
    }

    public void loginIdentifiedUser(Registration userRegistration, IntercomStatusCallback intercomStatusCallback) {
        IntercomError error = loginError;
        if (error == null) {
            registration = userRegistration;
            userAttributes = userRegistration.getAttributes();
        }
        answer(error, intercomStatusCallback);
    }

    public void updateUser(UserAttributes attributes, IntercomStatusCallback intercomStatusCallback) {
        IntercomError error = loginError;
        if (error == null) {
            userAttributes = attributes;
        }
        answer(error, intercomStatusCallback);
    }

    public void present(IntercomSpace space) {
        presented.add(space);
    }

    public void logout() {
        registration = null;
        userAttributes = null;
    }

    private void answer(IntercomError error, IntercomStatusCallback callback) {
        mainHandler.post(() -> {
            if (error == null) {
                callback.onSuccess();
            } else {
                callback.onFailure(error);
            }
        });
    }

    /** Test control: logins and updates fail with this error from now on (null: they succeed). */
    public void failNextLogins(IntercomError error) {
        loginError = error;
    }

    /** The registration of the user logged in now, or null. */
    public Registration getRegistration() {
        return registration;
    }

    /** The attributes last sent for the user logged in now, or null. */
    public UserAttributes getUserAttributes() {
        return userAttributes;
    }

    /** The spaces present() showed, in order. */
    public List<IntercomSpace> getPresentedSpaces() {
        return presented;
    }
}
