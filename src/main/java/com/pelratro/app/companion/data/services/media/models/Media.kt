package com.pelratro.app.companion.data.services.media.models

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class Media(
    val banners: List<Banner>?,
    val coupons: List<Coupon>?,
    @SerializedName("personalizedCampaigns") val personalizedCoupons: List<PersonalizedCoupons>?,

) {
    open class BaseMedia(
        val image: String? = null,
        val branches: List<String>? = null,
        val stores: List<Int>? = null,
        @SerializedName("visible-from") val visibleFromString: String? = null,
        @SerializedName("visible-until") val visibleUntilString: String? = null,
        @SerializedName("start-date") val startString: String? = null,
        @SerializedName("end-date") val endString: String? = null,
        var id: String? = null
    ) {
        override fun toString() =
            "BaseMedia(branches=${branches},visible-from=${visibleFromString},visible-until=${visibleUntilString})"

        /**
         * Created lazily on first use.
         */
        @Transient private lateinit var dateFormatter: SimpleDateFormat

        /**
         * Built once per instance, then reused by every date accessor on it.
         */
        private fun getDateFormatter(): SimpleDateFormat {
            if (!::dateFormatter.isInitialized) {
                // Fixed pattern in UTC with Locale.ROOT, so "yyyy-MM-dd" values parse to midnight
                // UTC whatever the device zone or locale.
                dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).also { dateFormat ->
                    TimeZone.getTimeZone("UTC").let { timeZone ->
                        dateFormat.timeZone = timeZone
                    }
                }
            }
            return dateFormatter
        }

        /**
         * this function to Parse date
         * @param dateString to be parsed
         */
        private fun parseDate(dateString: String?): Date? {
            // Null or blank strings give null instead of a parse error.
            return if (dateString.isNullOrBlank()) {
                null
            } else {
                // Text not matching the pattern throws ParseException to the caller.
                getDateFormatter().parse(dateString)
            }
        }

        /**
         * this function to get the media end date
         */
        fun endDate(): Date? {
            return parseDate(endString)
        }

        /**
         * this function to check if the media available for store by (storeId)
         * @return true if the store is listed or no stores are given, else false
         */
        fun isAvailableForStore(storeId: Int): Boolean {
            // A null store list means every store; an empty list matches none.
            return stores?.contains(storeId) ?: true
        }

        /**
         * this function to visible from date
         */
        fun visibleFrom(): Date? {
            return parseDate(visibleFromString)
        }

        /**
         * this function to visible until date
         */
        fun visibleUntil(): Date? {
            return parseDate(visibleUntilString)
        }

        /**
         * this function to get the media start date
         */
        fun startDate(): Date? {
            return parseDate(startString)
        }
    }

    open class Coupon(
        @SerializedName("barcode-image") val barcodeImage: String?,
        val conditions: String?,
        val title: String?,
        val url: String?
    ) : BaseMedia()

    /**
     * Personalized coupons never carry a url; it is always passed as null.
     */
    class PersonalizedCoupons(
        barcodeImage: String?,
        conditions: String?,
        title: String?,
        var gcn: String?
    ) : Coupon(barcodeImage, conditions, title, null)

    class Banner(
        val url: String?
    ) : BaseMedia()

}
