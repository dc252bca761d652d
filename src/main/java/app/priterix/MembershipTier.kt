/*
 * Membership tiers, each keyed by an uppercase string, with lenient parsing that falls back to
 * BLUE.
 */
package app.priterix

import java.util.Locale

enum class MembershipTier(val type: String) {
    BLUE("BLUE"),
    GOLD("GOLD"),
    SILVER("SILVER"),
    PLATINUM("PLATINUM"),
    EMPLOYEE("EMPLOYEE"),
    ALLOWANCE("ALLOWANCE");

    companion object {
        fun fromValue(value: String?): MembershipTier {
            // Uppercasing with Locale.ROOT makes matching ignore case on any device locale: "gold"
            // becomes "GOLD" and maps to GOLD, while null or an unknown value such as "bronze"
            // yields BLUE.
            val normalized = value?.uppercase(Locale.ROOT)
            return when (normalized) {
                BLUE.type -> BLUE
                GOLD.type -> GOLD
                SILVER.type -> SILVER
                PLATINUM.type -> PLATINUM
                EMPLOYEE.type -> EMPLOYEE
                ALLOWANCE.type -> ALLOWANCE
                else -> BLUE
            }
        }
    }
}
