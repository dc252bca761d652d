/*
 * A mutable pair of integer coordinates.
 */
package ui.state

data class Point(
    var x: Int,
    var y: Int
) {

    /**
     * Truncates toward zero, so (2.9f, -1.7f) becomes (2, -1).
     */
    constructor(x: Float, y: Float) : this(x.toInt(), y.toInt())
}
