/*
 * Hosts DebugSettingsFragment in MocksActivity and checks that tapping the shake-menu switch flips
 * the stored DebugPreferences flag. The flag is read before the click and compared after it, so
 * the test passes from either starting value.
 */
package com.pelratro.app.companion.ui.debug

import android.os.Looper
import androidx.appcompat.widget.SwitchCompat
import com.pelratro.app.companion.KoinRobolectricTest
import com.pelratro.app.companion.ui.mocks.MocksActivity
import de.metro.alex.customer.priterix.makro.R
import koin.global.GlobalKoinHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 2.14: debug settings; the shake-menu switch is stored. */
class DebugSettingsFragmentTest : KoinRobolectricTest() {

    @Test
    fun shakeMenuSwitchIsStored() {
        val activity = Robolectric.buildActivity(MocksActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.container, DebugSettingsFragment()).commitNow()
        // Running the main looper lets the fragment finish setting up its views before the switch
        // is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        val prefs = GlobalKoinHolder.get().koin.get<app.storage.DebugPreferences>()
        val before = prefs.isShakeGestureEnabled

        activity.findViewById<SwitchCompat>(R.id.debugSettingsDebugMenuSwitch).performClick()

        assertEquals(!before, prefs.isShakeGestureEnabled)
    }
}
