/*
 * Code128Settings keeps its values through the context, not in the object: before resetDefaults it
 * is off and PreferenceStore reports nothing to apply; after it, Code 128 is on with a minimum
 * length of 1 and the settings are applied.
 */
package app.camera

import android.content.Context
import org.robolectric.RuntimeEnvironment
import barcode.symbology.Code128Settings
import com.pelratro.app.companion.KoinRobolectricTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import prefs.PreferenceStore

/** Job 2.4: the decoder settings a scan screen applies are stored and read back. */
class SymbologySettingsTest : KoinRobolectricTest() {

    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun defaultsEnableCode128AndStoredSettingsApplyFromThen() {
        val code128 = Code128Settings()
        assertFalse(code128.isEnabled(context))
        assertFalse(PreferenceStore.shouldApplySettings(context))

        code128.resetDefaults(context)
        assertTrue(code128.isEnabled(context))
        assertEquals(1, code128.getMinimumLength(context))
        assertTrue(PreferenceStore.shouldApplySettings(context))

        code128.setMinimumLength(context, 6)
        // A new instance reads the 6, so the value was stored, not held by the first instance.
        assertEquals(6, Code128Settings().getMinimumLength(context))
    }
}
