/*
 * Tests ContactUsActivity. With DE, the shown phone number becomes a tel: intent when tapped, and
 * the email button starts a SENDTO mailto: intent, which may be wrapped in a chooser. With NL, the
 * test writes an altered country configuration into filesDir that turns on the styled phone block.
 * It then lays the window out at two widths with native graphics and compares pixels of the drawn
 * block.
 */
package com.pelratro.app.companion.ui.contactus

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.Screens
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Job 2.12: contact customer support. */
class ContactUsActivityTest : BackendRobolectricTest() {

    @Test
    fun showsThePhoneNumberAndWritesAnEmail() {
        // Set before the activity is built, so the screen created next sees DE.
        koin.global.GlobalKoinHolder.get().koin.get<app.user.CountryManager>().setCountryCode("DE")
        val activity = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        val phone = activity.findViewById<TextView>(R.id.contactUsPhoneNumberTextView).text
        assertTrue("no phone number shown", phone.isNotBlank())
        activity.findViewById<android.view.View>(R.id.contactUsPhoneContainer).performClick()
        // The shown text goes into the URI as it is, so a shown "0800 123" must give "tel:0800
        // 123".
        assertEquals("tel:$phone", Screens.nextStartedActivity(activity)?.data.toString())

        activity.findViewById<android.view.View>(R.id.contactUsSendEmailButton).performClick()

        val email = Screens.nextStartedActivity(activity)
        assertNotNull("no e-mail app asked for", email)
        // When a chooser is started, the real intent sits in EXTRA_INTENT; otherwise the started
        // intent is checked directly.
        val inner = email!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: email
        assertEquals(Intent.ACTION_SENDTO, inner.action)
        assertEquals("mailto:", inner.data.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theStyledPhoneBlockRedrawnInANarrowerWindowShowsOnlyItsNewNotch() {
        koin.global.GlobalKoinHolder.get().koin.get<app.user.CountryManager>().setCountryCode("NL")
        // The stored NL configuration styles the phone block: white number half, red costs half.
        val app = RuntimeEnvironment.getApplication()
        val style = "{ \"phone-background-color\": \"#FFFFFF\", \"phone-costs-background-color\": \"#FF0000\", " +
            "\"phone-font-color\": \"#000000\", \"phone-costs-font-color\": \"#FFFFFF\", \"type\": \"styled\" }"
        // Copies the bundled NL configuration with two replacements: a styled phone-style in place
        // of null, and a phone-costs entry placed before "phone". The block appears only if the
        // raw text contains both of those exact substrings.
        File(app.filesDir, "countryConfigurations/nl.json").apply { parentFile!!.mkdirs() }.writeText(
            app.resources.openRawResource(R.raw.nl).bufferedReader().readText()
                .replace("\"phone-style\": null", "\"phone-style\": $style")
                .replace("\"phone\": {", "\"phone-costs\": { \"value\": \"0,10 EUR/min\" }, \"phone\": {")
        )
        val activity = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        // Runs pending main-thread work so the block's visibility reflects the written
        // configuration.
        shadowOf(Looper.getMainLooper()).idle()
        val block = activity.findViewById<View>(R.id.contactUsStyledPhoneBackgroundView)
        assertTrue("no styled phone block shown", block.isShown)

        // The window is laid out [width] wide (narrowing it, as split screen does, keeps the screen) and the block drawn.
        fun drawnAt(width: Int): Bitmap {
            activity.window.decorView.apply {
                // The whole window is measured and laid out at exactly width by 800, so the block
                // takes the width that this layout gives it.
                measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
                layout(0, 0, width, 800)
            }
            // The bitmap is sized to the block after that layout, so each call returns a drawing
            // at its own width.
            return Bitmap.createBitmap(block.width, block.height, Bitmap.Config.ARGB_8888).also { block.draw(Canvas(it)) }
        }
        val wide = drawnAt(480)
        // The same activity is redrawn narrower. The pixel then checked sits at the narrow
        // bitmap's vertical middle and 2 px right of half the wide block's width, for example x =
        // 222 if the wide block were 440 px.
        val narrow = drawnAt(360)
        // Where the wide block's notch was, the narrow block shows its red costs half.
        assertEquals(Color.RED, narrow.getPixel(wide.width / 2 + 2, narrow.height / 2))
    }
}
