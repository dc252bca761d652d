/*
 * Shows a catalog screen from its layout; callers open it through startCatalog, which passes the
 * catalog id as an intent extra.
 */
package com.pelratro.app.companion.ui.valtetro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import de.metro.alex.customer.priterix.makro.R
import io.reactivex.disposables.Disposable

class RenmeBexActivity : BaseActivity() {

    companion object {
        /**
         * The id is stored under the key "catalog_id", which any reader of this intent must use.
         */
        fun startCatalog(context: Context, catalogId: Int) {
            context.startActivity(Intent(context, RenmeBexActivity::class.java).apply {
                putExtra("catalog_id", catalogId)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.e_catalog_activity)
    }

    override fun setupViews() = Unit
    override fun getTrackingListeners(): List<Disposable> = emptyList()
}
