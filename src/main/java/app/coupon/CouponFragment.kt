/*
 * Shows one coupon on screen, loading it from the coupon id and type in the hosting activity's
 * intent. The view model is opened in onCreate and closed in onDestroy. onViewCreated reads the
 * intent extras and asks the view model to load the coupon, finishing the activity if any extra is
 * missing. Coupon emissions reach showCoupon, which fills the text views and starts two Glide
 * loads; the progress view hides only after both loads end. Dismiss or error emissions finish the
 * activity.
 */
package app.coupon

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.base.BaseFragment
import com.bumptech.glide.Glide
import com.pelratro.app.companion.ui.coupon.CouponController
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import app.ui.binding.CouponBinding as CouponFragmentBinding
import de.metro.alex.customer.priterix.makro.R
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.companion.ImageLoadListener
import kotlin.reflect.KMutableProperty0
import app.image.ImageOptions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class CouponFragment : BaseFragment(R.layout.coupon_fragment) {

    companion object {
        fun newInstance(): CouponFragment = CouponFragment()
    }

    /**
     * Set to true through property references when the matching image load succeeds or fails;
     * nothing in this class resets them.
     */
    private var couponImageLoaded = false
    private var barcodeImageLoaded = false

    private val viewModel: CouponViewModel by lazy { getViewModel<CouponViewModel>() }
    private val binding by viewBinding { fragment -> CouponFragmentBinding.bind(fragment.requireView()) }

    // Hides the progress view once both images have finished loading
    private fun markImageLoaded(loaded: KMutableProperty0<Boolean>) {
        // Failure also counts as loaded, so an image that can't be fetched still lets the progress
        // view disappear.
        loaded.set(true)
        if (couponImageLoaded && barcodeImageLoaded) {
            binding.lottieProgressView.show(false)
        }
    }

    /**
     * Both listener outcomes mark the same flag, so each call sets exactly one of the two flags,
     * whichever it was given.
     */
    private fun loadImage(url: String, imageView: ImageView, loaded: KMutableProperty0<Boolean>) {
        Glide.with(requireActivity())
            .load(url)
            .apply(ImageOptions.defaults())
            .listener(object : ImageLoadListener() {
                override fun onSuccessCleanup() = markImageLoaded(loaded)

                override fun onFailureCleanup() = markImageLoaded(loaded)
            })
            .into(imageView);
    }

    private fun showCoupon(coupon: CouponController) {
        loadImage(coupon.image, binding.couponView, ::couponImageLoaded)
        loadImage(coupon.barcodeImage, binding.barcodeView, ::barcodeImageLoaded)
        (activity as AppCompatActivity).supportActionBar?.title = coupon.title
        binding.validityTextView.text = coupon.validityLabel
        binding.validDateTextView.text = coupon.periodText
        binding.conditionTextView.text = coupon.conditions
    }

    /**
     * Each stream is observed on the main thread because its handler either touches views or
     * finishes the activity.
     */
    override fun getSubscriptions(): List<Disposable> {
        return listOf(
            viewModel.couponSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCoupon),
            viewModel.dismissSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { activity?.finish() },
            viewModel.errorSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { activity?.finish() }
        )
    }

    override fun initViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.open()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.close()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the title is missing, finish is called but execution continues, so the id check below
        // still runs.
        val couponTitle = activity?.intent?.getStringExtra("couponTitle")
        if (couponTitle != null) {
            (activity as AppCompatActivity).supportActionBar?.title = couponTitle
        } else {
            activity?.finish()
        }
        val couponId = activity?.intent?.getStringExtra("couponId")
        // The type is read only when an id exists; a missing extra or one of another type gives
        // null, which finishes the activity.
        val couponType = couponId?.let { activity?.intent?.getSerializableExtra("couponType") as? CouponType }
        if (couponId != null && couponType != null) {
            viewModel.loadCouponById(couponType, couponId, requireContext())
        } else {
            activity?.finish()
        }
    }
}
