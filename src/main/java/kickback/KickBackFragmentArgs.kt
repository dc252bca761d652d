/*
 * Moves the one required argument, the string trackingSource, between a Bundle and a typed value:
 * toBundle stores it under the key "trackingSource", and fromBundle reads it back and builds new
 * args.
 */
package kickback

import android.os.Bundle
import androidx.navigation.NavArgs

public data class KickBackFragmentArgs(
  public val trackingSource: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("trackingSource", this.trackingSource)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): KickBackFragmentArgs {
      bundle.setClassLoader(KickBackFragmentArgs::class.java.classLoader)
      val __trackingSource: String?
      if (bundle.containsKey("trackingSource")) {
        __trackingSource = bundle.getString("trackingSource")
        // A key that is present but holds null is rejected here with its own message, separate
        // from the missing-key error in the else branch.
        if (__trackingSource == null) {
          throw IllegalArgumentException("Argument \"trackingSource\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"trackingSource\" is missing and does not have an android:defaultValue")
      }
      return KickBackFragmentArgs(__trackingSource)
    }
  }
}
