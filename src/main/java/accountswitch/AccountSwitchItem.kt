/*
 * Provides the list entry for one customer account in a FastAdapter account switcher, together
 * with its view holder. The item holds the account's display values, the selection flag and two
 * mutable flags for the pending refresh button and its progress bar. getViewHolder wraps the
 * inflated layout in AccountSwitcherBinding, bindView copies the item's state into those views,
 * and unbindView clears text and the swipe offset. Flag changes made through the setters appear
 * only when the item is bound again.
 */
package accountswitch

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.pelratro.app.companion.domain.models.customer.BusinessesState
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import app.ui.binding.AccountSwitcherBinding
import de.metro.alex.customer.priterix.makro.R
import de.metro.alex.customer.priterix.makro.R.id as ViewId
import app.extensions.ViewUtils
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.swipe.IDrawerSwipeableViewHolder
import com.mikepenz.fastadapter.swipe.ISwipeable
import org.koin.core.component.KoinComponent

/**
 * The two pending flags are plain constructor parameters, not properties; they only seed the
 * private vars below.
 */
class AccountSwitchItem(
    val barcodeNumber: String,
    val id: String,
    val relatedCustomer: CustomerUi,
    val name: String,
    val abbreviatedName: String,
    val address: String?,
    val businessesState: BusinessesState,
    isSwitcherPendingVisible: Boolean,
    isPendingRefreshProgressBarVisible: Boolean,
    override var isSelected: Boolean
) : AbstractItem<AccountSwitchItem.AccountSwitchViewHolder>(), ISwipeable {

    // Layout inflated for this item
    override val layoutRes: Int get() = R.layout.account_switch_item

    /**
     * Uses a view id resource as the adapter view type, so every AccountSwitchItem shares one type
     * and its holders can be reused for any account.
     */
    override val type: Int get() = ViewId.account_switch_item_id

    private val selectable = true

    // Constant flag reported to the adapter for every account entry
    override val isSwipeable: Boolean get() = selectable

    /**
     * Mutable copies of the constructor flags, so the pending refresh button and progress bar can
     * change on an existing item; bindView reads them on each bind.
     */
    private var switcherPendingVisible: Boolean = isSwitcherPendingVisible

    fun isSwitcherPendingVisible() = switcherPendingVisible

    fun isPendingRefreshProgressBarVisible(): Boolean = pendingRefreshProgressBarVisible

    private var pendingRefreshProgressBarVisible: Boolean = isPendingRefreshProgressBarVisible

    /**
     * Only stores the flag and notifies nothing; the button's visibility changes on the next
     * bindView for this item.
     */
    fun setSwitcherPendingVisible(visible: Boolean) {
        this.switcherPendingVisible = visible
    }

    /**
     * Same as the setter above: the progress bar follows this value only after a rebind.
     */
    fun setPendingRefreshProgressBarVisible(visible: Boolean) {
        this.pendingRefreshProgressBarVisible = visible
    }

    /**
     * Binds the view the adapter has already inflated from layoutRes instead of inflating a new
     * one.
     */
    override fun getViewHolder(v: View): AccountSwitchViewHolder {
        val binding = AccountSwitcherBinding.bind(v)
        return AccountSwitchViewHolder(binding)
    }

    class AccountSwitchViewHolder(
        binding: AccountSwitcherBinding
    ) : FastAdapter.ViewHolder<AccountSwitchItem>(binding.root),
        IDrawerSwipeableViewHolder, KoinComponent {

        private val container: ConstraintLayout = binding.container
        /**
         * Public, unlike most views here, so code outside the holder can reach it; it is also the
         * swipe target.
         */
        val detailsContainer: ConstraintLayout = binding.detailsContainer
        private val switcherAvatar: FrameLayout = binding.switcherAvatar
        private val switcherAvatarText: TextView = binding.switcherAvatarText
        private val switcherUser: TextView = binding.switcherUser
        private val switcherAddress: TextView = binding.switcherAddress
        private val switcherCheckmark: ImageView = binding.switcherCheckmark
        private val switcherPendingHint: TextView = binding.switcherPendingHint
        /**
         * Public, as are detailsContainer and switcherPendingRefresh, so code outside the holder
         * can reach it.
         */
        val buttonLogout: TextView = binding.logoutButton
        private val pendingRefreshProgressBar: ProgressBar = binding.pendingRefreshProgressBar
        val switcherPendingRefresh: Button = binding.switcherPendingRefresh

        /**
         * Same view as detailsContainer; swipeableView hands it out, and unbindView resets its translationX.
         */
        private val swipeContainer: ConstraintLayout = detailsContainer

        // Container moved horizontally; its translation is reset on unbind
        override val swipeableView: ConstraintLayout get() = swipeContainer

        override fun bindView(item: AccountSwitchItem, payloads: List<Any>) {
            val context = itemView.context
            switcherCheckmark.setImageResource(
                if (item.isSelected) R.drawable.ic_checkmark_round else R.drawable.ic_circle_gray
            )
            switcherUser.text = item.name
            // A null address hides the address line, and a non-null one shows it with its text.
            item.address?.let {
                ViewUtils.setVisible(switcherAddress, true)
                switcherAddress.text = it
            } ?: ViewUtils.setVisible(switcherAddress, false)
            // Uses the same isSelected flag as the checkmark, so both always agree for one
            // bind.
            val avatarBackgroundDrawable = ContextCompat.getDrawable(
                context,
                if (item.isSelected) {
                    R.drawable.bg_account_switch_avatar_active
                } else {
                    R.drawable.bg_account_switch_avatar_inactive
                }
            )
            // The pending check runs after the address step and overrides it. For example, a
            // PENDING_BUSINESS account with an address still has its address hidden, the hint
            // shown and the checkmark hidden.
            if (item.businessesState == BusinessesState.PENDING_BUSINESS) {
                ViewUtils.setVisible(switcherAddress, false)
                ViewUtils.setVisible(switcherPendingHint, true)
                ViewUtils.setVisible(switcherCheckmark, false)
            } else {
                ViewUtils.setVisible(switcherPendingHint, false)
                ViewUtils.setVisible(switcherCheckmark, true)
            }
            // Both refresh views follow only the item's own flags and not businessesState, so they
            // are set the same way whether or not the account is pending.
            ViewUtils.setVisible(pendingRefreshProgressBar, item.isPendingRefreshProgressBarVisible())
            ViewUtils.setVisible(switcherPendingRefresh, item.isSwitcherPendingVisible())
            switcherAvatar.background = avatarBackgroundDrawable
            switcherAvatarText.text = item.abbreviatedName
        }

        /**
         * The checkmark, pending hint, refresh views and avatar background are not cleared here
         * because bindView sets them on every bind.
         */
        override fun unbindView(item: AccountSwitchItem) {
            // Address is hidden and cleared here, and bindView shows it again only when the next
            // item has one.
            switcherUser.text = null
            ViewUtils.setVisible(switcherAddress, false)
            switcherAddress.text = null
            switcherAvatarText.text = null
            // bindView never touches translationX, so without this reset a recycled holder would
            // keep the offset of an earlier swipe.
            detailsContainer.translationX = 0F
        }
    }
}
