// Stand-in for fastadapter-extensions-swipe's view-holder interface (that artifact is not served
// here): the view a drawer swipe moves sideways.
package com.mikepenz.fastadapter.swipe

import android.view.View

interface IDrawerSwipeableViewHolder {
    val swipeableView: View
}
