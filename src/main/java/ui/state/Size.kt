/*
 * Mutable integer dimensions; float inputs are truncated toward zero, so 2.9f becomes 2.
 */
package ui.state

data class Size(
    var width: Int,
    var height: Int
) {

    constructor() : this(0, 0)

    constructor(
        width: Float,
        height: Float
    ) : this(width.toInt(), height.toInt())

    constructor(size: Size) : this(size.width, size.height)

}
