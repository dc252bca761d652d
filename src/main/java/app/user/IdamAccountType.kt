package app.user

/**
 * Enum representing the four Alex/Betty client/customer account types.
 *
 * @property value The string value of the account type.
 */
enum class IdamAccountType(val value: String) {
    /**
     * Each constant carries its string form in value.
     */
    IDAM_ALEX_CLIENT("idamAlexClient"),
    IDAM_ALEX_CUSTOMER("idamAlexCustomer"),
    IDAM_BETTY_CLIENT("idamBettyClient"),
    IDAM_BETTY_CUSTOMER("idamBettyCustomer"),
}
