/*
 * Gives Gson the generic ApiStores type for JSON deserialization.
 */
package app.stores

import com.google.gson.reflect.TypeToken
import com.pelratro.app.companion.data.services.stores.model.ApiStores

class ApiStoresTypeToken : TypeToken<ApiStores>()
