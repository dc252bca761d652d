/*
 * Chooses which of three Realm databases RealmProvider configures and opens.
 */
package app.realm

enum class DatabaseKind {
    ShoppingListItem,
    WebshopArticleCache,
    General
}
