/*
 * Customer row plus its cards, used as the read model: Room fills cards by matching
 * card.customerId to id, and each card in turn loads its allow lists.
 */
package com.pelratro.app.companion.data.database.room.model.customer

import androidx.room.Relation

import com.pelratro.app.companion.domain.models.customer.CustomerUi

import java.util.UUID

class RoomCustomer(
    id: String = UUID.randomUUID().toString(),
    usernameEncrypted: String,
    passwordEncrypted: String,
    firstName: String?,
    middleName: String?,
    lastname: String?,
    fullname: String?,
    isSelected: Boolean = false,
    @Relation(
        parentColumn = "id",
        entityColumn = "customerId",
        entity = RoomCustomerCardEntity::class
    )
    var cards: List<RoomCustomerCard>
) : RoomCustomerEntity(
    id,
    usernameEncrypted,
    passwordEncrypted,
    firstName,
    middleName,
    lastname,
    fullname,
    isSelected
) {
    /**
     * Each card gets customerUi.id as its customerId, so the built cards belong to this customer.
     */
    constructor(customerUi: CustomerUi) : this(
        id = customerUi.id,
        usernameEncrypted = customerUi.usernameEncrypted,
        passwordEncrypted = customerUi.passwordEncrypted,
        firstName = customerUi.firstName,
        middleName = customerUi.middleName,
        lastname = customerUi.lastname,
        fullname = customerUi.fullname,
        isSelected = customerUi.isSelected,
        cards = customerUi.cards.map { RoomCustomerCard(customerUi.id, it) }
    )

    /**
     * No id is given, so a fresh random UUID is used; the credentials are stored as passed, with
     * no names and no cards.
     */
    constructor(userName: String, password: String) : this(
        usernameEncrypted = userName,
        passwordEncrypted = password,
        firstName = null,
        middleName = null,
        lastname = null,
        fullname = null,
        isSelected = false,
        cards = emptyList()
    )
}
