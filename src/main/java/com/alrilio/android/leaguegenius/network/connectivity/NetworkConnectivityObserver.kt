/*
 * Turns ConnectivityManager's default-network callbacks into a Flow of Status values. Each
 * collection of observe() registers its own callback. Every callback event sends a status from a
 * child coroutine, and distinctUntilChanged drops a status equal to the one before it. awaitClose
 * keeps the flow open until collection stops, then runs a ConnectivityCallbackInvoker made with
 * this observer and that callback.
 */
package com.alrilio.android.leaguegenius.network.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Follows the default network through ConnectivityManager; the callback is unregistered when the
 * collector stops.
 */
class NetworkConnectivityObserver(context: Context) : ConnectivityObserver {

    /**
     * Fetched once per observer and reused for every registration and removal.
     */
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun observe(): Flow<ConnectivityObserver.Status> {
        return callbackFlow {
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    // send suspends but platform callbacks cannot, so each event launches a child
                    // of the producer scope to deliver its status.
                    launch { send(ConnectivityObserver.Status.Available) }
                }

                override fun onLosing(network: Network, maxMsToLive: Int) {
                    super.onLosing(network, maxMsToLive)
                    launch { send(ConnectivityObserver.Status.Losing) }
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    launch { send(ConnectivityObserver.Status.Lost) }
                }

                override fun onUnavailable() {
                    super.onUnavailable()
                    launch { send(ConnectivityObserver.Status.Unavailable) }
                }
            }

            // Registered before awaitClose suspends, so events arriving right after registration
            // still find the channel open.
            connectivityManager.registerDefaultNetworkCallback(callback)
            awaitClose(ConnectivityCallbackInvoker(this@NetworkConnectivityObserver, callback))
        }.distinctUntilChanged()
    }

    companion object {
        @JvmStatic
        fun unregisterCallback(observer: NetworkConnectivityObserver, callback: ConnectivityManager.NetworkCallback) {
            // Lets code outside the class remove a callback from this observer's private manager.
            // The platform throws IllegalArgumentException for a callback that is not registered.
            observer.connectivityManager.unregisterNetworkCallback(callback)
        }
    }
}
