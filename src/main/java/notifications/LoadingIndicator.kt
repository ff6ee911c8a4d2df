/*
 * Answers whether a network is connected; isOnline and isNetworkAvailable give exactly what
 * isConnected gives.
 */
package notifications

import android.content.Context
import android.net.ConnectivityManager

/** Tells whether the device has a network connection. */
class LoadingIndicator {
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives false, as does one that exists but isn't connected yet.
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun isOnline(context: Context) = isConnected(context)

    fun isNetworkAvailable(context: Context) = isConnected(context)

    companion object {
        @JvmStatic
        fun getInstance() = LoadingIndicator()
    }
}
