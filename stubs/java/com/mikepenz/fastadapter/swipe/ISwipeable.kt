// Stand-in for fastadapter-extensions-swipe's item interface (that artifact is not served here):
// an item tells the swipe callback whether it may be swiped.
package com.mikepenz.fastadapter.swipe

interface ISwipeable {
    val isSwipeable: Boolean

    fun isDirectionSupported(direction: Int): Boolean = true
}
