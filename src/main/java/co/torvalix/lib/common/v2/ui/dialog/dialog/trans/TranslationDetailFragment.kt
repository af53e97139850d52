/*
 * Shows one dialog's sentences as swipeable pages with dot indicators, plus audio or video
 * playback chosen by the detail's media type. Each detail emitted by the activity-scoped
 * DialogViewModel is applied in full: a fresh player is built, pages and dots are rebuilt, and the
 * pager moves to the host's selected line. Playback progress flows from the player listener into
 * the view model's play-sentence state and the audio controls. Page events come back through
 * TransNetCallback to seek playback or report a translation to the host. applyDialogDetail relies
 * on setupViews having assigned the adapter first.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.trans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2

import co.torvalix.lib.common.media.util.MediaFileUtil
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogDetail
import co.torvalix.lib.common.v2.bean.dialog.TransNetData
import co.torvalix.lib.common.v2.databinding.M12FragmentDialogTransDetailBinding
import co.torvalix.lib.common.v2.setVisibleOrGone
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.util.StringUtils
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogViewModel

import unnamed.FragmentAdapterHolder
import unnamed.FragmentAdapter
import unnamed.AppUrls
import unnamed.MediaFiles
import unnamed.PlayerHost
import unnamed.TransNetCallback
import unnamed.TransDetailHost
import java.io.Serializable

@StabilityInferred(parameters = 0)
class TranslationDetailFragment : BaseBindingFragment<M12FragmentDialogTransDetailBinding>(),
    TransNetCallback {
    /**
     * Assigned in setupViews; applyDialogDetail calls setTabs on it, so a detail applied before
     * setupViews would throw because the lateinit is still unset.
     */
    private lateinit var mFragmentAdapter: FragmentAdapter

    // 1 = audio, 2 = video
    private var mediaType: Int = -1
    /**
     * Recreated on every applyDialogDetail, even for video, after the previous one is released; it
     * is null until the first detail arrives, so every call on it is null-safe.
     */
    private var player: PlayerHost.Player? = null
    private var autoPlay: Boolean = false
    private val viewModel: DialogViewModel by activityViewModels()
    /**
     * Shared by the audio player and the video view; the view model is updated for both media
     * types, but the audio controls are touched only when mediaType is 1.
     */
    private val playListener: PlayerHost.Listener = object : PlayerHost.Listener {
        override fun onPlayComplete() {
            viewModel.clearPlaySentence()
            when (mediaType) {
                1 -> {
                    mBinding.ivAudio.isSelected = false
                }
            }
        }

        override fun onProgress(percentage: Int, progress: Long, duration: Long) {
            viewModel.updatePlaySentence(progress, autoPlay)
            when (mediaType) {
                1 -> {
                    mBinding.apply {
                        ivAudio.isSelected = true
                        // Progress and duration are divided by 1000 before formatting, so 125400
                        // becomes 125.
                        tvTimePlaying.text = StringUtils.formatMinutesSeconds(progress / 1000)
                        tvTimeDuration.text = StringUtils.formatMinutesSeconds(duration / 1000)
                        sbAudioProgress.progress = percentage
                    }
                }
            }
        }

        override fun onPlayPause() {
            viewModel.clearPlaySentence()
            when (mediaType) {
                1 -> {
                    mBinding.ivAudio.isSelected = false
                }
            }
        }
    }
    private val clickListener = View.OnClickListener {
        when (it?.id) {
            R.id.iv_top_back -> {
                host?.onFinishRequest()
            }

            R.id.iv_video_switch -> {
                setVideoVisible(!mBinding.ivVideoSwitch.isSelected)
            }

            R.id.iv_audio -> {
                // A null player counts as not playing, so the tap asks to play; mResumedFlag then
                // decides whether that request proceeds.
                updateMediaStatus(player?.isPlaying() != true)
            }

            else -> {}
        }
    }

    override fun onTransNetData(data: TransNetData) {
        // The page the user is viewing is taken as the sentence the translation belongs to.
        val sentenceIndex: Int = mBinding.vpSentenceList.currentItem
        host?.onTransSelected(sentenceIndex, data)
    }

    fun updateMediaStatus(isPlay: Boolean) {
        // Only starting playback is gated on the resumed flag; pausing always proceeds, which lets
        // onPause stop media.
        if (isPlay && !mResumedFlag) return
        tryCatchFinally({
            when (mediaType) {
                1 -> {
                    if (isPlay) player?.playRange() else player?.pause()
                }

                2 -> {
                    if (isPlay) mBinding.videoView.seekAndPlay() else mBinding.videoView.pausePlayback()
                }
            }
        })
    }

    fun selectDot(position: Int) {
        val size = mBinding.llSentenceListDot.childCount
        // buildDots adds no dots for fewer than two sentences, so this also covers an empty
        // indicator. With three dots and position 1, only the middle dot is selected.
        if (size < 2) return
        for (i in 0 until size) {
            mBinding.llSentenceListDot.getChildAt(i).isSelected = i == position
        }
    }

    private fun setVideoVisible(visible: Boolean) {
        mBinding.ivVideoSwitch.isSelected = visible
        mBinding.groupVideo.setVisibleOrGone(visible)
    }

    /**
     * A tapped range restarts playback: whatever is playing is paused first, then the player or
     * video view plays from the given progress with the given duration.
     */
    override fun onProgress(progress: Long, duration: Long) {
        when (mediaType) {
            1 -> {
                player?.apply {
                    pause()
                    playRange(progress, duration)
                }
            }

            2 -> {
                mBinding.videoView.apply {
                    pausePlayback()
                    seekAndPlay(progress, duration)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        updateMediaStatus(false)
        // Pauses the video view whatever the mediaType, so it is paused even before a detail has
        // set the type.
        mBinding.videoView.pausePlayback()
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
    }

    override fun setupViews(view: View) {
        // Each page is a TranslationTextListFragment whose argument bundle carries the page data
        // under "ENTER_DATA"; the cast throws if that data is not Serializable.
        mFragmentAdapter =
            FragmentAdapterHolder(this) { posi, data ->
                TranslationTextListFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("ENTER_DATA", data as Serializable)
                    }
                }
            }.createAdapter()
        val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectDot(position)
            }
        }
        mBinding.apply {
            // All media controls start hidden; applyDialogDetail reveals the audio group or, once
            // the video loads, the switch, and the video group appears only when the switch is
            // tapped.
            groupAudio.setVisibleOrGone(false)
            groupVideo.setVisibleOrGone(false)
            ivVideoSwitch.setVisibleOrGone(false)
            ivVideoSwitch.setOnClickListener(clickListener)
            ivVideoSwitch.isSelected = false
            ivAudio.setOnClickListener(clickListener)
            ivTopBack.setOnClickListener(clickListener)
            vpSentenceList.adapter = mFragmentAdapter
            vpSentenceList.registerOnPageChangeCallback(pageChangeCallback)
        }
    }

    /**
     * The parent fragment is checked before the activity. This is null when neither implements
     * TransDetailHost.
     */
    private val host: TransDetailHost?
        get() = parentFragment as? TransDetailHost ?: requireActivity() as? TransDetailHost

    override fun getViewBinding(
        inflater: LayoutInflater, viewGroup: ViewGroup?
    ): M12FragmentDialogTransDetailBinding {
        return M12FragmentDialogTransDetailBinding.inflate(inflater, viewGroup, false)
    }

    fun buildDots(dialogSize: Int) {
        // Old dots are cleared on every call, so reapplying a detail never stacks indicators.
        mBinding.llSentenceListDot.removeAllViews()
        if (dialogSize < 2) return
        for (i in 0..<dialogSize) {
            val view = ImageView(mBinding.root.context)
            // The view is added before its layout params are read: LinearLayout supplies
            // LinearLayout.LayoutParams on addView, which makes the cast below valid; the margins
            // are in pixels.
            mBinding.llSentenceListDot.addView(view)
            view.setImageResource(R.drawable.l10_selected_page_dot_0106_03)
            (view.layoutParams as LinearLayout.LayoutParams).setMargins(5, 0, 5, 0)
        }
    }

    fun applyDialogDetail(detail: LocalDialogDetail) {
        mediaType = detail.mediaType
        // Attached here rather than in setupViews, so playback events from a video reach the same
        // listener as audio.
        mBinding.videoView.setOnPlayListener(playListener)
        // Releasing before replacing keeps repeated LiveData emissions from leaving earlier
        // players alive.
        player?.release()
        player = PlayerHost.create(playListener)
        when (mediaType) {
            1 -> {
                val path = AppUrls.getLocalFileUrl(
                    MediaFiles.audioFileName(
                        detail.dialogHash
                    )
                )
                player?.prepare(requireContext(), path)
                mBinding.groupAudio.setVisibleOrGone(true)
                // Read right after prepare, falling back to 0 when the player is null.
                val duration = player?.getDuration() ?: 0L
                mBinding.tvTimePlaying.text = StringUtils.formatMinutesSeconds(0L)
                mBinding.tvTimeDuration.text =
                    StringUtils.formatMinutesSeconds(duration / 1000)
            }

            2 -> {
                // The switch shows only after the load succeeds, so a failed load leaves video
                // hidden.
                MediaFileUtil.getInstance().loadVideo(detail.dialogHash, successBlock = { path: String ->
                    mBinding.videoView.apply {
                        setCacheVideoData(path)
                        setResizeMode(true)
                    }
                    mBinding.ivVideoSwitch.setVisibleOrGone(true)
                })
            }
        }
        // One tab per sentence index, so three sentences give [0, 1, 2].
        mFragmentAdapter.setTabs(
            (0 until detail.sentenceList.size).map { it }
        )
        val dialogSize = detail.sentenceList.size
        buildDots(dialogSize)
        var enterIndex: Int = host?.resolveSelectedLine() ?: 0
        // Out-of-range values fall back to the first page: a host returning 5 for three sentences,
        // or no host at all, yields 0.
        if (enterIndex < 0 || enterIndex >= dialogSize) enterIndex = 0
        selectDot(enterIndex)
        // Posting defers the page change to a later pass of the main thread, after the tabs and
        // dots set above.
        mBinding.vpSentenceList.post {
            scrollToPage(mBinding.vpSentenceList, enterIndex)
        }
    }

    fun scrollToPage(pager: ViewPager2, line: Int) {
        pager.currentItem = line
    }

    override fun initialized() {
        // Observing with viewLifecycleOwner ties updates to the view's lifetime; each emission
        // reapplies the whole detail, including a new player.
        viewModel.dialogDetailLiveData.observe(viewLifecycleOwner) { detail ->
            tryCatchFinally({
                applyDialogDetail(detail)
            })
        }
    }
}
