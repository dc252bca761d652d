/*
 * Realm record of one customer: a random-UUID primary key, encrypted credentials, name parts, a
 * list of CustomerCard records and a selection flag. equals, hashCode and toString are written by
 * hand, and all three leave isSelected out, so changing the selection does not change equality or
 * the hash.
 */
package com.pelratro.app.companion.data.database.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

open class Customer(
    @PrimaryKey
    var id: String = UUID.randomUUID().toString(),
    var usernameEncrypted: String? = null,
    var passwordEncrypted: String? = null,
    var firstName: String? = null,
    var middleName: String? = null,
    var lastname: String? = null,
    var fullname: String? = null,
    var cards: RealmList<CustomerCard> = RealmList(),
    var isSelected: Boolean = false
) : RealmObject() {

    /**
     * Compares field by field and stops at the first difference. Because id is checked first, two
     * customers with different keys are never equal even when every other field matches. cards is
     * compared through the lists' own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Customer) return false

        if (id != other.id) return false
        if (usernameEncrypted != other.usernameEncrypted) return false
        if (passwordEncrypted != other.passwordEncrypted) return false
        if (firstName != other.firstName) return false
        if (middleName != other.middleName) return false
        if (lastname != other.lastname) return false
        if (fullname != other.fullname) return false
        if (cards != other.cards) return false

        return true
    }

    /**
     * Combines the same eight fields as equals, mapping each null string to 0, so objects that are
     * equal always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (usernameEncrypted?.hashCode() ?: 0)
        result = 31 * result + (passwordEncrypted?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (middleName?.hashCode() ?: 0)
        result = 31 * result + (lastname?.hashCode() ?: 0)
        result = 31 * result + (fullname?.hashCode() ?: 0)
        result = 31 * result + (cards.hashCode())
        return result
    }

    override fun toString(): String {
        return "Customer(id='$id', usernameEncrypted=$usernameEncrypted, passwordEncrypted=$passwordEncrypted, firstName=$firstName, middleName=$middleName, lastname=$lastname, fullname=$fullname, cards=$cards)"
    }
}
