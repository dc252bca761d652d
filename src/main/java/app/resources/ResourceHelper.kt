/*
 * Looks up resource ids by name at runtime within the app's own package, using the shared
 * AppContext.
 */
package app.resources

import app.context.AppContext

object ResourceHelper {
    /**
     * getIdentifier returns 0 when no resource with that name and type exists.
     */
    fun getResourceId(name: String, type: String): Int {
        return AppContext.instance.context.resources
            .getIdentifier(name, type, AppContext.instance.context.packageName)
    }

    fun getStringId(name: String) : Int {
        return getResourceId(name, "string")
    }
}
