/*
 * Lists the loading animations, each pairing a raw Lottie resource with a float length.
 */
package loading

import de.metro.alex.customer.priterix.makro.R

enum class LoadingAnimation(val res: Int, val length: Float) {
    CARROTS(R.raw.lottie_loading_carrots, 8.2f),
    WHIP(R.raw.lottie_loading_whip, 1f),
    TRUCK(R.raw.lottie_loading_truck, 4f),
    PAN(R.raw.lottie_loading_fryingpan, 4f)
}
