/*
 * Catalogue list without a toolbar navigation icon that shows search on every resume.
 */
package com.pelratro.app.companion.ui.promotion.catalogues

import app.navigation.AllowanceListener

class NavigationCatalogueFragment : CatalogueFragment(), AllowanceListener {

    override fun onResume() {
        super.onResume()
        promotionViewModel.showSearchVisible()
    }
}
