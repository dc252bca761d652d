package com.pelratro.app.companion.ui.dallabex

import android.Manifest
import android.content.Intent
import android.graphics.ImageFormat
import android.os.Looper
import android.view.View
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.TestLogin
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.pricecheck.DallaBexArticlesViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scanner.CardRequest
import scanner.ScanResult

/** Job 2.4 (check a price in store): from the introduction to the scanner; a scanned article goes to the article sheet with its price. */
class DallaBexScanningTest : BackendRobolectricTest() {

    @Before
    fun startBackend() {
        TestLogin.loginAsSanne()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    @Test
    fun scannedArticleShowsInTheSheet() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DallaBexActivity::class.java)
            .putExtra("SourceForTracking", "more")
        val activity = Robolectric.buildActivity(DallaBexActivity::class.java, intent).setup().get()
        TestLogin.waitFor { activity.findViewById<View>(R.id.startButton)?.isShown == true }
        activity.findViewById<View>(R.id.startButton).performClick()

        val host = activity.supportFragmentManager.findFragmentById(R.id.priceCheckerNavId)!!
        TestLogin.waitFor { host.childFragmentManager.primaryNavigationFragment is DallaBexScanningFragment }
        val scanning = host.childFragmentManager.primaryNavigationFragment as DallaBexScanningFragment

        // The decoder hands its result to the scan screen.
        scanning.onScanResult(ScanResult.ScanResultBarcode("8712345000011", CardRequest(ImageFormat.NV21, ByteArray(6), 2, 2)))
        // The article sheet's list (shared with the activity) holds the stand-in's article with its price.
        val sheet = activity.getViewModel<DallaBexArticlesViewModel>()
        TestLogin.waitFor { !sheet.articlesLiveData.value.isNullOrEmpty() }
        val article = sheet.articlesLiveData.value!!.single().articleInfo
        assertEquals("402010", article.id)
        assertEquals("Bronwater 1,5 l", article.name)
        assertTrue(article.primaryPrice.contains("2,49") || article.primaryPrice.contains("2.49") || article.primaryPrice.contains("2,71") || article.primaryPrice.contains("2.71"))
    }
}
