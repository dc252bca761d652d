/*
 * Builds a StringValue qualifier from the given name.
 */
package app.value

fun create(name: String) = StringValue(name)
