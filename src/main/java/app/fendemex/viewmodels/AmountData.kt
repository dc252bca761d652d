/*
 * Pairs an article id with its new amount as one immutable value.
 */
package app.fendemex.viewmodels

data class AmountData(val articleId: String, val newAmount: Int)
