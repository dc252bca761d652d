/*
 * Manages fixed-name image files in the app's private storage: the avatar cache lives in cacheDir,
 * and the final avatar, resized avatar and sign-up card image live in filesDir. Writers replace
 * any existing file and report failure through an empty path or a Result. Raw resources can also
 * be read by name into text.
 */
package app.companion

import android.content.Context
import android.graphics.Bitmap
import app.extensions.logErrorForObject
import scanner.CardRequest as j_2
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class PhotoFileStorage(private val appContext: Context) {

    companion object {
        internal const val SIGN_UP_CARD_IMAGE_FILE = "sign_up_card_image.jpg"
        internal const val AVATAR_CACHE_FILE = "taken_user_avatar.jpg"
        internal const val AVATAR_FILE = "user_avatar.jpg"
        internal const val AVATAR_RESIZED_FILE = "taken_user_avatar_resized.jpg"
    }

    fun hasUserAvatar() = getUserAvatarFile().exists()
    fun hasResizedAvatar() = getResizedAvatarFile().exists()

    fun getCachedAvatarFile() = File(appContext.cacheDir, AVATAR_CACHE_FILE)
    fun getResizedAvatarFile() = File(appContext.filesDir, AVATAR_RESIZED_FILE)
    fun getSignUpCardImageFile() = File(appContext.filesDir, SIGN_UP_CARD_IMAGE_FILE)
    fun getUserAvatarFile() = File(appContext.filesDir, AVATAR_FILE)

    /**
     * Always leaves a new empty file in cacheDir, deleting any earlier cached avatar first; an
     * IOException from creation reaches the caller.
     */
    @Throws(IOException::class)
    fun createAvatarFile() = File(appContext.cacheDir, AVATAR_CACHE_FILE).apply {
        if (exists()) delete()
        createNewFile()
    }

    /**
     * Removes the three avatar files but keeps the sign-up card image.
     */
    fun deleteStoredFiles() {
        if (getCachedAvatarFile().exists()) {
            getCachedAvatarFile().delete()
        }
        if (getResizedAvatarFile().exists()) {
            getResizedAvatarFile().delete()
        }
        if (getUserAvatarFile().exists()) {
            getUserAvatarFile().delete()
        }
    }

    fun readRawResource(filename: String): String {
        // An unknown name yields id 0, for which openRawResource throws
        // Resources.NotFoundException.
        val resource =
            appContext.resources.getIdentifier(filename, "raw", appContext.packageName)
        return readStreamToString(appContext.resources.openRawResource(resource))
    }

    fun storeSignUpCardImage(bitmap: j_2): Result<Unit> {
        val file = File(appContext.filesDir, SIGN_UP_CARD_IMAGE_FILE)
        if (file.exists()) {
            file.delete()
        }
        val stream = FileOutputStream(file)
        return try {
            // Writes the bytes returned by e() on the j_2 value; exceptions from the write are
            // logged and returned as Result.failure.
            stream.use { it.write(bitmap.e()) }
            Result.success(Unit)
        } catch (ex: Exception) {
            ex.logErrorForObject(
                this,
                "storeTakenBitmapAndGetPath"
            )
            Result.failure(ex)
        }
    }

    fun storePhoto(photo: ByteArray?): String {
        val file = File(appContext.filesDir, AVATAR_FILE)
        try {
            // FileOutputStream truncates an existing avatar, and a null photo makes write throw,
            // which is caught, so the caller gets "" instead of a path.
            FileOutputStream(file).use { it.write(photo) }
        } catch (e: Exception) {
            e.logErrorForObject(this, "storePhotoAndGetPath")
            return ""
        }
        return file.absolutePath
    }

    fun storeResizedAvatar(bitmap: Bitmap?): String {
        val file = File(appContext.filesDir, AVATAR_RESIZED_FILE)
        if (file.exists()) {
            file.delete()
        }
        val stream = FileOutputStream(file)
        try {
            stream.use {
                // A null bitmap returns "" from inside use, which still closes the stream;
                // otherwise the bitmap is stored as JPEG at quality 90.
                bitmap?.compress(
                    Bitmap.CompressFormat.JPEG,
                    90,
                    it
                ) ?: return ""
            }
        } catch (ex: Exception) {
            ex.logErrorForObject(
                this,
                "storeTakenBitmapAndGetPath"
            )
            return ""
        }
        return file.absolutePath
    }

    private fun readStreamToString(iStream: InputStream): String {
        var stream: ByteArrayOutputStream? = null
        try {
            val inputStream: InputStream = iStream
            // Reads as many bytes as available() reports in a single call, and toString() later
            // decodes them with the platform default charset.
            val arrayOfBytes = ByteArray(inputStream.available())
            inputStream.read(arrayOfBytes)
            stream = ByteArrayOutputStream()
            stream.write(arrayOfBytes)
            stream.close()
            iStream.close()
        } catch (e: IOException) {
            e.logErrorForObject(this, "convertInputStreamToString")
        } finally {
            iStream.close()
        }
        // Yields "" when an IOException struck before the buffer was created.
        return stream?.toString() ?: ""
    }
}
