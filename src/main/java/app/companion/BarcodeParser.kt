package app.companion

import com.pelratro.app.companion.data.services.companioncard.model.PersonDetailsResponse
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import java.io.IOException

/**
 * This class provides functionality to work with card numbers in a specific format.
 * It maps country codes to names and contains methods
 * to extract details from card numbers.
 */
class BarcodeParser {

    private fun extractStoreNumber(barcodeNumber: String): String {
        if (barcodeNumber.isEmpty()) {
            return "0"
        }
        return barcodeNumber.substring(CardNumberSegment.STORE.range)
    }

    fun toReadableString(barcodeNumber: String): String {
        val storeNumber = parseStoreNumber(barcodeNumber)
        val countryCode = getCountryCodePrefix(barcodeNumber)
        // The three-character prefix is parsed as an Int, so "056" maps to 56 and "BE". A
        // non-numeric prefix throws NumberFormatException, and an unknown code puts "null" in the
        // result.
        val countryName = getCountryNameByCode(countryCode.toInt())
        // toInt drops leading zeros, so a card holder segment "01" appears as 1.
        return "${countryName}_${storeNumber}_${getCustomerNumber(barcodeNumber)}_${getCardHolderNumber(barcodeNumber).toInt()}"
    }

    fun toCompactCode(barcodeNumber: String): String {
        val storeNumber = extractStoreNumber(barcodeNumber)
        val countryCodePrefix = getCountryCodePrefix(barcodeNumber)
        val fixedPrefix = getFixedPrefix()

        // Format store number to be 5 digits with leading zeros if necessary
        val formattedStoreNumber = storeNumber.padStart(5, '0')
        val customerNumber = getCustomerNumber(barcodeNumber)

        // For example, "276" + "11" + "00123" + the customer number. The customer number is an
        // Int, so its leading zeros are lost.
        return "$countryCodePrefix$fixedPrefix$formattedStoreNumber$customerNumber"
    }

    /**
     * Joins all card number segments of a 22 character barcode number with the given divider.
     * Barcode numbers of any other length are returned unchanged.
     */
    @Throws(IOException::class)
    fun formatWithDivider(barcodeNumber: String, divider: String): String {
        // Only length is checked. Other lengths are returned unchanged rather than throwing.
        if (barcodeNumber.length != 22) {
            return barcodeNumber
        }
        // Segments are joined in the enum's declaration order.
        return CardNumberSegment.values().joinToString(divider) { barcodeNumber.substring(it.range) }
    }

    fun parseStoreNumber(barcodeNumber: String): Int {
        if (barcodeNumber.isEmpty()) {
            return 0
        }
        val storeNumber = barcodeNumber.substring(CardNumberSegment.STORE.range)
        // A non-numeric segment gives 0, but a non-empty string shorter than the segment still
        // throws.
        return storeNumber.toIntOrNull() ?: 0
    }

    private fun getCountryNameByCode(countryCode: Int): String? {
        return countryCodes[countryCode]
    }

    fun getCardHolderNumber(barcodeNumber: String): String {
        return barcodeNumber.substring(CardNumberSegment.CARD_HOLDER.range)
    }

    fun getCountryCodePrefix(barcodeNumber: String): String {
        // This always takes the first three characters, independent of the COUNTRY_CODE segment
        // range.
        return barcodeNumber.substring(0, 3)
    }

    fun getCustomerNumber(barcodeNumber: String): Int {
        // Throws NumberFormatException for a non-numeric value or one outside the Int range.
        return barcodeNumber.substring(CardNumberSegment.CUSTOMER.range).toInt()
    }

    fun getFixedPrefix(): String {
        return "11"
    }

    companion object {

        /**
         * Keys are numeric, so prefixes are matched after toInt and any leading zeros are dropped.
         */
        private val countryCodes = mapOf(
            56 to "BE",
            100 to "BG",
            276 to "DE",
            724 to "ES",
            250 to "FR",
            191 to "HR",
            348 to "HU",
            380 to "IT",
            498 to "MD",
            528 to "NL",
            586 to "PK",
            620 to "PT",
            642 to "RO",
            688 to "RS"
        )

        /**
         * Both strings are compared segment by segment. Throws StringIndexOutOfBoundsException if
         * either string is shorter than a segment.
         */
        fun isSameCard(first: String, second: String): Boolean {
            val firstCountryCode = first.substring(CardNumberSegment.COUNTRY_CODE.range)
            val secondCountryCode = second.substring(CardNumberSegment.COUNTRY_CODE.range)
            val firstDistributionLine = first.substring(CardNumberSegment.DISTRIBUTION_LINE.range)
            val secondDistributionLine = second.substring(CardNumberSegment.DISTRIBUTION_LINE.range)
            val firstStore = first.substring(CardNumberSegment.STORE.range)
            val secondStore = second.substring(CardNumberSegment.STORE.range)
            val firstCustomer = first.substring(CardNumberSegment.CUSTOMER.range)
            val secondCustomer = second.substring(CardNumberSegment.CUSTOMER.range)
            val firstCardHolder = first.substring(CardNumberSegment.CARD_HOLDER.range)
            val secondCardHolder = second.substring(CardNumberSegment.CARD_HOLDER.range)
            return firstCountryCode == secondCountryCode &&
                    firstDistributionLine == secondDistributionLine &&
                    firstStore == secondStore &&
                    firstCustomer == secondCustomer &&
                    firstCardHolder == secondCardHolder
        }

        /**
         * Converts a barcode number into a human-readable string made of the country name,
         * store number, customer number and card holder number.
         *
         * @param barcodeNumber The barcode number to convert
         * @return A string that represents the card info in a readable format
         */
        fun toReadableString(barcodeNumber: String): String {
            val storeNumber = parseStoreNumber(barcodeNumber)
            val countryCode = getCountryCodePrefix(barcodeNumber)
            val countryName = getCountryNameByCode(countryCode.toInt())
            return "${countryName}_${storeNumber}_${getCustomerNumber(barcodeNumber)}_${
                getCardHolderNumber(
                    barcodeNumber
                ).toInt()
            }"
        }

        fun getCountryCodeByName(countryName: String): Int {
            // Each name appears once. An unknown name makes single throw NoSuchElementException.
            return countryCodes.entries.single { it.value == countryName }.key
        }

        /**
         * Generates a condensed barcode number by extracting the card number
         * details such as country code, store number, and customer number,
         * and formatting them into a specific string representation.
         *
         * @param barcodeNumber The full barcode number to be converted into a compact code.
         * @return A compact representation of the barcode number in a specific format
         * composed of the country code prefix, fixed prefix, formatted store number,
         * and customer number.
         */
        fun toCompactCode(barcodeNumber: String): String {
            val storeNumber = extractStoreNumber(barcodeNumber)
            val countryCodePrefix = getCountryCodePrefix(barcodeNumber)
            val fixedPrefix = getFixedPrefix()

            // Format store number to be 5 digits
            val formattedStoreNumber = storeNumber.padStart(5, '0')
            val customerNumber = getCustomerNumber(barcodeNumber)

            return countryCodePrefix + fixedPrefix + formattedStoreNumber + customerNumber
        }

        /**
         * Parses the store number from the barcode number.
         *
         * This method takes a barcode number as input and extracts the store number using the
         * range of the [CardNumberSegment.STORE] segment for substring extraction.
         * The extracted substring is then converted into an integer, and if successful,
         * the resulting numeric value is returned. If the conversion fails (e.g., due to invalid format),
         * the function returns 0 as a fallback value.
         *
         * @param barcodeNumber The barcode number from which the store number needs to be parsed.
         * @return The parsed store number as an integer, or 0 if parsing fails.
         * @throws StringIndexOutOfBoundsException if the provided barcode number length is shorter than the defined start or end index.
         */
        fun parseStoreNumber(barcodeNumber: String): Int {
            if (barcodeNumber.isEmpty()) {
                return 0
            }

            // An empty string was handled above. A shorter non-empty string throws here.
            val storeNumber = barcodeNumber.substring(CardNumberSegment.STORE.range)
            return storeNumber.toIntOrNull() ?: 0
        }

        /**
         * Extracts the store number from a given barcode number string.
         *
         * @param barcodeNumber The barcode number string from which the store number is to be extracted.
         * @return A substring representing the store number. If the input string is empty, returns "0".
         */
        fun extractStoreNumber(barcodeNumber: String): String {
            // The "0" for empty input becomes "00000" after padding in toCompactCode.
            if (barcodeNumber.isEmpty()) {
                return "0"
            }
            return barcodeNumber.substring(CardNumberSegment.STORE.range)
        }

        /**
         * Checks the currently selected card of the saved customer against the given person details response.
         *
         * Returns false if no card is selected, the selected card's barcode number is empty, or no card
         * in the response matches the selected card. Otherwise returns true, unless the matching card has
         * business information whose FSD status equals the one of the selected card.
         *
         * @param savedCustomer The current customer's information
         * @param personDetailsResponse The latest person details response containing card information
         * @return The result of the check described above
         */
        fun isSelectedCardValid(savedCustomer: CustomerUi, personDetailsResponse: PersonDetailsResponse): Boolean {
            val selectedCard = savedCustomer.selectedCard ?: return false

            // Checked first so that isSameCard is never called with an empty barcode.
            if (selectedCard.barcodeNumber.isEmpty()) return false

            val foundCard = personDetailsResponse.cards.find { card ->
                isSameCard(selectedCard.barcodeNumber, card.customerNumber)
            } ?: return false

            val business = foundCard.business
            // This is false only when business info exists and its FSD status equals the selected
            // card's. A null business yields true.
            return !(business != null && selectedCard.isFSD == business.isFSD)
        }

        private fun getCountryCodePrefix(barcodeNumber: String): String {
            // The private duplicate lets companion functions call it without an instance.
            return barcodeNumber.substring(0, 3)
        }

        private fun getCountryNameByCode(countryCode: Int): String? {
            return countryCodes[countryCode]
        }

        fun getCardHolderNumber(barcodeNumber: String): String {
            return barcodeNumber.substring(CardNumberSegment.CARD_HOLDER.range)
        }

        fun getCustomerNumber(barcodeNumber: String): Int {
            return barcodeNumber.substring(CardNumberSegment.CUSTOMER.range).toInt()
        }

        /**
         * Retrieves the fixed prefix for barcode numbers.
         *
         * This function returns the constant "11" which serves as a fixed prefix for barcode numbers.
         * The function does not accept any parameters and does not have any side effects.
         *
         * @return The fixed prefix for barcode numbers.
         */
        fun getFixedPrefix(): String {
            // The same constant as the instance getFixedPrefix. Compact codes depend on both
            // staying "11".
            return "11"
        }
    }
}
