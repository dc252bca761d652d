/*
 * Opens the private preferences file for digital card data and creates a Gson instance, and holds
 * both in private fields of this open class.
 */
package app.storage

import android.content.Context
import com.google.gson.Gson

open class PriteRixStorage constructor(private val context: Context) {

    companion object {
        const val DIGITAL_CARD_STORAGE_FILE_NAME = "Digital_Card_Storage"
    }

    private val prefs = context.getSharedPreferences(DIGITAL_CARD_STORAGE_FILE_NAME, Context.MODE_PRIVATE)

    private val gson = Gson()

}
