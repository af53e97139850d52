/*
 * Hosts a Compose screen for importing a video link, reading "url" and "id" from the launching
 * intent and handing the link to ImportUrlViewModel. Setup registers with the default EventBus,
 * which onDestroy undoes, and a "YOUTUBE_SUMIT_SUCCESS" message closes the screen. On each resume
 * the stored link is passed to the view model again, and the value given to the clipboard helper's
 * callback is passed to updateText.
 */
package co.torvalix.lib.common.v2.ui.activity.youtube

import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import co.torvalix.lib.common.bean.EventBusMessage
import co.torvalix.lib.common.config.AppConfig
import co.torvalix.lib.common.util.YoutubeClipboardUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.viewmodel.youtube.ImportUrlViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.UiUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class ImportUrlActivity : Hilt_ImportUrlActivity() {
    private val tag = "ImportUrlActivity"
    lateinit var mUrl: String
    lateinit var id: String
    val viewModel: ImportUrlViewModel by viewModels()
    override fun onDestroy() {
        super.onDestroy()
        // Undoes the EventBus.getDefault().register(this) call made in onSetupCreate.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Reads the lateinit mUrl, so onSetupCreate must already have assigned it, or this read
        // throws; an empty link skips the view model call.
        if (!TextUtils.isEmpty(mUrl)) {

            viewModel.onValueChange(mUrl, this)
        }
        YoutubeClipboardUtils.checkAndOpenImportPageByImportUrl(activity = this){
            viewModel.updateText(it)
        }


    }

    override fun onSetupCreate() {
        // A missing extra becomes an empty string, so the isEmpty checks later skip the view
        // model.
        mUrl = intent.getStringExtra("url") ?: ""
        id = intent.getStringExtra("id") ?: ""
        EventBus.getDefault().register(this)

        UiUtils.setStatusBarColor2(this, R.color.white, false)

        setContent {
            ImportUrlScenes(viewModel, this)
        }

        // In test config each assignment overwrites the one before it, so only the last link is
        // used.
        if (AppConfig.INSTANCE.isTest()) {
            mUrl = "https://www.youtube.com/watch?v=iksq0Bd1NKM&ab_channel=%E5%90%BE%E7%88%B1%E8%B1%A1%E6%A3%8B"
            mUrl = "https://www.youtube.com/watch?v=qSSNQ0Q2xhw&ab_channel=%E9%9D%9C%E9%9B%BB%E7%9A%84AI%E8%A8%AD%E8%A8%88%E6%95%99%E5%AE%A4"

            mUrl = "https://youtu.be/Dvx-3NsB2rY"
        }
        if (!TextUtils.isEmpty(mUrl)) {

            viewModel.onValueChange(mUrl, this)
        }
    }

    @Subscribe
    fun onSubscribe(msg: EventBusMessage) {
        if (msg.channel == "YOUTUBE_SUMIT_SUCCESS") {

            finish()
        }
    }
}
