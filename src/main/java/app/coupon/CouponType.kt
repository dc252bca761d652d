/*
 * Tells personalized coupons from regular ones; passed as a serializable intent extra.
 */
package app.coupon

enum class CouponType {
    PERSONALIZED_COUPON,
    REGULAR_COUPON
}
