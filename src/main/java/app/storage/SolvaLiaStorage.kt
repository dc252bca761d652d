/*
 * Binds the generic PrefsCache to SolvaLia by passing SolvaLia::class.java as its type.
 */
package app.storage

import android.content.Context
import com.pelratro.app.companion.data.services.solvalia.model.SolvaLia
import storage.cache.PrefsCache

class SolvaLiaStorage(context: Context) : PrefsCache<SolvaLia>(context, SolvaLia::class.java)
