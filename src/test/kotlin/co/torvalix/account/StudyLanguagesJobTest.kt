package co.torvalix.account

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.user.v2.R
import co.torvalix.user.v2.ui.setting.LanguageStudyActivity
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric

/**
 * G3: choose the study languages (/v2_user/setting/study/a): the chosen ones first, tap to add or drop,
 * save sends them in order. Dropping every language leaves nothing to save.
 */
class StudyLanguagesJobTest : AccountTestSupport() {

    /** The row of the list showing [name] (its tap area). */
    private fun row(list: RecyclerView, name: String): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 4000)
        for (i in 0 until list.childCount) {
            val item = list.getChildAt(i)
            if (item.findViewById<TextView>(R.id.tv_text)?.text?.toString() == name) return item.findViewById<View>(R.id.view_back)!!
        }
        throw AssertionError("no row $name in " + (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_text)?.text })
    }

    @Test
    fun addOneDropOneAndSave() {
        val me = user("name" to "Ann", "country" to "CN")
        me.add("langsStudy", JsonArray().apply { add("en") })
        signIn(me)
        AppGlobals.userPre.setStudyLangList(arrayListOf("en"))

        val activity = Robolectric.buildActivity(LanguageStudyActivity::class.java, Intent(app, LanguageStudyActivity::class.java)).setup().get()
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)!!

        // Dropping the only language: nothing to save.
        tap(row(list, "English"))
        assertFalse(activity.findViewById<View>(R.id.tv_save)!!.isEnabled)
        tap(row(list, "Japanese"))
        tap(row(list, "English"))
        tap(activity.findViewById(R.id.tv_save))

        await("saved") { activity.isFinishing }
        assertEquals("[\"ja\",\"en\"]", server.store().find("users", "hash", me.get("hash").asString).get("langsStudy").toString())
        assertEquals(listOf("ja", "en"), AppGlobals.userPre.studyLangList)
    }
}
