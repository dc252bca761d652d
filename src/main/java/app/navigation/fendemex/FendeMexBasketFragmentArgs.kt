package app.navigation.fendemex

import android.os.Bundle
import androidx.navigation.NavArgs

public data class FendeMexBasketFragmentArgs(
  public val source: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("source", this.source)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FendeMexBasketFragmentArgs {
      bundle.setClassLoader(FendeMexBasketFragmentArgs::class.java.classLoader)
      val __source: String?
      if (bundle.containsKey("source")) {
        __source = bundle.getString("source")
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      return FendeMexBasketFragmentArgs(__source)
    }
  }
}
