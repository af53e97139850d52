/*
 * Loads a clip source for a video link. initialized reads "url" and "id" from the intent, closes
 * the screen if either is empty or missing, and otherwise passes both to loadClipSource. A real
 * teardown resets the view model's status to Setup1Clip.
 */
package co.torvalix.lib.common.v2.ui.activity.youtube

import android.text.TextUtils
import androidx.activity.viewModels
import co.torvalix.lib.common.v2.bean.youtube.ClipStatus
import co.torvalix.lib.common.v2.databinding.M11ActivityYoutubeClipBinding
import co.torvalix.lib.common.v2.viewmodel.youtube.YoutubeClipVideoViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class YoutubeClipActivity : Hilt_YoutubeClipActivity<M11ActivityYoutubeClipBinding>() {
    override fun getViewBinding(): M11ActivityYoutubeClipBinding = M11ActivityYoutubeClipBinding.inflate(layoutInflater)
    lateinit var mUrl: String
    lateinit var mId: String
    val viewModel: YoutubeClipVideoViewModel by viewModels()
    override fun initialized() {
        mUrl = intent.getStringExtra("url") ?: ""
        mId = intent.getStringExtra("id") ?: ""
        if (TextUtils.isEmpty(mUrl) || TextUtils.isEmpty(mId)) {
            finish()
            // finish does not end this method, so the return keeps loadClipSource from running
            // with empty values.
            return
        }

        viewModel.loadClipSource(mUrl, mId)

    }

    override fun setupViews() {


    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipped on configuration changes, where the view model survives and keeps its status.
        if (!isChangingConfigurations) {
            viewModel.updateStatus(ClipStatus.Setup1Clip)
        }
    }

}
