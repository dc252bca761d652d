package app.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import de.metro.alex.customer.priterix.makro.R

public class HomeFragmentDirections private constructor() {
  private data class ToKickbackGraph(
    public val trackingSource: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.to_kickback_graph

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("trackingSource", this.trackingSource)
      return result
    }
  }

  public companion object {
    public fun toKickbackGraph(trackingSource: String): NavDirections = ToKickbackGraph(trackingSource)
  }
}
