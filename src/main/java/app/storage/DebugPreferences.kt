package app.storage

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import app.companion.AppBuildConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

private const val PREFERENCES_NAME = "Debug_Preferences_Name_Storage"

private const val SHAKE_GESTURE_ENABLE = "debug_shake_gesture_enabled"
private const val SETTINGS_MENU_ENABLE = "debug_settings_menu_enebled"
private const val SHAKE_THRESHOLD = "debug_shake_threshold"
private const val POSTMAN_MOCK_BASE_URL = "debug_postman_mock_base_url"
private const val FORCE_MOCKED_E_CATALOG_PRODUCTS = "debug_force_mocked_e_catalog_products"
private const val NATIVE_E_CATALOGS = "debug_native_e_catalogs"
private const val USE_PRODUCTION = "debug_use_production"
private const val DEBUG_USER_LIST = "debug_user_list"
private const val MOCK_API = "debug_mock_api"
private const val DEBUG_UNLOCKED = "debug_menu_unlocked"

/**
 * Serves both as the stored-value default and as the fallback when getString returns null.
 */
const val DEFAULT_POSTMAN_MOCK_BASE_URL = "https://mock-api.example"

/**
 * Stores debug preferences.
 *
 * @param [context] [Context] from where the preferences is created.
 * @param [versionProvider] [AppBuildConfig] to distinguish between debug and other build types when [USE_PRODUCTION] is initialized.
 */
class DebugPreferences internal constructor(
    private val context: Context,
    private val versionProvider: AppBuildConfig,
) {
    private val preferencesName: String = PREFERENCES_NAME

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, 0)

    /**
     * @return [Float] the shake threshold.
     * @param [threshold] [Float] the sensitivity of the shake.
     */
    var shakeThreshold: Float
        get() = preferences.getFloat(SHAKE_THRESHOLD, 7f)
        set(threshold) = preferences.edit().putFloat(SHAKE_THRESHOLD, threshold).apply()

    /**
     * The settings menu is off by default, while the shake gesture is on by default.
     */
    var isSettingsMenuEnabled: Boolean
        get() = preferences.getBoolean(SETTINGS_MENU_ENABLE, false)
        set(enable) = preferences.edit().putBoolean(SETTINGS_MENU_ENABLE, enable).apply()

    var isShakeGestureEnabled: Boolean
        get() = preferences.getBoolean(SHAKE_GESTURE_ENABLE, true)
        set(enable) = preferences.edit().putBoolean(SHAKE_GESTURE_ENABLE, enable).apply()

    /**
     * The mocks screen's base URL; the default applies until one is typed there.
     */
    var mockBaseUrl: String
        get() = preferences.getString(POSTMAN_MOCK_BASE_URL, DEFAULT_POSTMAN_MOCK_BASE_URL)
            ?: DEFAULT_POSTMAN_MOCK_BASE_URL
        set(url) = preferences.edit().putString(POSTMAN_MOCK_BASE_URL, url).apply()

    /**
     * commit() writes synchronously, so the value is on disk before the setter returns.
     */
    var isForceMockedRenmeBexProducts: Boolean
        get() = preferences.getBoolean(FORCE_MOCKED_E_CATALOG_PRODUCTS, false)
        set(value) { preferences.edit().putBoolean(FORCE_MOCKED_E_CATALOG_PRODUCTS, value).commit() }

    /**
     * Configurable access to renmeBex products; `true` by default.
     */
    var isNativeValteTro: Boolean
        get() = preferences.getBoolean(NATIVE_E_CATALOGS, true)
        /**
         * Suppresses the lint warning for commit(); the write blocks the calling thread until it
         * is stored.
         */
        @SuppressLint("ApplySharedPref")
        set(value) { preferences.edit().putBoolean(NATIVE_E_CATALOGS, value).commit() }

    /**
     * `Boolean` storing the debug state which server is used.
     *
     * Defaults to `true` for beta, staging and release builds, otherwise `false`.
     */
    var isUseProduction: Boolean
        get() {
            // The build type only decides the default. Once a value has been stored, the stored
            // value wins.
            val isProductionByDefault =
                when (versionProvider.buildType) {
                    AppBuildConfig.BuildType.BETA,
                    AppBuildConfig.BuildType.STAGING,
                    AppBuildConfig.BuildType.RELEASE,
                    -> true
                    else -> false
                }
            return preferences.getBoolean(USE_PRODUCTION, isProductionByDefault)
        }
        /**
         * Same synchronous commit as isNativeValteTro, so a server switch is persisted before the
         * setter returns.
         */
        @SuppressLint("ApplySharedPref")
        set(selected) { preferences.edit().putBoolean(USE_PRODUCTION, selected).commit() }

    var debugUsers: ArrayList<User>
        get() {
            // A missing or empty key yields a new empty list.
            val result = ArrayList<User>()
            val tmp = preferences.getString(DEBUG_USER_LIST, "")

            if (tmp.isNullOrEmpty()) return result

            val userListType: Type = UserListTypeToken().type
            // Gson builds an ArrayList for a List type. Changes to the returned list persist only
            // if the list is assigned back.
            return Gson().fromJson(tmp, userListType)
        }
        set(debugUsers) = preferences.edit().putString(DEBUG_USER_LIST, Gson().toJson(debugUsers)).apply()

    fun isMockApi(): Boolean = preferences.getBoolean(MOCK_API, false)

    fun setMockApi(enabled: Boolean) = preferences.edit().putBoolean(MOCK_API, enabled).apply()

    fun isDebugUnlocked(): Boolean = preferences.getBoolean(DEBUG_UNLOCKED, false)

    fun setDebugUnlocked(unlocked: Boolean) = preferences.edit().putBoolean(DEBUG_UNLOCKED, unlocked).apply()

    /**
     * Stored as Gson JSON keyed by field names, so renaming these fields stops existing lists from
     * reading back.
     */
    data class User(val username: String, val password: String)

    /**
     * The TypeToken subclass keeps the List<User> element type for Gson at runtime.
     */
    private class UserListTypeToken : TypeToken<List<User>>()

    companion object
}
