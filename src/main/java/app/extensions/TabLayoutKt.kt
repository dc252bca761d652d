/*
 * Registers a tab listener that passes the newly selected tab's position to the callback.
 * Reselecting a tab or leaving it triggers nothing.
 */
package app.extensions

import com.google.android.material.tabs.TabLayout

fun TabLayout.addTabSelectedCallback(function: (position: Int) -> Unit) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {
            // do nothing
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            function(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            // do nothing
        }
    })
}
