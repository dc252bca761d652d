/*
 * Pages a list of image URLs in a ViewPager, loading each page's image with Glide. A shared
 * listener counts finished loads and successes; once the count matches the number of URLs, the
 * availability listener receives the success count. Replacing the URLs resets both counters, and
 * every page is rebuilt after each change.
 */
package gallery

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.ui.binding.ProductSliderItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target
import app.image.ImageOptions

class ImagePagerAdapter(
    private val clickListener: OnImageClickListener,
    private val availabilityListener: OnImageAvailabilityListener
) : PagerAdapter() {
    private var loadedCount = 0
    private var successCount = 0

    /**
     * Counters reset here, so results belonging to the new list start from zero.
     */
    private var imageUrls = listOf<String>()
        set(value) {
            loadedCount = 0
            successCount = 0
            field = value
        }

    private val glideListener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean,
        ): Boolean {
            onImageLoaded(false)
            // Returning true marks the failure handled, so Glide does not show its own error
            // drawable on the target.
            return true
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean,
        ): Boolean {
            onImageLoaded(true)
            // Returning false lets Glide still place the drawable into the ImageView.
            return false
        }
    }

    private fun loadImage(imageView: ImageView, imageUrl: String) {
        Glide.with(imageView.context)
            .load(imageUrl)
            .listener(glideListener)
            .transition(ImageOptions.defaultTransition())
            .into(imageView)
    }

    /**
     * Reports once per complete round, e.g. three URLs with two successes calls onImagesLoaded(2)
     * on the third callback.
     */
    private fun onImageLoaded(success: Boolean) {
        loadedCount++
        if (success) successCount++
        if (loadedCount == imageUrls.size) {
            availabilityListener.onImagesLoaded(successCount)
        }
    }

    fun setImages(newImages: List<String>) {
        imageUrls = newImages
        notifyDataSetChanged()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageLayoutBinding = ProductSliderItemBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )

        val imageUrl = imageUrls[position]
        val imageView = imageLayoutBinding.image
        loadImage(imageView, imageUrl)

        imageView.setOnClickListener { clickListener.onImageClick(imageUrl, imageView) }
        // The page root itself is returned as the key object, which isViewFromObject matches by
        // equality.
        container.addView(imageLayoutBinding.root, 0)
        return imageLayoutBinding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return imageUrls.size
    }

    override fun getItemPosition(obj: Any): Int {
        // POSITION_NONE makes notifyDataSetChanged destroy and reinstantiate every page, so new
        // URLs always reload.
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    fun interface OnImageClickListener {
        fun onImageClick(url: String, imageView: ImageView)
    }

    fun interface OnImageAvailabilityListener {
        fun onImagesLoaded(count: Int)
    }
}
