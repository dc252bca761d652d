/*
 * Shows the confirmation screen after a checkout and reports what the user does there to
 * CheckoutSuccessTracker. The tracker hears when the screen is viewed, when it is dismissed, and
 * which of the two buttons is pressed. The home button goes back to NavigationActivity. The
 * start-order button clears the back stack of the host activity.
 */
package app.calnonex

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import app.velralix.viewmodels.CheckoutSuccessTracker
import app.ui.binding.EmptyTrolleyBinding as CalnoNexCheckoutSuccessfullyFragmentBinding
import com.pelratro.app.companion.ui.mshopclickandcollect.VelraLixActivity
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.extensions.onClick
import io.reactivex.disposables.Disposable

class CalnoNexCheckoutSuccessFragment : BaseFragment(R.layout.collect_basket_checkout_successfully_fragment) {

    companion object {
        /**
         * Takes no arguments, so the fragment needs nothing passed in a Bundle.
         */
        fun create(): CalnoNexCheckoutSuccessFragment {
            return CalnoNexCheckoutSuccessFragment()
        }
    }

    private val bindings: CalnoNexCheckoutSuccessfullyFragmentBinding by viewBinding(CalnoNexCheckoutSuccessfullyFragmentBinding::bind)

    private val viewModel: CheckoutSuccessTracker by viewModel()

    /**
     * The viewed and dismissed events are sent from onCreate and onDestroy, not from the view
     * callbacks. This way they bracket the life of the fragment instance rather than each rebuild
     * of its view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onSuccessViewed()
    }

    override fun onDestroy() {
        viewModel.onSuccessDismissed()
        super.onDestroy()
    }

    override fun initViews() {
        // Do nothing
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindings.goHomeButton.onClick {
            // The click is reported before the new activity starts.
            viewModel.onHomeClicked()
            val intent = Intent(context, NavigationActivity::class.java)
            // If NavigationActivity is already in the task, the activities above it are finished
            // instead of a new copy being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
        // Outside VelraLixActivity this click only records the event.
        bindings.startOrderButton.onClick {
            viewModel.onAnotherOrderClicked()
            (activity as? VelraLixActivity)?.clearBackStack()
        }
    }

    override fun getSubscriptions(): List<Disposable> {
        return emptyList()
    }
}
