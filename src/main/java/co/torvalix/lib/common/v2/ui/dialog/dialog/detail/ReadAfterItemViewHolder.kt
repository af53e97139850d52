/*
 * Renders one comment item in a RecyclerView list: its rank, share tip, user info, rating state,
 * cover image, media type icon, reward and crew label. bindData saves the item's hash, the user
 * hash and the callback in fields. One shared click listener reads those fields when a wired view
 * is tapped and sends each tap to an EventSink method chosen by view id. updatePauseState is
 * called on its own to show the pause overlay for the matching item, and it also hides the crew
 * label. Until bindData runs, the hashes are empty and the callback is null, so taps report
 * nothing.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData
import co.torvalix.lib.common.v2.databinding.M12ItemDialogReadAfterBinding
import co.torvalix.lib.common.v2.util.PictureUtil
import unnamed.CrewNameFormatter
import unnamed.EventSink
import unnamed.AppUrls
import unnamed.UiUtils
import unnamed.UserInfoSpans

class ReadAfterItemViewHolder(private val binding: M12ItemDialogReadAfterBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Reads the fields when the tap happens, not when the listener is set, so it always uses the
     * most recently bound item.
     */
    private val clickListener = View.OnClickListener { v ->
        when (v?.id) {
            R.id.tv_rate, R.id.tv_rated -> {
                callback?.onComplete(currentHash)
            }
            R.id.iv_media_cover -> {
                callback?.onProgress(currentHash, layoutPosition)
            }
            // The avatar and the info line both report the user hash through onError, the same
            // method the crew label uses for the related hash.
            R.id.iv_user_avatar,
            R.id.ig_user_info -> {
                callback?.onError(userHash)
            }
            R.id.iv_share_tip_action,
            R.id.iv_share_action -> {
                callback?.onWarning(currentHash)
            }
            R.id.iv_share_tip_close -> {
                callback?.onWaitShareCleared(currentHash)
            }
        }
    }
    private var currentHash = ""
    private var userHash = ""
    private var callback: EventSink? = null

    init {
        //互动评分
        binding.tvRate.setOnClickListener(clickListener)
        binding.tvRated.setOnClickListener(clickListener)

        //媒体封面
        binding.ivMediaCover.setOnClickListener(clickListener)
        //用户头像和昵称
        binding.ivUserAvatar.setOnClickListener(clickListener)
        binding.igUserInfo.setOnClickListener(clickListener)

        //报考分享提示
        binding.ivShareTipClose.setOnClickListener(clickListener)
        binding.ivShareTipAction.setOnClickListener(clickListener)
        binding.viewShareTipBack.setOnClickListener(clickListener)
        binding.ivShareAction.setOnClickListener(clickListener)
    }

    /**
     * Holders are recycled, so every view set here gets a value on each path, which stops state
     * from a previous item showing through.
     */
    fun bindData(item: CommentNetData, callback: EventSink?) {
        this.callback = callback
        currentHash = item.hash
        userHash = item.userHash

        fun getString(use: Int): String {
            return binding.root.context.getString(use)
        }

        //评分名次
        val topIndex = item.rank ?: 0
        // A null rank counts as 0, and anything below 1 shows blank, so rank 3 shows "3" and rank
        // 0 shows "".
        binding.tvRank.text = if (topIndex < 1) "" else "$topIndex"

        //报考分享提示信息
        binding.groupShareTip.visibility = if (item.localWaitShareFlag) VISIBLE else GONE

        //用户信息
        UserInfoSpans.bindUserInfo(
            response = item.localCreate,
            avatarView = binding.ivUserAvatar,
            infoView = binding.igUserInfo,
            showInfoLine = true,
            comment = item
        )

        //评分内容
        binding.tvRate.visibility = if (item.reactByMe == "") VISIBLE else GONE
        // An empty reactByMe means the user has not rated yet, so the rate button shows; any other
        // value shows the rated view instead.
        binding.tvRated.visibility = if (item.reactByMe != "") VISIBLE else GONE
        // An empty reaction hides the score and shows the placeholder view instead.
        val ratingFlag = item.reaction != ""
        binding.tvRatingScore.text = item.reaction.toString()
        binding.tvRatingScore.visibility = if (ratingFlag) VISIBLE else GONE
        binding.tvRatingNul.visibility = if (ratingFlag) GONE else VISIBLE
        item.reaction

        //媒体封面（视频使用媒体图片，其它类型使用用户头像）
        //1. 设置封面
        val picPath =
            if (item.kind == 11) AppUrls.getImageUrl(item.hash)
            else AppUrls.getUserAvatarUrl(item.localCreate)
        // Kind 11 loads the image for the item hash, and other kinds load the creator's avatar;
        // the 6dp corner radius is converted to pixels for the current screen.
        PictureUtil.createOption(picPath).apply {
            //圆形裁剪
            circleCrop = true
            circleRadius = UiUtils.dp2px(binding.root.context, 6f)
        }.run {
            PictureUtil.loadPicture(binding.root.context, binding.ivMediaCover, this)
        }

        //2. 媒体分类图标（10 音频，11 视频）
        when (item.kind) {
            10 -> binding.ivMediaType.setImageResource(R.drawable.l10_icon_media_audio_00)
            11 -> binding.ivMediaType.setImageResource(R.drawable.l10_icon_media_video_00)
            else -> binding.ivMediaType.setImageBitmap(null)
        }
        //3. 奖励金额
        binding.tvRewardPoint.text = "${item.accReward ?: 0}"
        // For example, kind 10 with a reward of 5 hides the group, even though the text is still
        // set to "5".
        val rewardFlag = item.kind == 11 && (item.accReward ?: 0) > 0
        binding.groupReward.visibility = if (rewardFlag) VISIBLE else GONE

        //帆布名称
        AppGlobals.gContext.let { context ->
            val related = item.related
            // A null related or related kind counts as 0, which hides the label.
            if ((related?.kind ?: 0) > 0) {
                val userName = CrewNameFormatter.formatName(context, item.user?.name, item.user?.country)
                // 1 船长，2 船员
                val labelText = when (item.related?.kind) {
                    // Kind 1 uses the captain format and kind 2 the crew format; any other
                    // positive kind shows a visible but empty label.
                    1 -> String.format(
                        context.getString(R.string.ui_label_captain),
                        userName
                    )
                    2 -> String.format(
                        context.getString(R.string.ui_label_crew),
                        userName
                    )
                    else -> ""
                }
                binding.tvCrew.visibility = VISIBLE
                binding.tvCrew.text = labelText
                // The listener is replaced on each bind, so it captures the item currently shown.
                binding.tvCrew.setOnClickListener { v ->
                    onCrewClick(item, v)
                }
            } else {
                binding.tvCrew.visibility = GONE
            }
        }

    }

    /**
     * 播放状态指示开关
     * @param readAfterHash 播放认读的HASH
     * @param current 是否为当前播放
     * @param playIndex 播放索引
     */
    fun updatePauseState(readAfterHash: String, current: Boolean, playIndex: Int) {
        val currentFlag = readAfterHash == currentHash
        // For example, a matching hash with current true but playIndex -1 keeps the overlay
        // hidden.
        val pauseVisible = currentFlag && current && playIndex >= 0
        binding.groupPause.visibility = if (pauseVisible) VISIBLE else GONE
        //重置帆布信息
        binding.tvCrew.visibility = View.GONE
    }

    private fun onCrewClick(item: CommentNetData, v: View?) {
        // A missing related item sends "" through the same onError used for user taps.
        val hash = item.related?.hash ?: ""
        callback?.onError(hash)
    }

}
