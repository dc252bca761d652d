/*
 * Shows a catalogue as swipeable pages in a ViewPager, sends user actions (page changes, zoom,
 * hotspot taps, share, the hotspot toggle) to RenmeBexPageViewModel, and reacts to its LiveData by
 * updating the toolbar, pager, toggle and hotspot button or by opening other screens. The
 * catalogue id is read from the hosting activity's "catalog_id" intent extra and handed to the
 * view model when it is created. Most view-model outputs are one-shot event wrappers read through
 * getContentIfNotHandled, so each navigation, share, tooltip or snackbar happens once even if an
 * observer is registered again. Observers use viewLifecycleOwner, so they stop with the view, not
 * the fragment.
 */
package com.pelratro.app.companion.ui.valtetro

import app.renmebex.adapters.CatalogPagerAdapter
import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat
import androidx.viewpager.widget.ViewPager
import app.base.BaseFragment
import app.valtetro.debug.RenmeBexDebugDialog
import app.valtetro.debug.HotspotsTooltipDialog
import com.google.android.material.snackbar.Snackbar
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.domain.models.valtetro.RenmeBexProduct
import com.pelratro.app.companion.domain.models.product.ProductArgs
import com.pelratro.app.companion.ui.product.ProductActivity
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import app.ui.binding.ViewPagerToolbarBinding as EcatalogPageFragmentBinding
import de.metro.alex.customer.priterix.makro.R
import debug.DebugBottomSheetDialog
import app.valtetro.RenmeBexPageFragmentDirections
import app.valtetro.RenmeBexPageViewModel
import veldevo.VeldeVoDialog
import app.renmebex.hotspot.HotspotItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.state.FlowState
import ui.state.IntroState
import ui.state.ToggleState
import ui.state.VisibilityState
import io.reactivex.disposables.Disposable
import app.renmebex.tooltip.PageViewListenerAdapter
import app.renmebex.tooltip.TooltipOverlay
import app.renmebex.tooltip.TooltipPresenter

class RenmeBexPagesFragment : BaseFragment(R.layout.renmebex_page_fragment) {

    /**
     * Built from the fragment's root view via requireView, so it can only be read while a view
     * exists.
     */
    private val binding by viewBinding { EcatalogPageFragmentBinding.bind(it.requireView()) }

    /**
     * Created on first use, around the tooltip container of the binding that is current at that
     * moment.
     */
    private val tooltipOverlay: TooltipOverlay by lazy { TooltipOverlay(binding.tooltipContainer) }

    /**
     * The catalogue id falls back to 0 when the activity intent has no "catalog_id" extra.
     */
    private val viewModel: RenmeBexPageViewModel by viewModel {
        parametersOf(requireActivity().intent.getIntExtra("catalog_id", 0))
    }
    /**
     * The page listener forwards zoom changes to analytics tracking and hotspot taps, with their
     * tap coordinates, to the view model through dispatchHotspotClick.
     */
    private val pagerAdapter: CatalogPagerAdapter by lazy {
        CatalogPagerAdapter().apply {
            setActionListener(
                object : PageViewListenerAdapter() {
                    override fun onZoomChanged(zoom: Float) {
                        super.onZoomChanged(zoom)
                        viewModel.trackZoomPage()
                    }

                    override fun onHotspotClicked(hotspot: HotspotItem, x: Float, y: Float) {
                        dispatchHotspotClick(hotspot, x, y)
                    }
                }
            )
        }
    }

    /**
     * start runs once per fragment instance, not once per view, so recreating the view does not
     * restart loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.trackScreenDisappear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        // The toolbar's navigation icon ends the whole activity, the same as the back handling
        // below.
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }

                // Resets zoom on both neighbours so a page swiped back to is shown unzoomed;
                // selecting page 3 resets pages 2 and 4. On the first page it asks for index -1,
                // and a null view is skipped by the safe call.
                override fun onPageSelected(position: Int) {
                    viewModel.trackPageChange()
                    pagerAdapter.getViewAt(position - 1)?.resetZoom()
                    pagerAdapter.getViewAt(position + 1)?.resetZoom()
                    viewModel.onPageSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            }
        )
        binding.shareButton.setOnClickListener { viewModel.onMenuShareClicked() }
        // toggleHotspots and onHotspotToggleClicked are separate view-model entry points for the
        // state button and the toggle.
        binding.hotspotStateButton.setOnClickListener { viewModel.toggleHotspots() }
        // isChecked is read inside the click listener, after the click has already flipped it, so
        // the view model receives the new state.
        binding.toggle.setOnClickListener {
            viewModel.onHotspotToggleClicked(binding.toggle.isChecked)
        }
    }

    override fun onBeforeViewCreated() {
        super.onBeforeViewCreated()

        // Each unhandled event's content becomes the snackbar message, and its show and dismiss
        // are each reported for tracking.
        viewModel.intEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.apply {
                Snackbar.make(binding.root, this, Snackbar.LENGTH_SHORT)
                    .addCallback(
                        object : Snackbar.Callback() {
                            override fun onDismissed(snackbar: Snackbar?, event: Int) {
                                super.onDismissed(snackbar, event)
                                viewModel.trackErrorHide()
                            }

                            override fun onShown(snackbar: Snackbar?) {
                                super.onShown(snackbar)
                                viewModel.trackErrorShow()
                            }
                        }
                    )
                    .show()
            }
        }
        viewModel.title.observe(viewLifecycleOwner) { binding.toolbar.title = it }
        // Each emission replaces the adapter's whole page list.
        viewModel.pages.observe(viewLifecycleOwner) { pagerAdapter.pages = it }
        viewModel.webshopUrl.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.apply { openUrlInBrowser(this) }
        }
        viewModel.article.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.apply { openProduct(this) }
        }
        viewModel.productIds.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.apply {
                val directions =
                    RenmeBexPageFragmentDirections.actionRenmeBexPageFragmentToRenmeBexProductsFragment(this)
                navigateWithDirections(directions)
            }
        }
        // The event carries the hotspot data with its x and y position; the position is converted
        // to Float for the overlay, which places a new TooltipPresenter there.
        viewModel.infoText.observe(viewLifecycleOwner) { content ->
            content.getContentIfNotHandled()?.let { (data, x, y) ->
                tooltipOverlay.showTooltip(
                    TooltipPresenter(binding.tooltipContainer, data.title, data.description),
                    x.toFloat(),
                    y.toFloat()
                )
            }
        }
        viewModel.pageIndex.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Changing the item fires onPageSelected, which reports the position back through
                // viewModel.onPageSelected.
                binding.viewPager.setCurrentItem(it, true)
            }
        }
        viewModel.shareUrl.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.apply {
                // Offers the URL as plain text through the system chooser, so the user picks the
                // receiving app.
                ShareCompat.IntentBuilder(requireContext())
                    .setType("text/plain")
                    .setText(this)
                    .startChooser()
            }
        }
        // Only the Showing state opens the introduction dialog; when the dialog calls back, the
        // view model refreshes its states.
        viewModel.introductionState.observe(viewLifecycleOwner) {
            if (it is IntroState.Showing) VeldeVoDialog.newInstance(it.introductionId) {
                viewModel.refreshStates()
            }.show(childFragmentManager, "VeldeVoDialog")
        }
        viewModel.hintState.observe(viewLifecycleOwner) {
            // The tooltip dialog appears when the hint state is Hidden, and its callback resets
            // the hotspot settings.
            if (it is VisibilityState.Hidden) HotspotsTooltipDialog.show(childFragmentManager) {
                viewModel.resetHotspotSettings()
            }
        }
        // Idle shows the state button and plays its scale animation, Completed shows it without
        // animation, Started hides it; any other state leaves visibility unchanged.
        viewModel.hint.observe(viewLifecycleOwner) {
            if (it is FlowState.Idle) {
                binding.hotspotStateButton.visibility = View.VISIBLE
                showHotspotStateButtonAnimation()
            } else if (it is FlowState.Completed) {
                binding.hotspotStateButton.visibility = View.VISIBLE
            } else if (it is FlowState.Started) {
                binding.hotspotStateButton.visibility = View.GONE
            }
        }
        // Active slides the toggle to its resting position and restores its elevation only when
        // that slide ends. Inactive slides it up by its own height and clears elevation as soon as
        // the slide starts. A cancelled slide-in leaves elevation unchanged.
        viewModel.toggleStateLive.observe(viewLifecycleOwner) {
            binding.toggle.isChecked = it.isEnabled
            if (it is ToggleState.Active) {
                binding.toggle.animate()
                    .translationY(0f)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            binding.toggle.elevation =
                                resources.getDimension(R.dimen.e_catalog_toggle_elevation)
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationStart(animation: Animator) {}
                    })
            } else if (it is ToggleState.Inactive) {
                binding.toggle.animate()
                    .translationY(-binding.toggle.height.toFloat())
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {}

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationStart(animation: Animator) {
                            binding.toggle.elevation = 0f
                        }
                    })
            }
        }
    }

    /**
     * Claiming back as handled makes back finish the activity through onBackPressedHandled.
     */
    override fun isBackHandled(): Boolean = true

    override fun onBackPressedHandled() {
        requireActivity().finish()
    }

    override fun createDebugBottomSheet(): DebugBottomSheetDialog = RenmeBexDebugDialog()

    override fun initViews() = Unit

    /**
     * The fragment holds no Rx subscriptions, so there is nothing for the base class to dispose.
     */
    override fun getSubscriptions(): List<Disposable> = listOf()

    private fun dispatchHotspotClick(hotspot: HotspotItem, x: Float, y: Float) {
        viewModel.onHotspotClicked(hotspot, x, y)
    }

    /**
     * Starts ProductActivity with a ProductArgs extra under the "ProductArgs" key, built from the
     * article's shop variant id, bundle id and title.
     */
    private fun openProduct(article: RenmeBexProduct.Article) {
        val intent = Intent(activity, ProductActivity::class.java).apply {
            // The product screen is opened with the catalogues feature, showing only the hotspot's bundle.
            putExtra(
                "ProductArgs",
                ProductArgs(
                    Feature.Catalogues,
                    id = article.shopVariantId,
                    bundleIdToShow = article.shopBundleId,
                    productName = article.title
                )
            )
        }
        startActivity(intent)
    }

    private fun showHotspotStateButtonAnimation() {
        // Skips the animation when the fragment is not attached, since requireContext would throw
        // then.
        if (isAdded) {
            val animation: Animation = AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.e_catalogs_setting_button_scale_animation
            )
            binding.hotspotStateButton.startAnimation(animation)
        }
    }
}
