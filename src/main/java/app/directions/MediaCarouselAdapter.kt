package app.directions

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.companion.ImageLoadListener
import app.ui.binding.CouponCarouselItemBinding
import app.image.ImageOptions
import com.bumptech.glide.Glide

/**
 * PagerAdapter which holds and shows media items with fake carousel loop.
 *
 * @param onItemClick handler which is called if an item is tapped
 */
open class MediaCarouselAdapter(
        private val onItemClick: (MediaItem) -> Unit
) : PagerAdapter() {

    /**
     * Only true when there are at least two items; a single item is shown without the fake loop.
     */
    private var looping: Boolean = false
    private var notifying: Boolean = false
    var items: List<MediaItem> = listOf()
        set(value) {
            field = value
            // The cache holds views keyed by view type only, so views bound to the old list are
            // dropped.
            viewCache = SparseArray() // drop cache anytime there are new items
            looping = field.size > 1
            notifyDataSetChanged()
        }
    private var viewCache = SparseArray<View>()
    private val logger: org.slf4j.Logger by lazy { org.slf4j.LoggerFactory.getLogger(javaClass) }

    private fun bindItem(binding: CouponCarouselItemBinding, position: Int) {
        val mediaItem = items[position]
        Glide.with(binding.root.context)
                .load(mediaItem.imageUrl)
                .apply(ImageOptions.defaults())
                .listener(object : ImageLoadListener() {
                    override fun onFailureCleanup() {
                        // A failed image removes every equal item from the list, which goes
                        // through the setter again and so rebuilds the cache and all pages.
                        items = items.filter { it != mediaItem }
                    }
                })
                .into(binding.image)

        binding.image.setOnClickListener { onItemClick(mediaItem) }
    }

    /**
     * Maps pager position to list index. With 3 items, count is 5 and pages 0..4 map to 2, 0, 1,
     * 2, 0. The extra first and last pages mirror the last and first items.
     */
    private fun toDataPosition(position: Int): Int = when {
        looping.not() -> position
        position == 0 -> count - 3
        position > count - 2 -> 0
        else -> position - 1
    }

    override fun destroyItem(container: ViewGroup, position: Int, someObject: Any) {
        val realPosition = if (looping) toDataPosition(position) else position

        container.removeView(someObject as View)

        // Views destroyed while notifyDataSetChanged runs are not cached. The cache keeps at most
        // one view per type, and a later put replaces the earlier one.
        if (notifying.not()) {
            // Warning: PagerAdapter uses this to distinguish different view types, not items themselves
            viewCache.put(getViewType(realPosition), someObject)
        }
    }

    /**
     * Called after every batch of page adds and removes, so the list is logged on each update.
     */
    override fun finishUpdate(container: ViewGroup) {
        super.finishUpdate(container)
        logger.debug("Shown media items: $items")
    }

    /**
     * With looping on there are two extra pages: one before the first item and one after the last.
     */
    override fun getCount(): Int = if (looping) items.size + 2 else items.size // fake loop occurs here!!!

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val realPosition = if (looping) toDataPosition(position) else position

        // Warning: PagerAdapter uses this to distinguish different view types, not items themselves
        val viewType = getViewType(realPosition)

        // A cached view is taken out of the cache so the same view is never attached twice.
        val binding = if (viewCache.get(viewType, null) == null) {
            CouponCarouselItemBinding.inflate(LayoutInflater.from(container.context), container, false)
        } else {
            CouponCarouselItemBinding.bind(viewCache.get(viewType)).also {
                viewCache.remove(viewType)
            }
        }

        bindItem(binding, realPosition)

        container.addView(binding.root)
        return binding.root
    }

    /**
     * The flag is set only for the synchronous length of the super call, so destroyItem can tell
     * refresh removals from swipe removals.
     */
    override fun notifyDataSetChanged() {
        notifying = true
        super.notifyDataSetChanged()
        notifying = false
    }

    /**
     * Views are not tied to positions, so every notify destroys and re-creates all pages.
     */
    override fun getItemPosition(someObject: Any): Int = POSITION_NONE

    /**
     * instantiateItem returns the view itself as the page key.
     */
    override fun isViewFromObject(view: View, someObject: Any): Boolean = view === someObject

    /**
     * Override this method to provide the view types of the views this adapter caches.
     *
     * @param listPosition position in adapter
     * @return view type
     */
    protected open fun getViewType(listPosition: Int): Int = 0
}
