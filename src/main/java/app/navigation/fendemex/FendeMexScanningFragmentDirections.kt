package app.navigation.fendemex

import android.os.Bundle
import androidx.navigation.NavDirections
import de.metro.alex.customer.priterix.makro.R

public class FendeMexScanningFragmentDirections private constructor() {
  private data class ActionToFendeMexBasketFragment(
    public val source: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_to_fendeMexBasketFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("source", this.source)
      return result
    }
  }

  public companion object {
    public fun actionToFendeMexBasketFragment(source: String): NavDirections = ActionToFendeMexBasketFragment(source)
  }
}
