/*
 * Walks an imported YouTube video through four steps: pick a range on its waveform, wait while the
 * server clips it, review captions and their language, then add a description, tags and privacy
 * and upload. State lives in the activity-scoped YoutubeClipVideoViewModel and TagsViewModel.
 * statusLiveView drives showStatus, which shows one step panel and sets the title and Next text,
 * while onNext and onBack move the status. The player reaches the view model only in onReady, so
 * earlier seeks are skipped by the null-safe calls. durationMs, taken from the waveform, converts
 * between milliseconds and clip strip pixels.
 */
package co.torvalix.lib.common.v2.ui.fragment.youtube

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.util.BottomDialogUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import co.torvalix.lib.common.v2.bean.youtube.ClipStatus
import co.torvalix.lib.common.v2.databinding.ClipVideoItemLayoutBinding
import co.torvalix.lib.common.v2.databinding.M12FragmentYoutubeClipVideoBinding
import co.torvalix.lib.common.v2.setVisibleOrGone
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.dialog.PrivacySettingByAction
import co.torvalix.lib.common.v2.ui.dialog.TagsSettingCompose
import co.torvalix.lib.common.v2.ui.share.ItemByMyselfShareDialog
import co.torvalix.lib.common.v2.viewmodel.youtube.TagsViewModel
import co.torvalix.lib.common.v2.viewmodel.youtube.YoutubeClipVideoViewModel
import co.torvalix.lib.common.view.clip.ClipContainer
import com.drakeet.multitype.MultiTypeAdapter
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import kotlinx.coroutines.launch
import unnamed.BaseBindingAdapter
import unnamed.PrepareCaptionAdapter
import unnamed.PrivacyPrefs
import unnamed.TimeFormatter
import unnamed.WaveformConfig

/**
 * 导入视频的剪辑页（YoutubeClipActivity）：1 在波形上选出一段 -> 2 服务器剪切 -> 3 字幕（语言、编辑）
 * -> 4 简介、标签、隐私，上传。步骤跟随 [YoutubeClipVideoViewModel] 的 ClipStatus。
 */
class YoutubeClipVideoFragment : BaseBindingFragment<M12FragmentYoutubeClipVideoBinding>() {

    /**
     * activityViewModels gives the same instances the host activity and its other fragments get.
     */
    val viewModel by activityViewModels<YoutubeClipVideoViewModel>()
    private val tagsViewModel by activityViewModels<TagsViewModel>()

    /** The waveform strip: one bar per sample. */
    val clipAdapter = MultiTypeAdapter()
    /**
     * lazy because requireContext only works once the fragment is attached; the adapter is first
     * built in setupViews.
     */
    private val captionAdapter by lazy { PrepareCaptionAdapter(requireContext()) }

    /** The video's length, from its waveform's sample count. */
    var durationMs = 0L

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): M12FragmentYoutubeClipVideoBinding =
        M12FragmentYoutubeClipVideoBinding.inflate(inflater, container, false)

    override fun setupViews(view: View) = with(mBinding) {
        // The player view gets this fragment's lifecycle events, not those of the view lifecycle.
        lifecycle.addObserver(youTubePlayerViewMfycv)
        youTubePlayerViewMfycv.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                viewModel.setPlayer(youTubePlayer)
                // cueVideo loads the video at 0 s without starting playback.
                youTubePlayer.cueVideo(viewModel.mId, 0f)
            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                captionAdapter.selectItemAtTime(second)
                tvMfycvPreviewPlayTimeBySelect.text = TimeFormatter.format((second * 1000).toLong())
                // The marker is placed in proportion to the time: width 1000 px, second 30 and
                // durationMs 120000 give x = 1000 * 30000 / 120000 = 250. The guard skips this
                // until a waveform has set durationMs, so there is no division by zero.
                if (durationMs > 0) clipPlayProgressLl.x = clipContainer.width * second * 1000 / durationMs
            }
        })
        // Items are boxed Integers inside ArrayList<Any>, so the key must be java.lang.Integer;
        // Int::class.java would be the primitive int class and would match no item.
        clipAdapter.register(Int::class.javaObjectType, WaveBarBinder(clipContainer))
        rvMFycvClip.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rvMFycvClip.adapter = clipAdapter
        clipContainer.onSelectionChanged = Runnable { showSelection() }
        rvMFycvCaptionPrepare.layoutManager = LinearLayoutManager(requireContext())
        rvMFycvCaptionPrepare.adapter = captionAdapter
        captionAdapter.setItemClickListener(object : PrepareCaptionAdapter.ItemClickListener {
            override fun onItemClick(index: Int, sentenceData: TorvalixDialogSentenceData) {
                // cutStart is in milliseconds, and seekTo takes seconds.
                viewModel.player?.seekTo(sentenceData.cutStart / 1000f)
            }
        })
        ivMfycvBack.setOnClickListener { onBack() }
        tvMfycvNext.setOnClickListener { onNext() }
        tvMfycvPreviewClip.setOnClickListener {
            // Preview always restarts from the selection's start.
            viewModel.player?.seekTo(clipContainer.startMs() / 1000f)
            viewModel.playPlayer()
        }
        ivMfycvPreviewPlayPause.setOnClickListener {
            if (viewModel.playingLive.value == true) viewModel.pausePlayer() else viewModel.playPlayer()
        }
        selectAudioViewMfycvPreviewPlayPause.setOnProgressChangeListener { percent ->
            val start = clipContainer.startMs()
            // The percent maps into the selected range: start 10000 ms, end 40000 ms and 50
            // percent seek to 25000 ms, that is 25 s.
            viewModel.player?.seekTo((start + (clipContainer.endMs() - start) * percent / 100) / 1000f)
        }
        tvMfycvLanguage.setOnClickListener {
            // The current language is passed in as the preselection; the choice comes back through
            // LanguageSelectionHandler.
            BottomDialogUtils.showLanguageDialog(requireContext(), "", "", "", "", viewModel.language.value ?: "",
                LanguageSelectionHandler(this@YoutubeClipVideoFragment))
        }
        // Edited captions are sent whole; the server splits them into sentences again.
        edMfycvPreview.setOnEditorActionListener { v, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_DONE) return@setOnEditorActionListener false
            viewModel.saveEditSentence(requireActivity() as BaseRootActivity, v.text.toString())
            // Only Done is consumed; any other editor action returns false and gets its default
            // handling.
            true
        }
        composeMFycv.setContent {
            val showPrivacySettingDialog = remember { mutableStateOf(false) }
            // Privacy starts at 0 and lives only in this composition, not in a view model, so it
            // is lost when the composition goes.
            val privacy = remember { mutableStateOf(0) }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TagsSettingCompose(tagsViewModel)
                SizeBox(11)
                ItemByMyselfShareDialog(
                    iconId = R.mipmap.common_lock_s_grey,
                    text = stringResource(R.string.pop_privacy_title),
                    onClickItem = ShowPrivacySettingDialog(showPrivacySettingDialog),
                    content = { PrivacyRowContent(PrivacyPrefs.getPrivacyLabel(privacy.value)).invoke() }
                )
            }
            // The dialog sits outside the Column and shows while showPrivacySettingDialog is true;
            // the confirm handler gets the same two state holders.
            PrivacySettingByAction(
                showDialogState = showPrivacySettingDialog,
                privacy = privacy,
                onSaveClick = PrivacySettingConfirm(this@YoutubeClipVideoFragment, privacy, showPrivacySettingDialog)
            )
        }
    }

    override fun initialized() {
        viewModel.resetLoadTimers()
        viewModel.waveformLive.observe(viewLifecycleOwner) { showWaveform(it) }
        viewModel.statusLiveView.observe(viewLifecycleOwner) { showStatus(it) }
        viewModel.sentenceListLive.observe(viewLifecycleOwner) { list ->
            captionAdapter.setItems(list)
            // One line per sentence, with words joined by spaces: sentences [Hi, there] and [Bye]
            // give "Hi there\nBye".
            mBinding.edMfycvPreview.setText(list.joinToString("\n") { s -> s.wordTokens.joinToString(" ") { it.word } })
        }
        viewModel.language.observe(viewLifecycleOwner) {
            mBinding.tvMfycvLanguage.text = DataAss.getStringLangName(requireContext(), it)
        }
        // The button is selected while the player plays.
        viewModel.playingLive.observe(viewLifecycleOwner) { mBinding.ivMfycvPreviewPlayPause.isSelected = it }
        // The tag panel (TagsSettingCompose raises the flag) is the upload step's own page.
        tagsViewModel.flagLoading.observe(viewLifecycleOwner) {
            val status = viewModel.statusLiveView.value
            // Flag changes count only on the upload or tags step: true opens the tags page, false
            // goes back to upload, and at any other step they are ignored.
            if (status == ClipStatus.Setup4Upload || status == ClipStatus.SetupSetTags) {
                viewModel.updateStatus(if (it == true) ClipStatus.SetupSetTags else ClipStatus.Setup4Upload)
            }
        }
    }

    private fun showWaveform(samples: ArrayList<Int>) {
        // The step 1 loading indicator shows while there are no samples.
        mBinding.ivMfycvLoadingStep1.setVisibleOrGone(samples.isEmpty())
        if (samples.isEmpty()) return
        // Integer milliseconds: 605 samples at 10 per second give 60500 ms.
        durationMs = samples.size * 1000L / WaveformConfig.samplesPerSecond()
        clipAdapter.items = ArrayList<Any>(samples)
        // A new layout listener is added on each waveform; requestLayout forces the pass it waits
        // for.
        mBinding.clipContainer.viewTreeObserver.addOnGlobalLayoutListener(ClipContainerLayoutListener(mBinding, this))
        mBinding.clipContainer.requestLayout()
        // The coroutine is cancelled with the view. showSelection runs only after
        // updateNextButtonAfterDelay returns.
        viewLifecycleOwner.lifecycleScope.launch {
            updateNextButtonAfterDelay()
            showSelection()
        }
    }

    /** The chosen part: its times and its own waveform under the preview button. */
    private fun showSelection() = with(mBinding) {
        val start = clipContainer.startMs()
        val end = clipContainer.endMs()
        tvMfycvStartTime.text = TimeFormatter.format(start)
        tvMfycvPreviewPlayTimeBySelect.text = TimeFormatter.format(start)
        tvMfycvPreviewEndTimeBySelect.text = TimeFormatter.format(end)
        // The range waveform is skipped for an empty or inverted selection.
        if (end > start) selectAudioViewMfycvPreviewPlayPause.setWaveData(viewModel.getWaveformRange(start, end))
    }

    private fun showStatus(status: ClipStatus) = with(mBinding) {
        // Each of the five statuses shows exactly one panel; any other status hides all five.
        llMFycvStep1.setVisibleOrGone(status == ClipStatus.Setup1Clip)
        llMFycvStep2.setVisibleOrGone(status == ClipStatus.Setup2Clipping)
        llMFycvStep3.setVisibleOrGone(status == ClipStatus.Setup3Caption)
        llMFycvStep4.setVisibleOrGone(status == ClipStatus.Setup4Upload)
        fragmentMfycvTags.setVisibleOrGone(status == ClipStatus.SetupSetTags)
        tvMfycvTitle.text = when (status) {
            ClipStatus.Setup4Upload -> getString(R.string.edit_other_title)
            ClipStatus.SetupSetTags -> getString(R.string.create_setting_label_tags)
            else -> ""
        }
        tvMfycvNext.text = getString(when (status) {
            ClipStatus.Setup4Upload -> R.string.edit_btn_upload
            ClipStatus.SetupSetTags -> R.string.ui_done
            else -> R.string.ui_next
        })
        // Next stays disabled during server clipping and until a waveform has given a duration.
        updateNextButton(status != ClipStatus.Setup2Clipping && durationMs > 0)
    }

    private fun onNext() {
        // Next does nothing on Setup2Clipping or any status not listed here.
        when (viewModel.statusLiveView.value) {
            ClipStatus.Setup1Clip -> {
                viewModel.reportCompleteClipDuration()
                viewModel.submitClip(mBinding.clipContainer.startMs(), mBinding.clipContainer.endMs(), requireActivity())
            }
            ClipStatus.Setup3Caption -> {
                viewModel.reportCompleteCaptionDuration()
                viewModel.updateStatus(ClipStatus.Setup4Upload)
            }
            ClipStatus.Setup4Upload -> viewModel.upload(
                mBinding.etMFycvDecription.text.toString(), requireActivity() as BaseRootActivity,
                { it?.let(UploadDoneHandler(this)) }, tagsViewModel.selectedTags.value?.map { it.tagHash })
            // Done on the tags page clears the flag, and the tags observer then returns the status
            // to Setup4Upload.
            ClipStatus.SetupSetTags -> tagsViewModel.setFlagLoading(false)
            else -> {}
        }
    }

    private fun onBack() {
        when (viewModel.statusLiveView.value) {
            // Back from captions skips Setup2Clipping and returns to step 1; on step 1, step 2 or
            // any other status, Back closes the activity.
            ClipStatus.Setup3Caption -> viewModel.updateStatus(ClipStatus.Setup1Clip)
            ClipStatus.Setup4Upload -> viewModel.updateStatus(ClipStatus.Setup3Caption)
            ClipStatus.SetupSetTags -> tagsViewModel.setFlagLoading(false)
            else -> requireActivity().finish()
        }
    }

    private fun updateNextButton(enabled: Boolean) {
        mBinding.tvMfycvNext.isEnabled = enabled
        // A disabled button is shown at 40% opacity.
        mBinding.tvMfycvNext.alpha = if (enabled) 1f else 0.4f
    }

    companion object {
        /** Enables/disables the next button of [fragment], if any (for the delayed update). */
        @JvmStatic
        fun updateNextButtonOf(fragment: YoutubeClipVideoFragment?, enabled: Boolean) {
            // A null fragment is ignored, so this is a no-op once no fragment is passed.
            fragment?.updateNextButton(enabled)
        }
    }
}

/** One waveform sample as a bar, as wide as the clip strip gives each. */
private class WaveBarBinder(private val container: ClipContainer) : BaseBindingAdapter<Int, ClipVideoItemLayoutBinding>() {
    override fun onBindViewHolder(holder: BaseBindingAdapter.BannerViewHolder<ClipVideoItemLayoutBinding>, item: Int) {
        // The bar width is set before the sample value, so each bar is drawn with the strip's
        // current bar width.
        holder.binding.waveBar.setTotalWidth(container.barWidth)
        holder.binding.waveBar.setProgress(item)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ClipVideoItemLayoutBinding =
        ClipVideoItemLayoutBinding.inflate(inflater, parent, false)
}
