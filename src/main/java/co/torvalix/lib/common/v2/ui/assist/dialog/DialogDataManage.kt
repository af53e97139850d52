/*
 * Binds comment rows, compares and looks up sentence timings, and turns dialog detail data into
 * the skip objects for the captions editor, read-after and event web screens. bindCommentInfo
 * calls bindReactions, so each row bind also sets the reaction strip. The last group reads and
 * writes small objects in AppGlobals.runtimeCache under fixed string keys, so a save must run
 * before the matching find or get to return anything.
 */
package co.torvalix.lib.common.v2.ui.assist.dialog

import android.text.TextUtils
import android.view.View
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import co.torvalix.lib.common.v2.bean.common.WebSkipData
import co.torvalix.lib.common.v2.bean.dialog.CaptionsEditorSkipData
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData
import co.torvalix.lib.common.v2.bean.dialog.DialogCreateResultSkipData
import co.torvalix.lib.common.v2.bean.dialog.DialogReadAfterSkipData
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogDetail
import co.torvalix.lib.common.v2.bean.dialog.LocalShareMessageData
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterNetData
import co.torvalix.lib.common.v2.config.TorvalixUILanguage
import co.torvalix.lib.common.v2.databinding.M12ItemCommentBinding
import co.torvalix.lib.common.v2.setVisibleOrGone
import co.torvalix.lib.common.v2.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import unnamed.DisplayUtils
import unnamed.AppUrls
import unnamed.UserFeelingHelper
import unnamed.UserInfoSpans

object DialogDataManage {
    // Nothing is cached here: the detail screen's onDestroy has nothing to release.
    fun clear() {}

    /**
     * 获取句子序列
     *
     * 获取指定位置的句子 ID
     */
    fun findSentenceIndex(time: Long, sentenceList: ArrayList<TorvalixDialogSentenceData>?): Int {
        // A null list gives -1, which no real index can be.
        if (sentenceList == null) return -1

        // Returns the first sentence whose cutStop is at or after time; with cutStops 1000, 2500
        // and 4000, time 2500 gives 1 and time 2600 gives 2.
        for (i in sentenceList.indices) {
            val sen = sentenceList[i]
            if (time <= sen.cutStop) {
                return i
            }
        }

        // A time past every cutStop falls back to the last index; an empty list also gives -1
        // here.
        return sentenceList.size - 1
    }

    /**
     * 绑定 Comment 信息
     */
    fun bindCommentInfo(
        binding: M12ItemCommentBinding,
        data: CommentNetData,
        smallViewFlag: Boolean,
    ) {
        // True when there is text but no thumbnail; this picks the text layout (gift and like
        // icons) over the recording layout (feeling icon, card, play button) below.
        val localSendFailFlag = TextUtils.isEmpty(data.imgThumb) && !TextUtils.isEmpty(data.contents)
        val resources = binding.root.context

        // 控制头像显示控件
        setVisibleOrGone(binding.ivUserAvatar, !smallViewFlag)

        // In small mode the user is bound into the small avatar, since the large one was just
        // hidden.
        UserInfoSpans.bindUserInfo(
            data.localCreate, if (smallViewFlag) {
                binding.ivUserAvatarSmall
            } else {
                binding.ivUserAvatar
            },
            null,
            null,
            true,
            binding.igUserInfo,
            true,
            true,
            data

        )

        binding.ivMicLiked.isSelected = data.localSelfLikedStatus()

        binding.viewMICFeeling.visibility = if (!TextUtils.isEmpty(data.reaction)) View.VISIBLE else View.GONE

        binding.viewMICFeeling.setStatusByKey(data.reaction)

        binding.tvTextTrans.text = data.localTransText
        setVisibleOrGone(binding.tvTextTrans, !TextUtils.isEmpty(data.localTransText))

        setVisibleOrGone(binding.pbTrans, data.localTransWaitFlag)

        // 日期格式
        binding.tvDate.text = StringUtils.instance.formatRelativeTime(binding.root.context, data.ts)

        // 喜欢数目
        val liked = data.likes
        // Likes pick a string by count: 1 uses the singular text, 2 to 4 the m1 format, 5 and up
        // the m2 format; 3 formats m1 and 7 formats m2. A count below 1 shows empty text, and the
        // view is hidden below.
        binding.tvMicLikedNumber.text = if (liked < 1) {
            ""
        } else if (liked == 1) {
            resources.getString(R.string.comments_textbtn_liked_s)
        } else if (liked < 5) {
            java.lang.String.format(resources.getString(R.string.comments_textbtn_liked_m1), liked)
        } else {
            java.lang.String.format(resources.getString(R.string.comments_textbtn_liked_m2), liked)
        }
        setVisibleOrGone(binding.tvMicLikedNumber, liked > 0)

        // 礼物数目
        binding.ivGift.isSelected = data.localPresentedFlag()
        val pay = data.patrons
        // Same thresholds as likes: 1 gives the singular, 2 to 4 use m1, 5 and up use m2.
        binding.tvPresentNumber.text = if (pay < 1) {
            ""
        } else if (pay == 1) {
            resources.getString(R.string.comments_textbtn_given_s)
        } else if (pay < 5) {
            java.lang.String.format(resources.getString(R.string.comments_textbtn_given_m1), pay)
        } else {
            java.lang.String.format(resources.getString(R.string.comments_textbtn_given_m2), pay)
        }
        setVisibleOrGone(binding.tvPresentNumber, pay > 0)

        // -- ReadAfter -- begin
        // ReadAfter 对应对象
        binding.groupMicReadAfterView.visibility = if (!TextUtils.isEmpty(data.imgThumb)) View.VISIBLE else View.GONE

        // ReadAfter 反应
        bindReactions(data, binding)

        // 文本评论页面不需要显示的
        binding.ivGift.visibility = if (localSendFailFlag) View.VISIBLE else View.GONE
        // These two icons show only in the text layout; the next three show only in the recording
        // layout.
        binding.ivMicLiked.visibility = if (localSendFailFlag) View.VISIBLE else View.GONE
        binding.ivMicFeeling.visibility = if (!localSendFailFlag) View.VISIBLE else View.GONE
        binding.cvMIC.visibility = if (!localSendFailFlag) View.VISIBLE else View.GONE
        // Play/pause needs the recording layout, a non-negative progress and isRun all at once.
        binding.ivMicPlayPause.visibility = if (!localSendFailFlag && data.progress >= 0 && data.isRun) View.VISIBLE else View.GONE

        // Kinds 10 and 11 are recordings; toCommentNetData sets 11 for video and 10 otherwise, and
        // only 11 shows the video icon.
        binding.ivMicReadAfterBg.visibility = if (data.kind == 10 || data.kind == 11) View.VISIBLE else View.GONE
        // The text group needs both kind 0 and non-empty contents, so a recording with contents
        // still hides it.
        binding.groupComment.visibility = if (!TextUtils.isEmpty(data.contents) && data.kind == 0) View.VISIBLE else View.GONE

        binding.ivMicIsVideo.visibility = if (data.kind == 11) View.VISIBLE else View.GONE
        binding.viewAPVMICWave.visibility = if (data.kind == 10 || data.kind == 11) View.VISIBLE else View.GONE

        // 波形
        binding.viewAPVMICWave.setWaveData(data.waveform)
        // Progress is set after the wave data so it applies to the new waveform.
        binding.viewAPVMICWave.setProgress(data.progress)

        // Read After 文字评论没有图标
        if (!localSendFailFlag) {
            val urlPath = data.imgThumb
            if (!TextUtils.isEmpty(urlPath)) {
                // The !! holds because urlPath was checked non-empty just above; the image gets
                // 7dp rounded corners.
                Glide.with(binding.root.context)
                    .load(AppUrls.getSharedFileUrl(urlPath!!)).apply(
                        RequestOptions.bitmapTransform(RoundedCorners(DisplayUtils.dp2px(binding.root.context, 7)))
                    ).into(binding.ivMicReadAfter)

                // 我点了哪一个？
                val reactByMe = data.reactByMe
                // A null reactByMe leaves the feeling icon as it was.
                if (reactByMe != null) {
                    // "cancel" resets the icon to the default feedback image. A key that
                    // getBeanByKey cannot resolve leaves the current icon unchanged.
                    if (reactByMe == "cancel") {
                        binding.ivMicFeeling.setImageResource(R.mipmap.mimic_feedback)
                    } else {
                        val bean = UserFeelingHelper.getBeanByKey(reactByMe)
                        bean?.let {
                            binding.ivMicFeeling.setImageResource(bean.roundSmallIcon)
                        }
                    }
                }
            }
        }

    }

    fun bindReactions(data: CommentNetData, binding: M12ItemCommentBinding) {
        val reactions = data.reactions
        // The strip count is the sum of five counters; null reactions gives 0 and hides the strip.
        // With cute 2, funny 1 and the rest 0, size is 3: the strip shows the cute and funny icons
        // and the count text "3".
        val size = if (reactions == null) {
            0
        } else {
            reactions.pron + reactions.cute + reactions.voice + reactions.funny + reactions.oscar
        }

        binding.llMICReaction.visibility = if (size > 0) View.VISIBLE else View.GONE
        if (size > 0) {
            // data.reactions is read again here, so each line needs its own ?: 0.
            binding.ivMicItemCute.visibility = if ((data.reactions?.cute ?: 0) > 0) View.VISIBLE else View.GONE
            binding.ivMicItemFunny.visibility = if ((data.reactions?.funny ?: 0) > 0) View.VISIBLE else View.GONE
            binding.ivMicItemExpressive.visibility = if ((data.reactions?.oscar ?: 0) > 0) View.VISIBLE else View.GONE
            binding.ivMicItemPron.visibility = if ((data.reactions?.pron ?: 0) > 0) View.VISIBLE else View.GONE
            binding.ivMicItemVoice.visibility = if ((data.reactions?.voice ?: 0) > 0) View.VISIBLE else View.GONE

            binding.tvMiCReactionCount.text = StringUtils.instance.formatDecimals(size, 0)
        }

    }

    fun isCjkLanguage(lang: String): Boolean {
        // Only the exact codes "zh" and "ja" match; a tagged form such as "zh-CN" returns false.
        return lang == "zh" || lang == "ja"
    }

    /**
     * 判断句子列表是否改变
     *
     * [originalSentence] 原来的
     * [newSentence] 改动后的
     *
     */
    fun isSentenceListChanged(originalSentence: ArrayList<TorvalixDialogSentenceData>, newSentence: ArrayList<TorvalixDialogSentenceData>): Boolean {
        // 1. 判断长度一致
        val originSize = originalSentence.size
        // A different sentence count is a change, which also makes the getOrNull below always find
        // an element.
        if (originSize != newSentence.size) {
            return true
        }

        // 2. 逐句比较
        for (i in 0 until originSize) {
            val originSentence = originalSentence[i]
            val dataSentence = newSentence.getOrNull(i)

            if (dataSentence == null) {
                return true
            }

            // 2.1 检查单词长度
            val originSentenceWords = originSentence.wordTokens
            val sentenceWords = dataSentence.wordTokens

            // Each sentence is checked in order: word count, then cutStart and cutStop, then each
            // word. The first difference returns true; false only when everything matched.
            if (originSentenceWords.size != sentenceWords.size) {
                return true
            }

            // 2.2 检查句子的开始和停止
            if (originSentence.cutStart != dataSentence.cutStart
                || originSentence.cutStop != dataSentence.cutStop
            ) {
                return true
            }

            for (j in originSentenceWords.indices) {
                val originWord = originSentenceWords[j]
                // Here dataSentence is a word of the new sentence, shadowing the outer sentence
                // variable.
                val dataSentence = sentenceWords.getOrNull(j)
                if (dataSentence == null) {
                    return true
                }

                // Words match only when start, stop and text are all equal, so a word moved by 1
                // ms counts as a change.
                if (originWord.start != dataSentence.start
                    || originWord.stop != dataSentence.stop
                    || originWord.word != dataSentence.word
                ) {
                    return true
                }
            }
        }

        return false

    }

    /**
     * 获取方向
     *
     * RTL = 1 :
     * LTR = 0
     */
    fun getTextDirection(lang: String): Int {
        // 匹配是否为 rtl
        return when (lang) {
            "ar", "he", "fa" -> {
                // Only "ar", "he" and "fa" give 1; any other code, including tagged forms, gives
                // 0.
                1
            }

            else -> {
                0
            }
        }
    }

    /***
     * 获取安全 字符串
     *
     * 只要是 空 或者 index 超出，就是 空
     */
    fun getStringOrEmpty(dataList: ArrayList<String>?, index: Int): String {
        val size = dataList?.size ?: 0
        // A null or empty list, or an index at or past the end, gives ""; with three items, index
        // 3 gives "".
        if (size == 0 || size <= index) {
            return ""
        }

        return dataList?.get(index) ?: ""
    }


    /**
     * 转为 Edit 编辑界面数据
     *
     * [data] 详情数据
     */
    fun toCaptionsEditorData(data: LocalDialogDetail): CaptionsEditorSkipData {
        // The editor data starts from the dialog hash; a missing creator becomes an empty creator
        // hash.
        val skipData = CaptionsEditorSkipData(data.dialogHash)
        skipData.mediaLang = data.dialogLang
        skipData.mediaType = data.mediaType
        skipData.creatorUserHash = data.creatorUser?.hash ?: ""
        skipData.bkgColor = data.bkgColor
        // A new list is filled with addAll, so the editor's list is a separate ArrayList that
        // holds the same sentence objects.
        skipData.sentenceList = ArrayList<TorvalixDialogSentenceData>()
        // 复制句子列表
        skipData.sentenceList.addAll(data.sentenceList)
        return skipData
    }

    fun toCommentNetData(data: ReadAfterNetData): CommentNetData {
        // 需要最新的对象数据
        val owner = AppGlobals.userPre.getUserHash()
        // Kind 11 for video and 10 otherwise matches the checks in bindCommentInfo.
        val comment = CommentNetData(
            data.hash,
            if (data.localVideoFlag) 11 else 10,
            "",
            owner,
            null,
            data.localTimestamp,
        )

        // 添加自己
        comment.localCreate = AppGlobals.userPre.selfUserData

        comment.duration = data.localDuration
        comment.waveform = data.waveform
        comment.localFileUri = data.localUri

        return comment
    }

    /***
     * 构建活动地址
     *
     * [eventHash] 活动哈希值
     * [apiRoute] api 地址
     */
    fun buildEventWebData(eventHash: String, apiRoute: Int): WebSkipData {
        // With hash "abc" the path is "event/abc/" followed by the UI language;
        // AppUrls.getApiRouteUrl then builds the full address for that route.
        val joinPath = "event/$eventHash/${TorvalixUILanguage.getUILanguage(true)}"
        val targetBody = AppUrls.getApiRouteUrl(joinPath, apiRoute)
        return WebSkipData(targetBody, "")
    }

    /**
     * 训练数据
     *
     * [data] 课表详情数据
     * [transLang] 翻译语言
     */
    fun toReadAfterSkipData(data: LocalDialogDetail, transLang: String): DialogReadAfterSkipData {
        val readAfterData = DialogReadAfterSkipData(data.dialogHash, data.dialogLang, data.mediaType)

        readAfterData.creatorUser = data.creatorUser
        readAfterData.bkgColor = data.bkgColor
        // Unlike toCaptionsEditorData, this assigns the detail's own sentence list, not a copy.
        readAfterData.sentences = data.sentenceList

        // 事件信息
        readAfterData.eventFlag = data.event?.activeStatus() == true

        // 整合一下翻译
        val transLangList = data.transMap[transLang] ?: ArrayList()
        val transList = readAfterData.transList
        transLangList.forEach {
            transList.add(it.text)
        }
        return readAfterData
    }


    // --- 数据区域 -- begin -----------------------------


    /***
     * 查找数据
     *
     * [dialogHash] 课程哈希值
     */
    fun findUploadTipData(dialogHash: String): DialogCreateResultSkipData? {
        // A missing or non-list cache value gives an empty list and so a null result.
        val data = AppGlobals.runtimeCache.get("UPLOAD_DIALOG_TIP_DATA")
        val dataList = if (data is ArrayList<*>) {
            data as ArrayList<DialogCreateResultSkipData>
        } else {
            ArrayList<DialogCreateResultSkipData>()
        }

        // Linear search; the first entry with the same dialogHash is returned.
        for (i in dataList) {
            if (i.dialogHash == dialogHash) {
                return i
            }
        }

        return null
    }

    /***
     * 保存上传数据
     */
    fun saveUploadTipData(data: DialogCreateResultSkipData?) {
        // A null argument saves nothing.
        if (data == null) return

        val dialogData = AppGlobals.runtimeCache.get("UPLOAD_DIALOG_TIP_DATA")
        val tipDataList = if (dialogData is ArrayList<*>) {
            dialogData as ArrayList<DialogCreateResultSkipData>
        } else {
            ArrayList<DialogCreateResultSkipData>()
        }

        // 不能重复保存
        for (i in tipDataList) {
            // A hash already stored makes the call a no-op, so the first saved entry for a dialog
            // wins.
            if (i.dialogHash == data.dialogHash) return
        }

        tipDataList.add(data)
        // The list is written back under the same key, which also creates the entry on the first
        // save.
        AppGlobals.runtimeCache.put("UPLOAD_DIALOG_TIP_DATA" to tipDataList)
    }


    /***
     * 获取训练结束，拼装完成的帖子图片链接
     */
    fun getShareEndPictureData(): LocalShareMessageData? {
        val data = AppGlobals.runtimeCache.get("CUSTOM_SHARE_END_PICTURE_DATA")
        // The safe cast gives null both when nothing is stored and when the stored value is
        // another type.
        return data as? LocalShareMessageData
    }

    /***
     * 保存结束页面，图片数据
     */
    fun saveShareEndPictureData(data: LocalShareMessageData?) {
        // Overwrites any earlier value under this key; getShareEndPictureData reads it back.
        AppGlobals.runtimeCache.put("CUSTOM_SHARE_END_PICTURE_DATA" to data)
    }


    /***
     * 获取评分数据
     */
    fun getRatingReadAfterData(): CommentNetData? {
        val data = AppGlobals.runtimeCache.get("RATING_READ_AFTER_DATA")
        // The safe cast gives null both when nothing is stored and when the stored value is
        // another type.
        return data as? CommentNetData
    }

    /***
     * 保存评分数据，保存用
     */
    fun saveRatingReadAfterData(data: CommentNetData?) {
        // Overwrites any earlier value under this key; getRatingReadAfterData reads it back.
        AppGlobals.runtimeCache.put("RATING_READ_AFTER_DATA" to data)
    }

    // --- 数据区域 -- end -----------------------------


}
