/*
 * Moves the one required argument, the string screen, between a Bundle and a typed value: toBundle
 * stores it under the key "screen", and fromBundle reads it back and builds new args.
 */
package fendemex

import android.os.Bundle
import androidx.navigation.NavArgs

public data class TrolleyValidationFragmentArgs(
  public val screen: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("screen", this.screen)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TrolleyValidationFragmentArgs {
      bundle.setClassLoader(TrolleyValidationFragmentArgs::class.java.classLoader)
      val __screen: String?
      if (bundle.containsKey("screen")) {
        __screen = bundle.getString("screen")
        // A key that is present but holds null is rejected with its own message, apart from the
        // missing-key case below.
        if (__screen == null) {
          throw IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"screen\" is missing and does not have an android:defaultValue")
      }
      return TrolleyValidationFragmentArgs(__screen)
    }
  }
}
