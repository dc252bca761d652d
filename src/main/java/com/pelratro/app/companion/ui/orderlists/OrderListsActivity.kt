/*
 * Hosts the order-list navigation graph in its layout's NavHostFragment. When an order list is
 * passed in, the graph starts at the details screen; otherwise it uses the graph's own start
 * destination. newIntent supplies that list as JSON, and the intent's extras become the start
 * destination's arguments. If setting up the graph throws, the error is logged and the activity
 * finishes.
 */
package com.pelratro.app.companion.ui.orderlists

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseActivity
import com.pelratro.app.companion.domain.models.orderlist.SimpleOrderList
import de.metro.alex.customer.priterix.makro.R
import app.extensions.logErrorForClass
import app.extensions.toJson
import io.reactivex.disposables.Disposable

class OrderListsActivity : BaseActivity() {

    override fun setupViews() {
    }

    override fun getTrackingListeners(): List<Disposable> {
        return emptyList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_list)
        setNavGraph()
    }

    private fun setNavGraph() {
        try {
            applyNavGraph(this)
        } catch (exception: Exception) {
            logErrorForClass(exception, OrderListsActivity::class.java, "Can not set graph to nav controller")
            // The activity closes instead of staying open without a graph.
            finish()
        }
    }

    private fun applyNavGraph(activity: OrderListsActivity) {
        val navHostFragment: Fragment? = activity.supportFragmentManager.findFragmentById(R.id.orderListNavId)
        // Throws if no fragment with orderListNavId exists or it is not a NavHostFragment;
        // setNavGraph catches this.
        val navHostController = (navHostFragment as NavHostFragment).navController
        val navGraph: NavGraph = navHostController.navInflater.inflate(R.navigation.order_list_graph)
        // An order list passed in opens its details screen directly
        if (activity.intent.hasExtra(ORDER_LIST_TO_OPEN)) {
            navGraph.setStartDestination(R.id.orderListDetailsFragment)
        }

        // All extras, including the JSON under ORDER_LIST_TO_OPEN, are passed as arguments to
        // whichever start destination was chosen.
        navHostController.setGraph(navGraph, activity.intent.extras)
    }

    companion object {
        const val ORDER_LIST_TO_OPEN = "OrderListsListExtra"

        /**
         * The extra holds the list serialized with toJson, and its mere presence switches the
         * start destination to the details screen.
         */
        fun newIntent(context: Context, orderList: SimpleOrderList): Intent {
            return Intent(context, OrderListsActivity::class.java)
                .putExtra(ORDER_LIST_TO_OPEN, orderList.toJson())
        }
    }
}
