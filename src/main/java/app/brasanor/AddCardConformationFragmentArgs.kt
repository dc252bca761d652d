/*
 * Carries a card number and a serializable card between navigation destinations. toBundle stores
 * them under the keys cardNumber and cardToBeAdded, and fromBundle reads the same keys back.
 * fromBundle throws IllegalArgumentException when either key is missing or holds null.
 */
package app.brasanor

import android.os.Bundle
import androidx.navigation.NavArgs
import com.pelratro.app.companion.domain.models.signup.CardToBeAdded

public data class AddCardConformationFragmentArgs(
  public val cardNumber: String,
  public val cardToBeAdded: CardToBeAdded
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("cardNumber", this.cardNumber)
    result.putSerializable("cardToBeAdded", this.cardToBeAdded)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AddCardConformationFragmentArgs {
      // Sets this class's loader on the bundle before the card is deserialized.
      bundle.setClassLoader(AddCardConformationFragmentArgs::class.java.classLoader)
      val __cardNumber: String?
      if (bundle.containsKey("cardNumber")) {
        __cardNumber = bundle.getString("cardNumber")
        if (__cardNumber == null) {
          throw IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue")
      }
      val __cardToBeAdded: CardToBeAdded?
      if (bundle.containsKey("cardToBeAdded")) {
        // The cast throws ClassCastException if the key holds some other Serializable.
        __cardToBeAdded = bundle.getSerializable("cardToBeAdded") as CardToBeAdded?
        if (__cardToBeAdded == null) {
          throw IllegalArgumentException("Argument \"cardToBeAdded\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardToBeAdded\" is missing and does not have an android:defaultValue")
      }
      // Both values are non-null here, since each null path threw.
      return AddCardConformationFragmentArgs(__cardNumber, __cardToBeAdded)
    }
  }
}
