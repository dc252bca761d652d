/*
 * Gives one argument-free navigation action, R.id.action_addCardFragment_to_scanCardFragment,
 * through its companion; instances cannot be made.
 */
package app.brasanor

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.metro.alex.customer.priterix.makro.R

public class AddCardFragmentDirections private constructor() {
  public companion object {
    public fun actionAddCardFragmentToScanCardFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_addCardFragment_to_scanCardFragment)
  }
}
