/*
 * Follows the card photo flow from the card tab to the backend. A tap on the card's leading icon
 * must start PhotoViewActivity, and the test then builds that activity from the very intent that
 * was fired. Its edit menu leads through a dialog to a gallery request. The test answers that
 * request with a small PNG written to the cache directory and polls until the backend holds a
 * photo for BUSINESS_ID. The main looper is idled between steps so work posted by one step has run
 * before the next looks at the screen.
 */
package com.pelratro.app.companion.ui.priterix

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.binding.PriteRixFragmentBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The card photo: from the card tab's photo, a photo chosen from the gallery is uploaded for the card. */
class PhotoViewActivityTest : BackendRobolectricTest() {

    @Test
    fun chosenPhotoIsUploadedForTheCard() {
        TestLogin.loginAsSanne()
        val navigation = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        navigation.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.main_menu_metro_card
        // Setting selectedItemId only posts the navigation. Idling the looper runs it, so the card
        // fragment exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The card fragment lives in the nav host's child fragment manager. single() fails if no
        // PriteRixFragment is shown, or if more than one is.
        val card = navigation.supportFragmentManager.findFragmentById(R.id.navHostContainer)!!
            .childFragmentManager.fragments.filterIsInstance<PriteRixFragment>().single()
        DataBindingUtil.findBinding<PriteRixFragmentBinding>(card.requireView())!!.orderItem.leadingIcon.performClick()
        val opened = shadowOf(navigation).nextStartedActivity
        assertEquals(PhotoViewActivity::class.java.name, opened?.component?.className)

        // The permission is granted before the activity is built, so any check the activity makes
        // from its start already sees it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(PhotoViewActivity::class.java, opened).setup().get()
        shadowOf(activity).clickMenuItem(R.id.photo_view_edit)
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.choosePhotoTextView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivityForResult also records the request code. receiveResult below needs
        // that code to route the answer back to the activity.
        val gallery = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("no gallery opened", gallery)

        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "chosen.png")
        // A 64 by 64 bitmap saved as a PNG at quality 100 gives a real, decodable file that the
        // app can open through the file Uri.
        photo.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The upload runs in the background, so the test polls first. The assertion that follows
        // turns a missing upload into a clear message.
        TestLogin.waitFor { backend.cardPhoto(BUSINESS_ID) != null }
        assertNotNull("no photo uploaded", backend.cardPhoto(BUSINESS_ID))
    }

    private companion object {
        const val BUSINESS_ID = "2345678"
    }
}
