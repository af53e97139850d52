/*
 * Hosts a recorder screen with camera and audio tabs in a non-swipeable ViewPager2 and shows one
 * activity-scoped DialogRecordViewModel's state through a large status switch. setupViews wires
 * the listeners, the recognition list and the tabs. initialized then subscribes to the view
 * model's LiveData, where record changes drive visibility, progress chunks and language labels.
 * Recognition, preview and playback changes drive the list highlight. User actions such as the
 * press-and-hold record button, album pick, language dialog and preview taps go back to the view
 * model, which emits the next state. The preview index is stored in highlightIndex and read by the
 * progress chunks and by the list adapter.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.create

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.bean.EventBusMessage
import co.torvalix.lib.common.beauty.FaceUnityEngine
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.setVisibleOrGone
import co.torvalix.lib.common.v2.setVisibleOrInvisible
import co.torvalix.lib.common.v2.assist.CoroutinesTask
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.dialog.DialogRecordChangeData
import co.torvalix.lib.common.v2.bean.dialog.DialogRecordTypeData
import co.torvalix.lib.common.v2.bean.dialog.RecordResultData
import co.torvalix.lib.common.v2.bean.dialog.VideoClipResultData
import co.torvalix.lib.common.v2.bean.media.LocalVideoData
import co.torvalix.lib.common.v2.bean.media.SpeechLangData
import co.torvalix.lib.common.v2.databinding.M12FragmentDialogCreateRecordBinding
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.util.PermissionUtil
import co.torvalix.lib.common.v2.viewmodel.common.LanguageViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogRecordViewModel
import com.google.android.material.tabs.TabLayoutMediator
import java.text.Collator
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.FragmentAdapterHolder
import unnamed.FragmentAdapter
import unnamed.DisplayUtils
import unnamed.ConfirmCallback
import unnamed.ConfirmDialogHelper
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus
import unnamed.ImageLoader
import unnamed.PlayerHost
import unnamed.ChunkedLogger
import unnamed.LanguagePickerDialog
import unnamed.RecognizeAdapter
import unnamed.RecognizeItemListener
import unnamed.LoadingView
import unnamed.RecognizeTipDialog
import unnamed.RecordTouchListener
import unnamed.ToastUtils

// 对话：录制多模组的弹窗fragment
class CreateDialogRecordFragment : BaseBindingFragment<M12FragmentDialogCreateRecordBinding>(),
    RecognizeItemListener {

    /**
     * Assigned in initRecordView, which setupViews calls. It supplies the two pages of vpTop.
     */
    private lateinit var mFragmentAdapter: FragmentAdapter
    /**
     * Created at the start of setupViews, before initialized registers the observers that call
     * refresh, setData and updatePlaying on it.
     */
    private lateinit var mRecognizeAdapter: RecognizeAdapter//内容识别
    private val tag = "CreateDialogRecordFragm"
    /**
     * Written only by updateRecordType. It is passed to startRecord, and the value 2 decides
     * whether the album entry and post button may show.
     */
    private var recordType = -1//-1：初始状态  1：音频录制  2：相机录制
    /**
     * Created lazily on the first showSelectDialog call and reused afterwards.
     */
    private var langDialog: LangSelectDialog? = null

    private val dialogCallback: LoadingView?
        get() {
            // Looks for the host in the parent fragment first, then the activity. The result is
            // null if neither implements LoadingView, and callers use ?. on it.
            var callback = parentFragment as? LoadingView
            if (callback == null) callback = requireActivity() as? LoadingView
            return callback
        }

    // 当前关注高亮的录制片段索引（-1 表示无高亮）
    private var highlightIndex = -1
    // 是否已按母语初始化过录制语言
    private var langInitialized = false

    /**
     * Both view models are activity-scoped, so this state is shared with the host activity and its
     * other fragments and outlives this fragment's view.
     */
    private val dialogViewModel: DialogRecordViewModel by activityViewModels()
    private val languageViewModel: LanguageViewModel by activityViewModels()

    // 把主题的语言设为目标语言
    private fun applyTopicLanguage() {
        // Does nothing when there is no topic. Used by the topic-affirm button to switch recording
        // to the topic's language.
        dialogViewModel.recordChanges.value?.topicData?.let { td ->
            dialogViewModel.selectLanguage(td.lang)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): M12FragmentDialogCreateRecordBinding {
        // attachToRoot is false, so the container only supplies layout params.
        return M12FragmentDialogCreateRecordBinding.inflate(inflater, container, false)
    }

    // 相册选取视频的返回结果
    private val albumLauncher = registerStartForActivityResult {

        // Runs before the result check, so the thumbnail refreshes whether the pick was confirmed
        // or cancelled.
        updateAlbumThumbnail()
        if (it.resultCode == Activity.RESULT_OK) {
            val data: Intent? = it.data
            val bundle = data?.extras
            val clipData = if (bundle != null) {
                if (bundle.containsKey("ENTER_DATA")) {
                    val serializable = bundle.getSerializable("ENTER_DATA")
                    // Only an exact VideoClipResultData class is accepted, so subclasses are
                    // rejected too. Missing extras, a missing key or any other type all pass null
                    // to appendLocalVideo.
                    if (serializable != null && serializable.javaClass == VideoClipResultData::class.java) serializable as VideoClipResultData
                    else null
                } else null
            } else null
            // On RESULT_OK this is called even when clipData is null. A cancelled result appends
            // nothing.
            dialogViewModel.appendLocalVideo(clipData)
        }
    }

    // 返回后关闭当前页面
    private val finishLauncher = registerStartForActivityResult {
        // Any result, OK or cancelled, finishes the host activity.
        requireActivity().finish()
    }

    // 初始化录制界面
    private fun initRecordView() {
        // Maps each tab item's type to a page. A null item or an unknown type gets an empty
        // Fragment.
        mFragmentAdapter = FragmentAdapterHolder(this) { _, item ->
            when ((item as DialogRecordTypeData?)?.type) {
                1 -> RecordAudioFragment()
                2 -> RecordVideoFragment()
                else -> Fragment()
            }
        }.createAdapter()

        // This order fixes the positions: index 0 is camera (type 2) and index 1 is audio (type
        // 1). updateRecordType's mapping of 0 to 2 and 1 to 1 depends on it.
        val listData = arrayListOf(
            DialogRecordTypeData(2, R.drawable.m12_icon_create_camera),
            DialogRecordTypeData(1, R.drawable.m12_icon_create_mic)
        )
        with(mBinding) {
            vpTop.adapter = mFragmentAdapter
            // Keeps recordType in step with the selected page. Swiping is disabled, so only tab
            // taps change pages.
            vpTop.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    updateRecordType(position)
                }
            })
            vpTop.isUserInputEnabled = false
        }

        // Tabs are set before the mediator attaches, because attach builds one tab per adapter
        // item and takes each icon from listData by position.
        mFragmentAdapter.setTabs(listData)
        TabLayoutMediator(mBinding.tlTop, mBinding.vpTop) { tab, position ->
            tab.setIcon(listData[position].iconR)
        }.attach()
        // Applies the camera state directly so recordType is 2 as soon as the views are built.
        updateRecordType(0)
    }

    // 选中识别语言；refresh 时同步主题语言和语言按钮文字
    fun applySpeechLang(selected: SpeechLangData, refresh: Boolean, isCheckAi: Boolean = true) {
        // The language is always stored in the view model. With refresh false, the topic and the
        // label are left as they are.
        dialogViewModel.setRecordLanguage(selected)
        if (refresh) {
            val topicData = dialogViewModel.recordChanges.value?.topicData
            if (topicData != null) {
                // Mutates the topic object held inside recordChanges in place, so later reads such
                // as applyTopicLanguage see the new language. Assigning a field does not make the
                // LiveData emit.
                topicData.lang = selected.lang
            }

            val langName =
                DataAss.getStringLangName(AppGlobals.gContext, selected.lang)
            // Builds text like "<label> <name> >", the same format updateRecordState uses for
            // statuses -4 and 0.
            mBinding.tvRecordLang.text = getString(R.string.create_lang_label) + " " + langName + " >"
        }
    }

    // 弹窗提示 是否带上字幕上传
    private fun showCaptionConfirm() {
        // Only the confirm action calls preparePreviewMedia; this callback handles no cancel path.
        ConfirmDialogHelper.showConfirmDialog(
            requireContext(),
            R.drawable.l10_icon_warn_06,
            this.getString(R.string.create_pop_capitons_confirm_title),
            this.getString(R.string.create_pop_capitons_confirm_guide),
            this.getString(R.string.create_pop_capitons_confirm_ok),
            this.getString(R.string.create_pop_capitons_confirm_cancel),
            object : ConfirmCallback {
                override fun onConfirm() {
                    dialogViewModel.preparePreviewMedia()
                }
            })
    }

    // 录制结果：有字幕时短暂提示，录制内容为空时弹窗提示
    private fun showRecordResultView(b: RecordResultData) {
        // Three cases: sentences with the caption flag show the tip for 2000 ms; sentences without
        // the flag do nothing; zero sentences open the empty-record dialog.
        if (b.sentenceSize > 0 && b.showCaptionFlag) {
            mBinding.tvTextTip.visibility = View.VISIBLE
            CoroutinesTask().launchDelayRequest(2000L) {
                mBinding.tvTextTip.visibility = View.GONE
            }
            return
        } else if (b.sentenceSize > 0) return

        // Confirming deletes the page named by b.recordPage. The subtitle shows the record
        // language's display name.
        val emptyDialog = RecognizeTipDialog(requireContext(), object : ConfirmCallback {
            override fun onConfirm() {
                dialogViewModel.deleteRecord(b.recordPage)
            }
        })
        emptyDialog.setSubtitleText(DataAss.getStringLangName(mBinding.root.context, b.recordLang))
        emptyDialog.show()
    }

    // 开启语言选择弹窗
    private fun showSelectDialog() {
        // The listener refers to the field, so it dismisses the single shared dialog instance.
        if (langDialog == null) {
            langDialog = LangSelectDialog(requireContext(), object : LangSelectDialog.LangSelectListener {
                override fun onLangSelected(langData: SpeechLangData, dialog: LangSelectDialog) {
                    langDialog?.dismiss()
                    applySpeechLang(langData, true)
                }

                override fun onNativeSelected(dialog: LangSelectDialog) {
                    // This local picker shadows the field. The native-language change goes through
                    // languageViewModel, whose updateState is handled in handleResponseChange.
                    val langDialog = LanguagePickerDialog(requireContext(), "") {
                        languageViewModel.updateNativeLanguage(it as String)
                    }
                    langDialog.setLanguages(
                        languageViewModel.localLang.value ?: arrayListOf<String>(),
                        dialogViewModel.recordChange().recordLang
                    )
                    langDialog.show()
                }
            }, "", "", "", "")
        }
        // A dialog that is already showing is dismissed before its list is rebuilt and shown
        // again.
        if (langDialog?.isShowing == true) {
            langDialog?.dismiss()
        }
        val langs = dialogViewModel.getLanguageList()
        val selectedLang = dialogViewModel.recordChange().recordLang
        // Display names are recomputed on every open, so sorting uses the current names.
        for (l in langs) {
            l.langName = DataAss.getStringLangName(requireContext(), l.lang)
        }

        // The collation locale follows the selected record language, case-insensitively. For
        // example "ja" gives Locale.JAPAN, and any code other than JA, KO or ZH sorts with English
        // rules.
        val locale = when (selectedLang.uppercase()) {
            "JA" -> Locale.JAPAN
            "KO" -> Locale.KOREAN
            "ZH" -> Locale.CHINA
            else -> Locale.ENGLISH
        }
        val collator = Collator.getInstance(locale)
        // Sorts the list in place by CollationKey, so the order is locale-aware rather than by raw
        // char values.
        langs.sortWith { o1, o2 ->
            val key1 = collator.getCollationKey(o1.langName)
            val key2 = collator.getCollationKey(o2.langName)
            key1.compareTo(key2)
        }
        // Null when the selected language is not in the list; it is passed on as is.
        val curSpeech = langs.firstOrNull { it.lang == selectedLang }
        // The !! holds because the block above assigned the field whenever it was null.
        langDialog!!.showLangs(langs, dialogViewModel.getNativeLang(), curSpeech)
        langDialog?.show()
    }

    // 切换录制类型-0：摄像头，1：音频
    private fun updateRecordType(position: Int) {
        with(mBinding) {
            when (position) {
                0 -> {
                    // Position 0 maps to record type 2 and position 1 to type 1, matching
                    // listData's order. Any other position resets to -1 with the camera icon.
                    this@CreateDialogRecordFragment.recordType = 2
                    ivRecord.setImageResource(R.drawable.m12_selected_record_00)
                }
                1 -> {
                    this@CreateDialogRecordFragment.recordType = 1
                    ivRecord.setImageResource(R.drawable.m12_selected_record_01)
                }
                else -> {
                    this@CreateDialogRecordFragment.recordType = -1
                    ivRecord.setImageResource(R.drawable.m12_selected_record_00)
                }
            }
            // The album entry shows only for camera. The post button also needs videoModeData to
            // be true.
            llAlbum.setVisibleOrInvisible(this@CreateDialogRecordFragment.recordType == 2)
            val isPostBtnVisible = this@CreateDialogRecordFragment.recordType == 2
                    && this@CreateDialogRecordFragment.dialogViewModel.videoModeData.value == true
            gpPost.setVisibleOrInvisible(isPostBtnVisible)
        }
    }

    // 处理接口返回结果
    private fun handleResponseChange(data: ResponseChangeData<String>) {
        // The progress view follows every emission, failures included. Only a success resets the
        // session.
        updateProgressView(data.isLoading)
        if (!data.isSuccess) return
        dialogViewModel.resetSession()
    }

    // 用本地相册的第一个视频更新相册图标
    private fun updateAlbumThumbnail() {
        // Stays empty when media permission is missing or no local videos are found. Otherwise it
        // takes the first video returned.
        var localUrl = ""
        val data = if (PermissionUtil.hasMediaPermissions(requireContext()))
            PlayerHost.getLocalVideos()
        else arrayListOf<LocalVideoData>()
        if (data.size > 0) {
            localUrl = data[0].uri
        }

        ImageLoader.loadCorner(
            requireContext(),
            mBinding.ivAlbum,
            2,
            DisplayUtils.dp2px(requireContext(), 4f),
            localUrl,
            R.drawable.m12_icon_album_thum
        )
    }

    // 创建进度条小块，最后一块补足到总进度
    private fun buildProgressPreview(
        progressList: ArrayList<Int>,
        recordProgress: Int
    ) {
        // Rebuilt from scratch on each call, so chunk child index i always matches progressList
        // index i.
        mBinding.pbProgressPreview.removeAllViews()
        // Chunk weights sum exactly to recordProgress, because the last chunk takes the remainder.
        // Example: [30, 40, 25] with recordProgress 100 gives weights 30, 40, 30 and newProgress
        // 100.
        val totalWidth = recordProgress
        var newProgress = 0
        for (index in progressList.indices) {
            val item = LayoutInflater.from(requireContext())
                .inflate(R.layout.m12_item_progress_preview, null)
            mBinding.pbProgressPreview.addView(item)
            // Only the chunk whose index equals highlightIndex shows its warning; -1 hides all of
            // them.
            item.findViewById<View>(R.id.iv_warning)!!.let {
                it.setVisibleOrInvisible(index == highlightIndex)
            }

            // With an empty list the loop never runs, so pbProgress ends at 0.
            val progress = if (index == progressList.size - 1) totalWidth - newProgress
            else progressList[index]
            // Inflated with a null root, so the layout params come from addView on the container.
            // The cast relies on that container being a LinearLayout.
            val lp = item.layoutParams as LinearLayout.LayoutParams
            // Width 0 plus weight makes the container split its width in proportion to each
            // chunk's share.
            lp.width = 0
            lp.weight = progress.toFloat()
            newProgress += progress

            // Each chunk captures its own index, so tapping it previews that segment.
            item.setOnClickListener { v: View? ->
                dialogViewModel.showRecordPreview(index)
            }
        }
        mBinding.pbProgress.progress = newProgress
    }

    // 更新界面状态 各种button\text切换按钮状态
    private fun updateRecordState(data: DialogRecordChangeData) {
        // Whether an issue or a topic is present picks the prepare group. With neither, the screen
        // is in free recording.
        val isRecordIssue = data.issueData != null
        val isRecordTopic = data.topicData != null

        TextUtils.isDigitsOnly(data.targetLang)
        // Status 0 is preparing. The topic group shows for any status <= 0 and the affirm group
        // only for negative statuses.
        val isPreparing = (data.status == 0)
        with(mBinding) {
            groupIssuePrepare.setVisibleOrInvisible(isRecordIssue && isPreparing)
            groupTopicPrepare.setVisibleOrInvisible(
                isRecordTopic
                        && data.status <= 0
            )
            groupTopicPrepareAffirm.setVisibleOrInvisible(
                isRecordTopic
                        && data.status < 0
            )
            tvTopicTip.setVisibleOrInvisible(
                isRecordTopic
                        && isPreparing
            )

            tvRecordPrepareLang.setVisibleOrInvisible(
                (!isRecordIssue && !isRecordTopic) && isPreparing
            )
            tvRecordLang.setVisibleOrInvisible(
                (!isRecordIssue && !isRecordTopic) && isPreparing
            )

            tvRecordPrepareTitle.setVisibleOrInvisible((!isRecordIssue && !isRecordTopic) && isPreparing)
            // The tabs are touched only when video mode is off; setupViews already hid them in
            // video mode.
            if (!dialogViewModel.isVideoModeOn()) tlTop.setVisibleOrGone(!isRecordIssue && isPreparing)
            // The play button shows only for statuses 12, 13 and 21.
            ivRecordPlay.setVisibleOrInvisible(
                data.status == 12
                        || data.status == 13
                        || data.status == 21
            )

            tvUpload.isEnabled = data.isAllowNext
            ivRecordDel.setVisibleOrInvisible(data.recordProgress > 0)
            // These branches run after the general rules above, so their settings win for
            // tvRecordLang, groupRecordProgress, llAlbum and gpPost.
            when (data.status) {
                // 议题
                -2 -> {
                    // The !! assumes status -2 always arrives with issueData set; the same holds
                    // for topicData in -4.
                    val issueData = data.issueData!!
                    tvIssueTitle.text = issueData.issueTitle
                    dialogViewModel.selectLanguage(issueData.lang)
                }

                // 主题
                -4 -> {
                    val topicData = data.topicData!!
                    tvTopicTitle.text = topicData.topicEmoji + " " + topicData.topicTitle
                    tvTopicTip.text = topicData.topicEmoji + " " + topicData.topicTitle
                    val lang = DataAss.getStringLangName(tvRecordPrepareLang.context, topicData.lang)
                    tvRecordLang.text = getString(R.string.create_lang_label) +" "+ lang +" >"
                    tvRecordLang.setVisibleOrInvisible(true)
                }

                -3 -> {
                    // Status -3 switches to data.targetLang.
                    dialogViewModel.selectLanguage(data.targetLang)
                }

                -1 -> {
                    tvRecordLang.setVisibleOrInvisible(false)
                    groupRecordProgress.setVisibleOrInvisible(false)
                }

                // 准备录制
                0 -> {
                    val topicLang =
                        DataAss.getStringLangName(tvRecordPrepareLang.context, data.recordLang)

                    // 自我介绍模式下用自我介绍文案
                    val prepareTitle = if (dialogViewModel.isVideoModeOn()) {
                        getString(R.string.create_selfintro_desc)
                    } else {
                        String.format(getString(R.string.create_lang_guide), topicLang)
                    }
                    tvRecordPrepareTitle.text = prepareTitle
                    tvRecordPrepareLang.text = topicLang
                    tvRecordLang.text = getString(R.string.create_lang_label) +" "+ topicLang +" >"
                    // This is isRecordIssue || isRecordTopic. In free recording the label stays
                    // hidden, because tvRecordPrepareLang shows the language.
                    tvRecordLang.setVisibleOrInvisible(!(!isRecordIssue && !isRecordTopic))

                    // Clears the progress bar and the chunk views, so a new take starts empty.
                    groupRecordProgress.setVisibleOrInvisible(false)
                    pbProgress.progress = 0
                    pbProgressPreview.removeAllViews()
                }

                1 -> {
                    groupRecordProgress.setVisibleOrInvisible(true)
                    pbProgress.progress = data.recordProgress
                }

                // Statuses 10 and 11 both mark the record button selected and hide the album and
                // post entries; only 11 also updates progress.
                10 -> {
                    ivRecord.isSelected = true
                    tvRecordLang.setVisibleOrInvisible(true)
                    groupRecordProgress.setVisibleOrInvisible(true)
                    llAlbum.setVisibleOrInvisible(false)
                    gpPost.setVisibleOrInvisible(false)
                }

                11 -> {
                    ivRecord.isSelected = true
                    tvRecordLang.setVisibleOrInvisible(true)
                    groupRecordProgress.setVisibleOrInvisible(true)
                    pbProgress.progress = data.recordProgress
                    llAlbum.setVisibleOrInvisible(false)
                    gpPost.setVisibleOrInvisible(false)
                }

                12 -> {
                    // Deselects the record button and brings back the album entry for camera
                    // recording.
                    ivRecord.isSelected = false
                    tvRecordLang.setVisibleOrInvisible(true)
                    groupRecordProgress.setVisibleOrInvisible(true)
                    pbProgress.progress = data.recordProgress
                    llAlbum.setVisibleOrInvisible(recordType == 2)
                    // In statuses 12 and 13 the post button is hidden whatever videoModeData
                    // holds.
                    val isPostBtnVisible = false
                    gpPost.setVisibleOrInvisible(isPostBtnVisible)
                }

                13 -> {
                    ivRecord.isSelected = false
                    // Rebuilds the chunk views; their order is what refreshWarningHighlight and
                    // showRecordPreview indexes rely on.
                    buildProgressPreview(data.progressList, data.recordProgress)
                    groupRecordProgress.setVisibleOrInvisible(true)
                    llAlbum.setVisibleOrInvisible(recordType == 2)
                    val isPostBtnVisible = false
                    gpPost.setVisibleOrInvisible(isPostBtnVisible)
                }

                else -> {}
            }
        }
    }

    // 让进度条上的 warning 图标跟随当前高亮片段切换显隐
    private fun refreshWarningHighlight() {
        // Updates the warnings without rebuilding the chunks; it relies on child order matching
        // progressList indexes.
        for (i in 0 until mBinding.pbProgressPreview.childCount) {
            val item = mBinding.pbProgressPreview.getChildAt(i)
            val warning = item.findViewById<View>(R.id.iv_warning)!!
            warning.setVisibleOrInvisible(i == highlightIndex)
        }

        // 刷新识别列表
        mRecognizeAdapter.refresh()
    }

    // 进入/退出句子编辑层
    private fun setSentenceEditVisible(visible: Boolean) {
        with(mBinding) {
            // On exit, the album and post buttons are recomputed with the same rules as
            // updateRecordType, not restored to their earlier state.
            fragmentSentenceEdit.setVisibleOrInvisible(visible)
            // 编辑层显示时隐藏底部录制相关控件
            ivBottomMask.setVisibleOrInvisible(!visible)
            ivRecord.setVisibleOrInvisible(!visible)
            llAlbum.setVisibleOrInvisible(!visible && recordType == 2)
            gpPost.setVisibleOrInvisible(
                !visible && recordType == 2 && dialogViewModel.videoModeData.value == true
            )
            ivRecordPlay.setVisibleOrInvisible(!visible)
        }
    }

    override fun setupViews(view: View) {
        ChunkedLogger.debug(tag, "setupViews ${dialogViewModel.isVideoModeOn()}")
        // The adapter gets this fragment as its RecognizeItemListener, so row taps return to
        // onItemClick and onItemSelect.
        mRecognizeAdapter = RecognizeAdapter(this)

        with(mBinding) {
            ivTopClose.setOnClickListener(clickListener)
            tvUpload.setOnClickListener(clickListener)
            llAlbum.setOnClickListener(clickListener)
            // The intro-video chooser returns through finishLauncher, so any return closes the
            // activity.
            gpPost.setOnClickListener {
                PageUtils.openChooseIntroVideo(requireContext(), finishLauncher)
            }
            ivRecordPlay.setOnClickListener(clickListener)
            ivRecordDel.setOnClickListener(clickListener)
            ivBottom.setOnClickListener(clickListener)
            tvTopicTitle.setOnClickListener(clickListener)
            tvRecordPrepareLang.setOnClickListener(clickListener)
            tvRecordLang.setOnClickListener(clickListener)
            tvTopicPrepareAffirm.setOnClickListener(clickListener)
            // The record button uses press and release, not clicks, to start and stop recording.
            ivRecord.setOnTouchListener(touchListener)

            mRecognizeAdapter.bindRecyclerView(rvRecordTextList)

            // Video mode as it is at setup decides the title and tab visibility. Later
            // videoModeData changes only affect gpPost through the observer below.
            tvFdcrTitle.visibility = if (dialogViewModel.isVideoModeOn()) View.VISIBLE else View.GONE
            tlTop.visibility = if (dialogViewModel.isVideoModeOn()) View.GONE else View.VISIBLE
            // Shows gpPost from videoModeData alone, ignoring recordType. updateRecordType and
            // setSentenceEditVisible apply their own stricter rule when they run.
            dialogViewModel.videoModeData.observe(viewLifecycleOwner) { isVisible ->
                gpPost.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        }

        // Runs after the listeners are bound, which sets up the pager and the initial recordType.
        initRecordView()
        updateAlbumThumbnail()
        FaceUnityEngine.applyCurrentPreset(true)
    }

    override fun initialized() {
        // The isRegistered check is needed because EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        dialogViewModel.recordChanges.observe(viewLifecycleOwner) {
            // 首次收到数据时，没有主题则默认选用户母语
            if (!langInitialized) {
                if (it.topicData == null) {
                    // Looks up the native language in the list. If it is missing, nothing is
                    // applied, but the flag is still set, so this happens only on the first
                    // emission.
                    val nativeLang = dialogViewModel.getLanguageList().firstOrNull { lang ->
                        lang.lang == dialogViewModel.getNativeLang()
                    }
                    if (nativeLang != null) {
                        applySpeechLang(nativeLang, true, false)
                    }
                }
                langInitialized = true
            }
            // Every emission, including the first, redraws the record state.
            updateRecordState(it)
        }
        dialogViewModel.recognizeChanges.observe(viewLifecycleOwner) {
            // Exactly one path runs: replace the data, show recognizing, or plain refresh.
            if (it.isUpdateList) mRecognizeAdapter.setData(it.listData)
            else if (it.isRecognizing) mRecognizeAdapter.showRecognizing()
            else mRecognizeAdapter.refresh()
            val changeIndex = it.changeIndex

            // A negative changeIndex scrolls to position listData.size. For example, 5 items
            // scroll to position 5.
            mBinding.rvRecordTextList.smoothScrollToPosition(if (changeIndex < 0) it.listData.size else changeIndex)
        }
        dialogViewModel.editSentence.observe(viewLifecycleOwner) {
            // The edit layer shows exactly while a sentence is being edited.
            setSentenceEditVisible(it.sentenceData != null)
        }
        // 预览片段下标决定高亮，播放整句时不高亮
        dialogViewModel.preview.observe(viewLifecycleOwner) {
            // A null preview gives -1, so no chunk or row is highlighted.
            highlightIndex = it?.dataIndex ?: -1
            if (it?.isPlaySentence == true) highlightIndex = -1

            refreshWarningHighlight()
        }
        // 预览播放：按钮选中态 + 列表播放位置
        dialogViewModel.playing.observe(viewLifecycleOwner) {
            // The selected state means playing, and onClick reads it to choose between stop and
            // start.
            mBinding.ivRecordPlay.isSelected = it.playingCut >= 0
            mRecognizeAdapter.updatePlaying(it)
        }
        dialogViewModel.result.observe(viewLifecycleOwner) {
            // Each result emission may show the caption tip or the empty-record dialog.
            showRecordResultView(it)
        }
        // Observed with viewLifecycleOwner, like the other observers.
        languageViewModel.updateState.observe(viewLifecycleOwner) {
            handleResponseChange(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is activity-scoped, so stopping speech here affects every fragment that shares
        // it.
        dialogViewModel.stopListening()
        // Pairs with the registration in initialized.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so views can be touched here. Beauty open hides the language
     * label and close shows it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventBusMessage) {
        when (event.channel) {
            "BEAUTY_OPEN" -> { _binding.tvRecordLang.visibility = View.GONE }
            "BEAUTY_CLOSE" -> { _binding.tvRecordLang.visibility = View.VISIBLE }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing stops any recording in progress, as releasing the button would.
        dialogViewModel.stopRecord()
    }

    // 点击监听
    private val clickListener = View.OnClickListener { v ->
        onClick(v)
    }

    // 录制按钮触摸监听
    private val touchListener = object : RecordTouchListener() {
        override fun onPress() {
            // A negative remaining time shows a toast and resets the touch state. A false result
            // from startRecord also resets it.
            if (dialogViewModel.remainingRecordTime() < 0L) {
                ToastUtils.showRes(R.string.create_tip_long)
                reset()
            } else if (!dialogViewModel.startRecord(recordType)) reset()
        }

        override fun onRelease() {
            dialogViewModel.stopRecord()
        }
    }

    private fun onClick(v: View?) {
        when (v?.id) {
            // Forwards the close to the host's showError. Nothing happens if neither the parent
            // fragment nor the activity is a LoadingView.
            R.id.iv_top_close -> dialogCallback?.showError()
            R.id.tv_upload -> showCaptionConfirm()
            R.id.ll_album -> {
                // Uses the same time check as the record button. The remaining time goes to the
                // album under "ENTER_DATA", the key albumLauncher reads back.
                if (dialogViewModel.remainingRecordTime() < 0L) {
                    ToastUtils.showRes(R.string.create_tip_long)
                } else {
                    // The album opens only from the permission callback.
                    PermissionUtil.requestSdCardPermission(requireContext()) {
                        val intent = Intent(requireContext(), VideoAlbumActivity::class.java)
                        intent.putExtra("ENTER_DATA", dialogViewModel.remainingRecordTime())
                        albumLauncher.launch(intent)
                    }
                }
            }
            R.id.iv_record_play -> {
                // 选中态表示播放中：再点一次停止
                if (!mBinding.ivRecordPlay.isSelected) dialogViewModel.showFirstRecord()
                else dialogViewModel.showRecordPreview(-1)
            }
            R.id.iv_record_del -> {
                // After togglePlayback, gpPost is set from videoModeData alone; a null value
                // counts as false.
                dialogViewModel.togglePlayback()
                mBinding.gpPost.visibility =
                    if (dialogViewModel.videoModeData.value ?: false) View.VISIBLE else View.GONE
            }
            R.id.tv_record_prepare_lang,
            R.id.tv_record_lang -> {
                // Both language labels open the same dialog.
                showSelectDialog()
            }
            R.id.iv_bottom -> {
                // An index of -1 clears the preview, which resets highlightIndex through the
                // preview observer.
                dialogViewModel.showRecordPreview(-1)
            }
            R.id.tv_topic_prepare_affirm -> {
                // Confirms the topic by recording in the topic's language.
                applyTopicLanguage()
            }
            else -> {}
        }
    }

    // 识别列表回调
    override fun onItemClick(index: Int) {
        // A row tap plays that sentence from the record.
        dialogViewModel.playRecordSentence(index)
    }

    override fun onItemSelect(i: Int) {
        // A negative index closes the preview. Otherwise the sentence opens for editing, and the
        // editSentence observer shows the edit layer.
        if (i < 0) dialogViewModel.showRecordPreview(-1)
        else dialogViewModel.selectEditSentence(i)
    }

    /**
     * Compares the list position with the chunk index, so both use the same numbering for the
     * highlight.
     */
    override fun isHighlight(position: Int): Boolean = position == highlightIndex
}
