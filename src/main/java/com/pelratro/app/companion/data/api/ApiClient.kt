/*
 * Builds Retrofit service objects on top of OkHttp and provides ready-made Gson instances for
 * their JSON converters. createClient sets up an OkHttp client whose interceptors run in a fixed
 * order: the optional mock first, then the caller's interceptors in argument order, then the
 * LoggingInterceptor last. Because the logger runs last, it sees each request after every earlier
 * interceptor has changed it. The Gson factories in the companion differ only in how they read and
 * write dates and products. Any of them can be passed as the gson argument of createClient.
 */
package com.pelratro.app.companion.data.api

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.pelratro.app.companion.data.services.catalogues.model.Product
import com.pelratro.app.companion.data.services.catalogues.model.ProductDeserializer
import app.companion.DateFormatter
import app.extensions.logErrorForObject
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds a client typed as T from the given class, with a read timeout and an ordered chain of
 * interceptors.
 */
class ApiClient<T> {
    /**
     * The interceptor vararg comes after the defaulted parameters, so a caller that lists
     * interceptors must also supply readTimeout and mockInterceptor. Each call starts from a new
     * OkHttpClient, so every service built here gets its own client.
     */
    fun createClient(coroutineScope: CoroutineScope, host: String, gson: Gson, clazz: Class<T>, readTimeout: Pair<Long, TimeUnit> = Pair(60L, TimeUnit.SECONDS), mockInterceptor: MockInterceptor? = null, vararg interceptor: Interceptor): T {
        val loggingInterceptor = LoggingInterceptor(clazz, coroutineScope)

        val client = OkHttpClient()
            .newBuilder().apply {
                this.readTimeout(readTimeout.first, readTimeout.second)
                // The mock is added first, so on the way out it runs before every other
                // interceptor.
                mockInterceptor?.let {
                    addInterceptor(mockInterceptor)
                }
                interceptor.forEach { addInterceptor(it) }
                // Because the logger is added last, it sees headers that earlier interceptors
                // added. It also sees each response before those interceptors handle it on the way
                // back.
                addInterceptor(loggingInterceptor)
            }.build()

        // Retrofit tries call adapter factories in the order they were added. The RxJava2 factory
        // gets first choice for each return type, and ApiResultCallAdapterFactory handles the
        // types it declines. Retrofit's baseUrl rejects a host whose path does not end in "/".
        return Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(ApiResultCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .baseUrl(host)
            .build()
            .create(clazz)
    }

    companion object {
        @SuppressLint("SimpleDateFormat")
        fun createCataloguesGson(): Gson {
            val builder = GsonBuilder()

            // Only a deserializer is registered, so writing a Date still uses Gson's default
            // format.
            builder.registerTypeAdapter(Date::class.java, object : JsonDeserializer<Date> {
                // This one formatter instance is reused by every deserialize call made through
                // this Gson, one call at a time: the catalogue requests run in parallel, and a
                // SimpleDateFormat parsing two dates at once returns wrong dates.
                private val dateFormat = SimpleDateFormat("dd-MM-yyyy")

                @Throws(JsonParseException::class)
                override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date? {
                    try {
                        // SimpleDateFormat is lenient by default, so an out-of-range day or month
                        // rolls over into a later date instead of failing.
                        return synchronized(dateFormat) { dateFormat.parse(json.asString) }
                    } catch (e: ParseException) {
                        // unparsable dates deserialize to null
                    }
                    return null
                }
            })

            builder.setPrettyPrinting()

            return builder.create()
        }

        /**
         * Gson uses this pattern for both reading and writing Date fields.
         */
        fun createPrettyDateGson(): Gson {
            val builder = GsonBuilder()
                .setDateFormat("yyyy-MMM-dd HH:mm:ss a Z")
                .setPrettyPrinting()

            return builder.create()
        }

        @SuppressLint("SimpleDateFormat")
        fun createDateParserGson(datePattern: String): Gson {
            val builder = GsonBuilder()
            val dateFormat = SimpleDateFormat(datePattern)

            builder.registerTypeAdapter(Date::class.java, object : JsonDeserializer<Date> {
                @Throws(JsonParseException::class)
                override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date? {
                    try {
                        return synchronized(dateFormat) { dateFormat.parse(json.asString) }
                    } catch (error: ParseException) {
                        // Here "this" is the anonymous deserializer object, not the companion.
                        error.logErrorForObject(this, "createDateParserGson")
                    }

                    return null
                }
            })

            builder.setPrettyPrinting()

            return builder.create()
        }

        /**
         * Product values are built by ProductDeserializer, and all other types use Gson's
         * defaults.
         */
        fun createProductGson(): Gson =
            GsonBuilder()
                .apply {
                    registerTypeAdapter(Product::class.java, ProductDeserializer())
                    setPrettyPrinting()
                }
                .create()

        fun createPrettyGson(): Gson {
            return GsonBuilder()
                .setPrettyPrinting()
                .create()
        }

        /**
         * This Gson has no pretty printing, so its output is compact. The DateFormatter pattern is
         * used for both reading and writing dates.
         */
        fun createRawDateGson(): Gson =
            GsonBuilder()
                .setDateFormat(DateFormatter.DateFormatPattern.DEFAULT.rawValue)
                .create()
    }
}
