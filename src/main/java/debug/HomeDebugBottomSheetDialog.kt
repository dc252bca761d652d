/*
 * A debug bottom sheet that ties menu rows to developer actions: forcing a crash, requesting a
 * media update, opening the mock API screen, clearing stored tokens and flags, and fetching an
 * invitation code. setupDialog inflates the layout and binds each row's click. The view model's
 * loading, error and response relays are subscribed on the main thread in onResume and cleared in
 * onPause, so the sheet reacts to them only while resumed. An invitation response is reduced to
 * its code query parameter and handed to the listener set through setListener. Storage actions run
 * on the IO dispatcher while the clicking thread blocks.
 */
package debug

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import app.user.UserManagerCompanion
import allowance.IssueAllowanceViewModel
import com.pelratro.app.companion.domain.errors.APIErrors
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.pelratro.app.companion.data.services.allowance.models.InvitationResponse
import com.pelratro.app.companion.ui.mocks.MocksActivity
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

public class HomeDebugBottomSheetDialog : DebugBottomSheetDialog() {

    // Both dependencies are looked up lazily in the DI container
    private val viewModel by lazy { getViewModel<IssueAllowanceViewModel>() }
    private val repository: UserManagerCompanion by lazy { getKoin().get<UserManagerCompanion>() }
    /**
     * Cleared on pause but disposed only on destroy; after dispose, anything added to the
     * container is disposed at once.
     */
    private val disposables by lazy { CompositeDisposable() }
    /**
     * Assigned in setupDialog; toggleProgress before that throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var contentView: View

    /**
     * While null, the invitation code and media-update requests are dropped, but the sheet still
     * dismisses.
     */
    private var menuListener: DebugMenuListener? = null

    /**
     * Hosts implement this to receive the invitation code and the media-update request.
     */
    public interface DebugMenuListener : DebugActionHandler {
        public fun onCodeReceived(code: String?)
        public fun onUpdateMediaRequested()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onPause() {
        super.onPause()
        // clear rather than dispose keeps the container usable, so the next onResume can subscribe
        // again.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Each emission touches views or shows a toast, hence observeOn the main thread.
        disposables.addAll(
            viewModel.loadingRelay
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::toggleProgress),

            viewModel.errorRelay
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::showError),

            viewModel.responseRelay
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onInvitationResponse)
        )
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        // A null root inflates the layout without parent layout params.
        contentView = View.inflate(context, R.layout.home_debug_menu_dialog, null)
        dialog.setContentView(contentView)
        contentView.findViewById<TextView>(R.id.debugCrashAppTextView).setOnClickListener { onCrashAppClicked(it) }
        contentView.findViewById<TextView>(R.id.debugUpdateMediaTextView).setOnClickListener { onUpdateMediaClicked(it) }
        contentView.findViewById<TextView>(R.id.mockAPI).setOnClickListener { onMockApiClicked(it) }
        contentView.findViewById<TextView>(R.id.clearTokens).setOnClickListener { onClearTokensClicked(it) }
        contentView.findViewById<TextView>(R.id.clearKickback).setOnClickListener { onClearKickbackClicked(it) }
        contentView.findViewById<TextView>(R.id.clearDoNoShowAgain).setOnClickListener { onClearDoNotShowAgainClicked(it) }
        contentView.findViewById<TextView>(R.id.debugGetInviteTextView).setOnClickListener { onGetInviteClicked(it) }
    }

    public fun setListener(listener: DebugMenuListener?) {
        this.menuListener = listener
    }

    private fun toggleProgress(show: Boolean) {
        // INVISIBLE keeps the bar's space reserved, so the rows do not shift while loading.
        contentView.findViewById<ProgressBar>(R.id.debugProgressBar).visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    private fun showError(error: Pair<APIErrors, String?>) {
        // The pair prints as "(first, second)": the mapped error, then the server's description or null.
        Toast.makeText(context, "Error: $error", Toast.LENGTH_SHORT).show()
    }

    private fun onInvitationResponse(response: InvitationResponse) {
        // A URL whose query is code=AB12&x=1 yields AB12; a URL without a code parameter passes
        // null to the listener.
        val code = Uri.parse(response.url).getQueryParameter("code")
        menuListener?.onCodeReceived(code)
        dismiss()
    }

    private fun onUpdateMediaClicked(view: View) {
        menuListener?.onUpdateMediaRequested()
        dismiss()
    }

    private fun onCrashAppClicked(view: View) {
        // Unlike most rows, this goes through actionHandler and leaves the sheet open.
        actionHandler?.crashApp()
    }

    private fun onMockApiClicked(view: View) {
        // Launched from the host activity; the sheet stays open behind it.
        requireActivity().startActivity(Intent(requireContext(), MocksActivity::class.java))
    }


    private fun onGetInviteClicked(view: View) {
        // The click thread waits inside runBlocking until the login check returns; the request and
        // the toast start on the click (main) thread. A user who is not logged in or has no
        // business only sees the toast.
        runBlocking {
            // The login check runs on the IO dispatcher; a true result starts the request, whose
            // progress and outcome arrive through the relays.
            if (withContext(Dispatchers.IO) { repository.isUserLoggedInAndHasBusiness() })
                viewModel.issueAllowance()
            else
                Toast.makeText(
                    context,
                    "Please login with an account with at least one active business to generate a shopping allowance!",
                    Toast.LENGTH_SHORT
                ).show()
        }
    }

    private fun onClearTokensClicked(view: View) {
        // Unlike the two store actions below, clearing tokens leaves the sheet open.
        runBlocking {
            withContext(Dispatchers.IO) {
                tokenStore.clearAllTokens()
            }
        }
    }

    private fun onClearKickbackClicked(view: View) {
        // The main thread waits for syncCustomerState to finish on IO before the sheet closes.
        runBlocking {
            withContext(Dispatchers.IO) {
                kickbackStore.syncCustomerState()
            }
        }
        dismiss()
    }

    private fun onClearDoNotShowAgainClicked(view: View) {
        // Dismissal waits until clearAll has returned.
        runBlocking {
            withContext(Dispatchers.IO) {
                doNotShowStore.clearAll()
            }
        }
        dismiss()
    }



    companion object {
        /**
         * Takes no arguments; the listener is attached afterwards through setListener.
         */
        fun newInstance(): HomeDebugBottomSheetDialog {
            return HomeDebugBottomSheetDialog()
        }
    }
}
