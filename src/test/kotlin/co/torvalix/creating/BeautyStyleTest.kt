/*
 * Drives the video recorder's beauty panel under Robolectric against the local test server. Two
 * English presets are stored first, and the recorder is opened past its tips and permission gate.
 * The style button then brings up the Compose panel, and picking a style is checked both on
 * FaceUnityEngine.preset and on the FURenderKit filter name. A slider value set by hand makes the
 * next style pick raise a confirmation dialog: cancel keeps the old style, affirm applies the new
 * one.
 */
package co.torvalix.creating

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import co.torvalix.lib.common.beauty.FaceUnityEngine
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.dialog.dialog.create.CreateDialogRecordActivity
import com.faceunity.core.faceunity.FURenderKit
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * C1, the beauty filter: the video recorder's style button opens the beauty panel with the styles the server keeps
 * for the user's language; a chosen style is handed to the face renderer and kept. Once the beauty was tuned by hand,
 * another style is applied only after the user confirms.
 */
class BeautyStyleTest : CreatingTestSupport() {
    /**
     * createEmptyComposeRule hosts no activity of its own; it finds the Compose content of the
     * activities the test builds with Robolectric, which is how onNodeWithText reaches the
     * recorder's panel.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Stores one preset and returns the stored record: blur, color, red and sharpen all at 0.3,
     * the named filter at 0.6, and a key that is the name in lower case ("Warm" gives "warm").
     */
    private fun preset(name: String, filter: String): JsonObject {
        val beauty = JsonObject()
        for (k in listOf("blur", "color", "red", "sharpen")) beauty.addProperty(k, 0.3f)
        val f = JsonObject()
        f.addProperty("name", filter)
        f.addProperty("value", 0.6f)
        val p = JsonObject()
        // The panel's request is asserted to ask for "en", so presets of this language are the
        // ones it lists.
        p.addProperty("lang", "en")
        p.addProperty("key", name.lowercase())
        p.addProperty("name", name)
        p.addProperty("imgThumb", "")
        p.add("filter", f)
        p.add("beauty", beauty)
        return server.store().insert("beautyPresets", p)
    }

    /** The create screen's video recorder (camera and microphone allowed, the first-time tips read). */
    private fun recorder(): Activity {
        val record: Activity = Robolectric.buildActivity(CreateDialogRecordActivity::class.java, Intent()).setup().get()
        idle()
        // The two first-time tips are dismissed in this order before the permission step, with
        // idle() letting each tap be handled.
        record.findViewById<View>(R.id.tv_know_lang)!!.performClick()
        record.findViewById<View>(R.id.tv_know_captions)!!.performClick()
        idle()
        // Camera and microphone are granted on the application's shadow before tv_allow is tapped,
        // so the recorder's check finds both allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        record.findViewById<View>(R.id.tv_allow)!!.performClick()
        idle()
        return record
    }

    @Test
    fun aChosenStyleIsAppliedAndKept() {
        signIn(addUser("Olga"))
        preset("Warm", "ziran_1")
        preset("Cool", "lengsediao_2")
        val record = recorder()
        record.findViewById<View>(R.id.iv_video_filter_style)!!.performClick()
        compose.awaitUi("the styles") { compose.shown("Warm") && compose.shown("Cool") }
        // single(): the panel asks for the presets once, with the user's language as its query.
        assertEquals("en", received("v2/beauty/presets").single().getAsJsonObject("query").get("lang").asString)

        nextClick()
        compose.onNodeWithText("Cool").performClick()
        // Waits until the engine holds the chosen preset; the render kit's filter name is checked
        // only afterwards, once the preset has reached it.
        compose.awaitUi("the style applied") { FaceUnityEngine.preset?.name == "Cool" }
        assertEquals("lengsediao_2", FURenderKit.getInstance().faceBeauty!!.filterName)

        // once the beauty is tuned by hand, another style asks first: declined, the tuned style stays
        nextClick()
        compose.onNodeWithText("Beauty").performClick()
        // The intensity slider has no text, so it is found by its SetProgress action; setting it
        // to 0.5 counts as tuning the beauty by hand.
        compose.awaitUi("the intensity slider") { compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(0.5f) }
        nextClick()
        compose.onNodeWithText("Styles").performClick()
        nextClick()
        compose.onNodeWithText("Warm").performClick()
        idle()
        // The confirmation is a platform dialog, not Compose, so it is read through ShadowDialog
        // and its views by id.
        val ask = ShadowDialog.getLatestDialog()
        assertEquals("Reset all beauty settings?", ask.findViewById<TextView>(R.id.tv_tip_title)!!.text.toString())
        ask.findViewById<View>(R.id.tv_cancel)!!.performClick()
        idle()
        assertEquals("Cool", FaceUnityEngine.preset?.name)
        nextClick()
        // Warm is picked a second time; the affirm button this time lets the new style replace the
        // hand-tuned one.
        compose.onNodeWithText("Warm").performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_affirm)!!.performClick()
        compose.awaitUi("the other style applied") { FaceUnityEngine.preset?.name == "Warm" }
        assertEquals("ziran_1", FURenderKit.getInstance().faceBeauty!!.filterName)
    }
}
