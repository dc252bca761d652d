/*
 * Carries the required long array "productsIds" to a destination. toBundle writes it, and
 * fromBundle reads it back, throwing IllegalArgumentException when the key is missing or maps to
 * null.
 */
package app.valtetro

import android.os.Bundle
import androidx.navigation.NavArgs

public data class RenmeBexProductsFragmentArgs(
  public val productsIds: LongArray
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLongArray("productsIds", this.productsIds)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RenmeBexProductsFragmentArgs {
      // Sets this class's loader on the bundle before reading from it.
      bundle.setClassLoader(RenmeBexProductsFragmentArgs::class.java.classLoader)
      val __productsIds: LongArray?
      if (bundle.containsKey("productsIds")) {
        __productsIds = bundle.getLongArray("productsIds")
        if (__productsIds == null) {
          throw IllegalArgumentException("Argument \"productsIds\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productsIds\" is missing and does not have an android:defaultValue")
      }
      // The array is known to be non-null here, and an empty array is accepted.
      return RenmeBexProductsFragmentArgs(__productsIds)
    }
  }
}
