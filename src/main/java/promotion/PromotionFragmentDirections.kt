/*
 * Builds the navigation steps out of the promotion screen. The catalogue and ranked-promotion
 * actions carry no arguments and use ActionOnlyNavDirections with only an action id. The
 * promotions-tab action wraps trackingSource in a private class that stores it under
 * "trackingSource".
 */
package promotion

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.metro.alex.customer.priterix.makro.R

public class PromotionFragmentDirections private constructor() {
  private data class ActionPromotionFragmentToPromotionsTab(
    public val trackingSource: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_promotionFragment_to_promotionsTab

    public override fun getArguments(): Bundle {
      // Each call fills a fresh Bundle that holds only the tracking source.
      val result = Bundle()
      result.putString("trackingSource", this.trackingSource)
      return result
    }
  }

  public companion object {
    public fun actionPromotionFragmentToCatalogueFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_promotionFragment_to_catalogueFragment)

    public fun actionPromotionFragmentToRankedPromotionFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_promotionFragment_to_rankedPromotionFragment)

    public fun actionPromotionFragmentToPromotionsTab(trackingSource: String): NavDirections = ActionPromotionFragmentToPromotionsTab(trackingSource)
  }
}
