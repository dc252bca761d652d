package com.pelratro.app.companion.ui.orderlists

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.data.api.StandInApiTest
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Job: a delivery (FSD) customer opens one order list and sees its articles. */
class OrderListDetailsJobTest : StandInApiTest() {

    private fun texts(view: View): List<String> {
        view.measure(0, 0); view.layout(0, 0, 480, 4000)
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    @Test
    fun openingTheRecentlyBoughtListShowsItsArticles() {
        val users = dataDir.resolve("users.json").toFile()
        users.writeText(users.readText().replace(Regex("\"isFSD\": false(,\\s*\"name\": \"Eetcaf)"), "\"isFSD\": true$1"))
        TestLogin.loginAsSanne()
        val activity = Robolectric.buildActivity(OrderListsActivity::class.java).setup().get()
        val lists = activity.findViewById<RecyclerView>(R.id.recyclerView)
        TestLogin.waitFor { lists.adapter!!.itemCount > 0 }
        lists.measure(0, 0); lists.layout(0, 0, 480, 4000)
        lists.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        var articles: RecyclerView? = null
        TestLogin.waitFor {
            articles = activity.findViewById(R.id.searchRecyclerView)
            (articles?.adapter?.itemCount ?: 0) > 0
        }
        TestLogin.waitFor { "Appelsap 1 l" in texts(articles!!) }
        assertTrue(texts(articles!!).toString(), "Appelsap 1 l" in texts(articles!!))
    }
}
