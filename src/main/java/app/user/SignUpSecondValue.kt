/*
 * Lists the country-specific second field of the sign-up form. Each field is tied to its string
 * resources and to the validation field whose error applies to it.
 */
package app.user

import androidx.annotation.StringRes
import de.metro.alex.customer.priterix.makro.R

enum class SignUpSecondValue(
    @StringRes val placeHolder: Int,
    @StringRes val hint: Int,
    val inputError: ValidationField
) {
    /**
     * Each constant passes the same string resource as placeholder and hint, so editing that text
     * changes both.
     */
    NL_COMPANY_NAME(
        placeHolder = R.string.SignUp_SecondValue_NL_CompanyName_Placeholder,
        hint = R.string.SignUp_SecondValue_NL_CompanyName_Placeholder,
        inputError = ValidationField.SECOND_VALUE_NL_COMPANY_NAME
    ),
    ES_TAX_NUMBER(
        placeHolder = R.string.SignUp_SecondValue_ES_TaxNumber_Placeholder,
        hint = R.string.SignUp_SecondValue_ES_TaxNumber_Placeholder,
        inputError = ValidationField.SECOND_VALUE_ES_TAX_NUMBER
    ),
    RS_FULL_NAME(
        placeHolder = R.string.SignUp_SecondValue_RS_FullName_Placeholder,
        hint = R.string.SignUp_SecondValue_RS_FullName_Placeholder,
        inputError = ValidationField.SECOND_VALUE_RS_FULL_NAME
    )
}
