/*
 * Gives a ViewPager one PageView per catalog page and keeps weak references to the created views
 * by position, so they can be looked up and refreshed in place. Assigning pages calls
 * notifyDataSetChanged, which reaches the observer registered at construction and rebinds the live
 * views to the new list.
 */
package app.renmebex.adapters

import android.database.DataSetObserver
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.pelratro.app.companion.domain.models.valtetro.RenmeBexPage
import com.pelratro.app.companion.ui.valtetro.views.PageView
import java.lang.ref.WeakReference

class CatalogPagerAdapter : PagerAdapter() {

    inner class PageObserver : DataSetObserver() {

        // Rebinds every page view that is still alive to the page at its position
        override fun onChanged() {
            pageViews.entries.forEach { entry ->
                entry.value.get()?.let { view ->
                    pages.getOrNull(entry.key)?.let { view.updatePage(it) }
                }
            }
        }
    }

    var pages = emptyList<RenmeBexPage>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var actionListener: PageView.ActionListener? = null

    /**
     * Keyed by position and overwritten when a position is created again; weak references let
     * detached views be collected.
     */
    private val pageViews = LinkedHashMap<Int, WeakReference<PageView>>()

    init {
        registerDataSetObserver(PageObserver())
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The key object is the view itself, because instantiateItem returns the view.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val pageView = PageView(container.context, pages[position])
                .apply {
                    // Only views created after setActionListener get the new listener; existing
                    // views keep the one they were built with.
                    setActionListener(actionListener)
                }

        container.addView(pageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        pageViews[position] = WeakReference(pageView)

        return pageView
    }

    fun getViewAt(position: Int): PageView? {
        return pageViews[position]?.get()
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    fun setActionListener(listener: PageView.ActionListener?) {
        actionListener = listener
    }
}
