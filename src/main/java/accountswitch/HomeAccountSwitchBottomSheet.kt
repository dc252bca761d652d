/*
 * Shows the user's accounts in a swipeable list inside a bottom sheet, and lets the user mark one
 * as selected, hand an account's customer to the host, refresh an account that is pending, add an
 * account through registration or login, or log out of all accounts. Rows come from the view
 * model's accounts LiveData, which replaces the adapter contents. Reloads are asked for on every
 * resume and after a refresh succeeds. Rx streams from the two view models close the sheet, drive
 * the progress dialog and end a pending refresh. The host wires itself in through the public
 * callback properties, and the activity launchers must be registered in onCreate before the login
 * button can start anything.
 */
package accountswitch

import app.analytics.Screen
import android.app.Activity.RESULT_OK
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import com.pelratro.app.companion.ui.login.LoginActivity
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import com.pelratro.app.companion.ui.signup.RegistrationActivity
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import app.ui.binding.AccountSwitchBottomSheetBinding as HomeAccountSwitchBottomSheetBinding
import app.priterix.PriteRixViewModel
import app.extensions.registerForActivityResult
import io.reactivex.android.schedulers.AndroidSchedulers
import loading.LottieProgressDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.signup2.RegistrationFlowState
import swipe.SwipeCallback

class HomeAccountSwitchBottomSheet :
    BaseBottomSheetDialog(de.metro.alex.customer.priterix.makro.R.layout.home_account_switch_bottom_sheet) {

    /**
     * Binds the fragment's existing view through requireView, so it can be read only once
     * onCreateView has returned the root it inflates.
     */
    private val viewBinding: HomeAccountSwitchBottomSheetBinding by viewBinding { fragment ->
        HomeAccountSwitchBottomSheetBinding.bind(fragment.requireView())
    }

    private val accountViewModel: AccountSwitcherDialogViewModel by viewModel()
    private val priteRixViewModel: PriteRixViewModel by viewModel()

    /**
     * Holds the rows. Each accounts emission replaces its whole contents through set.
     */
    private val itemAdapter: ItemAdapter<AccountSwitchItem> by lazy { ItemAdapter<AccountSwitchItem>() }

    private val fastAdapter: FastAdapter<AccountSwitchItem> by lazy { FastAdapter.with(itemAdapter) }

    /**
     * Lazy because requireContext needs the fragment to be attached.
     */
    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(requireContext())
    }

    /**
     * Shown and hidden only by busyEvents in getTrackingListeners.
     */
    private val progressDialog: LottieProgressDialog by lazy { LottieProgressDialog() }

    /**
     * Assigned in setupRecyclerView, which must run before anything reads it.
     */
    private lateinit var touchCallback: SwipeCallback
    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Both launchers stay null on a restored sheet, because onCreate returns before registering
     * them, so the ?.apply calls in the click handler then do nothing.
     */
    private var registrationLauncher: ActivityResultLauncher<Intent>? = null
    private var loginLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Each hook defaults to an empty lambda, so a host that sets none still gets a working sheet
     * whose actions never reach it.
     */
    var onCustomerSelected: (CustomerUi) -> Unit = {}
    var onLogout: () -> Unit = {}
    var onClose: () -> Unit = {}
    var onRefresh: () -> Unit = {}
    var onReset: () -> Unit = {}

    /**
     * Receives the accountStatus boolean returned by the registration flow.
     */
    var onLoginResult: (loginResult: Boolean) -> Unit = {}

    /**
     * Filled by setPendingRefresh and run by resetState. Until a refresh is tapped it is a no-op,
     * so resetState then only fires onReset.
     */
    private var pendingRefreshAction: () -> Unit = {}

    override fun initViews() {
        with(viewBinding) {
            // The order is: the view model first, then the host, then the sheet closes.
            switcherLogoutAllButton.setOnClickListener {
                accountViewModel.onLogoutAll()
                onLogout()
                dismiss()
            }
            // The label is chosen once from the session state at setup and is not updated here
            // afterwards.
            switcherLogin.text = if (accountViewModel.isSessionActive()) getString(de.metro.alex.customer.priterix.makro.R.string.Home_Account_B2Cavialable_Add)
            else getString(de.metro.alex.customer.priterix.makro.R.string.AddCard_Business_Button)
            switcherLogin.setOnClickListener {
                accountViewModel.onLogin()
                // The feature check picks the flow: registration, whose result goes to
                // handleLoginResult, or plain login, whose result goes to the lambda registered in
                // onCreate.
                if (accountViewModel.isFeatureEnabled()) {
                    registrationLauncher?.apply {
                        val intent = Intent(requireActivity(), RegistrationActivity::class.java)
                        intent.putExtra(
                            "source_extra",
                            RegistrationFlowState.ForwardStep(continueRegistration = true)
                        )
                        launch(intent)
                    }
                } else {
                    loginLauncher?.apply {
                        val intent = Intent(activity, LoginActivity::class.java)
                        intent.putExtra("SourceForTracking", Feature.HomeScreen.key)
                        intent.putExtra("TrackingSource", Screen.HOME.rawValue)
                        launch(intent)
                    }
                }
            }
        }
    }

    /**
     * Every subscriber switches to the main thread, because each one touches views, dialogs or the
     * adapter.
     */
    override fun getTrackingListeners() = listOf(
        accountViewModel.closeEvents
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The host is told before the sheet dismisses itself.
                onClose()
                dismiss()
            },
        accountViewModel.busyEvents
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isLoading ->
                if (isLoading) {
                    // true shows the dialog under a fixed tag in the child fragment manager, and
                    // false dismisses it.
                    progressDialog.show(
                        childFragmentManager,
                        "LottieProgressFragment"
                    )
                } else {
                    progressDialog.dismiss()
                }
            },
        priteRixViewModel.egatFlagSubjectInterface
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // An emission here counts as a successful refresh: the spinner row goes back to
                // pending, the accounts reload, and success is reported.
                resetState()
                loadAccountDetails()
                accountViewModel.onInactiveRefreshSuccess()
            },
        priteRixViewModel.loadingSubjectPublic
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // An emission here counts as a failed refresh. Accounts are not reloaded, only the
                // row state is reset.
                resetState()
                accountViewModel.onInactiveRefreshError()
            },
        priteRixViewModel.errorSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { resetState() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet that the system recreates (rotation, process restore) has lost its host's
        // log-out hooks, so it closes instead of offering log-outs that do nothing.
        if (savedInstanceState != null) {
            showsDialog = false
            dismissAllowingStateLoss()
            return
        }
        // Paired with onScreenExited in onDismiss. It is reached only for a sheet created fresh.
        accountViewModel.onScreenEntered()

        registrationLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::handleLoginResult
        )

        // Only RESULT_OK reloads the accounts and notifies the host. Note that this path does not
        // dismiss the sheet itself.
        loginLauncher = registerForActivityResult {
            if (it.resultCode == RESULT_OK) {
                accountViewModel.getAccountDetails()
                onClose()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs each time the dialog is shown. The !! throws if the dialog holds no
        // design_bottom_sheet view.
        requireDialog().setOnShowListener { dialogInterface ->
            val bottomSheetBehavior = BottomSheetBehavior.from(
                (dialogInterface as BottomSheetDialog).findViewById<View>(
                    com.qualtrics.R.id.design_bottom_sheet
                )!!
            )
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed, dragging down hides the sheet instead of leaving it at peek
            // height.
            bottomSheetBehavior.skipCollapsed = true
            bottomSheetBehavior.addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Every state change, hidden and dragging included, is forwarded
                        // unfiltered.
                        accountViewModel.onDrag(newState)
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        /* no-op */
                    }
                }
            )
        }
        // This root is the view that the viewBinding delegate later binds through requireView.
        return HomeAccountSwitchBottomSheetBinding.inflate(inflater, container, false).root
    }

    override fun onDismiss(dialog: DialogInterface) {
        accountViewModel.onScreenExited()
        super.onDismiss(dialog)
    }

    /**
     * Runs on every resume, including the return from the login or registration activity, so the
     * list reloads each time.
     */
    override fun onResume() {
        super.onResume()
        loadAccountDetails()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            // The layout manager is set before setupRecyclerView attaches the adapter.
            switcherRecyclerView.layoutManager = linearLayoutManager
            setupRecyclerView()
            accountViewModel.accounts.observe(
                viewLifecycleOwner,
                { accountItems: List<AccountSwitchItem> ->
                    itemAdapter.set(accountItems)
                    // indexOfFirst gives -1 when no item is selected.
                    linearLayoutManager.scrollToPosition(accountItems.indexOfFirst { it.isSelected })
                }
            )
        }
    }

    /**
     * Only RESULT_OK with an accountStatus extra reaches the host and closes the sheet. A cancel,
     * or a result without that key, leaves the sheet open and reports nothing.
     */
    private fun handleLoginResult(result: ActivityResult) {
        when (result.resultCode) {
            RESULT_OK -> {
                result.data?.extras?.apply {
                    when {
                        containsKey("accountStatus") -> {
                            onLoginResult(
                                getBoolean("accountStatus")
                            )
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        // Returns false so FastAdapter does not treat the row click as consumed.
        fastAdapter.onClickListener = { _, _, item: AccountSwitchItem, _ ->
            onAccountClicked(item)
            false
        }
        fastAdapter.addEventHook(object : ClickEventHook<AccountSwitchItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? = when (viewHolder) {
                is AccountSwitchItem.AccountSwitchViewHolder -> viewHolder.detailsContainer
                else -> null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AccountSwitchItem>,
                item: AccountSwitchItem
            ) {
                onAccountClicked(item)
            }
        })
        // Tapping buttonLogout hands the row's customer to the host and closes the sheet.
        fastAdapter.addEventHook(object : ClickEventHook<AccountSwitchItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? = when (viewHolder) {
                is AccountSwitchItem.AccountSwitchViewHolder -> viewHolder.buttonLogout
                else -> null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AccountSwitchItem>,
                item: AccountSwitchItem
            ) {
                selectCustomer(item)
            }
        })
        fastAdapter.addEventHook(object : ClickEventHook<AccountSwitchItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? = when (viewHolder) {
                is AccountSwitchItem.AccountSwitchViewHolder -> viewHolder.switcherPendingRefresh
                else -> null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AccountSwitchItem>,
                item: AccountSwitchItem
            ) {
                // setPendingRefresh must come first, so the undo is stored before refreshAccount
                // changes the item's visibility flags. The notify then redraws the row with the
                // spinner.
                setPendingRefresh(item)
                refreshAccount(item)
                fastAdapter.notifyAdapterItemChanged(position)
                accountViewModel.onInactiveRefresh()
            }
        })
        // The threshold value goes to SwipeCallback as given. The helper is attached before the
        // adapter is set.
        touchCallback = SwipeCallback().withSwipeThreshold(100)
        itemTouchHelper = ItemTouchHelper(touchCallback)
        itemTouchHelper?.attachToRecyclerView(viewBinding.switcherRecyclerView)
        viewBinding.switcherRecyclerView.adapter = fastAdapter
    }

    private fun resetState() {
        // pendingRefreshAction is never cleared, so later resets run it again. Its own visibility
        // check makes those runs no-ops once the spinner is hidden.
        pendingRefreshAction()
        onReset()
    }

    private fun onAccountClicked(accountSwitchItem: AccountSwitchItem) {
        // Throws ClassCastException if the host activity is not a NavigationActivity.
        val navActivity = (requireActivity() as NavigationActivity)
        navActivity.reloadPriteRix()
        accountViewModel.setSelectedBarcodeNumber(accountSwitchItem)
        // The whole list is redrawn because the selection can move from one row to another.
        fastAdapter.notifyAdapterDataSetChanged()
    }

    private fun selectCustomer(accountSwitchItem: AccountSwitchItem) {
        onCustomerSelected(accountSwitchItem.relatedCustomer)
        dismiss()
    }

    private fun refreshAccount(accountSwitchItem: AccountSwitchItem) {
        onRefresh()
        accountSwitchItem.setSwitcherPendingVisible(false)
        accountSwitchItem.setPendingRefreshProgressBarVisible(true)
        // The outcome arrives later through the priteRixViewModel subscriptions in
        // getTrackingListeners, each of which calls resetState.
        priteRixViewModel.reloadPriteRix(false)
    }

    // Remembers how to put the item back into its pending state once the refresh ends.
    private fun setPendingRefresh(accountSwitchItem: AccountSwitchItem) {
        pendingRefreshAction = {
            if (accountSwitchItem.isPendingRefreshProgressBarVisible()) {
                accountSwitchItem.setPendingRefreshProgressBarVisible(false)
                accountSwitchItem.setSwitcherPendingVisible(true)
                // The position is looked up when the undo runs, not when it is stored, because the
                // list may have been replaced by then.
                fastAdapter.notifyAdapterItemChanged(fastAdapter.getPosition(accountSwitchItem))
            }
        }
    }

    /**
     * Called from onResume and after a successful refresh. Rows themselves are filled only by the
     * accounts observer in onViewCreated.
     */
    private fun loadAccountDetails() {
        accountViewModel.getAccountDetails()
    }

}
