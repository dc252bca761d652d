/*
 * Hosts the shopping list screen. It inflates the activity layout and puts a ShoppingListFragment
 * into the container on first creation. It also gives the action bar an up button and the brand1
 * background color.
 */
package app.shoppinglist

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import app.base.BaseActivity
import com.pelratro.app.companion.ui.shoppinglist.ShoppingListFragment
import io.reactivex.disposables.Disposable

class ShoppingListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(de.metro.alex.customer.priterix.makro.R.layout.activity)
        // The fragment is added only when there is no saved state, because after recreation the
        // fragment manager restores the existing fragment; replacing it would discard that
        // restored instance.
        savedInstanceState ?: addFragment()
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        supportActionBar!!.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    this,
                    de.metro.alex.customer.priterix.makro.R.color.brand1
                )
            )
        )
    }

    /**
     * This screen registers no tracking subscriptions.
     */
    override fun getTrackingListeners(): List<Disposable> {
        return listOf()
    }

    override fun setupViews() {

    }

    /**
     * Up navigation first runs the back-press handling, then the default up handling.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    private fun addFragment() = supportFragmentManager.commit {
        replace(
            com.qualtrics.R.id.container,
            ShoppingListFragment()
        )
    }
}
