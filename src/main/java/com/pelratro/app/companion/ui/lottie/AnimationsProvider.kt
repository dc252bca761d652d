/*
 * Supplies every LoadingAnimation value, used as the lazy initializer for animations.
 */
package com.pelratro.app.companion.ui.lottie

import loading.LoadingAnimation

internal object AnimationsProvider : () -> Array<LoadingAnimation> {
    override fun invoke(): Array<LoadingAnimation> {
        return LoadingAnimation.values()
    }
}
