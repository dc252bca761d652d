/*
 * Lets implementers override only onAnimationEnd, because the cancel, repeat and start callbacks
 * default to doing nothing.
 */
package app.barcode

import android.animation.Animator

interface AnimationEndListener : Animator.AnimatorListener {
	override fun onAnimationCancel(animation: Animator) {}
	override fun onAnimationRepeat(animation: Animator) {}
	override fun onAnimationStart(animation: Animator) {}
}
