package app.ui.binding

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import com.pelratro.app.companion.BackendRobolectricTest
import de.metro.alex.customer.priterix.makro.R
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Every layout of src/main/res inflates with the app's theme, each data-binding layout through the
 * app's mapper, and every binding of app/ui/binding binds at least one of them. A layout that hosts
 * a fragment by name is inflated in an activity of its own; its fragment may need that activity's
 * intent, which the screens' tests give, so only its binding counts here.
 */
class LayoutBindingTest : BackendRobolectricTest() {

    private val androidNamespace = "http://schemas.android.com/apk/res/android"

    @Test
    fun everyLayoutInflatesAndEveryBindingBindsOne() {
        fun inflater() = LayoutInflater.from(
            ContextThemeWrapper(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), R.style.Theme_Companion)
        )
        val inflater = inflater()
        val context = inflater.context
        val withoutFragments = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Companion))
        withoutFragments.factory2 = object : LayoutInflater.Factory2 {
            override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
                if (!name.endsWith("FragmentContainerView")) null
                else FragmentContainerView(context).apply { id = attrs.getAttributeResourceValue(androidNamespace, "id", View.NO_ID) }
            override fun onCreateView(name: String, context: Context, attrs: AttributeSet) = onCreateView(null, name, context, attrs)
        }
        val failures = mutableListOf<String>()
        val roots = mutableListOf<View>()
        val dataBindings = mutableListOf<ViewDataBinding>()
        for (file in File("src/main/res/layout").listFiles()!!.sorted()) {
            val text = file.readText()
            val id = R.layout::class.java.getField(file.name.substringBefore('.')).getInt(null)
            if (Regex("FragmentContainerView[^>]*android:name").containsMatchIn(text)) {
                runCatching { inflater().inflate(id, null, false) }.onSuccess { roots += it }
                // The same layout with empty containers where it names fragments, for its binding.
                runCatching { withoutFragments.inflate(id, FrameLayout(context), false) }.onSuccess { roots += it }
                runCatching { DataBindingUtil.inflate<ViewDataBinding>(withoutFragments, id, null, false) }
                    .getOrNull()?.let { dataBindings += it }
                continue
            }
            try {
                if (text.contains("<merge")) roots += FrameLayout(context).also { inflater.inflate(id, it, true) }
                else {
                    roots += inflater.inflate(id, FrameLayout(context), false)
                    DataBindingUtil.inflate<ViewDataBinding>(inflater, id, null, false)?.let { dataBindings += it }
                }
            } catch (e: Throwable) {
                failures += "layout ${file.name}: ${generateSequence(e) { it.cause }.last()}"
            }
        }
        for (name in File("src/main/java/app/ui/binding").list()!!) {
            val binding = Class.forName("app.ui.binding." + name.substringBefore('.'))
            val bind = binding.methods.firstOrNull {
                it.name == "bind" && it.parameterTypes.contentEquals(arrayOf(View::class.java)) &&
                    java.lang.reflect.Modifier.isStatic(it.modifiers)
            }
            val bound = when {
                ViewDataBinding::class.java.isAssignableFrom(binding) -> dataBindings.any { binding.isInstance(it) }
                bind != null -> roots.any { root -> runCatching { bind.invoke(null, root) }.isSuccess }
                else -> true
            }
            // NavigationActivity binds its layout, whose start tab needs the app's own activity:
            // NavigationActivityTest shows it.
            if (!bound && binding.simpleName != "ActivityNavBinding") failures += "${binding.simpleName} binds no layout"
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
