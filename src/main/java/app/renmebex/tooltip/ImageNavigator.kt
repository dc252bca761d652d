/*
 * Tracks which image of a page is current and publishes the page's preview URL paired with the
 * current image URL through a state flow. The current image starts as null, so showFull must run
 * first; until then showPrevious does nothing.
 */
package app.renmebex.tooltip

import com.pelratro.app.companion.domain.models.valtetro.RenmeBexPage
import com.pelratro.app.companion.domain.models.valtetro.RenmeBexSlug
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow

internal class ImageNavigator(private val page: RenmeBexPage) {

    private var currentImage: RenmeBexSlug.RenmeBexSpread.Images.Image? = null

    private val mutableUrls = MutableStateFlow<Pair<String, String>?>(null)
    val urlPairs: Flow<Pair<String, String>?> = mutableUrls

    fun showPrevious() {
        val prev = currentImage?.prev ?: return
        currentImage = prev
        mutableUrls.tryEmit(page.image.preview().url to prev.url)
    }

    fun showFull() {
        val image = page.image.full()
        currentImage = image
        mutableUrls.tryEmit(page.image.preview().url to image.url)
    }

}
