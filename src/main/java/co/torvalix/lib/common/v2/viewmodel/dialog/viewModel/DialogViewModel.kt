/*
 * Holds the state behind a dialog detail screen. It loads a dialog through the repositories, maps
 * the response with DialogMapper into a LocalDialogDetail, and publishes that detail through
 * LiveData together with the playing sentence, the selected translation language, display options
 * and the delete result. Each load sets dialogHash first. On success it picks a default
 * translation language, stores the detail and points playback at position 0, so most getters
 * return null, "" or -1 until a load has finished. Later calls mostly change the stored objects in
 * place and re-post the same instance so that observers fire. Translation text for a sentence is
 * read at the sentence index minus TransIndexConfig.transIndexVersion.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog.viewModel

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.DialogDetailSkipData
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogWordData
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.dialog.DialogDetailNetResponse
import co.torvalix.lib.common.v2.bean.dialog.DialogReadAfterSkipData
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogActionData
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogDetail
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogPlaySentenceData
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogStatusData
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogTransLangData
import co.torvalix.lib.common.v2.bean.dialog.PlayList
import co.torvalix.lib.common.v2.bean.dialog.TranslationUpdateSkipData
import co.torvalix.lib.common.v2.ui.assist.dialog.DialogDataManage
import co.torvalix.lib.common.v2.ui.assist.dialog.DialogNetPointManage
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DialogMapper
import unnamed.DialogRepository
import unnamed.NetRepository
import unnamed.TransIndexConfig
import unnamed.UserRepository

class DialogViewModel(
    mRepository: NetRepository,
    mDialogRepository: DialogRepository,
    mUserDialogResitory: UserRepository
) : BaseNetViewModel() {
    /**
     * Set from the constructor arguments in the init block at the end of the class; NetRepository
     * serves the detail, summary and translation fetches.
     */
    private val repository: NetRepository
    private val dialogRepository: DialogRepository
    private val userDialogRepository: UserRepository

    private val tag = "DialogViewModel"

    // 对话详情
    private val dialogDetailSource = MutableLiveData<LocalDialogDetail>()
    val dialogDetailLiveData: LiveData<LocalDialogDetail>
        get() = dialogDetailSource

    // 对话发布者的关注信息
    private val followStatusSource = MutableLiveData<UserInfoNetResponse?>()
    /**
     * Filled with the publisher's user info (info.user) each time a detail fetch succeeds, before
     * the caller's callback runs.
     */
    val followStatusLive = followStatusSource

    // 控制音频播放
    private val playSentenceSource = MutableLiveData<LocalDialogPlaySentenceData>()
    val playSentenceLive: LiveData<LocalDialogPlaySentenceData>
        get() = playSentenceSource

    // 切换翻译语言
    private val selectedLangSource = MutableLiveData<String>()
    val selectedLangLive: LiveData<String>
        get() = selectedLangSource

    // 控制播放
    private val actionSource = MutableLiveData<LocalDialogActionData>()
    val actionLive: LiveData<LocalDialogActionData>
        get() = actionSource

    /**
     * Carries the deleteDialog states as argument pairs: (false, true) when the request starts,
     * (true, false) with response "RESPONSE_DELETE" on success, and (false, false) on error.
     */
    private val deleteResultSource = MutableLiveData<ResponseChangeData<String>>()
    val deleteResultLive: LiveData<ResponseChangeData<String>>
        get() = deleteResultSource

    // 触发切换语言
    val transTrigger = MutableLiveData<Unit?>()

    // 触发更新播放句子
    val detailTrigger = MutableLiveData<Unit?>()

    /**
     * Paging cursor for recommendations; while null or empty, dialogRecommend(false) returns
     * without a request.
     */
    var nextTrail: String? = ""
    /**
     * Written by each getDialogDetail* call before its request starts; dialogRecommend does
     * nothing while it is empty.
     */
    var dialogHash = ""
        private set

    private var skipDataSource = MutableLiveData<DialogDetailSkipData>()
    val skipDataLive: LiveData<DialogDetailSkipData> = skipDataSource
    private var playListSource =  MutableLiveData<PlayList>()
    val playListLive: LiveData<PlayList> = playListSource
    val allLangs: Set<LocalDialogTransLangData> =
        mutableSetOf(LocalDialogTransLangData(ArrayList()))

    /**
     * Merges fetched translations into the stored detail, replacing any language key already
     * present. New languages are ordered by filterLangs and appended only if not already listed,
     * so repeated merges add no duplicates; hasMoreLang is then cleared. With no detail loaded,
     * both steps are skipped.
     */
    private fun mergeTranslations(detail: DialogDetailNetResponse) {
        dialogDetailSource.value?.let {
            it.transMap.putAll(detail.translationsSet ?: HashMap())
        }

        val langList = ArrayList<String>()
        detail.translationsSet?.let { translationsSet ->
            val l = translationsSet.keys ?: ArrayList()
            l.forEach { langList.add(it) }
        }

        dialogDetailSource.value?.let {
            it.transLangData?.apply {
                hasMoreLang = false
                this.langList.addAll(filterLangs(langList).filter { !this.langList.contains(it) })
            }
        }
    }

    /**
     * 更新关注状态
     */
    fun changeFollowerStatus(hash: String, newStatus: Boolean, onSuccess: () -> Unit) {
        // Sends 1 to follow and 0 to unfollow; onSuccess runs only on success, and no LiveData is
        // updated here.
        launchNetRequest(requestBlock = { userDialogRepository.followUser(hash, if (newStatus) 1 else 0) }, successBlock = {
            onSuccess()
        })
    }
    fun setPlayList(playlist : PlayList){
        playListSource.value = playlist
    }
    /**
     * 删除对话
     */
    fun deleteDialog(dialogHash: String, onSuccess: () -> Unit = {}) {
        // An empty hash is ignored, and no delete state is posted.
        if (TextUtils.isEmpty(dialogHash)) return
        deleteResultSource.value = makeResponseChangeData<String>(false, true)

        launchNetRequest(requestBlock = { dialogRepository.deleteDialog(dialogHash) },
            successBlock = {
                deleteResultSource.value =
                    makeResponseChangeData<String>(true, false).apply {
                        response = "RESPONSE_DELETE"
                    }
                onSuccess()
            },
            errBlock = { _, _ ->
                deleteResultSource.value = makeResponseChangeData<String>(false, false)
            })
    }

    // 获取推荐内容
    fun dialogRecommend(isUpdate: Boolean) {
        // isUpdate restarts from the first page with an empty trail; otherwise the request
        // continues from nextTrail. For example, isUpdate=false with nextTrail=null returns here.
        val trail = if (isUpdate) "" else if (!nextTrail.isNullOrEmpty()) nextTrail else return
        if (TextUtils.isEmpty(dialogHash)) {
            return
        }
        launchNetRequest({ repository.fetchSummary(dialogHash, trail) }, successBlock = { response ->
            val detail = dialogDetailSource.value ?: return@launchNetRequest
            response.data?.let { recommendData ->
                nextTrail = recommendData.nextTrail
                // A refresh replaces the recommendation list, while paging appends to it. If no
                // detail is stored when the response arrives, the response is dropped and
                // nextTrail keeps its old value. Otherwise the detail is re-posted even when the
                // response has no data.
                recommendData.list?.let {
                    if (isUpdate) detail.recommendList.clear()
                    detail.recommendList.addAll(it)
                }
            }
            dialogDetailSource.value = detail
        })
    }

    /**
     * Full load with translations for the user's languages. The language is chosen before the
     * detail is posted, and updatePlaySentence runs after it, because updatePlaySentence reads
     * both the stored detail and the selected language. currentPosition goes only to the mapper.
     */
    fun getDialogDetail(
        dialogHash: String,
        currentPosition: Long = 0L,
        runBlock: () -> Unit = {}
    ) {
        this.dialogHash = dialogHash
        getNetDialogDetail(dialogHash) {
            val localData = DialogMapper.toLocalDetailAt(dialogHash, it, currentPosition)
            setDefaultTransLang(localData)
            dialogDetailSource.value = localData
            updatePlaySentence(0)
            runBlock()
        }
    }

    /**
     * Requests no translation languages and maps without a position, then goes through
     * setDialogDetail.
     */
    fun getDialogDetail4Simple(dialogHash: String, runBlock: () -> Unit = {}) {
        this.dialogHash = dialogHash
        getNetDialogDetail(dialogHash, false) {
            val localData = DialogMapper.toLocalDetail(dialogHash, it)
            setDialogDetail(localData)
            runBlock()
        }
    }

    /**
     * 拼接详情数据
     */
    fun getDialogDetailByInfo(
        dialogHash: String,
        currentPosition: Long = 0L,
        runBlock: () -> Unit = {}
    ) {
        // Uses fetchInfo instead of fetchInfoAndComments, and builds the status, playlist and
        // first comment from the response fields.
        this.dialogHash = dialogHash
        getNetDialogDetailByInfo(dialogHash) {
            val localData = DialogMapper.toLocalDetail(dialogHash, it)
            setDefaultTransLang(localData)
            // 构造状态数据
            val statusData = LocalDialogStatusData().apply {
                // Requires info in the response; the non-null assertion throws when it is absent.
                val info = it.info!!
                likes = info.likes
                likeByMe = info.likedByMe
                comments = info.comments
                reads = info.reads
                presented = info.presented

                val user = info.user
                patron = user?.patron

                privacy = info.privacy
                isIntroDialog = info.isIntroDialog

                val topic = info.topic
                // Joins the emoji and title with one space, as in emoji "X" and title "Travel"
                // giving "X Travel"; with no topic the text is empty.
                topicText = if (null == topic) "" else (topic.emoji + " " + topic.title)
            }
            // 设置对话状态数据
            localData.statusData = statusData
            // 设置播放列表
            localData.playList = it.playlist
            // 设置评论
            localData.comments = it.comments?.getOrNull(0)
            // 更新历史播放位置
            localData.currentPosition = currentPosition
            // 设置数据
            dialogDetailSource.value = localData
            // Playback state starts at position 0; currentPosition is kept only on the detail.
            updatePlaySentence(0)
            runBlock()
        }
    }

    /**
     * 获取对象类型为指定语言的翻译
     */
    fun getDialogTranData(
        dialogHash: String,
        langList: ArrayList<String>,
        onSuccess: () -> Unit
    ): Job {
        // Returns the Job so the caller can cancel it. After the merge, the current language is
        // applied again so the playing sentence picks up the new text.
        return launchNetRequest({ repository.fetchTranslations(dialogHash, langList, false) }, successBlock = {
            mergeTranslations(it.data!!)
            switchTransLang(selectedLangSource.value ?: "")
            onSuccess()
        })
    }

    /**
     * With needTrans false, the language list stays empty. Otherwise it is the union of native and
     * study languages, deduplicated through a HashSet, so its order is not defined.
     */
    private fun getNetDialogDetail(
        dialogHash: String,
        needTrans: Boolean = true,
        gb: (DialogDetailNetResponse) -> Unit
    ) {
        // 语言列表
        val langs = ArrayList<String>().apply {
            if (!needTrans) {
                return@apply
            }
            val myInfo = AppGlobals.userPre
            // 添加所有的语言选项 原生 学习
            val langSet = HashSet<String>()
            // 原生
            langSet.addAll(myInfo.nativeLangList)
            // 学习
            langSet.addAll(myInfo.studyLangList)
            langSet.forEach { this.add(it) }
        }
        launchNetRequest({
            repository.fetchInfoAndComments(dialogHash, langs)
        }, successBlock = {
            it.data?.let { data ->
                followStatusSource.value = data.info?.user
            }
            gb(it.data!!)
        })
    }
    /**
     * Always requests the user's native and study languages, gathered the same way as in
     * getNetDialogDetail.
     */
    private fun getNetDialogDetailByInfo(
        dialogHash: String,
        gb: (DialogDetailNetResponse) -> Unit
    ) {
        val langs = ArrayList<String>().apply {
            //语言列表
            val myInfo = AppGlobals.userPre
            val langSet = HashSet<String>()
            // 原生
            langSet.addAll(myInfo.nativeLangList)
            // 学习
            langSet.addAll(myInfo.studyLangList)
            langSet.forEach { this.add(it) }
        }
        launchNetRequest({
            repository.fetchInfo(dialogHash, langs)
        }, successBlock = {
            it.data?.let { data ->
                followStatusSource.value = data.info?.user
            }
            gb(it.data!!)
        })
    }

    /**
     * Returns null until both a detail and a selected language exist.
     */
    fun getReadAfterSkipData(): DialogReadAfterSkipData? {
        val value = dialogDetailSource.value ?: return null
        val lang = selectedLangSource.value ?: return null
        return DialogDataManage.toReadAfterSkipData(value, lang)
    }

    /**
     * Indices outside 0 until size return null instead of throwing.
     */
    fun getSentence(index: Int): TorvalixDialogSentenceData? {
        if (index < 0) {
            return null
        }

        val value = dialogDetailSource.value ?: return null

        if (index >= value.sentenceList.size) {
            return null
        }

        return value.sentenceList[index]
    }
    /**
     * Returns the first sentence whose cutStop is at or after the position, and the last sentence
     * for positions past every cutStop. With cutStops [1000, 2500, 4000], position 2500 gives 1
     * and position 5000 gives 2. An empty list gives -1.
     */
    fun findSentenceIndex(position: Long): Int {
        val value = dialogDetailSource.value ?: return -1
        for (i in 0 until value.sentenceList.size) {
            if (position <= value.sentenceList[i].cutStop) {
                return i
            }
        }
        return value.sentenceList.size - 1
    }

    /**
     * Returns "" for any miss: no detail, no language, no translations for that language, or an
     * index out of range, including negative indices produced by the transIndexVersion offset.
     */
    fun getTransText(index: Int): String {
        val value = dialogDetailSource.value ?: return ""
        val lang = selectedLangSource.value ?: return ""
        val translations = value.transMap[lang] ?: return ""

        if (index < 0 || index >= translations.size) {
            return ""
        }

        return translations[index].text
    }

    /**
     * Checks the sentence first, then the word bounds; both misses give null.
     */
    fun getWordToken(sentenceIndex: Int, wordIndex: Int): TorvalixDialogWordData? {
        val sentenceData = getSentence(sentenceIndex) ?: return null

        if (wordIndex < 0) {
            return null
        }

        if (wordIndex >= sentenceData.wordTokens.size) {
            return null
        }

        return sentenceData.wordTokens[wordIndex]
    }

    /**
     * 构造语言列表
     */
    private fun setDefaultTransLang(localData: LocalDialogDetail) {
        // Replaces the language list with the available languages in filterLangs order.
        // hasMoreLang is true when fewer are available than transLangAllList holds, e.g. 2 of 5.
        // With no languages, the selected language stays as it was.
        val langs = localData.transMap.keys.toList()
        val filteredLangs = filterLangs(ArrayList(langs))

        localData.transLangData.apply {
            langList.clear()
            langList.addAll(filteredLangs)
            hasMoreLang = filteredLangs.size < localData.transLangAllList.size
        }

        if (filteredLangs.size > 0) {
            selectedLangSource.value = filteredLangs[0]
        }

        // Pronunciation of the first word of the first sentence; if it is missing or empty, noPron
        // is true.
        val pron = localData.sentenceList.takeIf { it.size > 0 }?.get(0)?.wordTokens
            ?.takeIf { it.size > 0 }?.get(0)?.pron ?: ""

        val newActionData = LocalDialogActionData(noPron = TextUtils.isEmpty(pron))
        actionSource.value = newActionData
        // After 500 ms a new action object carrying only noPron replaces the current one, so speed
        // or flags set on the earlier instance in the meantime are not carried over.
        viewModelScope.launch(Dispatchers.Main) {
            delay(500)
            actionSource.value = LocalDialogActionData(noPron = TextUtils.isEmpty(pron))
        }
    }

    /**
     * Same order as a network load: language first, then the detail, then the playing sentence at
     * position 0.
     */
    fun setDialogDetail(localData: LocalDialogDetail) {
        setDefaultTransLang(localData)
        dialogDetailSource.value = localData
        updatePlaySentence(0)
    }

    fun setSkipData(mSkipData: DialogDetailSkipData) {
        skipDataSource.value = mSkipData
    }

    /**
     * The detail menu's privacy item: opens the dialog's settings page, where its privacy is set.
     */
    fun openPrivacySetting(activity: Activity) {
        // Does nothing when no detail is loaded.
        val dialogHash = dialogDetailSource.value?.dialogHash ?: return
        PageUtils.openSettingDialog(activity, dialogHash)
    }

    /**
     * Height of the detail's media area in pixels, by the rule of InitializedLayoutAction: the
     * detail's height is a percentage of the screen width (missing or 0 means 100, capped at
     * 133.33). It is the same for every mediaType.
     */
    fun getMediaHeight(mediaType: Int): Float {
        val screenWidth = AppGlobals.gContext.resources.displayMetrics.widthPixels.toFloat()
        val infoHeight = dialogDetailSource.value?.allData?.info?.height ?: 0f
        val ratio = if (infoHeight == 0f) 100f else infoHeight.coerceAtMost(133.33334f)
        // Screen width 1080 with height 0 gives 1080; with height 150 the ratio is capped at
        // 133.33334, giving about 1440.
        return screenWidth * ratio / 100f
    }

    /**
     * Keeps only languages in myLangs, without duplicates. It ranks the current language first,
     * then native, then study, then the rest in their given order. For example, myLangs [fr, en,
     * ja] with current ja, native [en] and study [de] gives [ja, en, fr].
     */
    private fun filterLangs(myLangs: ArrayList<String>): ArrayList<String> {
        val list = ArrayList<String>()
        val userInfo = AppGlobals.userPre
        val curLang = AppGlobals.userPre.currentLang
        if (myLangs.contains(curLang) && !list.contains(curLang)) list.add(curLang)
        for (lang in userInfo.nativeLangList) {
            if (myLangs.contains(lang) && !list.contains(lang)) list.add(lang)
        }
        for (lang in userInfo.studyLangList) {
            if (myLangs.contains(lang) && !list.contains(lang)) list.add(lang)
        }
        for (lang in myLangs) {
            if (!list.contains(lang)) {
                list.add(lang)
            }
        }
        return list
    }

    /**
     * -1 marks "no sentence"; the same instance is re-posted.
     */
    fun clearPlaySentence() {
        val data = playSentenceSource.value ?: return
        data.sentenceIndex = -1
        playSentenceSource.value = data
    }

    /**
     * 设置播放速度
     */
    fun setPlaySpeed(speed: Float) {
        // Changes the action object in place and re-posts it, then re-posts the current language
        // so observers of the language redraw. Before any action data exists, the call is a no-op.
        val actionData = actionSource.value ?: return
        val oldMode = actionData.playSpeed
        actionData.playSpeed = speed
        actionSource.value = actionData
        // 重新发送当前语言以刷新界面
        val value = selectedLangSource.value ?: return
        selectedLangSource.value = value
    }

    /**
     * 设置是否显示发音
     */
    fun setShowPron(showPron: Boolean) {
        // Same re-post pattern as setPlaySpeed.
        val actionData = actionSource.value ?: return
        actionData.setShowPronFlag(showPron)
        actionSource.value = actionData
        val value = selectedLangSource.value ?: return
        selectedLangSource.value = value
    }

    /**
     * Unlike the other setters, this one does not re-post the language.
     */
    fun setBigText(bigText: Boolean) {
        val actionData = actionSource.value ?: return
        actionData.setBigText(bigText)
        actionSource.value = actionData
    }

    fun setShowTrans(showTrans: Boolean) {
        val actionData = actionSource.value ?: return
        actionData.showTransFlag = showTrans
        actionSource.value = actionData
        val value = selectedLangSource.value ?: return
        selectedLangSource.value = value
    }

    /**
     * 更新播放的句子
     */
    fun updatePlaySentence(position: Long, playMedia: Boolean = false) {
        // Builds a new object on each call and carries the previous index, so observers can tell
        // when the sentence changed. With cutStops [1000, 2500, 4000], position 3000 gives index
        // 2; if index 1 was playing, lastSentenceIndex is 1.
        val localData = dialogDetailSource.value ?: return

        // index
        val index = findSentenceIndex(position)
        if (index < 0) {
            return
        }

        val lastPlay = playSentenceSource.value
        val lastIndex = lastPlay?.sentenceIndex ?: -1
        val lang = localData.dialogLang // 语言
        val sentence = localData.sentenceList[index] // 句子

        val playData = LocalDialogPlaySentenceData(sentence, lang, playMedia)
        playData.playTime = position
        playData.transText = getTransText(index - TransIndexConfig.transIndexVersion)
        playData.lastSentenceIndex = lastIndex
        playData.sentenceIndex = index
        playSentenceSource.value = playData
    }

    /**
     * Skips equal lists. Otherwise it replaces the contents in place, keeping the detail's list
     * instance, and re-posts the detail.
     */
    fun setSentenceList(data: ArrayList<TorvalixDialogSentenceData>) {
        val oldValue = dialogDetailSource.value ?: return

        if (oldValue.sentenceList == data) {
            return
        }

        oldValue.sentenceList.clear()
        oldValue.sentenceList.addAll(data)

        dialogDetailSource.value = oldValue
    }

    /**
     * Applies only to the dialog currently shown. It overwrites only indices that exist in
     * languages already stored, so a stored ja of size 3 with update {ja: {1: a, 5: b}} changes
     * only index 1. The selected language is then applied again to refresh the playing text.
     */
    fun applyTranslationUpdate(updateTrans: TranslationUpdateSkipData) {
        val value = dialogDetailSource.value ?: return
        if (value.dialogHash != updateTrans.dialogHash) {
            return
        }

        if (updateTrans.transMap.size == 0) {
            return
        }
        updateTrans.transMap.forEach { (lang, trans) ->
            value.transMap[lang]?.let {
                trans.forEach { (index, t) ->
                    if (it.size > index) {
                        it[index] = t
                    }
                }
            }
        }
        switchTransLang(selectedLangSource.value ?: "")
    }

    /**
     * Choosing the turn-off label only records tracking and selects it, leaving showTrans and the
     * saved user language untouched. Any other language turns translation display on before it is
     * checked, so an unlisted language still turns it on but is not selected. An accepted language
     * becomes the user's currentLang, which filterLangs ranks first, and refreshes the playing
     * sentence's text, using index 0 when no sentence is playing.
     */
    fun switchTransLang(lang: String) {
        if (lang == AppGlobals.gContext.resources.getString(R.string.ui_turn_off)) {
            DialogNetPointManage.trackDetailTransSwitch(false)
            selectedLangSource.value = lang
        } else {
            DialogNetPointManage.trackDetailTransSwitch(true)
            setShowTrans(true)
            val value = dialogDetailSource.value ?: return
            if (!value.transLangData.langList.contains(lang)) {
                return
            }
            selectedLangSource.value = lang
            AppGlobals.userPre.currentLang = lang
            val playData = playSentenceSource.value ?: return
            val index = if (playData.sentenceIndex >= 0) playData.sentenceIndex else 0
            playData.transText = getTransText(index - TransIndexConfig.transIndexVersion)
            playSentenceSource.value = playData
        }
    }


    /**
     * Each call posts Unit, so observers fire even though the value never changes;
     * fireTransTrigger works the same way.
     */
    fun fireDetailTrigger() {
        detailTrigger.value = Unit
    }

    fun fireTransTrigger() {
        transTrigger.value = Unit
    }

    /**
     * Runs after all property initializers above it, so the repositories are unset only during
     * construction.
     */
    init {
        repository = mRepository
        dialogRepository = mDialogRepository
        userDialogRepository = mUserDialogResitory
    }
}
