package co.torvalix.profile

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import co.torvalix.lib.common.picture.PictureConfig
import co.torvalix.lib.common.picture.PictureJointActivity
import co.torvalix.user.china.ui.info.ChinaUserInfoActivity
import co.torvalix.user.v2.R
import co.torvalix.user.v2.ui.setting.SettingActivity
import co.torvalix.user.v2.ui.setting.SettingAvatarActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** G2: a new avatar from the settings' info page: picked from the album, uploaded, shown on the profile. */
class AvatarJobTest : ProfileTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun anAvatarPickedFromTheAlbumIsUploadedAndShownOnTheProfile() {
        val ann = user("Ann")
        val annHash = signIn(ann)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // The device is online (else the screens lay their no-network bar over the sheet).
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        idle()
        settings.findViewById<View>(R.id.tv_item_info)!!.performClick()
        idle()
        settings.findViewById<View>(R.id.tv_item_avatar)!!.performClick()
        val started = shadowOf(settings).nextStartedActivity
        assertEquals(SettingAvatarActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(SettingAvatarActivity::class.java, started).setup().get()
        idle()

        // Nothing picked yet: save stays off and nothing is sent.
        val save = screen.findViewById<View>(R.id.mfsia_tv_save)!!
        assertFalse(save.isEnabled)
        save.performClick()
        idle()
        assertTrue(received("v2/user/avatar").isEmpty())

        // "Change" -> the camera/album sheet -> album: the picture screen opens on the album.
        screen.findViewById<View>(R.id.tv_change)!!.performClick()
        idle()
        val sheet = shadowOf(app).latestPopupWindow
        assertTrue(sheet.isShowing)
        sheet.contentView.findViewById<View>(R.id.tvAlbum)!!.performClick()
        idle()
        assertFalse(sheet.isShowing)
        val pick = shadowOf(screen).nextStartedActivity
        assertEquals(PictureJointActivity::class.java.name, pick.component!!.className)
        assertFalse((pick.getSerializableExtra("PICTURE_CONFIG") as PictureConfig).isCamera)
        // The picker takes no open within 0.6 s of the device's uptime (its double-tap guard); this clock starts near 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val picker = Robolectric.buildActivity(PictureJointActivity::class.java, pick).setup().get()

        // The album hands back one picture, as its result callback does on the device.
        val file = File(app.cacheDir, "picked.jpg")
        val bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia.generateLocalMedia(file.path, "image/jpeg")))
        assertTrue(picker.isFinishing)
        assertTrue(save.isEnabled)

        // Save: the server keeps the picture as Ann's avatar and the screen closes.
        save.performClick()
        await("avatar uploaded") { screen.isFinishing }
        val path = "cdn/avatar/$annHash.jpg"
        assertEquals("avatar/$annHash.jpg", server.store().find("users", "hash", annHash)!!.get("imgThumb").asString)
        assertNotNull(server.store().file(path))

        // Bo sees it on Ann's profile: the page asks for the stored picture.
        signIn(user("Bo"))
        val before = server.store().received().size
        val profile = Robolectric.buildActivity(ChinaUserInfoActivity::class.java,
            Intent(app, ChinaUserInfoActivity::class.java).putExtra("ENTER_DATA", annHash)).setup().get()
        awaitShown(profile, "Ann's avatar fetched") {
            server.store().received().drop(before).any { it.get("path").asString == path }
        }
    }
}
