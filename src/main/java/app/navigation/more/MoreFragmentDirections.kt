/*
 * Builds the navigation actions that leave one screen. Each companion factory returns a
 * NavDirections whose action id picks the route and whose bundle carries that route's arguments.
 * The private constructor leaves the companion as the only entry point.
 */
package app.navigation.more

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.metro.alex.customer.priterix.makro.R

public class MoreFragmentDirections private constructor() {
  private data class ActionMoreFragmentToFendeMexGraph(
    public val showIntroduction: Boolean,
    public val source: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_moreFragment_to_fendeMexGraph

    /**
     * Each value goes under its own property name as the key, so the destination finds it by that
     * name.
     */
    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("showIntroduction", this.showIntroduction)
      result.putString("source", this.source)
      return result
    }
  }

  private data class ActionMoreFragmentToKickbackGraph(
    public val trackingSource: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_moreFragment_to_kickbackGraph

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("trackingSource", this.trackingSource)
      return result
    }
  }

  public companion object {
    public fun actionMoreFragmentToFendeMexGraph(showIntroduction: Boolean, source: String): NavDirections = ActionMoreFragmentToFendeMexGraph(showIntroduction, source)

    public fun actionMoreFragmentToKickbackGraph(trackingSource: String): NavDirections = ActionMoreFragmentToKickbackGraph(trackingSource)

    /**
     * This action takes no arguments, so the library's ActionOnlyNavDirections holds just the
     * action id and supplies an empty bundle.
     */
    public fun actionMoreFragmentToDebugSettingsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_moreFragment_to_debugSettingsFragment)
  }
}
