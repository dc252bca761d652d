/*
 * Builds a ResettableManager and ResettableLazy delegates bound to that manager.
 */
package app.companion

internal fun <PROPTYPE> createResettableLazy(manager: ResettableManager, init: () -> PROPTYPE): ResettableLazy<PROPTYPE> {
    return ResettableLazy(manager, init)
}

internal fun createManager(): ResettableManager {
    return ResettableManager()
}
