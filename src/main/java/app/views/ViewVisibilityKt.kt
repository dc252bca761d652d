package app.views

import android.view.View
import app.extensions.ViewUtils

/** Shows or hides (GONE) the view and returns it only when it is shown, for `?.` chains. */
fun <T : View> T.setVisibleOrNull(visible: Boolean): T? = ViewUtils.setVisibilityAndGet(this, visible)
