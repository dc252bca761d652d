/*
 * Exposes the inner row view that swiping moves instead of the whole row.
 */
package app.basket3

import android.view.View

interface ContentViewProvider {

    fun getContentView(): View
}
