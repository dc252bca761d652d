/*
 * Renders the home screen's mixed list in a RecyclerView, with one row kind per HomeItem subtype.
 * Each subtype passes a fixed viewType number to HomeItem. getItemViewType reads that number,
 * onCreateViewHolder turns it into the matching holder class, and onBindViewHolder hands listener
 * callbacks to the holder before casting and binding the item. The two holders with nested
 * scrolling content, the order list and the media pager, are tracked weakly by viewType.
 * saveViewHolderStates copies their scroll or page state into savedStates, and later creations of
 * the same type receive that state so they can restore it.
 */
package app.home.items

import android.database.DataSetObserver
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.directions.MediaCarouselAdapter
import app.directions.MediaItem
import app.extensions.context
import app.extensions.getDrawableResourceId
import app.ui.binding.AllowanceEntryBinding
import app.ui.binding.FeatureItemBinding
import app.ui.binding.HomeLoggedInViewHolderBinding
import app.ui.binding.HomeMediaViewHolderBinding
import app.ui.binding.HomeTitleViewHolderBinding
import app.ui.binding.InactiveBusinessHolderBinding
import app.ui.binding.LayoutHomeDividerBinding
import app.ui.binding.OrderListViewHolderBinding
import app.ui.binding.ShoppingAllowanceCardBinding
import app.ui.binding.WelcomeGreetingBinding
import com.pelratro.app.companion.data.storages.models.HomeFeature
import com.pelratro.app.companion.data.storages.models.HomeUrl
import com.pelratro.app.companion.domain.models.HomeFeatureNavigationItem
import com.pelratro.app.companion.ui.home.adapters.AppLinearLayoutManager
import de.metro.alex.customer.priterix.makro.R
import java.lang.ref.WeakReference

/**
 * Every click from every row ends up in this single listener, through method references that
 * onBindViewHolder hands to each holder.
 */
class HomeItemsAdapter(
    private val interacter: HomeItemsListener
) : ListAdapter<HomeItemsAdapter.HomeItem, RecyclerView.ViewHolder>(itemDiffCallback) {

    /**
     * Only view types 6 and 10 are ever stored here. Each entry is the most recently created
     * holder of that type, and a newer holder overwrites it. The reference is weak so the map does
     * not keep discarded holders alive.
     */
    private val viewHolders = mutableMapOf<Int, WeakReference<RecyclerView.ViewHolder>>()
    /**
     * Keyed by viewType and filled only by saveViewHolderStates. Entries are read at creation but
     * never removed, so every later holder of that type gets the same saved state until a new save
     * replaces it. A null value means nothing is restored.
     */
    private val savedStates = mutableMapOf<Int, Parcelable?>()

    // Keeps the scroll state of the nested lists so recreated holders can restore it.
    fun saveViewHolderStates() {
        // An entry whose holder has been collected is skipped, and any state saved earlier for
        // that type stays as it was.
        viewHolders.forEach { (viewType, holderRef) ->
            val holder = holderRef.get() ?: return@forEach
            // No else branch is needed because onCreateViewHolder only registers
            // OrderListViewHolder and MediaViewHolder.
            when (holder) {
                is OrderListViewHolder -> savedStates[viewType] = holder.saveListState()
                is MediaViewHolder -> savedStates[viewType] = holder.saveMediaState()
            }
        }
    }

    /**
     * Actions are set again before every bind, so a recycled holder always calls the current
     * listener. Each cast is valid only because getItemViewType and onCreateViewHolder map each
     * viewType number to exactly one holder and one HomeItem subtype.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ShoppingAllowanceViewHolder -> {
                holder.run {
                    setShowAllowanceAction(interacter::onShowAllowanceClicked)
                    setRegisterAction(interacter::onRegisterAllowanceClicked)
                    setLoginAction(interacter::onLoginAllowanceClicked)
                    bind(getItem(position) as HomeItem.ShoppingAllowanceItem)
                }
            }
            is LoggedInViewHolder -> {
                holder.run {
                    // In this holder the "second" action belongs to showMyAllowanceButton and the
                    // "first" to cardButton, so allowance clicks and card clicks arrive at the
                    // listener methods named for them.
                    setSecondAction(interacter::onShowAllowanceClicked)
                    setFirstAction(interacter::onShowCardClicked)
                    bind(getItem(position) as HomeItem.LoggedInItem)
                }
            }
            is WelcomeViewHolder -> {
                holder.run {
                    setLoginAction(interacter::onLoginClicked)
                    setRegisterAction(interacter::onRegisterClicked)
                    bind(getItem(position) as HomeItem.WelcomeItem)
                }
            }
            is InactiveBusinessInfoViewHolder -> {
                // The item has no fields, so binding changes nothing on screen.
                holder.bind(getItem(position) as HomeItem.InactiveBusinessInfoItem)
            }
            is DividerViewHolder -> {
                holder.bind(getItem(position) as HomeItem.DividerItem)
            }
            is OrderListViewHolder -> {
                // These are public properties rather than setters. The nested adapter reads them
                // when a click happens, so assigning them here takes effect without rebuilding
                // that adapter.
                holder.itemClickAction = interacter::onOrderListClicked
                holder.showAllAction = interacter::onOrderListShowAllClicked
                holder.bind(getItem(position) as HomeItem.OrderListItem)
            }
            is TitleViewHolder -> {
                holder.bind(getItem(position) as HomeItem.TitleItem)
            }
            is ShoppingAllowanceEntryViewHolder -> {
                holder.run {
                    setIssueAction(interacter::onIssueAllowanceClicked)
                    setActivateAction(interacter::onActivateAllowanceClicked)
                    bind(getItem(position) as HomeItem.ShoppingAllowanceEntryItem)
                }
            }
            is NavigationEntryViewHolder -> {
                holder.run {
                    setNavigationAction(interacter::onNavigationEntryClicked)
                    bind(getItem(position) as HomeItem.NavigationEntryItem)
                }
            }
            is MediaViewHolder -> {
                holder.setMediaAction(interacter::onMediaItemClicked)
                holder.bind(getItem(position) as HomeItem.MediaItem)
            }
        }
    }

    /**
     * The numbers must match the viewType values passed in HomeItem's subclasses. For example,
     * TitleItem passes 7, which builds a TitleViewHolder. Any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> ShoppingAllowanceViewHolder(parent)
            2 -> LoggedInViewHolder(parent)
            3 -> WelcomeViewHolder(parent)
            4 -> InactiveBusinessInfoViewHolder(parent)
            5 -> DividerViewHolder(parent)
            // The holder gets whatever state was last saved for type 6, or null, and is then
            // registered so a later save can read its scroll position.
            6 -> OrderListViewHolder(savedStates[viewType], parent).also { holder ->
                viewHolders[viewType] = WeakReference(holder)
            }
            7 -> TitleViewHolder(parent)
            8 -> ShoppingAllowanceEntryViewHolder(parent)
            9 -> NavigationEntryViewHolder(parent)
            // Same pattern as type 6: the stored page state goes into the new holder, and the
            // holder replaces the previous weak entry.
            10 -> MediaViewHolder(savedStates[viewType], parent).also { holder ->
                viewHolders[viewType] = WeakReference<RecyclerView.ViewHolder>(holder)
            }
            else -> throw IllegalArgumentException("Wrong view holder type: $viewType")
        }
    }

    /**
     * Row kind is decided purely by the item's subtype, through its constructor constant.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    interface HomeItemsListener {
        fun onShowCardClicked()
        fun onShowAllowanceClicked()
        fun onOrderListShowAllClicked()
        fun onMediaItemClicked(mediaItem: MediaItem)
        fun onOrderListClicked(item: HomeOrderListsAdapter.Item.OrderListItem)
        fun onNavigationEntryClicked(navigationItem: HomeFeatureNavigationItem)
        fun onRegisterAllowanceClicked()
        fun onRegisterClicked()
        fun onLoginAllowanceClicked()
        fun onLoginClicked()
        fun onIssueAllowanceClicked()
        fun onActivateAllowanceClicked()
    }

    companion object {

        private val itemDiffCallback = object : DiffUtil.ItemCallback<HomeItem>() {
            // Identity is the view type alone, so an item of the same subtype at the same place
            // counts as the same row. If a LoggedInItem's cardHolderName changes, this returns
            // true while areContentsTheSame returns false, and the row is rebound in place instead
            // of being removed and inserted.
            override fun areItemsTheSame(oldItem: HomeItem, newItem: HomeItem): Boolean =
                oldItem.viewType == newItem.viewType

            // Data classes compare their properties here. The field-less InactiveBusinessInfoItem
            // and DividerItem override equals so that any two instances match, which means a fresh
            // instance does not cause a rebind.
            override fun areContentsTheSame(oldItem: HomeItem, newItem: HomeItem): Boolean =
                oldItem == newItem
        }
    }

    /**
     * The click listeners are installed once and read the nullable action fields at click time, so
     * a click that arrives before a setter has run does nothing.
     */
    private class ShoppingAllowanceViewHolder(
        parent: ViewGroup
    ) : BindingViewHolder<HomeItem.ShoppingAllowanceItem, ShoppingAllowanceCardBinding>(
        ShoppingAllowanceCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) {

        private var showAllowanceAction: (() -> Unit)? = null
        private var loginAction: (() -> Unit)? = null
        private var registerAction: (() -> Unit)? = null

        init {
            binding.cardButton.setOnClickListener {
                showAllowanceAction?.invoke()
            }
            binding.loginButton.setOnClickListener {
                loginAction?.invoke()
            }
            binding.registerButton.setOnClickListener {
                registerAction?.invoke()
            }
        }

        fun bind(item: HomeItem.ShoppingAllowanceItem) {
            // Each button's visibility comes straight from the item, so a recycled card never
            // keeps visibility left over from an earlier item.
            binding.registerButton.isVisible = item.isRegisterButtonVisible
            binding.loginButton.isVisible = item.isLoginButtonVisible
        }

        fun setShowAllowanceAction(block: (() -> Unit)?) {
            showAllowanceAction = block
        }

        fun setLoginAction(block: (() -> Unit)?) {
            loginAction = block
        }

        fun setRegisterAction(block: (() -> Unit)?) {
            registerAction = block
        }
    }

    /**
     * A card showing the card holder's name, with a card button and an optional allowance button,
     * each forwarding to its own stored action.
     */
    private class LoggedInViewHolder(
        parent: ViewGroup
    ) : BindingViewHolder<HomeItem.LoggedInItem, HomeLoggedInViewHolderBinding>(
        HomeLoggedInViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) {

        private var firstAction: (() -> Unit)? = null
        private var secondAction: (() -> Unit)? = null

        init {
            binding.cardButton.setOnClickListener {
                firstAction?.invoke()
            }
            binding.showMyAllowanceButton.setOnClickListener {
                secondAction?.invoke()
            }
        }

        fun bind(item: HomeItem.LoggedInItem) {
            binding.cardHeader.text = item.cardHolderName
            binding.showMyAllowanceButton.isVisible = item.isShowMyAllowanceButtonVisible
        }

        fun setFirstAction(block: (() -> Unit)?) {
            firstAction = block
        }

        fun setSecondAction(block: (() -> Unit)?) {
            secondAction = block
        }
    }

    private class WelcomeViewHolder(
        parent: ViewGroup
    ) : BindingViewHolder<HomeItem.WelcomeItem, WelcomeGreetingBinding>(
        WelcomeGreetingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) {

        private var loginAction: (() -> Unit)? = null
        private var registerAction: (() -> Unit)? = null

        init {
            binding.greetingLoginButton.setOnClickListener {
                loginAction?.invoke()
            }
            binding.greetingRegisterButton.setOnClickListener {
                registerAction?.invoke()
            }
        }

        fun bind(item: HomeItem.WelcomeItem) {
            binding.greetingLoginButton.isVisible = item.isLoginButtonVisible
            // The register button shows only when a text resource is given. That resource is a
            // format string whose argument is the company name.
            binding.greetingRegisterButton.isVisible = item.registerButtonText != null
            item.registerButtonText?.let { stringRes ->
                binding.greetingRegisterButton.text = context.getString(
                    stringRes,
                    context.getString(R.string.Main_Company_Name)
                )
            }

            // For anonymous users, headerText is a format string filled with the branch name
            // resource. Otherwise it is set as plain text, and branchNameResId is ignored.
            if (item.isAnonymous) {
                binding.greetingHeader.text = context.getString(
                    item.headerText, context.getString(item.branchNameResId)
                )
            } else {
                binding.greetingHeader.setText(item.headerText)
            }

            binding.greetingBody.setText(item.bodyText)
            binding.greetingWelcomeIv.setImageResource(item.imageRes)
        }

        fun setLoginAction(block: (() -> Unit)?) {
            loginAction = block
        }

        fun setRegisterAction(block: (() -> Unit)?) {
            registerAction = block
        }
    }

    private class InactiveBusinessInfoViewHolder(
        parent: ViewGroup
    ) : BindingViewHolder<HomeItem.InactiveBusinessInfoItem, InactiveBusinessHolderBinding>(
        InactiveBusinessHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) {

        /**
         * The parameter keeps the same bind shape as the other holders, even though this row shows
         * fixed content.
         */
        @Suppress("UNUSED_PARAMETER")
        fun bind(item: HomeItem.InactiveBusinessInfoItem) {
        }
    }

    private class DividerViewHolder(
        parent: ViewGroup
    ) : BindingViewHolder<HomeItem.DividerItem, LayoutHomeDividerBinding>(
        LayoutHomeDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) {

        @Suppress("UNUSED_PARAMETER")
        fun bind(item: HomeItem.DividerItem) {
        }
    }

    /**
     * Not private, unlike most holders, and takes the restored scroll state as its first argument.
     */
    class OrderListViewHolder(
        state: Parcelable?,
        parent: ViewGroup
    ) : BindingViewHolder<HomeItem.OrderListItem, OrderListViewHolderBinding>(
        OrderListViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) {

        var itemClickAction: ((HomeOrderListsAdapter.Item.OrderListItem) -> Unit)? = null
        var showAllAction: (() -> Unit)? = null

        /**
         * Lazy, but first touched in init. Its click forwarders read itemClickAction and
         * showAllAction at click time rather than capturing them.
         */
        private val orderListAdapter by lazy {
            HomeOrderListsAdapter().apply {
                setItemClickListener {
                    itemClickAction?.invoke(it)
                }
                setFooterClickListener {
                    showAllAction?.invoke()
                }
            }
        }

        init {
            binding.recyclerView.run {
                // The nested list scrolls horizontally inside the vertical home list.
                layoutManager = AppLinearLayoutManager(this@OrderListViewHolder.context, RecyclerView.HORIZONTAL)
                adapter = orderListAdapter
            }
            // The footer inside the nested list and this button both trigger the same
            // showAllAction.
            binding.showMoreButton.setOnClickListener {
                showAllAction?.invoke()
            }
            // The saved state is applied once, at construction, after the layout manager and
            // adapter are attached but before bind submits any items.
            state?.let { binding.recyclerView.layoutManager?.onRestoreInstanceState(it) }
        }

        fun bind(item: HomeItem.OrderListItem) {
            // Diffing of the nested rows is left to HomeOrderListsAdapter.submitList.
            orderListAdapter.submitList(item.sublist)
        }

        /**
         * Returns null if the recycler has no layout manager.
         */
        fun saveListState(): Parcelable? = binding.recyclerView.layoutManager?.onSaveInstanceState()
    }

    private class TitleViewHolder(
        parent: ViewGroup
    ) : BindingViewHolder<HomeItem.TitleItem, HomeTitleViewHolderBinding>(
        HomeTitleViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) {

        fun bind(item: HomeItem.TitleItem) {
            // When withBranch is true, branchName must be non-null, or the !! throws a
            // NullPointerException. titleRes is then a format string whose argument is the branch
            // name.
            if (item.withBranch) {
                binding.titleText.text = context.getString(
                    item.titleRes,
                    context.getString(item.branchName!!)
                )
            } else {
                binding.titleText.setText(item.titleRes)
            }
        }
    }

    private class ShoppingAllowanceEntryViewHolder(
        parent: ViewGroup
    ) : BindingViewHolder<HomeItem.ShoppingAllowanceEntryItem, AllowanceEntryBinding>(
        AllowanceEntryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) {

        private var issueAction: (() -> Unit)? = null
        private var activateAction: (() -> Unit)? = null
        /**
         * Assigned in bind. A click before the first bind would throw
         * UninitializedPropertyAccessException, because onEntryClick reads it.
         */
        private lateinit var item: HomeItem.ShoppingAllowanceEntryItem

        init {
            binding.allowanceButton.setOnClickListener {
                onEntryClick()
            }
            // Tapping the button or anywhere on the row leads to the same handler.
            binding.root.setOnClickListener {
                onEntryClick()
            }
        }

        fun bind(item: HomeItem.ShoppingAllowanceEntryItem) {
            this.item = item
            binding.allowanceItemTitle.setText(item.title)
            binding.allowanceButton.setText(item.buttonText)
            binding.allowanceItemIcon.setImageResource(item.iconRes)
        }

        fun setActivateAction(block: (() -> Unit)?) {
            activateAction = block
        }

        fun setIssueAction(block: (() -> Unit)?) {
            issueAction = block
        }

        private fun onEntryClick() {
            // The item's type picks the callback. For example, an ACTIVATE entry calls
            // activateAction and ignores issueAction.
            when (item.type) {
                HomeItem.ShoppingAllowanceEntryItem.ShoppingAllowanceEntryType.ISSUE -> {
                    issueAction?.invoke()
                }
                HomeItem.ShoppingAllowanceEntryItem.ShoppingAllowanceEntryType.ACTIVATE -> {
                    activateAction?.invoke()
                }
            }
        }
    }

    private class NavigationEntryViewHolder(
        parent: ViewGroup
    ) : BindingViewHolder<HomeItem.NavigationEntryItem, FeatureItemBinding>(
        FeatureItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) {

        private var navigationAction: ((HomeFeatureNavigationItem) -> Unit)? = null
        /**
         * Set on every bind, so the click listener from init always sends the currently bound
         * navigation item.
         */
        private lateinit var item: HomeItem.NavigationEntryItem

        init {
            binding.container.setOnClickListener {
                navigationAction?.invoke(item.navigationItem)
            }
        }

        fun bind(item: HomeItem.NavigationEntryItem) {
            this.item = item

            // A HomeFeature uses resource ids, and its title is formatted with the company name. A
            // HomeUrl carries a literal title and an icon name that is looked up as a drawable,
            // with ic_external_site used when the lookup returns null.
            when (val entryItem = item.navigationItem) {
                is HomeFeature -> {
                    binding.titleTextView.text = context.getString(
                        entryItem.titleResId,
                        context.getString(R.string.Main_Company_Name)
                    )
                    binding.iconImageView.setImageResource(entryItem.iconResId)
                }
                is HomeUrl -> {
                    binding.titleTextView.text = entryItem.title
                    binding.iconImageView.setImageResource(
                        context.getDrawableResourceId(entryItem.icon)
                            ?: R.drawable.ic_external_site
                    )
                }
            }
        }

        fun setNavigationAction(block: ((HomeFeatureNavigationItem) -> Unit)?) {
            navigationAction = block
        }
    }

    internal class MediaViewHolder(
        state: Parcelable?,
        parent: ViewGroup
    ) : BindingViewHolder<HomeItem.MediaItem, HomeMediaViewHolderBinding>(
        HomeMediaViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) {

        /**
         * Stored per bind by setMediaAction, and read by the carousel's click lambda when a page
         * is tapped.
         */
        private var pageAction: ((MediaItem) -> Unit)? = null

        // Restores the saved pager position once, after the adapter first receives data.
        private val pageObserver = object : DataSetObserver() {
            // Unregistering inside the callback means later item updates never reapply the old
            // page state. When the state is null, the observer simply detaches.
            override fun onChanged() {
                state?.let { binding.pager.onRestoreInstanceState(it) }
                carouselAdapter.unregisterDataSetObserver(this)
            }
        }

        /**
         * Lazy, but first accessed in init, which also registers pageObserver before any items are
         * set.
         */
        private val carouselAdapter: MediaCarouselAdapter by lazy {
            MediaCarouselAdapter { mediaItem ->
                pageAction?.invoke(mediaItem)
            }.apply {
                registerDataSetObserver(pageObserver)
            }
        }

        init {
            binding.pager.adapter = carouselAdapter
            binding.pager.pageMargin = context.resources.getDimensionPixelSize(R.dimen.mediaPageMargin)
            // The pager keeps up to four pages on each side of the current one alive instead of
            // recreating them.
            binding.pager.offscreenPageLimit = 4
        }

        fun bind(item: HomeItem.MediaItem) {
            // The saved page is restored only when the carousel adapter reports a data change
            // through the registered observer.
            carouselAdapter.items = item.media
        }

        /**
         * The pager's own saved state, which is stored under viewType 10 by saveViewHolderStates.
         */
        fun saveMediaState(): Parcelable? = binding.pager.onSaveInstanceState()

        fun setMediaAction(block: ((MediaItem) -> Unit)?) {
            pageAction = block
        }
    }

    /**
     * Each subclass fixes a distinct viewType from 1 to 10. That number decides the holder class,
     * acts as the diff identity, and serves as the key for saved nested state.
     */
    sealed class HomeItem(
        val viewType: Int
    ) {
        data class ShoppingAllowanceItem(
            val isRegisterButtonVisible: Boolean,
            val isLoginButtonVisible: Boolean
        ) : HomeItem(viewType = 1)

        data class LoggedInItem(
            val cardHolderName: String,
            val isShowMyAllowanceButtonVisible: Boolean
        ) : HomeItem(viewType = 2)

        data class WelcomeItem(
            val isLoginButtonVisible: Boolean,
            val isAnonymous: Boolean,
            @StringRes val registerButtonText: Int?,
            @DrawableRes val imageRes: Int,
            @StringRes val branchNameResId: Int,
            @StringRes val headerText: Int,
            @StringRes val bodyText: Int
        ) : HomeItem(viewType = 3)

        /**
         * Has no properties, so equals accepts any InactiveBusinessInfoItem. hashCode is
         * class-based to stay consistent with that.
         */
        class InactiveBusinessInfoItem(
        ) : HomeItem(viewType = 4) {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is InactiveBusinessInfoItem) return false
                return true
            }

            override fun hashCode(): Int = javaClass.hashCode()
        }

        /**
         * Same equality rule as InactiveBusinessInfoItem: all instances are equal and share a
         * class-based hash.
         */
        class DividerItem(
        ) : HomeItem(viewType = 5) {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is DividerItem) return false
                return true
            }

            override fun hashCode(): Int = javaClass.hashCode()
        }

        /**
         * The rows for the nested horizontal list, passed unchanged to HomeOrderListsAdapter in
         * bind.
         */
        data class OrderListItem(
            val sublist: List<HomeOrderListsAdapter.Item>
        ) : HomeItem(viewType = 6)

        /**
         * branchName defaults to null and is used only when withBranch is true.
         */
        data class TitleItem(
            val withBranch: Boolean,
            @StringRes val titleRes: Int,
            @StringRes val branchName: Int? = null
        ) : HomeItem(viewType = 7)

        /**
         * The type field decides which listener method is called on a click, while the other
         * fields supply only text and icon.
         */
        data class ShoppingAllowanceEntryItem(
            val type: ShoppingAllowanceEntryType,
            @StringRes val title: Int,
            @StringRes val buttonText: Int,
            @DrawableRes val iconRes: Int
        ) : HomeItem(viewType = 8) {

            enum class ShoppingAllowanceEntryType {
                ISSUE,
                ACTIVATE
            }
        }

        data class NavigationEntryItem(
            val navigationItem: HomeFeatureNavigationItem
        ) : HomeItem(viewType = 9)

        /**
         * The element type is fully qualified because this class shares the simple name MediaItem
         * with app.directions.MediaItem.
         */
        data class MediaItem(
            val media: List<app.directions.MediaItem>
        ) : HomeItem(viewType = 10)
    }

    /**
     * Item is declared contravariant and is not used in the body. It only ties each holder
     * subclass to its item type. The binding is public so that subclasses and their listeners can
     * reach the inflated views.
     */
    abstract class BindingViewHolder<in Item : HomeItem, VB : ViewBinding>(
        val binding: VB
    ) : RecyclerView.ViewHolder(binding.root)
}
