/*
 * Handles a tap on a search row's add-to-shopping-list icon. It swaps the add icon for the check
 * icon and passes the article to the adapter's shopping-list interactor. When the interactor asks
 * for undo, it also slides the row's container left and schedules a slide back. The adapter builds
 * one listener per bind, with the handler and offset it passes in.
 */
package shoppinglist

import android.os.Handler
import android.view.View
import app.ui.binding.SearchItemBinding
import app.extensions.setVisible
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.domain.models.shoppinglist.ShoppingListArticle
import com.pelratro.app.companion.utils.data.CompanionBundle

internal class AddIconClickListener(
    private val binding: SearchItemBinding,
    private val handler: Handler,
    private val adapter: ArticleAdapter,
    private val bundle: CompanionBundle,
    private val article: WebshopArticle,
    private val articleInfo: ArticleAdapter.ViewHolderData.ArticleInfo,
    private val offset: Float
) : (View) -> Unit {

    /**
     * Clearing the handler first cancels a slide-back still pending from an earlier tap on this
     * row, so the 5000 ms wait starts again. For example, with offset 120f the container animates
     * to -120 px and returns to 0 five seconds after the last tap.
     */
    override fun invoke(it: View) {
        binding.shoppingListAddIcon.setVisible(false)
        binding.shoppingListCheckIcon.setVisible(true)
        handler.removeCallbacksAndMessages(null)

        adapter.shoppingListInteractor.addArticle(ShoppingListArticle(bundle, article), articleInfo)

        if (adapter.shoppingListInteractor.shouldShowUndo()) {
            handler.postDelayed({
                resetTranslation(adapter, binding)
            }, 5000)
            adapter.translateView(binding.articleContainer, -offset)
        }
    }

    private companion object {
        /**
         * Sends the container back to translationX 0 with the adapter's 500 ms animation.
         */
        private fun resetTranslation(adapter: ArticleAdapter, binding: SearchItemBinding) {
            adapter.translateView(binding.articleContainer, 0f)
        }
    }
}
