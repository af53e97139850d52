/*
 * Keeps an editable copy of a media item's caption sentences and word timings, and publishes that
 * copy to the UI as LiveData together with the playing position, the open word editor and the
 * media controls. setTargetData must be called first. It fills the player data, picks how words
 * are joined, copies the sentences and starts one coroutine that turns each emitted play time into
 * a sentence and word index. selectWord builds a LocalWordEditorActionData with bit flags (1
 * merge, 2 split sentence, 4 split word, 8 delete) and time bounds. applyEditorAction,
 * applySplitList, updateWordTime and updateWordText then change the shared sentence list in place
 * and publish it again.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog.viewModel

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import co.torvalix.lib.common.media.material.MediaActionControl
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogWordData
import co.torvalix.lib.common.v2.bean.dialog.LocalPlayingSentenceData
import co.torvalix.lib.common.v2.bean.dialog.LocalWordEditorActionData
import co.torvalix.lib.common.v2.bean.dialog.LocalWordSplitEditorData
import co.torvalix.lib.common.v2.bean.media.LocalMediaPlayerData
import co.torvalix.lib.common.v2.ui.assist.dialog.DialogDataManage
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel

import kotlinx.coroutines.launch

import unnamed.AppUrls

/**
 * 字幕编辑器的ViewModel
 */
class CaptionsEditorViewModel : BaseNetViewModel() {

    // 最小编辑间隔，50毫秒
    private val minEditInterval: Long = 50L

    // 字幕句子数据，结构变化时先设置空列表再设置原列表，以触发LiveData的值变化
    private val sentences = MutableLiveData<ArrayList<TorvalixDialogSentenceData>>()
    val sentencesLive: LiveData<ArrayList<TorvalixDialogSentenceData>> = sentences

    // 当前正在播放的句子和词的索引
    private val playingSentence = MutableLiveData<LocalPlayingSentenceData>().apply {
        // Starts at sentence 0, word 0, so updatePlayingWord always has an old position to compare
        // against, even before the first play time arrives.
        value = LocalPlayingSentenceData(0, 0)
    }
    val playingSentenceLive: LiveData<LocalPlayingSentenceData> = playingSentence

    // 正在编辑的功能
    private val editorAction = MutableLiveData<LocalWordEditorActionData?>()
    val editorActionLive: LiveData<LocalWordEditorActionData?> = editorAction

    // 媒体控制
    private val mediaControl = MutableLiveData<MediaActionControl?>().apply {
        // Created once here. The collector started in setTargetData reads this object's position
        // flow when it starts, so a control set here later would not be followed by the running
        // collector.
        value = MediaActionControl()
    }
    val mediaControlLive: LiveData<MediaActionControl?> = mediaControl

    // 媒体数据
    private val mediaPlayerData = MutableLiveData<LocalMediaPlayerData?>()
    val mediaPlayerDataLive: LiveData<LocalMediaPlayerData?> = mediaPlayerData

    // 是否是空格分隔的语言
    private var spaceSeparated = false

    // 是否已经开始监听播放时间
    private var playTimeCollectStarted = false

    /**
     * 使用指定的媒体和字幕数据来初始化ViewModel。
     */
    fun setTargetData(
        mediaHash: String,
        mediaType: Int,
        mediaLang: String,
        sentenceList: ArrayList<TorvalixDialogSentenceData>,
    ) {
        val playerData = LocalMediaPlayerData(mediaType, mediaHash)
        playerData.coverPath = AppUrls.getThumbnailUrl(mediaHash)
        playerData.autoPlayFlag = true
        // A new LocalMediaPlayerData is built on every call, with the cover taken from the
        // thumbnail URL for the hash and autoplay turned on.
        mediaPlayerData.value = playerData
        // 是否是空格分格的语言
        spaceSeparated = !DialogDataManage.isCjkLanguage(mediaLang)
        // 设置字幕数据
        sentences.value = copySentences(sentenceList)
        // 播放时间监听只启动一次
        if (playTimeCollectStarted) {
            return
        }
        // The flag is set before the launch, so later calls only replace the data. The running
        // collector reads sentences.value on each tick, so it follows whatever list was set last.
        playTimeCollectStarted = true
        viewModelScope.launch {
            // If the control is null the coroutine ends without collecting. Because the flag is
            // already set, later calls will not try again.
            val playTimeFlow = mediaControl.value?.position ?: return@launch
            playTimeFlow.collect { playTime ->
                updatePlayingWord(playTime)
            }
        }
    }

    /**
     * Builds new sentence and word objects from the source fields, so the in-place edits made by
     * the merge, split and time methods change only this copy and not the caller's sentence or
     * word objects.
     */
    private fun copySentences(srcList:ArrayList<TorvalixDialogSentenceData>):ArrayList<TorvalixDialogSentenceData>{
        val dstList = ArrayList<TorvalixDialogSentenceData>()
        srcList.forEach { ori ->
            val wordList = ArrayList<TorvalixDialogWordData>()
            ori.wordTokens.forEach { oriWord ->
                val wordData = TorvalixDialogWordData(
                    oriWord.start,
                    oriWord.stop,
                    oriWord.word,
                    oriWord.dict
                )
                wordList.add(wordData)
            }
            val sentenceData = TorvalixDialogSentenceData(
                ori.cutStart,
                ori.cutStop,
                wordList
            )
            dstList.add(sentenceData)
        }
        return dstList
    }

    fun playRange(start:Long, stop:Long){
        mediaControl.value?.updateTimes(start,stop)
    }

    fun pauseMedia(){
        // emitReset on the media control is what this class uses to pause; selectWord and
        // onPlayingChanged both rely on it.
        mediaControl.value?.emitReset()
    }

    /**
     * 不在播放时暂停媒体
     */
    fun onPlayingChanged(playing: Boolean) {
        if (!playing) {
            pauseMedia()
        }
    }

    /**
     * 根据播放时间更新句子和单词索引
     */
    private fun updatePlayingWord(playTime: Long) {
        // Example: sentence A 0–1000 holds words 0–400 and 500–1000, and sentence B runs
        // 1000–2000. Time 1000 matches A because bounds are inclusive and the first match wins,
        // giving word 1. Time 450 falls in A but in no word, so the old word index is kept if A
        // was already playing; otherwise it becomes 0.
        val oldSentence = playingSentence.value ?: return
        val sentenceList = sentences.value ?: return

        var newSentenceIndex = -1
        var newWordIndex = -1
        // 遍历所有句子，找到当前时间对应的句子和单词
        for (sentenceIndex in sentenceList.indices) {
            val sentenceData = sentenceList[sentenceIndex]
            if (sentenceData.cutStart <= playTime && playTime <= sentenceData.cutStop) {
                newSentenceIndex = sentenceIndex
                // 遍历所有单词，找到当前时间对应的单词
                for (wordIndex in sentenceData.wordTokens.indices) {
                    val wordData = sentenceData.wordTokens[wordIndex]
                    if (wordData.start <= playTime && playTime <= wordData.stop) {
                        newWordIndex = wordIndex
                        break
                    }
                }
                break
            }
        }

        // A time outside every sentence, such as a gap between sentences, leaves the highlighted
        // position unchanged.
        if (newSentenceIndex == -1) {
            return
        }
        val wordIndex = if (newWordIndex != -1) {
            newWordIndex
        } else if (oldSentence.sentenceIndex == newSentenceIndex) {
            oldSentence.wordIndex
        } else {
            0
        }
        setPlayingPosition(newSentenceIndex, wordIndex)
    }

    /**
     * 设置正在播放的单词索引，并通知更新
     */
    fun setPlayingPosition(sentenceIndex: Int, wordIndex: Int) {
        // The -1,-1 fallback differs from every real index, so a missing value is always replaced.
        val oldData = playingSentence.value ?: LocalPlayingSentenceData(-1,-1)
        // Play times arrive repeatedly while one word is playing, so this check stops the same
        // position from being published again on each tick.
        if (oldData.sentenceIndex == sentenceIndex && oldData.wordIndex == wordIndex) {
            // 完全相同，直接返回
            return
        }
        playingSentence.value = LocalPlayingSentenceData(sentenceIndex, wordIndex)
    }


    /**
     * 合并当前单词与前一个单词
     */
    fun mergeWithPrevious(actionData: LocalWordEditorActionData) {
        // With word index 0, the whole sentence is appended to the previous one, which takes over
        // its cutStop; the first sentence has no previous one, so nothing happens. Otherwise the
        // word joins its predecessor. Example with spaces: "New" 100–300 plus "York" 320–600 gives
        // "New York" 100–600. Languages without spaces concatenate the text with no separator.
        val sentenceList = sentences.value ?: return
        val currSentence = sentenceList.getOrNull(actionData.lineIndex) ?: return
        if (actionData.wordIndex == 0) {
            // 第一个，需要跟前一句合并
            val preSentence = sentenceList.getOrNull(actionData.lineIndex - 1) ?: return
            sentenceList.removeAt(actionData.lineIndex)
            preSentence.cutStop = currSentence.cutStop
            preSentence.wordTokens.addAll(currSentence.wordTokens)
        } else {
            // 其它，单词与它前一个合并
            val to = currSentence.wordTokens.getOrNull(actionData.wordIndex) ?: return
            val from = currSentence.wordTokens.getOrNull(actionData.wordIndex - 1) ?: return
            currSentence.wordTokens.removeAt(actionData.wordIndex)
            from.stop = to.stop
            from.word += (if (spaceSeparated) " " else "") + to.word
        }
        // 更新数据源
        sentences.value = ArrayList<TorvalixDialogSentenceData>()
        sentences.value = sentenceList
        // Passing false leaves the editor null instead of publishing the old action again, so the
        // editor closes after a merge.
        clearEditorAction(false)
    }

    /**
     * 在当前单词处拆分句子
     */
    fun splitSentence(actionData: LocalWordEditorActionData) {
        // Words before the selected one stay in this sentence. The selected word and the words
        // after it form a new sentence inserted right after it. Example: a sentence 0–3000 with
        // words starting at 0, 800 and 1600, split at index 1, becomes 0–800 holding word 0, and
        // 800–3000 holding words 1 and 2. selectWord offers flag 2 only when wordIndex > 0, so the
        // first part keeps at least one word.
        val sentenceList = sentences.value ?: return
        val currSentence = sentenceList.getOrNull(actionData.lineIndex) ?: return
        val currWord = currSentence.wordTokens.getOrNull(actionData.wordIndex) ?: return
        // 拆分两个句子
        val preWordList = ArrayList<TorvalixDialogWordData>()
        val nextWordList = ArrayList<TorvalixDialogWordData>()
        // 创建前一个句子和后一个句子的单词列表
        currSentence.wordTokens.forEachIndexed { index, wordData ->
            if (index < actionData.wordIndex) {
                preWordList.add(wordData)
            } else {
                nextWordList.add(wordData)
            }
        }
        // 创建新句子
        val newSentence = TorvalixDialogSentenceData(
            currWord.start,
            currSentence.cutStop,
            nextWordList
        )
        // 更新当前句子
        currSentence.cutStop = currWord.start
        currSentence.wordTokens = preWordList
        sentenceList.add(actionData.lineIndex + 1, newSentence)

        // 更新数据源
        sentences.value = ArrayList<TorvalixDialogSentenceData>()
        sentences.value = sentenceList
    }

    /**
     * 更新单词的开始和结束时间
     */
    fun updateWordTime(startTime: Long, stopTime: Long) {
        // The target word comes from the open editor action. The editor is cleared before
        // validation, so a rejected edit also closes it.
        val sentenceList = sentences.value ?: return
        val actionData = editorAction.value ?: return
        clearEditorAction(false)
        // Spans shorter than minEditInterval are rejected. Example: start 1000 and stop 1040 gives
        // 1000 > 990, so nothing changes.
        if (startTime > stopTime - minEditInterval) {
            // 时间间隔小于最小编辑间隔，直接返回
            return
        }

        val currSentence = sentenceList.getOrNull(actionData.lineIndex) ?: return
        val currWord = currSentence.wordTokens.getOrNull(actionData.wordIndex) ?: return
        // 更新单词的开始和结束时间
        currWord.start = startTime
        currWord.stop = stopTime
        // 第一个单词的开始时间，也会调整句子的开始时间
        if (actionData.wordIndex == 0) {
            // The sentence start can only move later. With cutStart 1000, a new word start of 900
            // keeps 1000, while 1100 moves it to 1100. The previous sentence's end is then raised
            // to at least this start.
            currSentence.cutStart = currSentence.cutStart.coerceAtLeast(startTime)
            val preSentence = sentenceList.getOrNull(actionData.lineIndex - 1)
            if (preSentence != null) {
                preSentence.cutStop =
                    preSentence.cutStop.coerceAtLeast(currSentence.cutStart)
            }
        }
        // 最后一个单词的结束时间，也会调整句子的结束时间
        if (actionData.wordIndex == currSentence.wordTokens.size - 1) {
            // For the last word, the sentence end only moves earlier, and the next
            // sentence's start is kept at or after it.
            currSentence.cutStop = currSentence.cutStop.coerceAtMost(stopTime)
            val nextSentence = sentenceList.getOrNull(actionData.lineIndex + 1)
            if (nextSentence != null) {
                nextSentence.cutStart =
                    nextSentence.cutStart.coerceAtLeast(currSentence.cutStop)
            }
        }
        // Times were changed in place, so the same list object is published again without the
        // empty-list step.
        sentences.value = sentenceList
        // 重新选中当前单词，但不自动播放
        selectWord(actionData.lineIndex, actionData.wordIndex, false)
    }

    /**
     * 完成单词拆分编辑
     */
    fun applySplitList() {
        // Pieces are collected until one has endRoundedFlag set, and the trimmed text collected so
        // far becomes one word. With spaces, "New"(no flag), "York"(flag) and "City"(flag) give
        // "New York" and "City". Text after the last flagged piece is not added.
        val sentenceList = sentences.value ?: return
        val actionData = editorAction.value ?: return
        clearEditorAction()

        // 创建拆分后的单词文本列表
        val splitWordList = ArrayList<String>()
        val splitWordTextList = StringBuilder()
        // 循环所有的，每次遇到结束标记就生成一个单词
        actionData.splitList.forEach { splitData ->
            if (spaceSeparated) {
                // 空格分隔的语言
                splitWordTextList.append(" ")
            }
            splitWordTextList.append(splitData.text)
            if (splitData.endRoundedFlag) {
                splitWordList.add(splitWordTextList.toString().trim())
                splitWordTextList.clear()
            }
        }
        // Zero or one resulting word leaves the original word unchanged. The editor has already
        // been cleared.
        if (splitWordList.size > 1) {
            val currSentence = sentenceList.getOrNull(actionData.lineIndex) ?: return
            val currWord = currSentence.wordTokens.getOrNull(actionData.wordIndex) ?: return
            // Integer division, with the last word ending at the original stop. Example: 1000–2000
            // split into 3 gives step 333 and words 1000–1333, 1333–1666 and 1666–2000. A step
            // under 50 ms cancels the split.
            val step = (currWord.stop - currWord.start) / splitWordList.size
            if (step < minEditInterval) {
               return
            }
            // 生成新的单词
            val nextWordList = ArrayList<TorvalixDialogWordData>()
            splitWordList.forEachIndexed { index, text ->
                val start = currWord.start + index * step
                val stop = if (index == splitWordList.size - 1) {
                    currWord.stop
                } else {
                    start + step
                }
                nextWordList.add(TorvalixDialogWordData(start, stop, text, currWord.dict))
            }
            // The new words take the original word's index. The sentence's cut times are not
            // touched.
            currSentence.wordTokens.removeAt(actionData.wordIndex)
            currSentence.wordTokens.addAll(actionData.wordIndex, nextWordList)
            // 更新数据源
            sentences.value = ArrayList<TorvalixDialogSentenceData>()
            sentences.value = sentenceList
            // 重新选中当前单词，但不自动播放
            selectWord(actionData.lineIndex, actionData.wordIndex, false)
        }
    }

    /**
     * 更新单词的文本
     */
    fun updateWordText(newWordText: String) {
        // A blank text is ignored, and so is text equal to the current word. Otherwise the text is
        // stored as given, without trimming.
        val sentenceList = sentences.value ?: return
        val actionData = editorAction.value ?: return
        clearEditorAction()
        if (TextUtils.isEmpty(newWordText.trim())) {
            return
        }
        val currSentence = sentenceList.getOrNull(actionData.lineIndex) ?: return
        val currWord = currSentence.wordTokens.getOrNull(actionData.wordIndex) ?: return
        if (currWord.word == newWordText) {
            return
        }
        currWord.word = newWordText
        // 更新数据源
        sentences.value = sentenceList
    }

    /**
     * 选定词语，显示编辑器，switchFlag为true时播放该词
     */
    fun selectWord(lineIndex: Int, wordIndex: Int, switchFlag: Boolean = true) {
        val sentenceList = sentences.value ?: return
        val currSentence = sentenceList.getOrNull(lineIndex) ?: return
        val currWord = currSentence.wordTokens.getOrNull(wordIndex) ?: return
        // Playback is always paused first. Only switchFlag then plays the word's own time range.
        pauseMedia()
        if (switchFlag) {
            playRange(currWord.start, currWord.stop)
        }
        var flag = 0
        // 第一句的第一个词不能和前一个合并
        if (lineIndex != 0 || wordIndex != 0) {
            flag += 1
        }
        // 第一个词，不能拆分句子
        if (wordIndex != 0) {
            flag += 2
        }
        // 单词还能再拆分时，可以进行切分
        val isCJK = if (spaceSeparated) {
            // 如果是空格分隔的语言，判断字符串是否包含空格
            currWord.word.trim().indexOf(" ") != -1
        } else {
            // 中文，日文，韩文，字符串长度大于1，可以进行切分
            currWord.word.trim().length > 1
        }
        // isCJK is true when the word can be split further: it contains an inner space for spaced
        // languages, or has more than one character otherwise.
        if (isCJK) {
            flag += 4
        }
        // 始终可以删除
        flag += 8
        setPlayingPosition(lineIndex, wordIndex)
        val actionData = LocalWordEditorActionData(lineIndex, wordIndex, flag, currWord)
        actionData.showSwitchFlag = switchFlag
        actionData.editorMinIntervalTime = minEditInterval
        if (wordIndex > 0) {
            // 不是第一个，和前一个单词相关
            val preWord = currSentence.wordTokens.getOrNull(wordIndex - 1) ?: return
            actionData.preWord = preWord
            // editorMinStart and editorMaxStop bound the edit between neighbouring words, crossing
            // into adjacent sentences. At the ends of the list they are 0 and the current
            // sentence's cutStop.
            actionData.editorMinStart = preWord.stop
        } else {
            if (lineIndex > 0) {
                // 虽然是第一个，但是准备要和前一个单词合并了，最小值应该是上一个句子的最后一个单词
                val preSentence = sentenceList.getOrNull(lineIndex - 1) ?: return
                // If the previous sentence has no words, this returns before editorAction is set,
                // so no editor appears.
                val preWord =
                    preSentence.wordTokens.getOrNull(preSentence.wordTokens.size - 1) ?: return
                actionData.preWord = preWord
                actionData.editorMinStart = preWord.stop
            } else {
                // 第一个，第一句，个可以和前个单词进行拆分，最小可以为0，无法拆分前一个句子。
                actionData.editorMinStart = 0
            }
        }
        if (wordIndex < currSentence.wordTokens.size - 1) {
            // 不是最后一个，和后一个单词相关
            val nextWord = currSentence.wordTokens.getOrNull(wordIndex + 1) ?: return
            actionData.afterWord = nextWord
            actionData.editorMaxStop = nextWord.start
        } else {
            if (lineIndex < sentenceList.size - 1) {
                // 虽然是最后一个，但是准备要和后一个单词合并了，最大值应该是下一个句子的第一个
                val nexSentence = sentenceList.getOrNull(lineIndex + 1) ?: return
                val nexWord =
                    nexSentence.wordTokens.getOrNull(0) ?: return
                actionData.afterWord = nexWord
                actionData.editorMaxStop = nexWord.start
            } else {
                // 最后一个，最后一句，个可以和后个单词进行拆分，最大可以为当前的句子的最后一个，无法和后一个进行合并。
                actionData.editorMaxStop = currSentence.cutStop
            }
        }
        // Published last, after the position, so observers see the new highlight before the
        // editor.
        editorAction.value = actionData
    }

    /**
     * 清除编辑器数据
     */
    fun clearEditorAction(hideSwitchFlag: Boolean = true) {
        // Null is always emitted first. When hideSwitchFlag is true and an action existed, the
        // same object is emitted again with showSwitchFlag false, so editorAction still holds it.
        // updateWordTime and applySplitList read that object later.
        val oldData = editorAction.value
        editorAction.value = null
        if (oldData != null && hideSwitchFlag) {
            oldData.showSwitchFlag = false
            editorAction.value = oldData
        }
    }

    /**
     * 根据 infoView 点击的按钮执行对应的编辑操作
     */
    fun applyEditorAction(actionType: Int) {
        val actionData = editorAction.value ?: return
        clearEditorAction()
        // actionType is expected to be a single bit. Example: flags 12 & 1 is 0, so a merge is
        // ignored. A value that shares a bit but is not 1, 2, 4 or 8 passes this check and matches
        // no branch.
        if ((actionData.actionType and actionType) == 0) {
            // 当前单词不支持该操作
            return
        }
        when (actionType) {
            1 -> mergeWithPrevious(actionData)
            2 -> splitSentence(actionData)
            4 -> {
                // Candidate pieces are the space-separated parts for spaced languages, or each
                // non-blank character otherwise. Each piece gets its index, its text, and whether
                // it is first, last and not last.
                val splitWordList = ArrayList<String>()
                val word = actionData.editorWord.word
                if (spaceSeparated) {
                    // 如果是空格分隔的语言，按照空格分割
                    val split = word.split(" ")
                    split.forEach {
                        val trim = it.trim()
                        if(!TextUtils.isEmpty(trim)){
                            splitWordList.add(trim)
                        }
                    }
                } else {
                    // 其他语言，不包含空格，将每一个字符当做一个词
                    word.forEachIndexed { _, c ->
                        val trim = c.toString().trim()
                        if(!TextUtils.isEmpty(trim)){
                            splitWordList.add(trim)
                        }
                    }
                }
                val splitDataList = ArrayList<LocalWordSplitEditorData>()
                splitWordList.forEachIndexed { index, s ->
                    val splitItem = LocalWordSplitEditorData(
                        index,
                        s,
                        index == 0,
                        index == splitWordList.size - 1,
                        index != splitWordList.size - 1
                    )
                    splitDataList.add(splitItem)
                }
                // Switches the still-held action into split mode and publishes it. applySplitList
                // consumes this splitList later.
                actionData.editorActionType = 1
                actionData.splitList = splitDataList
                editorAction.value = actionData
            }

            8 -> {
                // 进入删除模式
                actionData.editorActionType = 2
                editorAction.value = actionData
            }

        }
    }
}
