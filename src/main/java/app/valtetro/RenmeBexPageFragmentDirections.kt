/*
 * Offers one navigation action that passes a long array under the key "productsIds". The companion
 * factory is the only way to build it.
 */
package app.valtetro

import android.os.Bundle
import androidx.navigation.NavDirections
import de.metro.alex.customer.priterix.makro.R

public class RenmeBexPageFragmentDirections private constructor() {
  /**
   * As a data class over a LongArray, its equals and hashCode use the array's identity, not its
   * contents.
   */
  private data class ActionRenmeBexPageFragmentToRenmeBexProductsFragment(
    public val productsIds: LongArray
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_renmeBexPageFragment_to_renmeBexProductsFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLongArray("productsIds", this.productsIds)
      return result
    }
  }

  public companion object {
    public fun actionRenmeBexPageFragmentToRenmeBexProductsFragment(productsIds: LongArray): NavDirections = ActionRenmeBexPageFragmentToRenmeBexProductsFragment(productsIds)
  }
}
