/*
 * Keeps customers, their cards and each card's allow-list entries in a Room database, and converts
 * between the stored rows and the UI models used by callers. Reads go through the DAO and are
 * mapped to UI models; only the barcode lookup returns the raw row. Each write flattens one or
 * more customers into three lists (customers, their cards, the cards' allow-list entries) and
 * passes them to a single DAO call. A one-off migration copies customers out of a Realm database
 * obtained from the provider and deletes from Realm each customer that Room then confirms it
 * holds.
 */
package app.storage

import app.extensions.orFalse
import app.extensions.orTrue
import app.realm.RealmProvider
import com.pelratro.app.companion.data.database.model.Customer
import com.pelratro.app.companion.data.database.room.model.customer.CustomerRoomDao
import com.pelratro.app.companion.data.database.room.model.customer.RoomAllowListEntity
import com.pelratro.app.companion.data.database.room.model.customer.RoomCustomer
import com.pelratro.app.companion.data.database.room.model.customer.RoomCustomerCard
import com.pelratro.app.companion.domain.models.customer.AllowListUi
import com.pelratro.app.companion.domain.models.customer.CustomerCardUi
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import io.realm.Realm

class CustomerStorage(
    private val customerRoomDao: CustomerRoomDao,
    private val databaseManager: RealmProvider
) {

    /**
     * Returns null when the DAO finds no row for the id; otherwise the row and its nested cards
     * are mapped by toCustomerUi.
     */
    suspend fun get(id: String): CustomerUi? = customerRoomDao.getById(id)?.toCustomerUi()

    suspend fun getAll(): List<CustomerUi> = customerRoomDao.getAll().map { it.toCustomerUi() }

    /**
     * Returns the stored row rather than a UI model, and only the first match, so a barcode shared
     * by several customers yields just one. It is null both when the DAO returns null and when it
     * returns an empty list.
     */
    suspend fun getByBarcodeNumber(barcodeNumber: String): RoomCustomer? =
        customerRoomDao.getByBarcode(barcodeNumber)?.firstOrNull()

    /**
     * If more than one row carries the selected flag, only the first one the DAO returns is
     * reported.
     */
    suspend fun getSelected(): CustomerUi? = customerRoomDao.getSelected()?.firstOrNull()?.toCustomerUi()

    // Copies all Realm customers into Room, then removes from Realm those that now exist in Room.
    suspend fun migrateCustomer() {
        // use closes the Realm instance on every exit path, including a failing DAO call.
        // copyFromRealm turns the query results into unmanaged copies, so they can be read outside
        // a Realm transaction.
        databaseManager.getRealm().use { realm ->
            val realmCustomer = realm.copyFromRealm(realm.where(Customer::class.java).findAll())
            val customers: MutableList<RoomCustomer> = mutableListOf()
            // Null credentials become empty strings, a null isActive becomes true, a null
            // isFoodCustomer becomes false and a null allow list becomes empty. Each card and
            // allow-list entry gets its parent's id copied in as its foreign key.
            realmCustomer.forEach { customer ->
                customers.add(
                    RoomCustomer(
                        id = customer.id,
                        usernameEncrypted = customer.usernameEncrypted.orEmpty(),
                        passwordEncrypted = customer.passwordEncrypted.orEmpty(),
                        firstName = customer.firstName,
                        middleName = customer.middleName,
                        lastname = customer.lastname,
                        fullname = customer.fullname,
                        isSelected = customer.isSelected,
                        cards = customer.cards.map { card ->
                            RoomCustomerCard(
                                cardId = card.cardId,
                                customerId = customer.id,
                                barcodeNumber = card.barcodeNumber,
                                isActive = card.isActive.orTrue(),
                                isCreditCustomer = card.isCreditCustomer,
                                isHorecaCustomer = card.isHorecaCustomer,
                                isFSD = card.isFSD,
                                businessName = card.businessName,
                                businessBranch = card.businessBranch,
                                businessId = card.businessId,
                                email = card.email,
                                egatBarcodeNumber = card.egatBarcodeNumber,
                                cardType = card.cardType,
                                isFoodCustomer = card.isFoodCustomer.orFalse(),
                                loyaltyPoints = card.loyaltyPoints,
                                loyaltyQualificationPoints = card.loyaltyQualificationPoints,
                                customerSegmentRealm = card.customerSegmentRealm,
                                isLegalRepresentative = card.isLegalRepresentative,
                                isPendingBusiness = card.isPendingBusiness,
                                isSelected = card.isSelected,
                                allowLists = card.allowLists?.map {
                                    RoomAllowListEntity(
                                        allowListId = it.allowListId,
                                        cardId = card.cardId
                                    )
                                } ?: emptyList()

                            )

                        }
                    )
                )
            }
            // Cards and allow-list entries are handed to the DAO as separate flat lists, so they
            // are collected from every migrated customer here.
            val allCards = customers.flatMap { it.cards }
            val allAllowLists = allCards.flatMap { it.allowLists }

            customerRoomDao.insertList(customers, allCards, allAllowLists)
            // The query runs again because the unmanaged copies above cannot be deleted from
            // Realm; only managed results can be.
            val realmCustomers = realm.where(Customer::class.java).findAll()
            realmCustomers.forEach { customer ->
                val customerExists = customerRoomDao.getById(customer.id)
                // A customer that is missing from Room after the insert stays in Realm, so a later
                // run can migrate it again.
                if (customerExists != null) {
                    // Each customer is deleted in its own transaction, because Realm deletions
                    // have to run inside one.
                    realm.executeTransaction {
                        deleteCustomerCascade(customer, it)
                    }
                }
            }
        }
    }

    /**
     * The card and allow-list lists come from the RoomCustomer built from the UI model, so the
     * three inserted lists always describe the same customer.
     */
    suspend fun insertCustomer(customer: CustomerUi) {
        val roomCustomer = RoomCustomer(customer)
        val customerRoomCards = roomCustomer.cards
        val allowLists = customerRoomCards.flatMap { it.allowLists }
        customerRoomDao.insert(roomCustomer, customerRoomCards, allowLists)
    }

    /**
     * The returned model is mapped from the same row that was inserted, not read back from the
     * database.
     */
    suspend fun save(userName: String, password: String): CustomerUi {
        val customer = RoomCustomer(userName, password)
        val customerRoomCards = customer.cards
        val allowLists = customerRoomCards.flatMap { it.allowLists }
        customerRoomDao.insert(customer, customerRoomCards, allowLists)
        return customer.toCustomerUi()
    }

    /**
     * Clears the flag on the stored selected customer and writes the new one in one transaction, so
     * no reader and no cancelled caller is left with no customer selected. A customer selected
     * again is written once, as the new one.
     */
    suspend fun select(customer: CustomerUi) {
        val currentSelected = getSelected()
        currentSelected?.isSelected = false
        val newCustomer = RoomCustomer(customer)
        newCustomer.isSelected = true
        // When the customer being selected is already the selected one, the old copy is dropped by
        // id, so the list holds only newCustomer and that row is written once with the flag set.
        val customers = listOfNotNull(currentSelected?.takeIf { it.id != customer.id }?.let { RoomCustomer(it) }, newCustomer)
        val customerRoomCards = customers.flatMap { it.cards }
        val allowLists = customerRoomCards.flatMap { it.allowLists }
        customerRoomDao.insertList(customers, customerRoomCards, allowLists)
    }

    /**
     * Each delete here passes straight through to the matching DAO call and returns nothing.
     */
    suspend fun deleteById(id: String) {
        customerRoomDao.deleteById(id)
    }

    suspend fun deleteAll() {
        customerRoomDao.deleteAll()
    }

    suspend fun deleteCardsByCustomerId(id: String) {
        customerRoomDao.deleteCardByCustomerId(id)
    }

    /**
     * The fields are copied one to one. The card's customerId and the allow-list entries' cardId
     * are left out, because the UI nesting already carries those links.
     */
    private fun RoomCustomer.toCustomerUi(): CustomerUi {
        return CustomerUi(
            id = id,
            usernameEncrypted = usernameEncrypted,
            passwordEncrypted = passwordEncrypted,
            firstName = firstName,
            middleName = middleName,
            lastname = lastname,
            fullname = fullname,
            isSelected = isSelected,
            cards = cards.map {
                CustomerCardUi(
                    cardId = it.cardId,
                    barcodeNumber = it.barcodeNumber,
                    isActive = it.isActive,
                    isCreditCustomer = it.isCreditCustomer,
                    isHorecaCustomer = it.isHorecaCustomer,
                    isFSD = it.isFSD,
                    businessName = it.businessName,
                    businessBranch = it.businessBranch,
                    businessId = it.businessId,
                    email = it.email,
                    egatBarcodeNumber = it.egatBarcodeNumber,
                    cardType = it.cardType,
                    isFoodCustomer = it.isFoodCustomer,
                    loyaltyPoints = it.loyaltyPoints,
                    loyaltyQualificationPoints = it.loyaltyQualificationPoints,
                    customerSegmentRealm = it.customerSegmentRealm,
                    isLegalRepresentative = it.isLegalRepresentative,
                    isPendingBusiness = it.isPendingBusiness,
                    isSelected = it.isSelected,
                    allowLists = it.allowLists.map { allowList ->
                        AllowListUi(
                            allowListId = allowList.allowListId
                        )
                    }
                )
            }
        )
    }


    companion object {
        /**
         * Must run inside a write transaction. Allow-list entries are deleted first, then cards,
         * then the customer, because after its parent is deleted the child lists can no longer be
         * reached through it.
         */
        private fun deleteCustomerCascade(customer: Customer, realm: Realm) {
            customer.cards.forEach { card ->
                card.allowLists?.deleteAllFromRealm()
            }
            customer.cards.deleteAllFromRealm()
            customer.deleteFromRealm()
        }

    }

}
