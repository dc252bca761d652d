/*
 * Hides the scanning laser of the ZXing viewfinder by setting parent-class fields through
 * reflection when each view is constructed. The alpha table is replaced with a single zero, and
 * this view's laser colour becomes transparent. If reflection fails, the error is logged and the
 * view keeps its default laser.
 */
package com.pelratro.app.companion.ui.scan

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.extensions.logErrorForClass
import com.journeyapps.barcodescanner.ViewfinderView
import de.metro.alex.customer.priterix.makro.R

class NoLaserViewfinderView(context: Context, attrs: AttributeSet) :
    ViewfinderView(context, attrs) {

    init {
        // Hides the scanner laser by overwriting the parent's fields through reflection
        try {

            var field = NoLaserViewfinderView::class.java.superclass.getDeclaredField("SCANNER_ALPHA")
            field.isAccessible = true
            // The field is read from the superclass because it is declared there, not on this
            // subclass.
            field.set(field, intArrayOf(0))

            field = NoLaserViewfinderView::class.java.superclass.getDeclaredField("laserColor")
            field.isAccessible = true
            // laserColor belongs to this instance, so it is set on this view with the colour
            // resolved from resources.
            field.set(this, ContextCompat.getColor(context, R.color.zxing_transparent))

        } catch (exception: Exception) {
            // If the first field step throws, the laser colour step is skipped as well.
            logErrorForClass(exception, NoLaserViewfinderView::class.java, "Reflection Error")
        }

    }

}
