/*
 * A null intent, a missing extra or a stored -1 all yield null.
 */
package app.extensions

import android.content.Intent

fun Intent?.getIntExtraOrNull(name: String): Int? {
    return when (val value = this?.getIntExtra(name, -1)) {
        -1 -> null
        else -> value
    }
}
