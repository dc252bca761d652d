/*
 * Publishes the selected customer's store name as LiveData, resolved in the background through
 * Koin-injected services. Any write to the observable flag launches requestStoreString on the
 * injected scope, and the init block does one such write, so the first request starts when the
 * object initializes. An approved business customer gets their current address string, falling
 * back to a store matched by effective id. Any other customer, or a failed customer lookup, gets
 * the default store name. Each resolution path writes the result into the same MutableLiveData.
 */
package app.velvilio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.user.AddressManager
import app.user.StoreManager
import app.user.UserManagerCompanion
import com.pelratro.app.companion.domain.models.customer.BusinessesState
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object SelectedStoreData : KoinComponent{

    val instance: SelectedStoreData get() = this


    private val settings: StoreManager by inject()
    private val businessStoreService: AddressManager by inject()
    private val customerService: UserManagerCompanion by inject()
    private val scope: CoroutineScope by inject()


    // Every assignment, whatever the value, starts a new store name request.
    private var selectedStoreNameShouldUpdate by Delegates.observable(true){ _, _, _ ->
        scope.launch {
            requestStoreString()
        }


    }

    private val mutableSelectedStoreName = MutableLiveData<String>()
    private val selectedStoreName:LiveData<String> = mutableSelectedStoreName


    init {
        // Triggers the first store name request when this object is initialized.
        selectedStoreNameShouldUpdate = true
    }

    /**
     * Callers observe this read-only view; values arrive only after a launched request completes.
     */
    fun getSelectedStoreName(): LiveData<String>{
        return selectedStoreName
    }

    /**
     * Assigning true again still fires the observer, because the delegate reacts to any
     * assignment, not only to a changed value.
     */
    fun requestSelectedStoreNameUpdate(){
        selectedStoreNameShouldUpdate = true
    }

    private suspend fun requestStoreString(){
        val customerUiResult = customerService.getSelectedCustomerAsResult()

        customerUiResult.onSuccess { customer ->
            if (customer.selectedBusinessState != BusinessesState.APPROVED_BUSINESS ) {
                resolveDefaultStoreName()
            } else {

                val address = businessStoreService.getCurrentAddress(customer)
                val storeString = address?.toConstructedString()

                if (storeString != null){
                    mutableSelectedStoreName.value = storeString
                } else {
                    // The fallback can set an empty string when no address or store matches the
                    // effective id.
                    mutableSelectedStoreName.value = resolveStoreName(customer)
                }
            }
        }.onFailure {
            resolveDefaultStoreName()
        }
    }

    private suspend fun resolveStoreName(customer: CustomerUi): String{
        val effectiveStoreId = settings.getEffectiveStoreId()
        // Depot mode searches the customer's business addresses by store number, while other modes
        // search the store list by id.
        if(settings.isDepot()){
            return businessStoreService.getBusinessAddresses(customer).firstOrNull{
                it.storeNumber?.toInt() == effectiveStoreId
            }?.toConstructedString() ?: ""
        } else {
            return settings.getStores().firstOrNull{
                it.id == effectiveStoreId
            }?.name ?: ""
        }
    }

    private suspend fun resolveDefaultStoreName(){
        val effectiveStoreId = settings.getEffectiveStoreId()
        val stores = settings.getStores()
        // For example, with effective id 7 and stores with ids 3 and 5, no id matches, so the name
        // of store 3 is used.
        val store = stores.firstOrNull{ store ->
            store.id == effectiveStoreId
        } ?: stores.firstOrNull()
        val storeName: String = store?.name ?: ""

        mutableSelectedStoreName.value = storeName
    }
}
