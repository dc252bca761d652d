/*
 * Runs the app's screen walk as a single JUnit test. start() picks Walk or DrawnWalk by CPU
 * architecture, runs it through JUnitCore and rethrows the first failure's exception. Walk starts
 * the backend stub and builds the launcher activity. It waits up to three seconds for the next
 * activity that screen starts, prints the visible view tree, and repeats with that intent.
 * DrawnWalk differs only in save, which lays each window out at WIDTH by HEIGHT and writes it as a
 * PNG; in Walk, save does nothing.
 */
package com.pelratro.app.companion

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStub

/**
 * The start command (`mvn -B -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`):
 * runs the app under Robolectric from its manifest with the backend stand-in started, launches the
 * launcher activity, follows the screens the app opens one after the other and prints what each
 * shows. On x86_64, where Robolectric's native graphics run, it also saves each screen as a PNG
 * under target/screens.
 */
class StartApp {

    @Test
    fun start() {
        val nativeGraphics = System.getProperty("os.arch") in setOf("amd64", "x86_64")
        // Running through JUnitCore lets the chosen class keep its own runner and graphics-mode
        // annotation. Its failures only land in the result object, so the next line rethrows them.
        val result = JUnitCore.runClasses(if (nativeGraphics) DrawnWalk::class.java else Walk::class.java)
        result.failures.firstOrNull()?.let { throw it.exception }
    }

    @RunWith(RobolectricTestRunner::class)
    open class Walk {

        @After
        fun stop() {
            // Leaves Koin's global context stopped, so the Application of a later run can start it
            // again.
            stopKoin()
        }

        @Test
        fun followScreens() {
            // The backend stand-in (stubs/) on a free loopback port; ServerUrls reads it.
            val backend = BackendStub.start().pointAppAt()
            println("Backend stand-in at ${backend.baseUrl()}")
            try {
                var intent = Screens.launchIntent()
                var number = 1
                // Ends when a screen starts nothing (next is null) or once number passes
                // MAX_SCREENS, so at most screens 1 to 5 are shown.
                while (intent != null && number <= MAX_SCREENS) {
                    val activityClass = Screens.activityClass(intent)
                    if (activityClass == null) {
                        println("Screen $number: ${intent.component?.className} is not in the build")
                        break
                    }
                    val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
                    // Waiting before printing lets the screen's delayed and background work run,
                    // so the printed tree shows its state after that work.
                    val next = Screens.nextStartedActivity(activity, 3_000)
                    show(number, activity)
                    intent = next
                    number++
                }
            } finally {
                // Stops the stub even when building or printing a screen throws.
                backend.stop()
            }
        }

        private fun show(number: Int, activity: Activity) {
            println("Screen $number: ${activity.javaClass.name}")
            printViews(activity.window.decorView, "  ")
            save(number, activity)
        }

        private fun printViews(view: View, indent: String) {
            // A hidden view is skipped together with all its children.
            if (view.visibility != View.VISIBLE) return
            // Ids without a resource entry, such as generated ones, make getResourceEntryName
            // throw; runCatching turns that into no id.
            val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
            val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }
            // Only views with an id or non-blank text are printed. For example, a TextView with id
            // title and text Hi, one level below the root, prints as four spaces then: TextView
            // #title "Hi".
            if (id != null || text != null) {
                println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${text?.let { " \"$it\"" } ?: ""}")
            }
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) printViews(view.getChildAt(i), "$indent  ")
            }
        }

        protected open fun save(number: Int, activity: Activity) {}
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    class DrawnWalk : Walk() {

        override fun save(number: Int, activity: Activity) {
            val view = activity.window.decorView
            // Exact specs force the window to the fixed 480 by 800 size, whatever its size after
            // setup.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY)
            )
            view.layout(0, 0, WIDTH, HEIGHT)
            val bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // Screen 2 showing CountrySelectionActivity, for example, becomes
            // target/screens/02-CountrySelectionActivity.png.
            val file = File("target/screens/%02d-%s.png".format(number, activity.javaClass.simpleName))
            file.parentFile.mkdirs()
            // PNG is lossless, so the quality value 100 has no effect.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  saved ${file.path}")
        }
    }

    private companion object {
        const val MAX_SCREENS = 5
        const val WIDTH = 480
        const val HEIGHT = 800
    }
}
