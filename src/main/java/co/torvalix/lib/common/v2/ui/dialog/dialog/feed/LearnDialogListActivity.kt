/*
 * Shows a feed page for one language taken from the launching intent. The value read in
 * verifyExtras drives the top-bar title, the feed request and the subtitle, and the join button
 * caches it before routing to dialog creation. The feed tag and the feed key both come from
 * mediaFeedViewModel.learnFeedTag.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.feed

import android.text.TextUtils
import androidx.core.view.isVisible
import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.util.LoginUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.databinding.M12ActivityLearnDetailBinding
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ChatSettingsView
import unnamed.DialogSkipCache
import unnamed.UiUtils

@AndroidEntryPoint
class LearnDialogListActivity : Hilt_LearnDialogListActivity<M12ActivityLearnDetailBinding>(),
    ChatSettingsView {

    /**
     * Assigned only in verifyExtras, yet every other method reads it, so verifyExtras must run
     * first or the lateinit access throws.
     */
    private lateinit var mSkipData: String

    override fun verifyExtras(): Boolean {
        mSkipData = intent?.extras?.getString("ENTER_TEXT", "") ?: ""
        // A missing extra falls back to an empty string, so a launch without ENTER_TEXT reports
        // invalid extras.
        return TextUtils.isEmpty(mSkipData).not()
    }

    override fun setupViews() {
        UiUtils.setStatusBarColor2(this, R.color.color_white, false)
        mBinding.also { dataBinding ->
            val titleString = DataAss.getStringLangName(
                dataBinding.root.context,
                mSkipData
            )

            dataBinding.includeTopBar.tvTopTitle.text = getString(
                R.string.training_dialog_title
            ).format(titleString)
            dataBinding.tvUserJoin.setOnClickListener { onJoinClick() }
        }
    }

    override fun setCommentVisible(isVisible: Boolean) {
        mBinding.viewCommentInput.isVisible = isVisible
    }

    override fun initialized() {
        super.initialized()
        loadFeed(true)
    }

    fun onJoinClick() {
        LoginUtils.requireLogin {
            // Runs only once requireLogin invokes the block, and the language is cached before the
            // dialog-creation route starts.
            DialogSkipCache.saveCreateLang(mSkipData)
            startRouterActivity(RouteIntents.createDialogIntent())
        }
    }

    override val feedSource: String
        get() = mediaFeedViewModel.learnFeedTag


    override fun getViewBinding(): M12ActivityLearnDetailBinding {
        return M12ActivityLearnDetailBinding.inflate(layoutInflater)
    }

    override fun loadFeed(isVisible: Boolean) {
        mediaFeedViewModel.updateOrLoadLearnFeed(isVisible, mSkipData)
    }

    override fun getFeedKey(): String {
        return feedSource
    }

    override fun getSubtitle(): String? {
        return mSkipData
    }
}
