/*
 * Holds an error's numeric code, name and description as immutable values.
 */
package allowance

data class AllowanceError(
    val code: Int,
    val name: String,
    val description: String
)
