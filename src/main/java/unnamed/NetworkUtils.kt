/*
 * Reports whether the device has an active network carried over Wi-Fi, cellular or Ethernet, using
 * the capabilities API where available and the older NetworkInfo check otherwise.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

object NetworkUtils {

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 24 the active network's capabilities are inspected, and a null result, as when
        // there is no active network, gives false; older versions rely on isConnected.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
            return hasNetworkTransport(networkCapabilities)
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnected
        }
    }

    /**
     * Only Wi-Fi, cellular and Ethernet count; capabilities that report only other transports
     * return false.
     */
    fun hasNetworkTransport(networkCapabilities: NetworkCapabilities): Boolean {
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

    @Suppress("UNUSED")
    fun isOnline(context: Context): Boolean {
        return isNetworkAvailable(context)
    }

}
