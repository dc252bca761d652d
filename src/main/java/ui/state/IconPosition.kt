/*
 * Immutable pair of float x and y coordinates for an icon.
 */
package ui.state

data class IconPosition(
    val x: Float,
    val y: Float
)
