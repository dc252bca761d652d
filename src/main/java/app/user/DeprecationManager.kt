/*
 * Works out how urgently the app needs an update from the stored deprecation notice.
 * getDeprecationInfo loads the notice through getDeprecationNotice from the injected repository.
 * It then compares the notice's error and warning values against the same threshold and maps the
 * outcome to an AppUpdateType. A repository failure is passed on, and an absent notice becomes a
 * failure with no message.
 */
package app.user

import app.cache.repository.DeprecationRepository
import com.pelratro.app.companion.data.database.room.model.depricationnotice.RoomDeprecationNoticeEntity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeprecationManager : KoinComponent {

    private val deprecationRepository: DeprecationRepository by inject()



    suspend fun getDeprecationInfo() : Result<AppUpdateType> {
        val deprecationNotice = getDeprecationNotice()
        if(deprecationNotice.isSuccess){
            val deprecationNoticeEntity = deprecationNotice.getOrNull()
            if (deprecationNoticeEntity != null) {
                return Result.success(
                    when {
                        // Error is checked before warning, so error 31444 with warning 0 gives an
                        // immediate update, while error 0 with warning 31444 gives a flexible one.
                        deprecationNoticeEntity.error >= 31444 -> AppUpdateType.IMMEDIATE_UPDATE_NECESSARY
                        deprecationNoticeEntity.warning >= 31444 -> AppUpdateType.FLEXIBLE_UPDATE_POSSIBLE
                        else -> AppUpdateType.NO_UPDATE_NEEDED
                    }
                )
            }else{
                return Result.failure(Throwable())
            }
        }else{
            // If the failed Result carries no exception, a bare Throwable stands in so the caller
            // still sees a failure.
            return Result.failure(deprecationNotice.exceptionOrNull() ?: Throwable())
        }
    }

    private fun getRepository() = deprecationRepository

    suspend fun getDeprecationNotice(): Result<RoomDeprecationNoticeEntity> {
        val response = getRepository().load(Unit)
        return response
    }

    enum class AppUpdateType(val appUpdateType: Int, val appUpdateTypeString: String, val requestCode: Int){
        /**
         * The -1 type and request code and the empty label mark the case where no update flow is
         * started.
         */
        NO_UPDATE_NEEDED(-1, "", -1),
        FLEXIBLE_UPDATE_POSSIBLE(0, "Flexible", 611),
        IMMEDIATE_UPDATE_NECESSARY(1, "Immediate", 612)
    }
}
