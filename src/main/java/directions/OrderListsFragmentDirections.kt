/*
 * Holds the navigation action from the order-lists screen to a single order list. The action
 * carries one string argument, and as a data class, two actions with the same string are equal.
 */
package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import de.metro.alex.customer.priterix.makro.R

public class OrderListsFragmentDirections private constructor() {
  private data class ActionOrderListsFragmentToOrderListFragment(
    public val orderListsListExtra: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_orderListsFragment_to_orderListFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // The destination has to read the argument under this exact key.
      result.putString("OrderListsListExtra", this.orderListsListExtra)
      return result
    }
  }

  public companion object {
    public fun actionOrderListsFragmentToOrderListFragment(orderListsListExtra: String): NavDirections = ActionOrderListsFragmentToOrderListFragment(orderListsListExtra)
  }
}
