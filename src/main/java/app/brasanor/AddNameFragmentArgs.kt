/*
 * Carries a card number that may be null. fromBundle requires only that the cardNumber key is
 * present, so a key stored with a null value comes back as null. A missing key throws
 * IllegalArgumentException.
 */
package app.brasanor

import android.os.Bundle
import androidx.navigation.NavArgs

public data class AddNameFragmentArgs(
  public val cardNumber: String?
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("cardNumber", this.cardNumber)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AddNameFragmentArgs {
      bundle.setClassLoader(AddNameFragmentArgs::class.java.classLoader)
      val __cardNumber: String?
      if (bundle.containsKey("cardNumber")) {
        __cardNumber = bundle.getString("cardNumber")
      } else {
        throw IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue")
      }
      return AddNameFragmentArgs(__cardNumber)
    }
  }
}
