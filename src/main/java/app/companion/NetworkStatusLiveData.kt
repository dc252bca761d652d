package app.companion

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import app.extensions.Event

/**
 * `NetworkStatusLiveData` is a [LiveData] that updates its value based on the network connectivity state of the device.
 * This class registers a broadcast receiver to listen for connectivity changes and updates the LiveData accordingly.
 *
 * When active, the broadcast receiver listens for changes in network connectivity, and when the connectivity status changes,
 * it triggers an update of the [LiveData] with the new connectivity state. This is useable for relaying the network
 * status to LiveData observers.
 *
 * @property context The context used to register the broadcast receiver and access system services.
 */
class NetworkStatusLiveData(val context: Context) : LiveData<Event<Boolean>>() {

    /**
     * Lazy, so the system service is only looked up on the first status update.
     */
    private val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
    private val connectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateNetworkStatus()
        }
    }

    override fun onActive() {
        super.onActive()
        // The receiver is registered only while the LiveData has active observers.
        context.registerReceiver(connectivityReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
    }

    override fun onInactive() {
        super.onInactive()
        // This pairs with the registration in onActive, so the receiver is never left registered
        // after the observers leave.
        context.unregisterReceiver(connectivityReceiver)
    }

    private fun updateNetworkStatus() {
        // This only checks that an active network exists, not that it reaches the internet.
        val isAvailable = connectivityManager.activeNetwork != null
        // postValue allows calls from any thread. If several values are posted before the main
        // thread runs, only the last is dispatched.
        postValue(Event(isAvailable))
    }
}
