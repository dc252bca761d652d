/*
 * Shows the customer's order lists in a two-column grid, driven by OrderListsViewModel. The
 * fragment subscribes to the view model's loading and list events before its view is set up. It
 * asks for a refresh only when the adapter holds no items, and again whenever a launched activity
 * returns RESULT_OK. Each event is consumed once through getContentIfNotHandled, so a redelivered
 * event neither rebinds the grid nor toggles the loading view. Lifecycle callbacks are forwarded
 * to view model methods, and tapping a list both navigates with that list serialized to JSON and
 * reports which kind of list was chosen.
 */
package com.pelratro.app.companion.ui.orderlists.fragment

import app.orderlist.SimpleOrderListAdapter as OrderListAdapter
import com.pelratro.app.companion.domain.models.orderlist.SimpleOrderList as OrderListItem
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import com.pelratro.app.companion.domain.models.orderlist.SimpleOrderList
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import app.ui.binding.StoreBasketBinding as OrderListsFragmentBinding
import de.metro.alex.customer.priterix.makro.R
import directions.OrderListsFragmentDirections
import app.extensions.Event
import app.extensions.toJson
import app.user.CountryManager
import app.user.OrderListGroups
import app.user.QualtricsSurveyManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import io.reactivex.disposables.Disposable
import app.orderlists.viewmodel.OrderListsViewModel
import app.extensions.setVisible

class OrderListsFragment : BaseFragment(R.layout.order_lists_fragment) {
    /**
     * The binding is built from requireView, so it may only be read once the view exists, as in
     * onViewCreated and the callbacks after it.
     */
    private val binding by viewBinding { fragment ->
        OrderListsFragmentBinding.bind(fragment.requireView())
    }

    /**
     * Created once per fragment instance, so the adapter and its items outlive a recreated view;
     * the empty check in onViewCreated relies on this.
     */
    private val orderListsAdapter by lazy { OrderListAdapter() }

    private val viewModel by viewModel<OrderListsViewModel>()

    private val configuration: CountryManager by inject()

    override fun getSubscriptions() = emptyList<Disposable>()

    override fun onBeforeViewCreated() {
        super.onBeforeViewCreated()

        // Observation is tied to the view lifecycle, so these observers go away with the view and
        // are registered again with the next one.
        viewModel.listsLoading.observe(viewLifecycleOwner, ::onLoadingStateChanged)
        viewModel.lists.observe(viewLifecycleOwner, ::onOrderListsChanged)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // hasVelviLio is true only when getOrderLists2 returns a value whose velviLio is non-null.
        binding.toolbarBasket.attach(
            activity = requireActivity(),
            hasVelviLio = null != configuration.getOrderLists2()?.velviLio,
            tag = "orderLists-allLists-basket"
        )

        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@OrderListsFragment.context, 2)
            adapter = orderListsAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only the SETTLING state, after a fling, reports a scroll; drag and idle
                    // transitions are ignored.
                    if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        viewModel.onScroll()
                    }
                }
            })
        }

        // When the view is recreated while the adapter still holds items, the reload is skipped
        // and the grid shows the items it already holds.
        if (orderListsAdapter.items.isEmpty()) {
            reloadOrderLists()
        }

        binding.velviLioComponent.setActivityResultLauncherFromFragment(activityResultLauncher)
        binding.velviLioComponent.onClick = {
            viewModel.onVelviLioClick()
        }

        triggerSurvey(QualtricsSurveyManager.SurveyTrigger.ORDER_LISTS_PRESENTED)
    }

    override fun onActivityResultReceived(activityResult: ActivityResult) {
        super.onActivityResultReceived(activityResult)

        // A cancelled or any other non-OK result leaves the current lists untouched.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            reloadOrderLists()
        }
    }

    override fun onResume() {
        super.onResume()

        binding.toolbarBasket.reloadCartLater()
        // The check runs on every resume, so the component's visibility follows the current
        // getOrderLists2 value rather than the one seen at creation.
        binding.velviLioComponent.setVisible(configuration.getOrderLists2()?.velviLio != null)
        binding.velviLioComponent.clearStore()
    }

    override fun initViews() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        // The tapped item is copied into a new SimpleOrderList and sent as JSON in the navigation
        // argument; selectList runs after the navigation request.
        orderListsAdapter.onItemClick = { item, position ->
            navigateWithDirections(
                OrderListsFragmentDirections.actionOrderListsFragmentToOrderListFragment(
                    SimpleOrderList(item.title, item.amount, item.orderList).toJson()
                )
            )

            selectList(item.title, position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()

        viewModel.onClose()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // The hidden flag is passed through as is: true when the fragment is hidden, false when
        // shown again.
        viewModel.onLoadingChanged(hidden)
    }

    override fun onNavigatedForwardAndStopped() {
        super.onNavigatedForwardAndStopped()

        viewModel.onResume()
    }

    override fun recordForwardNavigation() {
        super.recordForwardNavigation()

        viewModel.onStop()
    }

    private fun onLoadingStateChanged(event: Event<Boolean>?) {
        // On loading, the loading view is shown and the grid hidden; when loading ends, the
        // reverse.
        event?.getContentIfNotHandled()?.let { isLoading ->
            binding.loadingView.setVisible(isLoading)
            binding.recyclerView.setVisible(!isLoading)
        }
    }

    private fun onOrderListsChanged(event: Event<OrderListGroups>?) {
        event?.getContentIfNotHandled()?.let(::bindOrderLists)
    }

    // The recently ordered and CIP lists come first, followed by all other lists.
    private fun bindOrderLists(orderLists: OrderListGroups) {
        // Collects the special lists, recently ordered before CIP, each added only when its group
        // entry is non-null.
        val restLists = mutableListOf<OrderListItem>()

        orderLists.recentlyBoughtList?.also { orderList ->
            restLists += OrderListItem(
                getString(R.string.FSDLists_RecentlyOrderedList_Name),
                orderList.articleCount ?: 0,
                orderList
            )
        }
        orderLists.cipList?.also { orderList ->
            restLists += OrderListItem(
                getString(R.string.FSDLists_CIPList_Name),
                orderList.articleCount ?: 0,
                orderList
            )
        }

        // Lists without a name get an empty title, and a missing article count becomes 0.
        val actualLists = orderLists.allOtherLists.map { orderList ->
            OrderListItem(
                orderList.name ?: "",
                orderList.articleCount ?: 0,
                orderList
            )
        }

        // Example: with both special lists and three others, the adapter gets five items, the
        // special lists at positions 0 and 1 and the others at 2 to 4.
        orderListsAdapter.items = restLists + actualLists
    }

    private fun reloadOrderLists() {
        viewModel.onRefresh()
    }

    /**
     * Matching is by displayed title against the two localized names, and position is the adapter
     * position; with both special lists present, the first other list reports position 2.
     */
    private fun selectList(name: String, position: Int) {
        when (name) {
            getString(R.string.FSDLists_RecentlyOrderedList_Name) -> {
                viewModel.onRecentlyBoughtClick()
            }
            getString(R.string.FSDLists_CIPList_Name) -> {
                viewModel.onCipClick()
            }
            else -> {
                viewModel.onCustomItemClick(position)
            }
        }
    }

    companion object

}
