/*
 * Converts store data in two directions: API response objects become Room entities for storage,
 * and records read from Room become domain Store objects. Each nested part (opening hours, per-day
 * times, departments, management, fuel prices) has its own mapper, and parent mappers call the
 * child mappers, so one call converts a whole tree. Nullable children use safe calls, so a missing
 * part stays null rather than becoming an empty or default value.
 */
package com.pelratro.app.companion.domain.models.stores

import com.pelratro.app.companion.data.database.room.model.stores.RoomStore
import com.pelratro.app.companion.data.database.room.model.stores.RoomStoreDepartmentEntity
import com.pelratro.app.companion.data.database.room.model.stores.RoomStoreEntity
import com.pelratro.app.companion.data.database.room.model.stores.RoomStoreFuelPriceEntity
import com.pelratro.app.companion.data.database.room.model.stores.RoomStoreManagementEntity
import com.pelratro.app.companion.data.database.room.model.stores.RoomStoreOpeningHoursDaysEntity
import com.pelratro.app.companion.data.database.room.model.stores.RoomStoreOpeningHoursEntity
import com.pelratro.app.companion.data.database.room.model.stores.RoomStoreOpeningHoursTimesEntity
import com.pelratro.app.companion.data.services.stores.model.ApiStores

/**
 * Builds the full domain store, including its three lists. A null list stays null, and an empty
 * list maps to an empty list. map keeps the order of the items, so departments, management and
 * fuel prices appear in the same order as in the Room record.
 */
fun RoomStore.toDomainModel(): Store =
    Store(
        id = this.id,
        name = this.name,
        city = this.city,
        storeRssName = this.storeRssName,
        address = this.address,
        latitude = this.latitude,
        longitude = this.longitude,
        phone = this.phone,
        email = this.email,
        contactUsLink = this.contactUsLink,
        storePlanLink = this.storePlanLink,
        url = this.url,
        departments = this.departments?.map { it.toDomainModel() },
        management = this.management?.map { it.toDomainModel() },
        openingHours = this.openingHours?.toDomainModel(),
        fuelPrices = this.fuelPrices?.map { it.toDomainModel() }
    )

/**
 * Builds only the store row itself. Departments, management and fuel prices are not passed to this
 * entity. To keep them, each item goes through its own indexed mapper, with this store's id given
 * as storeId.
 */
fun ApiStores.ApiStore.toRoomModel(): RoomStoreEntity =
    RoomStoreEntity(
        id = this.id,
        name = this.name,
        city = this.city,
        storeRssName = this.storeRssName,
        address = this.address,
        latitude = this.latitude,
        longitude = this.longitude,
        phone = this.phone,
        email = this.email,
        contactUsLink = this.contactUsLink,
        storePlanLink = this.storePlanLink,
        url = this.url,
        openingHours = this.openingHours?.toRoomModel()
    )

// The caller-supplied index serves as the entity id
fun ApiStores.ApiStore.Department.toRoomModel(
    index: Int,
    storeId: Int
): RoomStoreDepartmentEntity =
    RoomStoreDepartmentEntity(
        id = index,
        storeId = storeId,
        email = this.email,
        name = this.name,
        phone = this.phone
    )

// The caller-supplied index serves as the entity id
fun ApiStores.ApiStore.Management.toRoomModel(
    index: Int,
    storeId: Int
): RoomStoreManagementEntity =
    RoomStoreManagementEntity(
        id = index,
        storeId = storeId,
        managerName = this.managerName,
        noteFromManagement = this.noteFromManagement,
        contactInformation = this.contactInformation,
        managerImage = this.managerImage
    )

/**
 * Maps each of the three customer-type hour sets on its own, so any missing set stays null while
 * the others still map. The description is copied unchanged.
 */
fun ApiStores.ApiStore.OpeningHours.toRoomModel(): RoomStoreOpeningHoursEntity =
    RoomStoreOpeningHoursEntity(
        description = this.description,
        hoursCustomerType1 = this.hoursCustomerType1?.toRoomModel(),
        hoursCustomerType2 = this.hoursCustomerType2?.toRoomModel(),
        hoursCustomerType3 = this.hoursCustomerType3?.toRoomModel()
    )

// The caller-supplied index serves as the entity id
fun ApiStores.ApiStore.FuelPrice.toRoomModel(
    index: Int,
    storeId: Int
): RoomStoreFuelPriceEntity =
    RoomStoreFuelPriceEntity(
        id = index,
        storeId = storeId,
        measure = this.measure,
        name = this.name,
        price = this.price
    )

/**
 * Each weekday maps on its own. A day with no data stays null here; it does not turn into a Times
 * value with closed set.
 */
fun ApiStores.ApiStore.OpeningHours.Days.toRoomModel(): RoomStoreOpeningHoursDaysEntity =
    RoomStoreOpeningHoursDaysEntity(
        monday = this.monday?.toRoomModel(),
        tuesday = this.tuesday?.toRoomModel(),
        wednesday = this.wednesday?.toRoomModel(),
        thursday = this.thursday?.toRoomModel(),
        friday = this.friday?.toRoomModel(),
        saturday = this.saturday?.toRoomModel(),
        sunday = this.sunday?.toRoomModel(),
    )

/**
 * Copies the values exactly as they are, with no parsing or checking of from and to. The closed
 * and nonStop values and their labels are passed on as received.
 */
fun ApiStores.ApiStore.OpeningHours.Days.Times.toRoomModel(): RoomStoreOpeningHoursTimesEntity =
    RoomStoreOpeningHoursTimesEntity(
        from = this.from,
        to = this.to,
        closed = this.closed,
        closedLabel = this.closedLabel,
        nonStop = this.nonStop,
        nonStopLabel = this.nonStopLabel
    )

/**
 * The entity's id and storeId are dropped, so the domain department carries neither the index it
 * was saved under nor its link to the store.
 */
fun RoomStoreDepartmentEntity.toDomainModel(): Store.Department =
    Store.Department(
        email = this.email,
        name = this.name,
        phone = this.phone
    )

/**
 * As with departments, id and storeId are dropped, and only the management content reaches the
 * domain model.
 */
fun RoomStoreManagementEntity.toDomainModel(): Store.Management =
    Store.Management(
        managerName = this.managerName,
        noteFromManagement = this.noteFromManagement,
        contactInformation = this.contactInformation,
        managerImage = this.managerImage
    )

/**
 * The price and measure are copied unchanged, with no conversion or formatting. The row's id and
 * storeId are not carried into the domain model.
 */
fun RoomStoreFuelPriceEntity.toDomainModel(): Store.FuelPrice =
    Store.FuelPrice(
        measure = this.measure,
        name = this.name,
        price = this.price
    )

/**
 * This is the reverse of the API-to-Room opening-hours mapper. A null customer-type entry stays
 * null in the domain model.
 */
fun RoomStoreOpeningHoursEntity.toDomainModel(): Store.OpeningHours =
    Store.OpeningHours(
        description = this.description,
        hoursCustomerType1 = this.hoursCustomerType1?.toDomainModel(),
        hoursCustomerType2 = this.hoursCustomerType2?.toDomainModel(),
        hoursCustomerType3 = this.hoursCustomerType3?.toDomainModel()
    )

/**
 * Mirrors the Room mapping for days, so a weekday stored as null comes back as null.
 */
fun RoomStoreOpeningHoursDaysEntity.toDomainModel(): Store.OpeningHours.Days =
    Store.OpeningHours.Days(
        monday = this.monday?.toDomainModel(),
        tuesday = this.tuesday?.toDomainModel(),
        wednesday = this.wednesday?.toDomainModel(),
        thursday = this.thursday?.toDomainModel(),
        friday = this.friday?.toDomainModel(),
        saturday = this.saturday?.toDomainModel(),
        sunday = this.sunday?.toDomainModel()
    )

/**
 * All six values pass through unchanged, so times that go from the API to Room and then to the
 * domain model reach the domain exactly as the API sent them.
 */
fun RoomStoreOpeningHoursTimesEntity.toDomainModel(): Store.OpeningHours.Days.Times =
    Store.OpeningHours.Days.Times(
        from = this.from,
        to = this.to,
        closed = this.closed,
        closedLabel = this.closedLabel,
        nonStop = this.nonStop,
        nonStopLabel = this.nonStopLabel
    )
