/*
 * Wraps an observer and one of its network callbacks as a no-argument Kotlin function. Invoking it
 * passes both to the static NetworkConnectivityObserver.unregisterCallback and returns Unit, so
 * the unregistration can run later wherever a Function0 is accepted.
 */
package com.alrilio.android.leaguegenius.network.connectivity;

import android.net.ConnectivityManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConnectivityCallbackInvoker implements Function0<Unit> {
    public final ConnectivityManager.NetworkCallback callback;
    public final NetworkConnectivityObserver observer;

    public ConnectivityCallbackInvoker(NetworkConnectivityObserver observer, ConnectivityManager.NetworkCallback callback) {
        this.observer = observer;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        NetworkConnectivityObserver.unregisterCallback(this.observer, this.callback);
        return Unit.INSTANCE;
    }
}
