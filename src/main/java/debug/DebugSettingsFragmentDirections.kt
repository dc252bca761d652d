/*
 * Holds the one navigation action from the debug settings screen to the file visualizer, with no
 * arguments. Only the companion is reachable.
 */
package debug

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.metro.alex.customer.priterix.makro.R

public class DebugSettingsFragmentDirections private constructor() {
  public companion object {
    public fun actionDebugSettingsFragmentToFileVisualizerFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_debugSettingsFragment_to_fileVisualizerFragment)
  }
}
