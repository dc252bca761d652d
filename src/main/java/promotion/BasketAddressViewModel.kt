/*
 * Moves the one required trackingSource string between a Bundle and a typed value: toBundle writes
 * it, and fromBundle reads it back.
 */
package promotion

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * RankedPromotionSearchFragment's navigation arguments (main_navigation: trackingSource), the Safe
 * Args class under the name the fragment imports.
 */
public data class BasketAddressViewModel(
  public val trackingSource: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("trackingSource", this.trackingSource)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BasketAddressViewModel {
      bundle.setClassLoader(BasketAddressViewModel::class.java.classLoader)
      // getString gives null both for a missing key and for a stored null, so either case ends in
      // this same missing-argument exception.
      val __trackingSource: String = bundle.getString("trackingSource")
        ?: throw IllegalArgumentException("Required argument \"trackingSource\" is missing and does not have an android:defaultValue")
      return BasketAddressViewModel(__trackingSource)
    }
  }
}
