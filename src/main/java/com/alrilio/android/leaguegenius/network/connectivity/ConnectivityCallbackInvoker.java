package com.alrilio.android.leaguegenius.network.connectivity;

import functions.MobileVersionLambda;

/**
 * Deferred teardown for a connectivity observation: running it unregisters the stored callback
 * from the stored observer.
 */
public final class ConnectivityCallbackInvoker implements MobileVersionLambda {
    public final NetworkConnectivityObserver$observe$1$callback$1 callback;
    public final NetworkConnectivityObserver observer;

    public ConnectivityCallbackInvoker(NetworkConnectivityObserver observer, NetworkConnectivityObserver$observe$1$callback$1 callback) {
        this.observer = observer;
        this.callback = callback;
    }

    @Override // functions.MobileVersionLambda
    public final Object invoke() {
        return NetworkConnectivityObserver$observe$1.unregisterCallback(this.observer, this.callback);
    }
}
