package app.navigation.fendemex

import android.os.Bundle
import androidx.navigation.NavDirections
import de.metro.alex.customer.priterix.makro.R

public class FendeMexIntroductionFragmentDirections private constructor() {
  private data class ActionToFendeMexScanningFragment(
    public val source: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_to_fendeMexScanningFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("source", this.source)
      return result
    }
  }

  private data class ActionToFendeMexTrolleyScanFragment(
    public val source: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_to_fendeMexTrolleyScanFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("source", this.source)
      return result
    }
  }

  public companion object {
    public fun actionToFendeMexScanningFragment(source: String): NavDirections = ActionToFendeMexScanningFragment(source)

    public fun actionToFendeMexTrolleyScanFragment(source: String): NavDirections = ActionToFendeMexTrolleyScanFragment(source)
  }
}
