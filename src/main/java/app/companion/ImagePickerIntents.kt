/*
 * Builds chooser intents for picking an image from the gallery or taking one with the camera, and
 * loads the result as a bitmap through Glide. The camera path creates an avatar file and gives
 * each camera app its content URI.
 */
package app.companion

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

class ImagePickerIntents(private val context: Context) {

    fun createGalleryIntent(): Intent {
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
        }
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
            type = "image/*"
        }

        // The chooser lists GET_CONTENT handlers and adds the MediaStore PICK intent as an extra
        // initial option.
        return Intent.createChooser(galleryIntent, "").apply {
            putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(intent))
        }
    }

    fun createCameraIntent(fileIO: PhotoFileStorage): Intent {
        val path = fileIO.createAvatarFile()
        // The authority is the package name plus ".provider", which must match the app's declared
        // FileProvider.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", path)
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val resolveInfoList = context.packageManager.queryIntentActivities(cameraIntent, 0)

        val intents = mutableListOf<Intent>().apply {
            resolveInfoList.forEach {
                val intent = Intent(cameraIntent).apply {
                    component = ComponentName(it.activityInfo.packageName, it.activityInfo.name)
                    `package` = it.activityInfo.packageName
                    uri?.let { nonNullUri -> putExtra(MediaStore.EXTRA_OUTPUT, nonNullUri) }
                }
                add(intent)
            }
        }
        // The first camera activity seeds the chooser and the rest become initial intents; with no
        // camera activity found, intents[0] throws IndexOutOfBoundsException.
        return Intent.createChooser(intents[0], "")
            .putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.drop(1).toTypedArray())
    }

    fun loadBitmapInto(
        intent: Intent?,
        fileIO: PhotoFileStorage,
        listenerBitmap: RequestListener<Bitmap>
    ) {

        // Falls back to the avatar file when the result has no data URI. Skipping both caches
        // makes a photo rewritten to the same file load fresh. The result reaches only the
        // listener.
        Glide.with(context)
            .asBitmap()
            .load(intent?.data ?: fileIO.getCachedAvatarFile())
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .apply(RequestOptions().override(640, 640))
            .listener(listenerBitmap)
            .submit()
    }

    companion object
}
