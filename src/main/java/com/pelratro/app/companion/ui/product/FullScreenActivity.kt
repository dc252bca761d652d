/*
 * Shows one image in a zoomable photo view, taking the URL from the launching intent's "image"
 * extra, and reports appear, dismiss-tap and disappear events through trackEvent. Tapping outside
 * the photo and pressing the up button both leave through onBackPressed.
 */
package com.pelratro.app.companion.ui.product

import android.os.Bundle
import androidx.activity.ComponentActivity
import app.base.BaseActivity
import com.bumptech.glide.Glide
import com.pelratro.app.companion.utils.viewbinding.findRootView
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import app.ui.binding.PhotoViewBinding as FullScreenActivityBinding
import de.metro.alex.customer.priterix.makro.R
import app.image.ImageOptions
import io.reactivex.disposables.Disposable

class FullScreenActivity : BaseActivity() {
    private val binding: FullScreenActivityBinding by viewBinding { activity: ComponentActivity ->
        FullScreenActivityBinding.bind(findRootView(activity))
    }

    /**
     * Glide.with(this) ties the request to this activity's lifecycle, and the ImageOptions
     * placeholder shows while the image loads.
     */
    private fun loadImage(url: String) {
        Glide
            .with(this)
            .load(url)
            .apply(ImageOptions.showPlaceholder())
            .into(binding.photoView)
    }

    override fun setupViews() {
        binding.photoView.apply {
            // Lets the user pinch out to half the default scale.
            this.minimumScale = 0.5f
            this.setOnOutsidePhotoTapListener {
                trackEvent("View.Action", "articleDetails-image-dismissTap")
                onBackPressed()
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // The binding looks views up from the activity's root view, so this layout must be set
        // before anything reads binding.
        setContentView(R.layout.full_screen_activity)
        super.onCreate(bundle)
        trackEvent("View.Appear", "articleDetails-image")
        with(supportActionBar) {
            this?.setDisplayHomeAsUpEnabled(true)
            this?.setDisplayShowHomeEnabled(true)
        }

        // A missing intent or extra yields an empty string rather than null.
        loadImage(intent?.getStringExtra("image") ?: "")
    }

    override fun onDestroy() {
        super.onDestroy()
        trackEvent("View.Disappear", "articleDetails-image")
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun getTrackingListeners(): List<Disposable> {
        return emptyList()
    }

    companion object
}
