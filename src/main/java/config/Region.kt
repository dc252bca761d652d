package config

import androidx.annotation.DrawableRes

/**
 * A country offered for selection: its code, the company name shown for it and its flag.
 */
data class Region(
    val countryCode: String,
    val countryCompany: String,
    @DrawableRes val countryIcon: Int
)
