/*
 * Walks the promotion tab's two "show more" steps down to RankedPromotionSearchFragment and checks
 * its search results. The customer is a signed-in business customer in the Dutch country. The
 * country, the login and the cloud configuration are all set before NavigationActivity is built.
 * The test then waits until the offers have loaded and the tab's view model reports search as
 * enabled, because the first button's target depends on that. The ranked list's footer is reached
 * by scrolling and laying out again, and the search is submitted through the Done action of the
 * first EditText found.
 */
package com.pelratro.app.companion.ui.promotion.rankedpromotion

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import app.promotion.PromotionsFragmentViewModel
import app.user.CloudConfigurationManager
import app.user.CountryManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.TestLogin.waitFor
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The promotion tab's "show more" → ranked promotions → "show more": the promoted articles as a search list. */
class PromotionSearchTest : BackendRobolectricTest() {

    private fun NavigationActivity.shownTab(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Searches depth-first and returns the first EditText in child order, or null when there is
     * none.
     */
    private fun firstEditText(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { firstEditText(group.getChildAt(it)) } }

    @Test
    fun showMoreSearchesThePromotedArticles() {
        GlobalContext.get().get<CountryManager>().setCountryCode("NL")
        TestLogin.loginAsSanne() // the country lets only business customers search
        // The configuration is loaded after the login and before the activity is built, so the tab
        // reads both when it starts.
        runBlocking { GlobalContext.get().get<CloudConfigurationManager>().getCloudConfigurationMetadata() }
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.main_menu_promotion
        shadowOf(Looper.getMainLooper()).idle()
        val offers = activity.findViewById<RecyclerView>(R.id.promotionOffersRecyclerView)
        // Where "show more" leads depends on the search permission the tab reads in the background.
        val tab = ViewModelProvider(activity.shownTab()!!)[PromotionsFragmentViewModel::class.java]
        waitFor { offers.adapter!!.itemCount > 1 && tab.isSearchEnabled }
        activity.findViewById<View>(R.id.promotionOffersShowMoreButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A lambda, so each call looks up the fragment shown at that moment; it stays null until
        // the navigation has happened.
        val ranked = { activity.shownTab()?.view?.findViewById<RecyclerView>(R.id.ranked_promotion_recycler) }
        waitFor { (ranked()?.adapter?.itemCount ?: 0) > 1 }
        // The footer is the last adapter position.
        val footer = ranked()!!.adapter!!.itemCount - 1
        // The first layout gives the list a size. scrollToPosition only requests the position, and
        // the second layout binds the footer's view holder so that
        // findViewHolderForAdapterPosition can find it.
        ranked()!!.apply { measure(0, 0); layout(0, 0, 1080, 800); scrollToPosition(footer); measure(0, 0); layout(0, 0, 1080, 800) }
        ranked()!!.findViewHolderForAdapterPosition(footer)!!.itemView.performClick()
        waitFor { activity.shownTab() is RankedPromotionSearchFragment }

        val search = activity.shownTab()!!.requireView()
        // The Done action submits the search without any text being typed in the field.
        firstEditText(search)!!.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val list = search.findViewById<RecyclerView>(R.id.searchRecyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(2, list.adapter!!.itemCount) // the store's two promoted articles
    }
}
