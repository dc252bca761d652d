/*
 * Drives CategoriesActivity through its category filter the way a search result would feed it. A
 * category tree and its total are stored in FilterManager, then the activity is built and its rows
 * are read. The test opens one category, picks a subcategory and applies it, then checks the
 * result intent for that subcategory's name and id. The Before step must set the country first.
 * rows() idles the main looper and lays the list out before reading, because RecyclerView creates
 * its children only during layout.
 */
package categories

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.user.CountryManager
import app.user.FilterManager
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.data.services.webshop.models.Categories
import com.pelratro.app.companion.ui.categories.CategoriesActivity
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The category filter lists the search's categories, opens one to its subcategories and hands the chosen one back. */
class CategoriesJobTest : BackendRobolectricTest() {

    // A chosen country, whose configuration says how long stored filters stay valid.
    @Before
    fun chooseCountry() {
        get<CountryManager>(CountryManager::class.java).setCountryCode("DE")
    }

    /**
     * Reads the categoryName text of each child that exists after layout. The 2000-pixel-tall
     * layout gives every row of this small tree a child, so child indexes line up with row
     * positions.
     */
    private fun rows(list: RecyclerView): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(0, 0); list.layout(0, 0, 480, 2000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.categoryName).text.toString() }
    }

    @Test
    fun browseIntoACategoryAndApplyASubcategory() {
        // What a search stores for the filter: the category tree of its results.
        val filters = get<FilterManager>(FilterManager::class.java)
        // The root, with id "0", has two children: Molkereiprodukte (id "1"), holding Milch ("11")
        // and Käse ("12"), and Getränke ("2"), which has none. The last constructor argument is
        // the id that comes back as categoryId.
        filters.setCategories(Categories(listOf(
            Categories(listOf(Categories(emptyList(), "Milch", 2, "11"), Categories(emptyList(), "Käse", 2, "12")), "Molkereiprodukte", 4, "1"),
            Categories(emptyList(), "Getränke", 3, "2")), null, 8, "0"))
        filters.setCategoriesTotalAmount(8)

        val activity = Robolectric.buildActivity(CategoriesActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.categoriesRecyclerView)
        val all = activity.getString(R.string.Search_Filter_Category_Choose_All)
        // The first row is the choose-all entry, followed by the root's direct children; the root
        // itself gets no row.
        assertEquals(listOf(all, "Molkereiprodukte", "Getränke"), rows(list))

        // Child 1 is Molkereiprodukte. After opening it, the list shows choose-all, the opened
        // category, and its subcategories beneath it.
        list.getChildAt(1).performClick()
        assertEquals(listOf(all, "Molkereiprodukte", "Milch", "Käse"), rows(list))

        // Child 2 is now Milch. The rows(list) call that follows only lets the click settle and
        // relayout before apply is tapped.
        list.getChildAt(2).performClick()
        rows(list)
        activity.findViewById<android.view.View>(R.id.applyButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Milch", shadowOf(activity).resultIntent.getStringExtra("categoryName"))
        assertEquals("11", shadowOf(activity).resultIntent.getStringExtra("categoryId"))
    }
}
