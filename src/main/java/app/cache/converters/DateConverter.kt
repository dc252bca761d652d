/*
 * Gives Room converters between column values and field types. Date and DateFormatter map to epoch
 * millis and back, string lists to Gson JSON text and back, and the tracking session state to its
 * rawValue and back.
 */
package app.cache.converters

import androidx.room.TypeConverter
import app.companion.DateFormatter
import com.pelratro.app.companion.data.database.room.model.assortment.tracking.RoomAssortmentTrackingSessionState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date

/**
 * Room type converters: Date and DateFormatter <-> epoch millis, string lists <-> JSON text, and
 * the assortment tracking session state <-> its rawValue.
 */
class DateConverter {
    private val gson = Gson()

    @TypeConverter
    fun toDate(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? = date?.time

    @TypeConverter
    fun fromJson(value: String?): List<String>? =
        value?.let { gson.fromJson(it, object : TypeToken<List<String>>() {}.type) }

    @TypeConverter
    fun toJson(list: List<String>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun toDateFormatter(value: Long): DateFormatter = DateFormatter(value)

    @TypeConverter
    fun fromDateFormatter(value: DateFormatter): Long = value.getTime()

    @TypeConverter
    fun toSessionState(value: Int): RoomAssortmentTrackingSessionState =
        RoomAssortmentTrackingSessionState.entries.first { it.rawValue == value }

    @TypeConverter
    fun fromSessionState(state: RoomAssortmentTrackingSessionState): Int = state.rawValue
}
