package app.navigation.fendemex

import android.os.Bundle
import androidx.navigation.NavDirections
import de.metro.alex.customer.priterix.makro.R

public class FendeMexBasketFragmentDirections private constructor() {
  private data class ActionToFendeMexIntroductionFragment(
    public val showIntroduction: Boolean,
    public val source: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_to_fendeMexIntroductionFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("showIntroduction", this.showIntroduction)
      result.putString("source", this.source)
      return result
    }
  }

  private data class ActionToFendeMexScanScaleFragment(
    public val source: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_to_fendeMexScanScaleFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("source", this.source)
      return result
    }
  }

  private data class ActionToFendeMexTillFragment(
    public val origin: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_to_fendeMexTillFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("origin", this.origin)
      return result
    }
  }

  public companion object {
    public fun actionToFendeMexIntroductionFragment(showIntroduction: Boolean, source: String): NavDirections = ActionToFendeMexIntroductionFragment(showIntroduction, source)

    public fun actionToFendeMexScanScaleFragment(source: String): NavDirections = ActionToFendeMexScanScaleFragment(source)

    public fun actionToFendeMexTillFragment(origin: String): NavDirections = ActionToFendeMexTillFragment(origin)
  }
}
