/*
 * Builds the two navigation steps out of the trolley-scan screen through the companion's
 * factories. actionNext passes source alone under action_fendeMexTrolleyScanFragment_next, and
 * actionStoreChosen passes showIntroduction and source under action_store_chosen. The action
 * classes are private, so callers see only NavDirections.
 */
package fendemex

import android.os.Bundle
import androidx.navigation.NavDirections
import de.metro.alex.customer.priterix.makro.R

public class FendeMexTrolleyScanFragmentDirections private constructor() {
  private data class ActionNext(
    public val source: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_fendeMexTrolleyScanFragment_next

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("source", this.source)
      return result
    }
  }

  private data class ActionStoreChosen(
    public val showIntroduction: Boolean,
    public val source: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_store_chosen

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // Each call fills a fresh Bundle with both values, so (true, "home") gives showIntroduction
      // = true and source = "home".
      result.putBoolean("showIntroduction", this.showIntroduction)
      result.putString("source", this.source)
      return result
    }
  }

  public companion object {
    public fun actionNext(source: String): NavDirections = ActionNext(source)

    public fun actionStoreChosen(showIntroduction: Boolean, source: String): NavDirections = ActionStoreChosen(showIntroduction, source)
  }
}
