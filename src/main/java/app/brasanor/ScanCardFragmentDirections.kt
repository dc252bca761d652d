/*
 * Builds three navigation actions. One carries no arguments, one carries the card number and card
 * for AddCardConformationFragmentArgs, and one carries only a nullable card number for
 * AddNameFragmentArgs. Each argument action is a private data class made fresh by a companion
 * function, with its Bundle rebuilt on every getArguments call.
 */
package app.brasanor

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelratro.app.companion.domain.models.signup.CardToBeAdded
import de.metro.alex.customer.priterix.makro.R

public class ScanCardFragmentDirections private constructor() {
  private data class ActionToAddCardConformation(
    public val cardNumber: String,
    public val cardToBeAdded: CardToBeAdded
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_to_addCardConformation

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("cardNumber", this.cardNumber)
      result.putSerializable("cardToBeAdded", this.cardToBeAdded)
      return result
    }
  }

  private data class ActionToAddName(
    public val cardNumber: String?
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_to_addName

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // A null card number still stores the key, so AddNameFragmentArgs.fromBundle finds it and
      // reads null.
      result.putString("cardNumber", this.cardNumber)
      return result
    }
  }

  public companion object {
    public fun actionScanCardFragmentToAddCardBlockFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_scanCardFragment_to_addCardBlockFragment)

    public fun actionToAddCardConformation(cardNumber: String, cardToBeAdded: CardToBeAdded): NavDirections = ActionToAddCardConformation(cardNumber, cardToBeAdded)

    public fun actionToAddName(cardNumber: String?): NavDirections = ActionToAddName(cardNumber)
  }
}
