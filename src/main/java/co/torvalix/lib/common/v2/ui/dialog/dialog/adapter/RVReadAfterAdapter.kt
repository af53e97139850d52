/*
 * Drives a RecyclerView of read-after sentence rows plus a bottom status row, all backed by the
 * view model's transList. Each bind reads the selected index from selectedIndexLive. The selected
 * row gets record controls, playback animation and a Glide-loaded image, while the other rows are
 * dimmed to half alpha. Public update methods write new state into the list's beans and call
 * notifyItemChanged with a string payload, and the payload bind uses that string to pick the
 * matching bind helper. Touches go to the view model for recording, selection and deletion, and to
 * the activity for playback. Selection and bottom-row taps are reported through the listener set
 * by setData.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.adapter

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogWordData
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogActionData
import co.torvalix.lib.common.v2.bean.dialog.LocalReadsSentenceData
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterRecordChangeData
import co.torvalix.lib.common.v2.databinding.M12FragmentReadAfterSentenceBinding
import co.torvalix.lib.common.v2.databinding.M12readAfterBottomStatusBinding
import co.torvalix.lib.common.v2.ui.dialog.dialog.read.ReadAfterActivity
import co.torvalix.lib.common.v2.util.StringUtils
import co.torvalix.lib.common.v2.view.AutoLineLayout
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogReadsRecordViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import unnamed.ConfirmCallback
import unnamed.ConfirmDialogHelper
import unnamed.EventBusPoster
import unnamed.AppUrls
import unnamed.ChunkedLogger
import unnamed.ReadAfterBean
import unnamed.ReadAfterEndBean
import unnamed.RecordTouchListener
import unnamed.SentenceHolder
import unnamed.StatusViewHolder
import unnamed.ValueListener

/**
 * Adapter over viewModel.transList, which mixes ReadAfterBean sentence rows with ReadAfterEndBean
 * rows. Which row is selected is read from viewModel.selectedIndexLive, not stored here. Only the
 * selected row shows its full record and playback state.
 */
class RVReadAfterAdapter(val viewModel: DialogReadsRecordViewModel, val activity: ReadAfterActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must stay different from bottomStatusType (1). If the two were equal, every row would be
     * inflated as a SentenceHolder and binding a ReadAfterEndBean row would fail its cast.
     */
    var readItemType: Int = 0

    /**
     * Log tag passed to ChunkedLogger in the record touch handlers and in resetDefaultView.
     */
    private val tag = "RVReadAfterAdapter"
    /**
     * View type returned for ReadAfterEndBean rows; onCreateViewHolder inflates the bottom status
     * layout into a StatusViewHolder for it.
     */
    private val bottomStatusType = 1


    /**
     * Glide target that sets one loaded drawable as the background of the pause, play and
     * ivRecordNoReadAfter images, so all three show the same circle-cropped image. It holds the
     * binding of the row it was created for.
     */
    class BackgroundTarget(private val binding: M12FragmentReadAfterSentenceBinding) : SimpleTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            binding.ivRecordPause.background = resource
            binding.ivRecordPlay.background = resource
            binding.ivRecordNoReadAfter.background = resource
        }
    }


    /**
     * The type comes from the runtime class of the list item; an item of any other class throws
     * IllegalArgumentException here.
     */
    override fun getItemViewType(position: Int): Int {
        // 根据条目的类型返回不同的 ViewType
        return when (viewModel.transList[position]) {
            is ReadAfterBean -> readItemType
            is ReadAfterEndBean -> bottomStatusType
            else -> throw IllegalArgumentException("Invalid item type")
        }
    }


    /**
     * Partial bind path. Payloads are the strings sent by updateDialogAction, updateRecordStatus,
     * updatePlaying and updateSentences, and each string picks one bind helper for that part of
     * the bean. An empty payload list runs none of them here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        val viewType = getItemViewType(position)
        when (viewType) {
            readItemType -> {
                val bean = viewModel.transList[position] as ReadAfterBean
                // A holder of another class returns before the super call, so nothing is bound for
                // it.
                if (holder !is SentenceHolder) return
                val binding = holder.binding

                for (payload in payloads) when {
                    listOf("localReadsSentenceData").contains(payload) -> bindSentence(bean.localReadsSentenceData, binding, position)
                    listOf("recordStatus").contains(payload) -> bindRecordStatus(bean.recordStatus, binding, position)
                    listOf("localDialogActionData").contains(payload) -> bindDialogAction(bean.localDialogActionData, binding, position)
                    listOf("playingData").contains(payload) -> setPlayProgress(bean.playingData, binding)
                }
            }

            bottomStatusType -> {

            }

            else -> throw IllegalArgumentException("Invalid view type")
        }

        // The RecyclerView base implementation of this overload calls the two-argument
        // onBindViewHolder, so after the payload helpers above the row is also fully rebound.
        super.onBindViewHolder(holder, position, payloads);
    }


    /**
     * Chooses the layout by viewType and relies on readItemType and bottomStatusType being
     * different, as noted on readItemType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            readItemType -> {
                val binding = M12FragmentReadAfterSentenceBinding.inflate(inflater, parent, false)
                SentenceHolder(binding)
            }

            bottomStatusType -> {
                val binding = M12readAfterBottomStatusBinding.inflate(inflater, parent, false)
                StatusViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }


    /**
     * Full bind. A sentence row has every click and touch handler wired again, and its state is
     * bound according to whether it is the selected row. The bottom row gets its enabled flag and
     * its click handler.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            readItemType -> {
                val bean = viewModel.transList[position] as ReadAfterBean
                val binding = (holder as SentenceHolder).binding


                //holder 的整个点击事件，里面主要是切换选中的句子索引
                binding.root.setOnClickListener { vw: View? ->
                    selectItem(position)
                    // The listener fires even when the row was already selected; in that case
                    // selectItem only rebinds the row.
                    listener?.onValueChanged(position, bean)
                }
                val selectedIndex = viewModel.selectedIndexLive.value // 获取选择的索引
                // A null selectedIndexLive value means no row is selected, so every row binds
                // dimmed and without its record controls.
                val selected = (selectedIndex != null && position == selectedIndex) // 判断是否是选中的条目
                binding.groupMfrasBottom.setVisibility(View.INVISIBLE)
                binding.groupMfrasBottom.setVisibility(if (selected) View.VISIBLE else View.GONE)
                // The ivTopFinishMic icon shows on any row, selected or not, whose sentence has a
                // non-empty recordFile.
                binding.ivTopFinishMic.setVisibility(if (bean.localReadsSentenceData.recordFile.isNotEmpty()) View.VISIBLE else View.GONE)
                binding.root.setAlpha(if (selected) 1f else 0.5f)
                if (selected) {
                    val userAvatarImgThumb = AppGlobals.userPre.userAvatarImgThumb
                    val userAvatarImgThumb2 = AppUrls.getSharedFileUrl(userAvatarImgThumb)
                    // Only the selected row loads the image, and BackgroundTarget applies it to
                    // the three record buttons once Glide delivers it. Unselected rows keep
                    // whatever background they already had.
                    Glide.with(activity).load(userAvatarImgThumb2).circleCrop().into(BackgroundTarget(binding))
                }

                // Counts sentence rows by leaving out one trailing ReadAfterEndBean row. With 5
                // sentences plus the bottom row, size is 6 and the third row shows "3/5".
                binding.tvBottomPages.setText("${position + 1}/${viewModel.transList.size - 1}");

                //录音控件
                binding.ivFrasRecord.setOnTouchListener(object : RecordTouchListener() {
                    // Pressing starts recording in the view model. Releasing switches to the pause
                    // image with its animation running and then calls markReadyStatus.
                    override fun onPress() {
                        ChunkedLogger.error(tag, "onStartRecord: ")
                        viewModel.startRecord()
                    }

                    override fun onRelease() {
                        ChunkedLogger.error(tag, "onStopRecord: ")
                        startRecordAnim(binding)
                        viewModel.markReadyStatus()
                    }

                })

                // Tapping the recording indicator cancels the recording in progress through the
                // view model.
                binding.ivRecording.setOnClickListener { view: View? ->
                    viewModel.cancelRecording()
                }
                // The reply button opens a confirm dialog. On confirm, the record for this
                // position is deleted and the button is hidden right away.
                binding.ivRecordReply.setOnClickListener { view: View? ->
                    showReshootPopup(position) {
                        binding.ivRecordReply.visibility = View.GONE
                    }
                }


                // Play and pause swap each other's visibility through the animation helpers and
                // tell the activity to start or stop playing the recording.
                binding.ivRecordPlay.setOnClickListener { view: View? ->
                    startRecordAnim(binding)
                    activity.playRecord(true)
                }


                binding.ivRecordPause.setOnClickListener { view: View? ->
                    stopRecordAnim(binding)
                    activity.playRecord(false)
                }

                // Plays the whole sentence through the activity.
                binding.ivPlayIcon.setOnClickListener { view: View? ->
                    activity.playSentence()
                }



                // Tapping a word selects this row and asks the activity to play only the range
                // from that word's start to its stop.
                binding.ssSentence.setOnActionCallback(object : AutoLineLayout.ActionCallback<TorvalixDialogWordData> {
                    override fun onItemClick(index: Int, data: TorvalixDialogWordData) {
                        //播放句子里面的某一个word
                        selectItem(position)
                        activity.playSentenceRange(data.start, data.stop)
                        listener?.onValueChanged(position, bean)
                    }
                })

                // Every row gets its text and pronunciation setting. The record, playback and other
                // action state below is applied only to the selected row.
                bindSentenceOnly(bean.localReadsSentenceData, binding, position)
                if (!selected && !bean.localDialogActionData.getShowPronFlag()) {
                    // When the pronunciation flag is off, unselected rows get an empty language,
                    // which overrides the language bindSentenceOnly just set.
                    binding.ssSentence.setWordData("", bean.localReadsSentenceData.sentenceData!!.wordTokens)
                }
                // The selected row runs the same helpers as the payload path: sentence, record
                // status, display settings, then play progress. Because bindDialogAction runs
                // after bindSentence, its language choice is the one that stays.
                if (selected) {
                    bindSentence(bean.localReadsSentenceData, binding, position)
                    bindRecordStatus(bean.recordStatus, binding, position)
                    bindDialogAction(bean.localDialogActionData, binding, position)
                    setPlayProgress(bean.playingData, binding)
                }

            }

            bottomStatusType -> {
                // The bottom button's enabled state comes from the bean's enabled flag, which
                // updateSentences keeps in step with the recording count.
                val bottomStatus = viewModel.transList[position] as ReadAfterEndBean
                val statusViewHolder = holder as StatusViewHolder
                val binding = statusViewHolder.binding
                statusViewHolder.binding.ransTvBottomStatus.isEnabled = bottomStatus.enabled
                // A tap reports the ReadAfterEndBean itself to the listener, not a sentence bean.
                statusViewHolder.binding.ransTvBottomStatus.setOnClickListener { view: View? ->
                    listener?.onValueChanged(position, bottomStatus)
                }

            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Counts every row, the bottom ReadAfterEndBean included.
     */
    override fun getItemCount(): Int {
        return viewModel.transList.size
    }


    /**
     * Receives row selections and bottom-button taps. While it is null, taps still change the
     * selection but nothing is reported.
     */
    private var listener: ValueListener? = null


    /**
     * Stores the listener only; transList is not changed.
     */
    fun setData(listener: ValueListener) {
        this.listener = listener
    }


    /**
     * 更新所有句子条目的显示设置
     */
    fun updateDialogAction(data: LocalDialogActionData) {
        // Afterwards every sentence row shares the same data instance, and each one gets a
        // "localDialogActionData" payload rebind. Bottom rows are skipped.
        viewModel.transList.forEachIndexed { index, item ->
            if (item is ReadAfterBean) {
                item.localDialogActionData = data
                notifyItemChanged(index, "localDialogActionData")
            }
        }
    }


    /**
     * 更新选中条目的录音状态
     */
    fun updateRecordStatus(data: ReadAfterRecordChangeData) {
        // Only the selected row is changed, and with no selection nothing happens. The status is
        // stored on the bean, so a later full bind of this row shows it too.
        val index = viewModel.selectedIndexLive.value ?: -1
        if (index == -1) return
        val transList = viewModel.transList
        if (transList[index] is ReadAfterBean) {
            (transList[index] as ReadAfterBean).recordStatus = data
            notifyItemChanged(index, "recordStatus")
        }
    }


    /**
     * progress is passed unchanged to selectWordAt on the sentence view; its unit is whatever the
     * caller of updatePlaying supplies.
     */
    fun setPlayProgress(progress: Long, binding: M12FragmentReadAfterSentenceBinding) {
        binding.ssSentence.selectWordAt(progress)
    }




    /**
     * Works like bindSentenceOnly, but also resets the record controls from the recorded file and
     * hides the recording indicator. When data is non-null its sentenceData must be non-null too,
     * or the !! throws.
     */
    fun bindSentence(data: LocalReadsSentenceData?, binding: M12FragmentReadAfterSentenceBinding, position: Int) {
        if (data == null) return
        binding.ssSentence.setWordData(viewModel.getDialogLang(), data.sentenceData!!.wordTokens)
        binding.ssSentence.setHighlightEnabled(true)
        binding.tvSentenceTrans.setText(StringUtils.unescapeHtmlQuotes(data.transText))
        resetDefaultView(binding, position)
        binding.ivRecording.visibility = View.GONE
    }


    /**
     * Sets the words and translation only and leaves the record controls alone, which is why every
     * row can use it.
     */
    fun bindSentenceOnly(data: LocalReadsSentenceData?, binding: M12FragmentReadAfterSentenceBinding, position: Int) {
        if (data == null) return
        binding.ssSentence.setWordData(viewModel.getDialogLang(), data.sentenceData!!.wordTokens)
        binding.ssSentence.setHighlightEnabled(true)
        binding.tvSentenceTrans.setText(StringUtils.unescapeHtmlQuotes(data.transText))
    }




    /**
     * The translation fades to alpha 0 instead of changing visibility, so it keeps its space in
     * the layout. Words are read again from sentenceMapLive by position rather than from the bean.
     * When the map has no entry for the row, the words are left as they were.
     */
    fun bindDialogAction(data: LocalDialogActionData, binding: M12FragmentReadAfterSentenceBinding, position: Int) {
        binding.tvSentenceTrans.animate().alpha(if (data.showTransFlag) 1f else 0f)

        val showPronFlag = data.getShowPronFlag()
        // With the pronunciation flag off, an empty language is passed; unselected rows get the
        // same value.
        val lang: String = if (showPronFlag) viewModel.getDialogLang() else ""
        val currentIdx = position
        val map = viewModel.sentenceMapLive.value
        if (map != null) {
            val get = map.get(currentIdx)
            if (get != null) {
                val sentenceData = get.sentenceData
                if (sentenceData != null) {
                    binding.ssSentence.setWordData(lang, sentenceData.wordTokens);
                    binding.ssSentence.setHighlightEnabled(true);
                }
            }


        }

    }


    // 根据录音/播放状态切换控件显示
    fun bindRecordStatus(data: ReadAfterRecordChangeData, binding: M12FragmentReadAfterSentenceBinding, position: Int) {
        // The reset runs for every row, but the status below is applied only when position is the
        // selected index. The early return also skips the enabled update at the end.
        resetDefaultView(binding, position)
        val index = viewModel.selectedIndexLive.value ?: -1
        if (index != position) return
        // Each branch sets the visibility of the record, reply, play-icon and save-progress views
        // for one status value. Values not listed fall to the else branch, which hides the
        // indicators and stops the play animation.
        when (data.status) {
            1 -> {
                showReplyState(binding)
                stopRecordAnim(binding)
                binding.ivPlayAnim.visibility = View.GONE
                binding.ivPlayIcon.visibility = View.VISIBLE
                // The cast requires ivPlayAnim's drawable to be an AnimationDrawable; any other
                // drawable throws ClassCastException here and in the 20 and else branches.
                val playAnimation = binding.ivPlayAnim.drawable as AnimationDrawable
                playAnimation.stop()
            }

            20 -> {
                binding.ivPlayAnim.visibility = View.VISIBLE
                binding.ivPlayIcon.visibility = View.GONE
                val playAnimation = binding.ivPlayAnim.drawable as AnimationDrawable
                if (!playAnimation.isRunning) {
                    playAnimation.start()
                }
            }

            30 -> {
                binding.ivRecording.visibility = View.GONE
                binding.pbSaveProgress.visibility = View.GONE
                binding.ivPlayAnim.visibility = View.GONE
                binding.ivPlayIcon.visibility = View.VISIBLE
                startRecordAnim(binding)
            }

            // This branch feeds back into the view model by calling markReadyStatus during the
            // bind.
            31 -> {
                stopRecordAnim(binding)
                viewModel.markReadyStatus()
            }

            // The outer lines set ivRecording and pbSaveProgress from recordIntervalTimeWarn, and
            // then the inner case for 10, 11 or 12 sets both views again.
            10, 11, 12 -> {
                binding.ivRecording.visibility = if (!data.recordIntervalTimeWarn) View.VISIBLE else View.GONE
                binding.pbSaveProgress.visibility = if (data.recordIntervalTimeWarn) View.VISIBLE else View.GONE
                binding.ivPlayAnim.visibility = View.GONE
                binding.ivPlayIcon.visibility = View.VISIBLE
                when (data.status) {
                    10 -> {
                        binding.ivFrasRecord.visibility = View.VISIBLE
                        binding.ivRecording.visibility = View.GONE
                        binding.ivRecordReply.visibility = View.GONE
                        binding.pbSaveProgress.visibility = View.GONE
                    }

                    11 -> {
                        binding.ivFrasRecord.visibility = View.GONE
                        binding.ivRecording.visibility = View.VISIBLE
                        binding.ivRecordReply.visibility = View.GONE
                        binding.pbSaveProgress.visibility = View.GONE
                    }

                    12 -> showReplyState(binding)
                }
            }

            else -> {
                binding.ivRecording.visibility = View.GONE
                binding.pbSaveProgress.visibility = View.GONE
                binding.ivPlayAnim.visibility = View.GONE
                binding.ivPlayIcon.visibility = View.VISIBLE
                val playAnimation = binding.ivPlayAnim.drawable as AnimationDrawable
                playAnimation.stop()
            }
        }
        // With status 20 the record button is disabled; any other status, including those in the
        // else branch, leaves it enabled.
        binding.ivFrasRecord.isEnabled = data.status != 20
    }




    /**
     * Stores the value on the selected bean and sends a "playingData" payload, which reaches
     * setPlayProgress.
     */
    fun updatePlaying(playing: Long) {
        val index = viewModel.selectedIndexLive.value ?: -1
        if (index == -1) return
        val transList = viewModel.transList
        if (transList[index] is ReadAfterBean) {
            (transList[index] as ReadAfterBean).playingData = playing
            notifyItemChanged(index, "playingData")
        }
    }



    /**
     * 初始化文本信息
     */
    fun updateSentences(map: HashMap<Int, LocalReadsSentenceData>?) {
        // Only the map entry whose key equals the selected index is applied; every other entry is
        // skipped.
        if (map == null) return
        for (action in map.entries) {
            val index = action.key
            val value = action.value

            val vb_index = viewModel.selectedIndexLive.value ?: -1/*-1 不做处理*/
            if (index != vb_index) continue


            //更新选中条目的句子数据
            var update = false
            if (viewModel.transList[index] is ReadAfterBean) {
                (viewModel.transList[index] as ReadAfterBean).localReadsSentenceData = value
                notifyItemChanged(index, "localReadsSentenceData");
                update = true
            }

            //更新底部状态
            if (update) {
                //如果所有的录音文件都存在，更新底部按钮可点击状态
                val allReady = viewModel.transList.count { it is ReadAfterBean } == viewModel.getRecordedCount()
                for ((i, status) in viewModel.transList.withIndex()) {
                    if (status !is ReadAfterEndBean) continue
                    // Only rows whose flag actually changes are notified. The notification has no
                    // payload, so the bottom row takes the full bind path and picks up the new
                    // enabled value.
                    if (status.enabled != allReady) {
                        status.enabled = allReady
                        notifyItemChanged(i)
                    }
                }
            }
        }
    }


    /**
     * Hides the record, recording and save-progress views and shows only the reply button.
     */
    fun showReplyState(binding: M12FragmentReadAfterSentenceBinding) {
        binding.ivFrasRecord.visibility = View.GONE
        binding.ivRecording.visibility = View.GONE
        binding.ivRecordReply.visibility = View.VISIBLE
        binding.pbSaveProgress.visibility = View.GONE
    }


    /**
     * Looks up the row's recording in sentenceMapLive by position; with no entry, nothing changes.
     * A non-empty recordFile makes the reply button replace the record button. An empty one brings
     * the record button back and hides both play and pause. Either way, the record button is
     * enabled again.
     */
    fun resetDefaultView(currentBinding: M12FragmentReadAfterSentenceBinding, position: Int) {
        val sentenceMap = viewModel.sentenceMapLive.value
        val data = sentenceMap?.get(position)
        if (data == null) return
        val isExist = data.recordFile.length > 0
        ChunkedLogger.error(tag, "resetDefaultView position:$position isExist $isExist " + data.recordFile)
        currentBinding.ivFrasRecord.visibility = if (isExist) View.GONE else View.VISIBLE
        currentBinding.ivFrasRecord.isEnabled = true
        currentBinding.ivRecordReply.visibility = if (isExist) View.VISIBLE else View.GONE
        if (!isExist) {
            currentBinding.ivRecordPause.visibility = View.GONE
            currentBinding.ivRecordPlay.visibility = View.GONE
        }
    }


    /**
     * Positions outside transList are ignored.
     */
    fun selectItem(position: Int) {
        if (position < 0 || position >= viewModel.transList.size) return

        val index = viewModel.selectedIndexLive.value ?: -1
        //已经选中，只刷新当前条目
        if (index == position) {
            notifyItemChanged(position)
            return
        }
        //post event
        EventBusPoster.INSTANCE.postReadAfterChooseRv(position)
        // The new index is stored before the two rebinds, so both of them read it. For example,
        // with row 2 selected, tapping row 4 posts the event, stores 4, rebinds row 2 dimmed and
        // rebinds row 4 expanded.
        viewModel.setSelectedIndex(position)
        //更新选中状态，其他条目重置为默认状态
        notifyItemChanged(index)
        notifyItemChanged(position)
    }



    // --------------Animation相关


    fun startRecordAnim(binding: M12FragmentReadAfterSentenceBinding) {
        // Afterwards the pause image is visible. The running check below leaves an animation that
        // is already running untouched.
        if (binding.ivRecordPlay.visibility == View.VISIBLE || binding.ivRecordPause.visibility != View.VISIBLE) {
            binding.ivRecordPlay.visibility = View.GONE
            binding.ivRecordPause.visibility = View.VISIBLE
        }
        val frameAnimation = binding.ivRecordPause.drawable as AnimationDrawable
        if (!frameAnimation.isRunning) {
            frameAnimation.start()
        }
    }





    /**
     * Shows play, hides pause and stops the pause image's frame animation if it is running. As in
     * startRecordAnim, the drawable must be an AnimationDrawable.
     */
    fun stopRecordAnim(binding: M12FragmentReadAfterSentenceBinding) {
        binding.ivRecordPlay.visibility = View.VISIBLE
        binding.ivRecordPause.visibility = View.GONE
        val frameAnimation = binding.ivRecordPause.drawable as AnimationDrawable
        if (frameAnimation.isRunning) {
            frameAnimation.stop()
        }
    }





    /**
     * The dialog opens only while viewModel.isIdleOrReady() is not false. The callback runs after
     * deleteRecord, and only on confirm.
     */
    fun showReshootPopup(position: Int, callback: () -> Unit) {
        if (viewModel.isIdleOrReady() == false) return
        val c = object : ConfirmCallback {
            override fun onConfirm() {
                viewModel.deleteRecord(position)
                callback.invoke()
            }
        }
        // The title comes from the repeat_pop_reshoot_title string, and the message is empty.
        ConfirmDialogHelper.showConfirmDialog(activity, 0, activity.getString(R.string.repeat_pop_reshoot_title), "", null, null, c);
    }

}
