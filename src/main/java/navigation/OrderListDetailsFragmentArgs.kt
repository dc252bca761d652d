/*
 * Moves the one required string argument between a Bundle and a typed value. The Bundle key is
 * "OrderListsListExtra", with a capital O unlike the property orderListsListExtra; toBundle writes
 * under that key and fromBundle reads it back.
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavArgs

public data class OrderListDetailsFragmentArgs(
  public val orderListsListExtra: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("OrderListsListExtra", this.orderListsListExtra)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OrderListDetailsFragmentArgs {
      bundle.setClassLoader(OrderListDetailsFragmentArgs::class.java.classLoader)
      val __orderListsListExtra: String?
      if (bundle.containsKey("OrderListsListExtra")) {
        __orderListsListExtra = bundle.getString("OrderListsListExtra")
        // A present key with a null value fails here, apart from the missing-key case below.
        if (__orderListsListExtra == null) {
          throw IllegalArgumentException("Argument \"OrderListsListExtra\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"OrderListsListExtra\" is missing and does not have an android:defaultValue")
      }
      return OrderListDetailsFragmentArgs(__orderListsListExtra)
    }
  }
}
