package app.extensions

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import java.io.IOException

/**
 * Returns the resource id matching name in @drawable resource folder.
 *
 * @return resource id
 */
fun Context?.getDrawableResourceId(nameWithoutExtension: String?): Int? {
    nameWithoutExtension ?: return null

    val resources = this?.resources
    return (if (this != null && resources != null) {
        resources.getIdentifier(nameWithoutExtension, "drawable", packageName)
    } else {
        // getIdentifier returns 0 for no match; that, a null name and a null context all yield
        // null.
        null
    })?.takeIf { it != 0 }
}

/**
 * Returns the content of the resource matching [name] in @raw resource folder as a string.
 */
fun Context.readRawResourceAsString(name: String): String? {
    val id = resources.getIdentifier(name, "raw", packageName)
    // 0 means there is no raw resource with that name.
    if (id == 0) return null
    return try {
        // use closes the stream even if reading throws; lookup and I/O errors are logged and give
        // null.
        resources.openRawResource(id).bufferedReader().use { it.readText() }
    } catch (e: Resources.NotFoundException) {
        e.logErrorForObject(this, "getRawResourceAsString")
        null
    } catch (e: IOException) {
        e.logErrorForObject(this, "getRawResourceAsString")
        null
    }
}

/**
 * Opens play store app and shows a search result of '.pdf'
 */
fun Context.openPlayStoreSearch() {
    // startActivity throws ActivityNotFoundException if no app handles the view intent.
    val uri = Uri.parse("https://play.google.com/store/search?q=.pdf&c=apps")
    startActivity(Intent(Intent.ACTION_VIEW, uri))
}
