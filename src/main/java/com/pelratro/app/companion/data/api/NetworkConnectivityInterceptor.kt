/*
 * Checks the device's active network before each request and throws NotConnectedException if there
 * is none, or if it has no Wi-Fi, cellular, Ethernet or VPN transport. Otherwise the request goes
 * down the chain unchanged. The ConnectivityManager is looked up on the first request, not at
 * construction.
 */
package com.pelratro.app.companion.data.api

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.pelratro.app.companion.utils.errors.NotConnectedException
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectivityInterceptor(context: Context) : Interceptor {

    /**
     * The lambda keeps a reference to the constructor's Context until the first lookup.
     */
    private val connectivityManager by lazy { context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }

    private fun isNetworkAvailable(): Boolean {
        val activeNetwork = connectivityManager.activeNetwork ?: return false

        // Only transport types are tested here. No capability such as internet access or
        // validation is read. A null capabilities result counts as no network.
        connectivityManager.getNetworkCapabilities(activeNetwork)?.let {
            return it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
        }

        return false
    }

    @Throws(NotConnectedException::class, IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isNetworkAvailable()) {
            // Throwing here stops the request before any later interceptor or the network is
            // reached.
            throw NotConnectedException()
        } else {
            val builder = chain.request().newBuilder()
            return chain.proceed(builder.build())
        }
    }
}
