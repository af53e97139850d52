/*
 * Loads contribution tasks (topics, translations, read-after and feedback) for the user's native
 * language and exposes them to the UI as LiveData lists, pages through them with a stored trail
 * token, and applies the user's actions (new dialogs, comments, new or voted translations) to
 * those lists. start must run first: it sets taskType and nativeLang and seeds the "LOCAL_TRAIL"
 * token, and loading returns early until nativeLang is set. setTarget then chooses the kind and
 * targetHash that comment submission and the done-marking methods use. A taskType of -1 sends
 * edits to the ContributeNetResponse list; any other value sends them to the
 * LocalContributeItemData list. Every request goes through launchNetRequest with request, success
 * and failure lambdas, and most of them post a ResponseChangeData of (false, true) before the
 * request, (true, false) on success and (false, false) on failure.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog.viewModel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.common.NetListData
import co.torvalix.lib.common.v2.bean.common.NetListDataResponse
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.dialog.ContributeNetResponse
import co.torvalix.lib.common.v2.bean.dialog.ContributeStatsNetResponse
import co.torvalix.lib.common.v2.bean.dialog.DialogDetailNetResponse
import co.torvalix.lib.common.v2.bean.dialog.DialogSentenceTransCreatorData
import co.torvalix.lib.common.v2.bean.dialog.LocalCommentInputData
import co.torvalix.lib.common.v2.bean.dialog.LocalContributeItemData
import co.torvalix.lib.common.v2.bean.dialog.TopicDialogInfoNetResponse
import co.torvalix.lib.common.v2.bean.dialog.TranslationContributeData
import co.torvalix.lib.common.v2.repository.dialog.CommentRepository
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.CommonRepository
import unnamed.DialogSkipCache
import unnamed.LocalContributeCache
import unnamed.NetRepository
import unnamed.RankingPatronRepository
import unnamed.TranslationRepository

/**
 * The five repositories are injected, so this class holds no network code of its own; all of its
 * requests are run through the base class's launchNetRequest.
 */
class ContributeFeedViewModel(
    private val taskRepository: RankingPatronRepository,
    private val dialogRepository: NetRepository,
    private val commentRepository: CommentRepository,
    private val translationRepository: TranslationRepository,
    private val commonCommentRepository : CommonRepository,
) : BaseNetViewModel() {

    // <editor-fold defaultState="collapsed" desc="数据结构">

    private val _contributesLiveData = MutableLiveData<ArrayList<ContributeNetResponse>>()

    private val contributes: LiveData<ArrayList<ContributeNetResponse>> = _contributesLiveData

    private val _localContributesLiveData = MutableLiveData<ArrayList<LocalContributeItemData>>()

    /**
     * Both lists are edited in place and then assigned back to their LiveData, so observers get
     * the same ArrayList instance again rather than a copy.
     */
    val localContributes: LiveData<ArrayList<LocalContributeItemData>> = _localContributesLiveData

    private val _statsLiveData = MutableLiveData<ContributeStatsNetResponse>()

    val stats: LiveData<ContributeStatsNetResponse> = _statsLiveData

    private val _responseLiveData = MutableLiveData<ResponseChangeData<String>>()

    val response: LiveData<ResponseChangeData<String>> = _responseLiveData

    /**
     * Stays empty until start copies it from the user preferences; updateOrLoadTaskData and
     * updateTaskCompilerStatus do nothing while it is empty.
     */
    var nativeLang = ""
        private set

    /**
     * Stops a second paged load from starting while one is running; a refresh (updateFlag true)
     * ignores it.
     */
    private var loading = false

    /**
     * Set by setTarget; picks the comment endpoint in submitContributeComment and which item field
     * markDoneInLive and markDoneInLocal search.
     */
    private var kind: String = ""

    private var targetHash = ""

    /**
     * -1 until start is called; 0 to 3 select the task feed in convertTaskListResponse.
     */
    private var taskType = -1

    // </editor-fold>

    // <editor-fold defaultState="collapsed" desc="数据请求(远程数据)">

    /**
     * 数据查询
     */
    suspend fun convertTaskListResponse(nextTrail: String): NetListDataResponse<LocalContributeItemData> {
        // Each branch wraps every fetched element in a LocalContributeItemData tagged with its
        // kind string, and uses the server's nextTrail or "" when it has none; for example,
        // taskType 1 with two translations returned gives two "translation" items, each also saved
        // to LocalContributeCache. Only the topic feed sends nextTrail to the server.
        when (taskType) {
            0 -> {
                val response = taskRepository.fetchTopicTasks(nativeLang, nextTrail)
                return NetListData<LocalContributeItemData>((response.data?.list ?: arrayListOf()).mapTo(arrayListOf<LocalContributeItemData>()) { LocalContributeItemData("topic").also { item -> item.topic = it } }, response.data?.nextTrail ?: "").let { poll ->
                    NetListDataResponse<LocalContributeItemData>(poll).also {
                        it.localCopyStatus(response)
                    }
                }
            }
            1 -> {
                val response = taskRepository.fetchTranslationTasks(nativeLang)
                return NetListData<LocalContributeItemData>((response.data?.list ?: arrayListOf()).mapTo(arrayListOf<LocalContributeItemData>()) { LocalContributeItemData("translation").also { item ->
                    item.translation = it
                    LocalContributeCache.saveTranslation(item.translation)
                } }, response.data?.nextTrail ?: "").let { poll ->
                    NetListDataResponse<LocalContributeItemData>(poll).also {
                        it.localCopyStatus(response)
                    }
                }
            }
            2 -> {
                val response = taskRepository.fetchReadAfterTasks(nativeLang)
                return NetListData<LocalContributeItemData>((response.data?.list ?: arrayListOf()).mapTo(arrayListOf<LocalContributeItemData>()) { LocalContributeItemData("readAfter").also { item -> item.readAfter = it } }, response.data?.nextTrail ?: "").let { poll ->
                    NetListDataResponse<LocalContributeItemData>(poll).also {
                        it.localCopyStatus(response)
                    }
                }
            }
            3 -> {
                val response = taskRepository.fetchFeedbackTasks(nativeLang)
                return NetListData<LocalContributeItemData>((response.data?.list ?: arrayListOf()).mapTo(arrayListOf<LocalContributeItemData>()) { LocalContributeItemData("feedback").also { item -> item.feedback = it } }, response.data?.nextTrail ?: "").let { poll ->
                    NetListDataResponse<LocalContributeItemData>(poll).also {
                        it.localCopyStatus(response)
                    }
                }
            }
            else -> {
                // An unknown taskType yields an empty response without any request.
                return NetListDataResponse()
            }
        }
    }

    /**
     * Requests a dialog's info and comments with an empty check-hash list and gives the response's
     * data, which may be null, to successBlock only on success.
     */
    fun getDialogSentenceData(dialogHash: String, successBlock: (DialogDetailNetResponse?) -> Unit) {
        _responseLiveData.value = makeResponseChangeData<String>(false, true)
        launchNetRequest({
            val checkHashes = arrayListOf<String>()
            dialogRepository.fetchInfoAndComments(dialogHash, checkHashes)
        }, {
            _responseLiveData.value = makeResponseChangeData<String>(true, false)
            successBlock(it.data)
        }, { _, _ ->
            _responseLiveData.value = makeResponseChangeData<String>(false, false)
        })
    }

    // </editor-fold>

    // <editor-fold defaultState="collapsed" desc="数据请求(本地数据)">

    /**
     * 添加 Dialog 到缓存集合中
     */
    fun insertDialog(hash: String) {
        // 空值检测
        if (TextUtils.isEmpty(hash)) {
            return
        }

        // Acts only when a cached create result exists for this exact hash and carries a parent
        // topic hash; any other case leaves the cache untouched.
        val createResult = DialogSkipCache.getCreateResult() ?: return
        if (createResult.hash != hash) {
            return
        }
        val parentHash = createResult.localTopicHash
        if (TextUtils.isEmpty(parentHash)) {
            return
        }
        // 构造需要本地添加的内容
        val addedTopic = TopicDialogInfoNetResponse(hash)
        addedTopic.mediaType = createResult.mediaType
        addedTopic.imgThumb = createResult.imgThumb
        addedTopic.title = createResult.title
        addedTopic.translation = createResult.translation
        addedTopic.localMediaFlag = createResult.localMediaFlag

        // 清空 user 的语言列表信息
        addedTopic.user = AppGlobals.userPre.getSelfUserData()
        // The language lists are emptied on the user object that is attached to the new dialog.
        addedTopic.user?.langsNative?.clear()
        addedTopic.user?.langsStudy?.clear()

        // The list that gets the edit follows taskType, as in markDoneInLive; the create result is
        // cleared only if the parent topic was found, so a failed insert keeps it for a later
        // call.
        if (taskType != -1) {
            if (addDialogToLocalTopic(parentHash!!, addedTopic).not()) {
                return
            }
        } else {
            if (addDialogToLiveTopic(parentHash!!, addedTopic).not()) {
                return
            }
        }
        DialogSkipCache.clearCreateResult()
    }

    /**
     * 添加 Dialog 到列表缓存中
     */
    fun addDialogToLiveTopic(topicHash: String, dialog: TopicDialogInfoNetResponse): Boolean {
        // Searches the nested topic lists of every "topic" item and takes the first topic whose
        // hash matches. Its dialogs count goes up by one (3 becomes 4), the dialog is put at index
        // 0 of dialogList (a new list is made when it is null), and the list is posted again.
        val currentValues = _contributesLiveData.value ?: return false
        // 数据获取
        var targetTopic =
            // 仅获取 Topic 类型的内容
            currentValues.filter { it.kind == "topic" }.mapNotNull { it.topic?.list }.flatten().find {
                // 找到存在的目标 hash
                it.hash == topicHash
            }
        // 数据不存在
        if (targetTopic == null) {
            return false
        }
        // 数据添加
        targetTopic.let {
            // 数量化加
            it.dialogs += 1
            // 添加 dialog 信息代入
            (it.dialogList ?: arrayListOf()).let { list ->
                list.add(0, dialog)
                it.dialogList = list
            }
        }
        // 触发数据更新
        _contributesLiveData.value = currentValues
        return true
    }

    /**
     * 添加 Dialog 到列表缓存中
     */
    fun addDialogToLocalTopic(topicHash: String, dialog: TopicDialogInfoNetResponse): Boolean {
        // Same steps as addDialogToLiveTopic, but each local "topic" item holds a single topic
        // object rather than a nested list, so the search has no flatten step.
        val currentValues = _localContributesLiveData.value ?: return false
        // 数据获取
        var targetTopic =
            // 仅获取 Topic 类型的内容
            currentValues.filter { it.kind == "topic" }.mapNotNull { it.topic }.find {
                // 找到存在的目标 hash
                it.hash == topicHash
            }
        // 数据不存在
        if (targetTopic == null) {
            return false
        }
        // 数据添加
        targetTopic.let {
            // 数量化加
            it.dialogs += 1
            // 添加 dialog 信息代入
            (it.dialogList ?: arrayListOf()).let { list ->
                list.add(0, dialog)
                it.dialogList = list
            }
        }
        // 触发数据更新
        _localContributesLiveData.value = currentValues
        return true
    }

    /**
     * 自动触发 "换一段" 功能
     */
    fun replaceTranslateItem(position: Int) {
        // Rejects a missing list or a position outside 0..size-1; with 5 items, position 5 returns
        // before any request is made.
        val contributeItems = _contributesLiveData.value ?: return
        if (position < 0 || position >= contributeItems.size) {
            return
        }

        _responseLiveData.value = makeResponseChangeData<String>(false, true)
        // 发起请求
        launchNetRequest({ taskRepository.fetchTranslationTask(nativeLang) }, { response ->
            ContributeNetResponse("translation").also {
                it.translation = response.data
                LocalContributeCache.saveTranslation(it.translation)
                // 数据填充赋值
                contributeItems[position] = it
            }
            // 缓存刷新
            _responseLiveData.value = makeResponseChangeData<String>(true, false)
            _contributesLiveData.value = contributeItems
        }, { _, _ ->
            _responseLiveData.value = makeResponseChangeData<String>(false, false)
        })
    }

    /**
     * 参数设置
     */

    fun setTarget(tag: String, targetHash: String) {
        // Only stores the values; nothing reloads until the comment or done-marking methods read
        // them.
        this.kind = tag
        this.targetHash = targetHash
    }

    /**
     * Must come before updateOrLoadTaskData, which needs nativeLang and the seeded "LOCAL_TRAIL"
     * token.
     */
    fun start(taskType: Int, defaultNextTrail: String) {
        this.taskType = taskType
        // 获取当前用户的语言设置
        nativeLang = AppGlobals.userPre.nativeLang
        // 初始 trail token
        putTrailValue("LOCAL_TRAIL", defaultNextTrail)
    }

    /**
     * 提交评论
     */
    fun submitComment(data: LocalCommentInputData) {
        // 数据错误判断
        if (TextUtils.isEmpty(targetHash)) {
            return
        }

        if (TextUtils.isEmpty(data.dialogHash)) {
            return
        }

        // 请求中/已成功?
        if (data.requestFlag || data.successFlag) {
            return
        }
        // 进入请求等待流程中
        data.requestFlag = true
        _responseLiveData.value = makeResponseChangeData<String>(false, true)
        // 音频请求判断
        if (data.fileList.isEmpty()) {
            // 评论上传
            submitContributeComment(data)
        }
        // 优先上传音频文件数据
        else {
            // Audio is uploaded first; requestFlag takes the upload result, so a failed upload
            // sets it back to false and lets the user retry, while a successful one keeps it true
            // until submitContributeComment finishes.
            uploadAudioMedia(data.fileList) { success ->
                data.requestFlag = success
                // 请求成功
                if (success) {
                    // 评论上传
                    submitContributeComment(data)
                }
                // 音频上传失败情况
                else {
                    _responseLiveData.value = makeResponseChangeData<String>(false, false)
                }
            }
        }
    }

    /**
     * 提交 "新的翻译"
     * 提交成功后更改本地展示数据
     */
    fun submitNewTrans(transData: TranslationContributeData, lineIndex: Int, newTrans: String) {
        // Returns without a request when the sentences are null or lineIndex is outside them; with
        // 4 sentences, only 0 to 3 are accepted.
        val transSentences = transData.sentences ?: return
        if (lineIndex < 0 || lineIndex >= transSentences.size) {
            return
        }

        _responseLiveData.value = makeResponseChangeData<String>(false, true)

        launchNetRequest({
            translationRepository.submitNewTrans(
                transData.hash,
                transData.langTo,
                lineIndex,
                newTrans
            )
        }, { _ ->
            // 使用 "新的翻译" 作为新的翻译语句被显示在页面上
            DialogSentenceTransCreatorData(AppGlobals.userPre.userHash, 0).also {
                // After the server accepts it, the sentence shows the new text, with the current
                // user as translator with a 0 argument and the self flag set.
                transSentences[lineIndex].textTo = newTrans
                transSentences[lineIndex].translator = it
                transSentences[lineIndex].localSelfFlag = true
            }
            // 本地标记状态
            transSentences[lineIndex].localStatus = -9
            // 更改数据展示
            makeResponseChangeData<String>(true, false).also {
                // The "RESPONSE_TRANS_NEW" tag lets the observer tell this success apart from the
                // other successful responses.
                it.response = "RESPONSE_TRANS_NEW"
                _responseLiveData.value = it
            }
        }, { _, _ -> _responseLiveData.value = makeResponseChangeData<String>(false, false) })
    }

    /**
     * 提交翻译的审核结果
     */
    fun submitTranslate(
        transData: TranslationContributeData,
        transHash: String,
        isGood: Boolean,
        finishBlock: (Int) -> Unit
    ) {
        // The vote is sent as 1 for good and -1 for bad, and the same value is stored as the
        // sentence's localStatus.
        val status = if (isGood) {
            1
        } else {
            -1
        }

        // 语句索引
        val sentenceIndex = transData.sentences?.indexOfFirst { it.hash == transHash } ?: -1
        // 无效检测
        if (sentenceIndex == -1) {
            // indexOfFirst gives -1 both when no sentence has transHash and when sentences is
            // null, and either way no vote is sent.
            return
        }
        // 数据队列
        val sentences = transData.sentences ?: arrayListOf()

        _responseLiveData.value = makeResponseChangeData<String>(false, true)

        launchNetRequest({
            translationRepository.voteTrans(
                transData.hash,
                transData.langTo,
                transHash,
                sentenceIndex,
                status
            )
        }, {
            // 响应成功
            _responseLiveData.value = makeResponseChangeData<String>(true, false)
            // 数据更新
            transData.sentences?.get(sentenceIndex)?.let { item ->
                item.localStatus = status
            }
            // 自我判断的调研内容是否已全部完成
            val finishStatus = sentences.all { it.localStatus != 0 }
            // The task counts as finished once no sentence still has localStatus 0; with statuses
            // 1, -1 and 0, voting on the third sentence finishes it and marks the target done.
            if (finishStatus) {
                markDoneInLive()
            }
            // 数据回调
            finishBlock.invoke(sentenceIndex)
        }, { _, _ ->
            // 响应失败
            _responseLiveData.value = makeResponseChangeData<String>(false, false)
        })
    }

    /**
     * 数据加载
     */
    @Synchronized
    fun updateOrLoadTaskData(updateFlag: Boolean) {
        // @Synchronized covers only this call; the loading flag is reset later in the request
        // callbacks.
        if (TextUtils.isEmpty(nativeLang)) {
            return
        }
        // 上次的 trail token 获取
        val trailToken: String? = getTrailValue(updateFlag, "LOCAL_TRAIL")
        // Topic 的特殊处理
        if (trailToken == null && taskType == 0) {
            // 触发响应
            val values = _localContributesLiveData.value ?: arrayListOf()
            _localContributesLiveData.value = values
            return
        }
        // 是否正在加载中
        if (loading && !updateFlag) {
            // A paged load is skipped while another is running, but a refresh goes ahead.
            return
        }
        loading = true
        // 请求任务数据
        launchNetRequest({
            // A null token is sent as "" for the other task types.
            return@launchNetRequest convertTaskListResponse(trailToken ?: "")
        }, {
            // loading is cleared on both success and failure, so a failed page does not block
            // later loads.
            applyTaskListData(updateFlag, it.data)
            loading = false
        }, { _, _ ->
            loading = false
        })
    }

    /**
     * Fetches contribution stats for the native language and posts them to stats on success;
     * failures leave the old value in place.
     */
    fun updateTaskCompilerStatus() {
        if (TextUtils.isEmpty(nativeLang)) {
            return
        }
        // 发起请求
        launchNetRequest({
            taskRepository.fetchContributeStats(nativeLang)
        }, {
            // 更新状态
            _statsLiveData.value = it.data
        })
    }

    /**
     * 任务数据检测
     */
    fun applyTaskListData(updateFlag: Boolean, data: NetListData<LocalContributeItemData>?) {
        // The next token is stored before anything else, and "" when the response has none.
        putTrailValue("LOCAL_TRAIL", data?.nextTrail ?: "")
        val contributes = data?.list ?: arrayListOf()
        // 列表数据
        val values = _localContributesLiveData.value ?: arrayListOf()
        // 覆盖式刷新?
        if (updateFlag) {
            // 清理数据
            values.clear()
            // 数据集判断
            val firstKind = contributes.firstOrNull()?.kind ?: ""
            // On a refresh the list is cleared first; when LocalContributeCache reports status 0
            // for the first item's kind, a "topic_none" item goes at the top, and an empty page
            // checks the status of "".
            val status = LocalContributeCache.kindStatus(firstKind)
            // topic 列表数据单独添加处理
            if (status == 0) {
                values.add(LocalContributeItemData("topic_none"))
            }
        }
        /* 预处理数据, 仅在 "翻译" 任务时处理 */
        contributes.forEach {
            // Only items whose kind has status 1 in LocalContributeCache save their translation
            // there.
            val itStatus = LocalContributeCache.kindStatus(it.kind)
            if (itStatus == 1) {
                LocalContributeCache.saveTranslation(it.translation)
            }
        }
        // 添加新数据
        values.addAll(contributes)
        // 数据刷新
        _localContributesLiveData.value = values
    }

    /**
     * Returns early to markDoneInLocal unless taskType is -1. Otherwise, among items of the
     * current kind, it looks for targetHash inside the nested feedback or read-after lists, or on
     * the single translation.
     */
    fun markDoneInLive() {
        if (taskType != -1) {
            markDoneInLocal()
            return
        }
        // 基础数据
        val currentValues = _contributesLiveData.value ?: arrayListOf()
        // 可配置数据的集合
        val values = currentValues.filter { it.kind == kind }
        // 状态
        var status = false
        // 此处数据做本地的数据处理
        kotlin.run {
            // return@forEach moves on to the next item; return@run ends the search at the first
            // match, so at most one entry is flagged and the list is posted again only then.
            values.forEach {
                when (kind) {
                    "feedback" -> {
                        val target = (it.feedback?.list ?: arrayListOf()).find { item -> item.hash == targetHash }
                        if (target != null) {
                            target.localDoneStatus = true
                        } else {
                            return@forEach
                        }
                    }
                    "readAfter" -> {
                        val target = (it.readAfter?.list ?: arrayListOf()).find { item -> item.hash == targetHash }
                        if (target != null) {
                            target.localDoneStatus = true
                        } else {
                            return@forEach
                        }
                    }
                    "translation" -> {
                        val target = it.translation
                        if (target != null && target.hash == targetHash) {
                            target.localDoneStatus = true
                        } else {
                            return@forEach
                        }
                    }
                    else -> return@forEach
                }
                // 抵达这里后, 状态判断被修改
                status = true
                return@run
            }
        }
        // 状态判断, 是否需要刷新页面
        if (status.not()) {
            return
        }
        // 触发响应
        _contributesLiveData.value = currentValues
    }

    /**
     * Each local item holds one feedback, read-after or translation object, compared directly with
     * targetHash. Because there is no return@run here, every matching item is flagged, and the
     * list is posted only if at least one was.
     */
    fun markDoneInLocal() {
        // 基础数据
        val currentValues = _localContributesLiveData.value ?: arrayListOf()
        // 可配置数据的集合
        val values = currentValues.filter { it.kind == kind }
        // 状态
        var status = false
        // 此处数据做本地的数据处理
        kotlin.run {
            values.forEach {
                when (kind) {
                    "feedback" -> {
                        val target = it.feedback
                        if (target != null && target.hash == targetHash) {
                            target.localDoneStatus = true
                        } else {
                            return@forEach
                        }
                    }
                    "readAfter" -> {
                        val target = it.readAfter
                        if (target != null && target.hash == targetHash) {
                            target.localDoneStatus = true
                        } else {
                            return@forEach
                        }
                    }
                    "translation" -> {
                        val target = it.translation
                        if (target != null && target.hash == targetHash) {
                            target.localDoneStatus = true
                        } else {
                            return@forEach
                        }
                    }
                    else -> return@forEach
                }
                // 抵达这里后, 状态判断被修改
                status = true
            }
        }
        // 状态判断, 是否需要刷新页面
        if (status.not()) {
            return
        }
        // 触发响应
        _localContributesLiveData.value = currentValues
    }

    // </editor-fold>

    // <editor-fold defaultState="collapsed" desc="工具">

    private fun submitContributeComment(data: LocalCommentInputData) {
        launchNetRequest({
            // Read-after comments also send targetHash and the reaction; feedback comments send
            // only the dialog hash and text.
            when (kind) {
                "readAfter" -> {
                    commentRepository.submitReadAfterComment(
                        data.dialogHash,
                        targetHash,
                        data.comment,
                        reaction = data.reaction
                    )
                }
                "feedback" -> {
                    commentRepository.submitDialogComment(data.dialogHash, data.comment)
                }
                else -> {
                    // Any other kind returns an empty NetDataResponse without calling a
                    // repository.
                    NetDataResponse()
                }
            }
        }, {
            // 当前状态数据修改, 自然就是成功的
            data.successFlag = true
            // 此时已经完成了的
            data.requestFlag = false
            // 本地数据完成处理
            markDoneInLive()
            // 数据刷新通知
            _responseLiveData.value = makeResponseChangeData<String>(true, false).also {
                // On success the input is marked as sent and no longer in flight, the target is
                // marked done, and the "RESPONSE_COMPILER" tag is posted.
                it.response = "RESPONSE_COMPILER"
            }
        }, { _, _ ->
            data.requestFlag = false
            // On failure requestFlag is cleared, so the same input can be submitted again.
            _responseLiveData.value = makeResponseChangeData<String>(false, false)
        })
    }

    /**
     * 上传音频文件
     */
    fun uploadAudioMedia(list: ArrayList<String>, finishBlock: (Boolean) -> Unit) = launchNetRequest({
        // finishBlock gets true on success and false on failure, and the function returns whatever
        // launchNetRequest returns.
        commonCommentRepository.uploadMedia(list)
    }, {
        finishBlock.invoke(true)
    }, { _, _ ->
        finishBlock.invoke(false)
    })

    // </editor-fold>

    companion object
}
