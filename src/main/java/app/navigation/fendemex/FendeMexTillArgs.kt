/*
 * Carries the one required text argument "origin" to a navigation destination. toBundle writes it
 * under that key, and fromBundle reads it back, throwing when the key is absent or holds null.
 */
package app.navigation.fendemex

import android.os.Bundle
import androidx.navigation.NavArgs

public data class FendeMexTillArgs(
  public val origin: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("origin", this.origin)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FendeMexTillArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.setClassLoader(FendeMexTillArgs::class.java.classLoader)
      val __origin: String?
      if (bundle.containsKey("origin")) {
        __origin = bundle.getString("origin")
        if (__origin == null) {
          throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
      }
      // Both checks above have passed, so __origin is known to be non-null here.
      return FendeMexTillArgs(__origin)
    }
  }
}
