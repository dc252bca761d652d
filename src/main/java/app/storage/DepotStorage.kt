/*
 * Binds PrefsCache to the DepotList type by passing the context and that class.
 */
package app.storage

import android.content.Context
import com.pelratro.app.companion.data.services.depots.models.DepotList
import storage.cache.PrefsCache

class DepotStorage(
    context: Context,
) : PrefsCache<DepotList>(context, DepotList::class.java)
