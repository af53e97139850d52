/*
 * Shows the feed for one tag: the tag comes lazily from the launching intent, and its label
 * becomes the screen title. Loading starts in initialized, passes through
 * tagDetailViewModel.initData, and ends in mediaFeedViewModel.updateTagsFeed, which receives the
 * same update flag. skipData is the state every step reads. When skipData is null, the title, the
 * close listener and all loading are skipped.
 */
package co.torvalix.lib.common.v2.ui.activity

import android.view.View
import androidx.activity.viewModels
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.SkipTagDetail
import co.torvalix.lib.common.v2.databinding.ActivityFeedTagBinding
import co.torvalix.lib.common.v2.viewmodel.TagDetailViewModel
import unnamed.FeedListProvider
import unnamed.ChunkedLogger
import unnamed.UiUtils

class TagsDetailActivity : Hilt_TagsDetailActivity<ActivityFeedTagBinding>(), FeedListProvider {

    private val logTag = "TagDetailActivity"

    val tagDetailViewModel: TagDetailViewModel by viewModels()

    override fun getViewBinding(): ActivityFeedTagBinding {
        return ActivityFeedTagBinding.inflate(layoutInflater)
    }

    // Only an extra whose class is exactly SkipTagDetail is accepted
    val skipData: SkipTagDetail? by lazy {
        // Worked out once, on first access. If there are no extras, no "ENTER_DATA" key or a null
        // value, skipData stays null for the life of the activity.
        intent.extras?.let {
            if (it.containsKey("ENTER_DATA")) {
                it.getSerializable("ENTER_DATA")?.let { obj ->
                    if (SkipTagDetail::class.java == obj.javaClass) {
                        obj as SkipTagDetail
                    } else {
                        null
                    }
                }
            } else {
                null
            }
        }
    }

    override fun initialized() {
        super.initialized()
        // The first load passes true as updateFlag. Later calls through FeedListProvider may pass
        // either value, and the flag reaches both initData and updateTagsFeed unchanged.
        onUpdateOrLoadListData(true)
    }

    override fun setupViews() {
        applyStatusBarColor()
        bindTitle()
    }

    fun applyStatusBarColor() {
        UiUtils.setStatusBarColor2(
            this,
            R.color.color_white,
            false
        )
    }

    fun bindTitle() {
        // Without skipData the title keeps its layout value and the close button gets no listener.
        skipData?.let { skipData ->
            mBinding.tvAftTitle.text = skipData.tagListItemBean?.label ?: ""
            mBinding.ivAftClose.setOnClickListener(::onCloseClick)
        }
    }

    private fun onCloseClick(currentV: View) {
        finish()
    }

    override val feedSource: String
        get() = mediaFeedViewModel.tagsFeedTag

    override fun setCommentVisible(visible: Boolean) {
    }


    override fun onUpdateOrLoadListData(updateFlag: Boolean) {
        skipData?.let {
            // With null skipData no request is made. The callback's data may be null and goes to
            // updateTagsFeed as it is.
            tagDetailViewModel.initData(updateFlag, it) { data ->
                ChunkedLogger.error(logTag, "onUpdateOrLoadListData: ${data?.list}")
                ChunkedLogger.error(logTag, "onUpdateOrLoadListData: ${data?.list?.size}")

                mediaFeedViewModel.updateTagsFeed(data, updateFlag)
            }
        }
    }

    override fun feedSource(): String {
        return feedSource
    }

    override fun lang(): String {
        // Gives an empty string when either skipData or its lang is null.
        return skipData?.lang ?: ""
    }
}
