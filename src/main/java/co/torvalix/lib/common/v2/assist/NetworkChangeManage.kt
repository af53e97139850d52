/*
 * Reports whether the active network can reach the internet and turns system connectivity
 * callbacks into app-wide broadcasts. getNetworkAvailable checks the active network's capabilities
 * once. registerNetworkChange attaches the single shared NetworkChangeCallback, whose onAvailable
 * and onLost each broadcast a true or false flag. Register and unregister use that same instance,
 * so calls should be paired.
 */
package co.torvalix.lib.common.v2.assist

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.config.AppBroadcast
import co.torvalix.lib.common.v2.runAction

/**
 * 网络变化管理，用于联网监听
 */
object NetworkChangeManage {

    /**
     * A null capabilities object counts as unavailable. Otherwise only NET_CAPABILITY_INTERNET
     * decides the result.
     */
    private fun hasInternetCapability(networkCapabilities: NetworkCapabilities?): Boolean {
        if (networkCapabilities == null) return false
        val hasInternet = networkCapabilities.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_INTERNET
        )
        if (hasInternet) {
            // 具备联网能力即视为可用，传输类型不影响结果
            return when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> true
            }
        }
        return false
    }

    fun getNetworkAvailable(context: Context): Boolean {
        // Starts as true, so if the block never reaches the assignment, the method reports the
        // network as available.
        var result = true
        runAction({
            val cm =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)
            result = hasInternetCapability(networkCapabilities)
        })
        return result
    }

    fun registerNetworkChange(context: Context) {
        runAction({
            val cm =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // From API 24 the callback follows the system default network. Older releases register
            // it with a default NetworkRequest instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cm.registerDefaultNetworkCallback(callback)
            } else {
                cm.registerNetworkCallback(NetworkRequest.Builder().build(), callback)
            }
        })
    }

    fun unregisterNetworkChange(context: Context) {
        runAction({
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            cm.unregisterNetworkCallback(callback)
        })
    }

    /**
     * One instance is shared by register and unregister, so unregistering removes exactly the
     * callback that was registered.
     */
    private val callback = NetworkChangeCallback()

    /**
     * Sends true when a network becomes available and false when one is lost, then passes the
     * event on to the base class.
     */
    class NetworkChangeCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            NetworkChangeManage.sendChangeBroadcast(true)
            super.onAvailable(network)
        }

        override fun onLost(network: Network) {
            NetworkChangeManage.sendChangeBroadcast(false)
            super.onLost(network)
        }
    }

    /**
     * Receivers match the AppBroadcast.networkChange action and read the flag from the
     * ENTER_BOOLEAN extra. It is sent through AppGlobals.gContext, not the context given at
     * registration.
     */
    private fun sendChangeBroadcast(isAvailable: Boolean) {
        runAction({
            val intent = Intent()
            intent.action = AppBroadcast.networkChange
            val bundle = Bundle()
            bundle.putBoolean("ENTER_BOOLEAN", isAvailable)
            intent.putExtras(bundle)
            AppGlobals.gContext.sendBroadcast(intent)
        })
    }
}
