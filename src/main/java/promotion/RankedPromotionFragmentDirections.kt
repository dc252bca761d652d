/*
 * Builds the one navigation step out of the ranked-promotion screen: the factory returns
 * NavDirections for action_rankedPromotionFragment_to_promotions, and its arguments Bundle, made
 * anew on each call, carries trackingSource under a key of the same name.
 */
package promotion

import android.os.Bundle
import androidx.navigation.NavDirections
import de.metro.alex.customer.priterix.makro.R

public class RankedPromotionFragmentDirections private constructor() {
  private data class ActionRankedPromotionFragmentToPromotions(
    public val trackingSource: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_rankedPromotionFragment_to_promotions

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("trackingSource", this.trackingSource)
      return result
    }
  }

  public companion object {
    public fun actionRankedPromotionFragmentToPromotions(trackingSource: String): NavDirections = ActionRankedPromotionFragmentToPromotions(trackingSource)
  }
}
