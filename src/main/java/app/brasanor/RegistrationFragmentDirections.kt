/*
 * Gives one argument-free navigation action, R.id.action_registrationFragment_to_addCardFragment,
 * through its companion; instances cannot be made.
 */
package app.brasanor

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.metro.alex.customer.priterix.makro.R

public class RegistrationFragmentDirections private constructor() {
  public companion object {
    public fun actionRegistrationFragmentToAddCardFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_registrationFragment_to_addCardFragment)
  }
}
