package app.extensions

import androidx.fragment.app.DialogFragment

/** Extension function to set the width and height of a DialogFragment */
fun DialogFragment.setDialogSize(width: Int, height: Int) {
    // Changes nothing when the fragment has no dialog or window.
    val params = dialog?.window?.attributes.apply {
        this?.width = width
        this?.height = height
    }
    // Writing the attributes back is what makes the window apply the new size.
    dialog?.window?.attributes = params
}
