package app.companion

class PhoneNumberNormalizer {

    /**
     * The character class accepts digits, '(', ' ', ')' and '?', and the whole match may start
     * with one '+'.
     */
    private val pattern = Regex("\\+?[\\d( )?]+")

    /**
     * Normalizes a phone number provided in an alphanumeric format.
     *
     * This function removes any whitespace, parentheses, and dashes from the given phone number,
     * then searches for a match of the newly formatted number based on a predefined pattern and returns it.
     * If no match is found, an empty string is returned.
     *
     * @param alphanumeric The alphanumeric phone number to be normalized.
     * @return The normalized phone number, or an empty string if no match was found.
     */
    fun normalize(alphanumeric: String): String {
        // Separators are stripped before matching, so "+49 (30) 123-45" becomes "+493012345".
        // Input with no match returns "".
        return pattern.find(alphanumeric.replace("(\\s|\\(|\\)|-)".toRegex(), ""))
            ?.value ?: ""
    }
}
