package app.brasanor

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.signup2.RegistrationFlowState
import com.pelratro.app.companion.KoinRobolectricTest
import com.pelratro.app.companion.ui.signup.RegistrationActivity
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Help for adding a card: the add-card screen's "how to get started" opens the instructions. */
class BrasaNorFragmentTest : KoinRobolectricTest() {

    @Test
    fun howToGetStartedShowsTheAddCardInstructions() {
        val intent = Intent(RuntimeEnvironment.getApplication(), RegistrationActivity::class.java)
            .putExtra("source_extra", RegistrationFlowState.ForwardStep(continueRegistration = true))
        val activity = Robolectric.buildActivity(RegistrationActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.hotToGetStartedButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("no help sheet shown", dialog != null && dialog.isShowing)
        val shown = texts(dialog.window!!.decorView)
        assertTrue("help shows $shown", shown.any { it.startsWith("Instructions: ") })
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
