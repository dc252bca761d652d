/*
 * Holds a beacon count and collection as lazily created LiveData that any caller may set directly.
 */
package beacon

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.altbeacon.beacon.Beacon

class BeaconViewModel : ViewModel() {
    val count by lazy { MutableLiveData<Int>() }
    val beacons by lazy { MutableLiveData<Collection<Beacon>>() }
}
