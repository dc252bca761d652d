package app.user

/**
 * Mask configuration
 */
data class Masks(
    val primary: String,
    val affine: List<String>
)
