/*
 * Shows the till screen that ends a scan-and-go purchase. It has a toolbar with a done action and
 * a button that expands a bottom sheet holding the digital card. The sheet's callback sets full
 * brightness when it expands and restores the brightness saved at view creation when it hides. The
 * close listener of the child card fragment hides the sheet. Done stores a success result in the
 * home or more back stack entry and pops back to it. Appear, disappear and show-card events go to
 * the analytics tracker.
 */
package com.pelratro.app.companion.ui.fendemex.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.binding.PriteRixBinding2 as FendeMexTillFragmentBinding
import com.pelratro.app.companion.domain.models.fendemex.FendeMexResult
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import app.companion.AppBuildConfig
import app.base.BaseFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.extensions.SerializableEvent
import app.extensions.expand
import app.extensions.getScreenBrightness
import app.extensions.hide
import app.extensions.setFullBrightness
import app.extensions.setScreenBrightness
import app.navigation.fendemex.FendeMexTillArgs
import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.analytics.Screen
import io.reactivex.disposables.Disposable
import app.user.QualtricsSurveyManager.ScanGoResult

class FendeMexTillFragment : BaseFragment(R.layout.scan_and_go_till_fragment), KoinComponent {

    private val tracker: AnalyticsTracker by inject()

    private val binding by viewBinding(FendeMexTillFragmentBinding::bind)

    /**
     * The behavior is created lazily from the view binding, so it can only be used once the view
     * exists. Its first use is in setupBottomSheet during onViewCreated.
     */
    private val priteRixBehavior by lazy { BottomSheetBehavior.from(binding.digitalFragmentContainer) }

    /**
     * Despite its name, this holds the screen brightness to restore. 0.5f applies only until
     * onViewCreated overwrites it.
     */
    private var slideOffset = 0.5f

    private val args: FendeMexTillArgs by navArgs()

    override fun getSubscriptions(): List<Disposable> = emptyList()

    override fun initViews() {
        // not used
    }

    // region options menu
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.scan_and_go_done, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        // Both steps are needed for the done item to show: the toolbar becomes the action bar, and
        // the fragment asks for an options menu.
        setHasOptionsMenu(true)

        // This is read before the sheet can expand, so it captures the brightness the user had
        // before any full-brightness change.
        slideOffset = getScreenBrightness()

        binding.showCardButton.text = getString(R.string.ScanGo_Supersmart_Validation_ShowMyCard_Button, AppBuildConfig.instance.flavorName)

        binding.showCardButton.setOnClickListener {
            priteRixBehavior.expand()
            trackShowCard()
        }

        setupBottomSheet()

        trackAppear()
    }

    override fun onDestroy() {
        // The saved brightness is restored here too, so leaving while the sheet is still expanded
        // does not keep full brightness.
        setScreenBrightness(slideOffset)
        trackDisappear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.done) {
            // go back to home / more
            val navController = findNavController()
            // The result is handed back through the target entry's savedStateHandle under
            // "FendeMexResult"; the screen that reads it must use the same key.
            val result = FendeMexResult(ScanGoResult.SUCCESS, isVanilla = true)
            // Example: if origin equals Screen.MORE.rawValue, the result goes into the
            // moreFragment entry, and the back stack pops to moreFragment while keeping it. Any
            // origin other than HOME or MORE is treated like HOME. getBackStackEntry throws if the
            // destination is not on the back stack.
            when (args.origin) {
                Screen.HOME.rawValue -> {
                    navController.getBackStackEntry(R.id.homeFragment)
                        .savedStateHandle.set("FendeMexResult", SerializableEvent(result))
                    navController.popBackStack(R.id.homeFragment, false)
                }
                Screen.MORE.rawValue -> {
                    navController.getBackStackEntry(R.id.moreFragment)
                        .savedStateHandle.set("FendeMexResult", SerializableEvent(result))
                    navController.popBackStack(R.id.moreFragment, false)
                }
                else -> {
                    navController.getBackStackEntry(R.id.homeFragment)
                        .savedStateHandle.set("FendeMexResult", SerializableEvent(result))
                    navController.popBackStack(R.id.homeFragment, false)
                }
            }
            false
        } else {
            super.onOptionsItemSelected(item)
        }
    }
    // endregion options menu

    private fun setupBottomSheet() {
        priteRixBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // nothing
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when(newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> setFullBrightness()
                    // slideOffset here is the fragment's saved-brightness field. The onSlide
                    // parameter of the same name is only visible inside onSlide.
                    BottomSheetBehavior.STATE_HIDDEN -> setScreenBrightness(slideOffset)
                    else -> {}
                }
            }
        })

        // The as? cast gives null if no fragment has this tag or it is another type. In that case
        // no close listener is set. When one is found, closing it hides the sheet, which leads to
        // STATE_HIDDEN and restores the brightness.
        val modalBottomSheet = childFragmentManager.findFragmentByTag(
            DIGITAL_CARD_FRAGMENT_TAG
        ) as? ModalPriteRixFragment
        modalBottomSheet?.setOnCloseListener {
            priteRixBehavior.hide()
        }
    }

    /**
     * This returns true unconditionally, and onBackPressedHandled does nothing.
     */
    override fun isBackHandled(): Boolean {
        return true
    }

    override fun onBackPressedHandled() {
        // nothing
    }

    private fun trackShowCard() {
        tracker.trackEvent("View.Action", EventParams("name", "scanGo-finishPurchase-showCard"))
    }

    private fun trackAppear() {
        tracker.trackEvent("View.Appear", EventParams("name", "scanGo-finishPurchase"))
    }

    private fun trackDisappear() {
        tracker.trackEvent("View.Disappear", EventParams("name", "scanGo-finishPurchase"))
    }

    companion object {
        /**
         * This must equal the tag under which the card fragment is added to childFragmentManager,
         * or the lookup in setupBottomSheet finds nothing.
         */
        private const val DIGITAL_CARD_FRAGMENT_TAG = "digital_card_fragment"
    }

}
