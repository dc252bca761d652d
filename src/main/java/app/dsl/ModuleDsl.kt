/*
 * Builds an a from the two start flags, then applies the declaration block to it.
 */
package app.dsl

import mh.a

fun module(
    createdAtStart: Boolean = false,
    overrideAtStart: Boolean = false,
    moduleDeclaration: a.() -> Unit
): a {
    return a(createdAtStart, overrideAtStart).apply(moduleDeclaration)
}
