/*
 * Active observers get the value and then null; observers added later see only null.
 */
package app.extensions

import androidx.lifecycle.MutableLiveData

inline fun <T> MutableLiveData<T>.setValueAndReset(value: T) {
    this.value = value
    this.value = null
}
