/*
 * Checks a coupon and turns it into strings ready to show: title, image, barcode image,
 * conditions, a localized validity label and a formatted date period. Every value is computed once
 * in init. A null coupon or any missing field stops construction with CouponControllerException,
 * whose message names the missing field, so callers get either a complete controller or an
 * exception.
 */
package com.pelratro.app.companion.ui.coupon

import android.content.Context
import app.extensions.isBeforeToday
import app.extensions.isAfterDay
import app.extensions.isToday
import app.extensions.orFalse
import com.pelratro.app.companion.data.services.media.models.Media
import de.metro.alex.customer.priterix.makro.R
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.LocalDate

class CouponController @Throws(CouponControllerException::class) constructor(coupon: Media.Coupon?, private val context: Context) {

	/**
	 * Uses the locale's default date style in the device time zone; it is shared by the period
	 * text and the available-from label.
	 */
	private val dateFormat = DateFormat.getDateInstance().apply {
		timeZone = TimeZone.getDefault()
	}

	val title: String
	val image: String
	val barcodeImage: String
	val conditions: String
	val validityLabel: String
	val periodText: String

	init {
		if (coupon == null) {
			throw CouponControllerException(Media.Coupon::class.java.simpleName)
		}

		title = coupon.title ?: throw CouponControllerException("title")
		image = coupon.image ?: throw CouponControllerException("image")
		barcodeImage = coupon.barcodeImage ?: throw CouponControllerException("barcodeImage")
		conditions = coupon.conditions ?: throw CouponControllerException("conditions")

		// The label is resolved before the period, so a coupon without a start or end date fails
		// first in resolveValidityLabel.
		validityLabel = resolveValidityLabel(coupon)
		periodText = formatPeriod(coupon)
	}

	private fun validityLabelFor(startDate: Date, endDate: Date): String {

		// The checks run in order: ending today wins over everything, then expired, then not yet
		// started, then a count of remaining days. Any other case yields an empty string.
		return when {
			endDate.isToday() -> {
				context.getString(R.string.Promotions_valteTro_State_ValidToday)
			}
			endDate.isBeforeToday().orFalse() -> {
				context.getString(R.string.Promotions_valteTro_State_Expired)
			}
			startDate.isAfterDay() -> {
				context.getString(
					R.string.Promotions_valteTro_State_AvailableFrom,
					dateFormat.format(startDate)
				)
			}
			endDate.isAfterDay() -> {
				// The count includes today: an end date two calendar days ahead gives daysBetween
				// 2, plus 1, shown as 3 days.
				val diffInDays = Days.daysBetween(
					DateTime.now().toLocalDate(),
					LocalDate(endDate)
				).days + 1

				context.getString(
					R.string.Promotions_valteTro_State_Valid,
					"$diffInDays ${context.getString(R.string.General_Days)}"
				)
			}
			else -> {
				""
			}
		}
	}

	@Throws(CouponControllerException::class)
	private fun formatPeriod(coupon: Media.Coupon): String {

		val startDate = coupon.startDate() ?: throw CouponControllerException("startDate")
		val endDate = coupon.endDate() ?: throw CouponControllerException("endDate")

		return "${dateFormat.format(startDate)} - ${dateFormat.format(endDate)}"
	}

	@Throws(CouponControllerException::class)
	private fun resolveValidityLabel(coupon: Media.Coupon): String {

		val startDate = coupon.startDate() ?: throw CouponControllerException("startDate")
		val endDate = coupon.endDate() ?: throw CouponControllerException("endDate")

		return validityLabelFor(startDate, endDate)
	}

	class CouponControllerException(parameterName: String) : Exception(parameterName)
}
