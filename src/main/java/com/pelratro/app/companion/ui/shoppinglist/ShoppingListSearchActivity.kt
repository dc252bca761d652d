/*
 * Hosts the shopping list search fragment inside the shared activity layout, adding it only on
 * first creation. Tracking listeners and view setup are left empty.
 */
package com.pelratro.app.companion.ui.shoppinglist

import android.os.Bundle
import app.base.BaseActivity
import io.reactivex.disposables.Disposable
import app.shoppinglist.ShoppingListSearchFragment
import de.metro.alex.customer.priterix.makro.R

class ShoppingListSearchActivity : BaseActivity() {
    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        setContentView(R.layout.activity)
        // A non-null state means the fragment manager restores the existing fragment, so adding
        // another here would put a second copy in the container.
        if (inState == null) {
            val fragment = ShoppingListSearchFragment()
            supportFragmentManager.beginTransaction().apply {
                replace(com.qualtrics.R.id.container, fragment)
                commit()
            }
        }
    }

    override fun getTrackingListeners(): List<Disposable> { return emptyList() }

    override fun setupViews() {}

}
