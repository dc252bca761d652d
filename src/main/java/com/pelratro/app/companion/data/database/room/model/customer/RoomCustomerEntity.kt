/*
 * Defines the customer table; open so RoomCustomer can add its cards relation.
 */
package com.pelratro.app.companion.data.database.room.model.customer

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.util.UUID

/**
 * Each instance built without an id gets a new random UUID string.
 */
@Entity(tableName = "customer")
open class RoomCustomerEntity(
    @PrimaryKey
    var id: String = UUID.randomUUID().toString(),
    var usernameEncrypted: String,
    var passwordEncrypted: String,
    var firstName: String?,
    var middleName: String?,
    var lastname: String?,
    var fullname: String?,
    var isSelected: Boolean = false
)
