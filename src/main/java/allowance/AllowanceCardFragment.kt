/*
 * Drives an allowance card screen by subscribing to the view model's streams and pushing each
 * value into the views: customer name and company, barcode image and formatted number, card title,
 * layer colours, and error or message dialogs. Lifecycle order matters: onViewCreated saves the
 * window brightness, sends the barcode size and opens the feature, onResume fetches data, showCard
 * raises brightness to full, onPause writes the saved brightness back, and onDestroyView closes
 * the feature. The switch and pull-to-refresh send user actions back to the view model.
 */
package allowance

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import app.companion.AppDialog
import app.companion.BarcodeParser
import app.extensions.dpToPxWith
import app.extensions.logErrorForObject
import app.extensions.show
import app.ui.binding.AllowanceCardBinding2 as AllowanceCardFragmentBinding
import com.pelratro.app.companion.domain.errors.APIErrors
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import org.koin.androidx.viewmodel.ext.android.getViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

class AllowanceCardFragment : BaseFragment(R.layout.allowance_card_fragment) {

    /**
     * Bound from requireView(), so it is only usable between view creation and destruction.
     */
    private val binding by viewBinding { fragment -> AllowanceCardFragmentBinding.bind(fragment.requireView()) }

    // Resolved lazily from the dependency container
    private val viewModel: ShowAllowanceViewModel by lazy { getViewModel<ShowAllowanceViewModel>() }

    /**
     * Captured once in onViewCreated and written back in onPause, so leaving the screen undoes the
     * full brightness set by showCard.
     */
    private var originalBrightness = 0f

    companion object

    // Screen width less 64dp
    private fun computeContentWidth(): Int {
        // The width comes from the system display metrics, while the 64dp margin uses this
        // fragment's metrics; if the margin came to 192px on a 1080px display, the result would be
        // 888.
        val w = Resources.getSystem().displayMetrics.widthPixels
        val p = resources.displayMetrics.dpToPxWith(64)
        return w - p
    }

    override fun initViews() {
        // The view model is updated before the dialog, so switching off takes effect even though
        // the dialog only confirms it and cannot be cancelled.
        binding.allowanceEgatSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setUseEgatBarcode(isChecked)
            if (!isChecked) {
                AppDialog(requireContext())
                    .setIcon(R.drawable.ic_exclamation_round_40dp)
                    .setBodyRes(R.string.Card_EgatES_Confirmation_Header)
                    .setPositiveButtonAction(R.string.General_OK)
                    .setCancelable(false)
                    .show()
            }
        }
        binding.allowanceSwipeRefreshLayout.setOnRefreshListener {
            // Passes true, whereas onResume calls fetchAllowanceCardData with its default
            // argument.
            viewModel.fetchAllowanceCardData(true)
        }
    }

    /**
     * Every stream is observed on the main thread because each handler touches views; only the
     * barcode image stream has an error handler, and a card visibility emission shows the card
     * whatever its value.
     */
    override fun getSubscriptions(): List<Disposable> =
        listOf(
            viewModel.customerSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(::bindCustomer),
            viewModel.barcodeNumberSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { showPrettyJson(it) },
            viewModel.errorSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(::onErrorOccurred),
            viewModel.validationErrorSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { showAlertDialog(it.first, it.second.orEmpty()) },
            viewModel.messageSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(::showMessageDialog),
            viewModel.barcodeImageSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(::showBarcode, ::onBarcodeError),
            viewModel.loadingSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(::onLoadingChanged),
            viewModel.cardVisibilitySubject.observeOn(AndroidSchedulers.mainThread()).subscribe { showCard() },
            viewModel.cardTypeNameSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(::setCardTitle),
            viewModel.cardColorsSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(::onColorListChanged),
            viewModel.egatAvailableSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(::onEgatSwitchVisibilityChanged),
            viewModel.creditInfoSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(binding.allowanceCardContentBinding.allowanceCardNoCreditPossibleImageView::show)
        )

    override fun onDestroyView() {
        // The feature is closed before the base class tears the view down.
        viewModel.closeFeature()
        super.onDestroyView()
    }

    override fun onPause() {
        restoreBrightness()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first after onViewCreated, so the card is refreshed
        // whenever the screen returns to the foreground.
        viewModel.fetchAllowanceCardData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The double-bang throws if the fragment has no activity or window here; a negative saved
        // value is the platform's no-override setting, which hands brightness back to the system
        // on restore.
        originalBrightness = activity?.window?.attributes?.screenBrightness!!
        // The barcode size is sent before openFeature and before the fetch in onResume.
        viewModel.setBarcodeSize(computeContentWidth(), resources.getDimensionPixelSize(R.dimen.barcode_height))

        viewModel.openFeature()
    }

    // Recolours the layers of the card animation; each layer takes the colour at its index
    private fun setColorGrid(colorList: List<Int>) {
        // The two lists run in parallel, with 11 entries each to match the 0..10 loop, and layer 7
        // gets no callback; for example i = 0 gives layer 1 the colour colorList[3].
        val colorAreaList = listOf(1, 2, 3, 4, 5, 6, 8, 9, 10, 11, 12).map { layer -> KeyPath("Komp 2", "Komp 1", "Formebene $layer", "Rechteck 1", "Fläche 1") }
        val colorIndexList = listOf(3,4,2,1,1,1,2,1,2,3,1)
        for(i in 0..10) {
            // The lambda reads colorList when Lottie asks for the colour, so a list shorter than
            // five entries fails then, not here.
            binding.allowanceCardContentBinding.allowanceCardLottieView.addValueCallback(colorAreaList[i], LottieProperty.COLOR) { colorList[colorIndexList[i]] }
        }
    }

    private fun bindCustomer(customer: CustomerUi) {
        with(binding.allowanceCardContentBinding) {
            allowanceCardName.text = customer.fullname
            // Falls back to an empty string when the customer has no cards.
            allowanceCardCompany.text = customer.cards.firstOrNull()?.businessName ?: ""
        }
    }

    private fun showPrettyJson(json: String) {
        binding.allowanceCardContentBinding.allowanceCardHolderId.text = BarcodeParser().formatWithDivider(json, "  ")
    }

    private fun restoreBrightness() {
        with(requireActivity().window) {
            val newLp = attributes
            newLp.screenBrightness = originalBrightness
            attributes = newLp
        }
    }

    private fun setFullBrightness() {
        // Skipped while the fragment is not visible, so an emission received off-screen leaves
        // brightness unchanged.
        if(isVisible) {
            val lp = requireActivity().window.attributes
            lp.screenBrightness = 1f
            requireActivity().window.attributes = lp
        }
    }

    private fun showBarcode(barcode: Bitmap) {
        binding.allowanceCardContentBinding.allowanceCardBarcodeImageView.setImageBitmap(barcode)
    }

    private fun onBarcodeError(e: Throwable) {
        logErrorForObject(e, this, "onBarcodeGenerated")
    }

    private fun showAlertDialog(title: String, message: String) {
        AppDialog(requireContext())
            .setTitle(title)
            .setBody(message)
            .setPositiveButtonAction(R.string.General_OK)
            .setOnDismissListener { requireActivity().onNavigateUp() }
            .show()
    }

    private fun showMessageDialog(message: String) {
        AppDialog(requireContext())
            .setTitleFormatted(R.string.General_Error)
            .setBody(message)
            .setPositiveButtonAction(R.string.General_OK)
            .setOnDismissListener { requireActivity().onNavigateUp() }
            .show()
    }

    private fun showLoading() {
        binding.allowanceSwipeRefreshLayout.isEnabled = true
        binding.allowanceSwipeRefreshLayout.isRefreshing = true
    }

    private fun showCard() {
        setFullBrightness()
        binding.allowanceSwipeRefreshLayout.isEnabled =true
        binding.allowanceCardContainer.show(true)
        binding.allowanceSwipeRefreshLayout.isRefreshing= false
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        // False only stops the spinner; true also re-enables pull-to-refresh through showLoading.
        binding.allowanceSwipeRefreshLayout.isRefreshing= isLoading
        if(isLoading) showLoading()
    }

    private fun onColorListChanged(list: List<String>) {
        // Color.parseColor throws on a malformed string, and this subscription has no error
        // handler.
        setColorGrid(list.map { Color.parseColor(it) })
    }

    private fun onErrorOccurred(error: APIErrors) {
        // A 404 gets its own activation message; every other API error gets the generic
        // unknown-error texts.
        val (title, message) = if(error is APIErrors.Error404) {
            Pair(getString(R.string.General_Error), getString(R.string.Home_Allowance_Activate_Error_404))
        } else {
            Pair(getString(R.string.General_Error_Unknown_Header), getString(R.string.General_Error_Unknown_Body))
        }
        showAlertDialog(title, message)
    }

    private fun setCardTitle(title: String) {
        binding.allowanceCardContentBinding.allowanceCardTypeTextView.text = title
    }

    private fun onEgatSwitchVisibilityChanged(isVisible: Boolean) {
        binding.allowanceEgatSwitchContainer.show(isVisible)
    }

}
