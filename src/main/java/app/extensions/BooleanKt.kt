package app.extensions

/**
 * Default value for null boolean - true
 */
fun Boolean?.orTrue() = this ?: true

/**
 * Default value for null boolean - false
 */
fun Boolean?.orFalse() = this ?: false
