package co.torvalix.account

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.bean.common.ChatTeamSkipData
import co.torvalix.lib.common.v2.ui.common.ChooseNativeLangActivity
import co.torvalix.lib.common.v2.ui.message.chat.activity.ChatTeamActivity
import co.torvalix.user.v2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/**
 * G3: becoming a captain (PageUtils.openChooseNativeLang): the native language the crew is led in, picked from the
 * language list; a closed list changes nothing; confirmed, the server keeps it and the crew chat opens.
 */
class CaptainLanguageJobTest : AccountTestSupport() {

    /** The picker's rows, laid out as on a screen; the row showing [name]. */
    private fun row(list: RecyclerView, name: String): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { name in texts(it) }
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aCaptainPicksTheNativeLanguageOfTheirCrew() {
        val me = user("name" to "Ann", "langsNative" to "en")
        signIn(me)
        val screen = Robolectric.buildActivity(ChooseNativeLangActivity::class.java,
            Intent(app, ChooseNativeLangActivity::class.java).putExtra("lang", "en")).setup().get()
        idle()

        // The list closed without confirming keeps English.
        clickComposeText(screen, "English")
        var picker = ShadowDialog.getLatestDialog()
        row(picker.findViewById<View>(R.id.rv_list) as RecyclerView, "Japanese").performClick()
        picker.findViewById<View>(R.id.iv_list_close)!!.performClick()
        idle()
        assertTrue(composeTexts(screen).contains("English"))

        // Japanese picked and confirmed in the list.
        clickComposeText(screen, "English")
        picker = ShadowDialog.getLatestDialog()
        row(picker.findViewById<View>(R.id.rv_list) as RecyclerView, "Japanese").performClick()
        picker.findViewById<View>(R.id.tv_list_affirm)!!.performClick()
        idle()
        assertFalse(picker.isShowing)
        assertTrue(composeTexts(screen).contains("Japanese"))

        // Confirm -> "become captain" dialog -> OK: the server keeps Japanese, the crew chat opens on it.
        clickComposeText(screen, screen.getString(R.string.ui_confirm))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_affirm)!!.performClick()
        val chat = started(ChatTeamActivity::class.java)
        val data = chat.getSerializableExtra("ENTER_DATA") as ChatTeamSkipData
        assertEquals(me.get("hash").asString, data.masterUserHash)
        assertEquals("ja", data.lang)
        assertTrue(screen.isFinishing)
        val native = server.store().find("users", "hash", me.get("hash").asString).getAsJsonArray("langsNative")
        assertEquals(listOf("ja"), native.map { it.asString })
    }
}
