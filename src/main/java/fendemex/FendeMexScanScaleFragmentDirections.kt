/*
 * Builds the one navigation step out of the scan-scale screen: actionNext wraps a screen string in
 * a private NavDirections for action_fendeMexScanScaleFragment_next, whose arguments Bundle holds
 * it under the key "screen".
 */
package fendemex

import android.os.Bundle
import androidx.navigation.NavDirections
import de.metro.alex.customer.priterix.makro.R

public class FendeMexScanScaleFragmentDirections private constructor() {
  private data class ActionNext(
    public val screen: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_fendeMexScanScaleFragment_next

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("screen", this.screen)
      return result
    }
  }

  public companion object {
    public fun actionNext(screen: String): NavDirections = ActionNext(screen)
  }
}
