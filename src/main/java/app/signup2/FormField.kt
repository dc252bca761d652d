package app.signup2

/**
 * Enum for all form fields
 */
enum class FormField {
    /**
     * One constant for each text input and checkbox of the form.
     */
    CARD_NUMBER_FIELD,
    SECOND_VALUE_FIELD,
    EMAIL_FIELD,
    PASSWORD_FIELD,
    PRIVACY_CHECKBOX,
    TOC_CHECKBOX
}
