/*
 * Defines a FastAdapter list entry for one what's-new item with an optional tag, a title and a
 * text. Its view holder fills the row from the item and blanks it again on unbind. A tag label
 * with a colored background appears only for the values "new" and "updated".
 */
package whatsnew

import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.WhatsNewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import app.extensions.setVisible
import de.metro.alex.customer.priterix.makro.R

class WhatsNewItem(
    val tagType: String?,
    val title: String,
    val text: String,
) :
    AbstractItem<WhatsNewItem.WhatsNewViewHolder>() {

    override val layoutRes: Int = R.layout.whats_new_item

    /**
     * The resource id serves as the item's view type, so every entry shares one layout and holder
     * kind.
     */
    override val type: Int = R.id.whats_new_item_id

    override fun getViewHolder(v: View): WhatsNewViewHolder {
        return WhatsNewViewHolder(WhatsNewBinding.bind(v))
    }

    override fun toString(): String {
        return "WhatsNewItem(tagType=$tagType, title='$title', text='$text', layoutRes=$layoutRes, type=$type)"
    }

    class WhatsNewViewHolder(
        view: WhatsNewBinding,
    ) : FastAdapter.ViewHolder<WhatsNewItem>(view.root) {

        private val tagView = view.whatsNewTag
        private val titleView = view.whatsNewTitle
        private val textView = view.whatsNewText
        override fun bindView(item: WhatsNewItem, payloads: List<Any>) {

            // The match is exact and case-sensitive; a null or any other value hides the tag.
            if (item.tagType == "new") {
                tagView.text = itemView.context?.getString(R.string.Onboarding_Tag_New_Caps)
                tagView.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_tag_red)
                tagView.setVisible(true)
            } else if (item.tagType == "updated") {
                tagView.text = itemView.context?.getString(R.string.Onboarding_Tag_Updated_Caps)
                tagView.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_tag_orange)
                tagView.setVisible(true)
            } else {
                tagView.setVisible(false)
            }
            titleView.text = item.title
            textView.text = item.text
        }

        /**
         * Clearing on unbind leaves a recycled row blank until its next bindView.
         */
        override fun unbindView(item: WhatsNewItem) {
            tagView.setVisible(false)
            titleView.text = ""
            textView.text = ""

        }

    }
}
