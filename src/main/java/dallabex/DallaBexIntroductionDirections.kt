/*
 * Holds the one navigation action from the introduction screen to the scanning fragment, with no
 * arguments. The private constructor leaves the companion as the only way in.
 */
package dallabex

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.metro.alex.customer.priterix.makro.R

public class DallaBexIntroductionDirections private constructor() {
  public companion object {
    public fun actionDallaBexIntroductionToDallaBexScanningFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_dallaBexIntroduction_to_dallaBexScanningFragment)
  }
}
