/*
 * Parses a list of filter strings once, at construction, into three keyword flags, a set of card
 * type values and an allowlist id, which the getters then expose. Bare keywords set flags, and
 * every other entry must have the form "key:value".
 */
package app.companion

import app.priterix.MembershipTier
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class CardTypeFilter(filters: List<String>?) {
    private val logger: Logger
    /**
     * The flags stay null when no filter list is given and all become false once one is, which
     * lets getCardTypeEnums tell "no filtering" (null) from "no kinds selected" (an empty list).
     */
    private var fsdFlag: Boolean? = null
    private var ccFlag: Boolean? = null
    private var guestFlag: Boolean? = null
    private var cardTypeValues: MutableSet<String> = LinkedHashSet()
    private var allowlistId: String? = null

    init {
        logger = LoggerFactory.getLogger(CardTypeFilter::class.java)
        if (filters != null) {
            fsdFlag = false
            ccFlag = false
            guestFlag = false
        }
        if (filters != null) {
            for (s in filters) {
                // All whitespace is stripped before keyword matching, so " fsd " still counts, but
                // matching is case-sensitive.
                val s1 = Regex("\\s").replace(s, "")
                        .replace("[\n\r]", "")
                when (s1) {
                    "fsd" -> {
                        fsdFlag = true
                        continue
                    }
                    "cc" -> {
                        ccFlag = true
                        continue
                    }
                    "guest" -> {
                        guestFlag = true
                        continue
                    }
                }
                // Splitting uses the untouched string: "cardtype: gold" trims to ["cardtype",
                // "gold"], while "a:b:c" or "bad" have the wrong size and are only logged.
                val split = s.split(":").map { it.trim() }
                if (split.size != 2) {
                    logger.warn("unknown string $s")
                    continue
                }
                when (split[0]) {
                    "cardtype" -> {
                        // Duplicate values collapse in the LinkedHashSet, which keeps first-seen
                        // order.
                        cardTypeValues.add(split[1])
                    }
                    "allowlist-id" -> {
                        // A later allowlist-id entry overwrites an earlier one.
                        allowlistId = split[1]
                    }
                    else -> {
                        logger.warn("unknown value ${split[0]} in string $s")
                    }
                }
            }
        }
    }

    fun getCardTypes(): List<MembershipTier> {
        val list: MutableList<MembershipTier> = ArrayList()
        for (s in cardTypeValues) {
            list.add(MembershipTier.fromValue(s))
        }
        return list
    }

    fun getCardTypeEnums(): List<CardType>? {
        if (null == fsdFlag && ccFlag == null && guestFlag == null) {
            return null
        }
        val list: MutableList<CardType> = ArrayList()
        // Output order is always FSD, CC, GUEST, whatever order the keywords came in.
        if (fsdFlag == true) {
            list.add(CardType.FSD)
        }
        if (ccFlag == true) {
            list.add(CardType.CC)
        }
        if (guestFlag == true) {
            list.add(CardType.GUEST)
        }
        return list
    }

    fun getAllowlistId(): String? {
        return allowlistId
    }
}
