/*
 * Holds the state for the language settings screens as LiveData: local language codes,
 * study-language levels, the user's chosen study languages, a per-language detail cache and the
 * selected level detail. Selecting a level calls fetchLanguageDetail, which returns a cached
 * detail or starts a fetch. The fetch result goes through updateLanguageDetail into the cache and,
 * if it matches the current selection, into selectedDetail. Each update method publishes a state
 * to updateState, calls the settings repository, then publishes a success state tagged with the
 * changed setting, or a failure state. The detail cache serves one user hash at a time and is
 * emptied when a different user is requested.
 */
package co.torvalix.lib.common.v2.viewmodel.common

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.LanguageLevelDetailData
import co.torvalix.lib.common.v2.bean.common.LocalLangLevelData
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.common.UserLanguageDetailData
import co.torvalix.lib.common.v2.repository.common.AppLocalDataRepository

import unnamed.EventBusPoster
import unnamed.StringTools
import unnamed.UserInfoSettingRepository
import unnamed.UserRepository
import unnamed.VoidAction

class LanguageViewModel(
    private val mLocalRepository: AppLocalDataRepository,
    private val mUserRepository: UserRepository,
    private val mSettingRepository: UserInfoSettingRepository,
) : BaseNetViewModel() {

    /**
     * The user hash the detail cache belongs to. It starts empty, so the first non-empty hash
     * given to fetchLanguageDetail resets the cache.
     */
    private var currentUserHash = ""

    private val localLangData = MutableLiveData<ArrayList<String>>().apply {
        value = mLocalRepository.getLangCodes()
    }

    val localLang: LiveData<ArrayList<String>> = localLangData

    private val langLevelData = MutableLiveData<ArrayList<LocalLangLevelData>>().apply {
        // ensureLangLevels rebuilds this list the same way, but only if it has become empty.
        value = mLocalRepository.getStudyLangCodes(false).mapTo(ArrayList()) { LocalLangLevelData(it) }
    }

    val langLevel: LiveData<ArrayList<LocalLangLevelData>> = langLevelData

    /**
     * 我可以要学习的语言列表
     */
    private val studyLangsData = MutableLiveData<ArrayList<String>>().apply {
        // The stored list is wrapped in a new ArrayList, so toggleStudyLanguage edits this list
        // and not the preference list. Server changes go through updateStudyLanguage.
        value = ArrayList(AppGlobals.userPre.studyLangList)
    }

    val studyLangs: LiveData<ArrayList<String>> = studyLangsData

    /**
     * Maps a language code to its detail. A null value means a fetch finished without data.
     */
    private val detailMapData = MutableLiveData<HashMap<String, LanguageLevelDetailData?>>().apply {
        value = HashMap()
    }
    val detailMap: LiveData<HashMap<String, LanguageLevelDetailData?>> = detailMapData

    private val selectedDetailData = MutableLiveData<UserLanguageDetailData?>()
    val selectedDetail: LiveData<UserLanguageDetailData?> = selectedDetailData

    private val updateStateData = MutableLiveData<ResponseChangeData<String>>()
    val updateState: LiveData<ResponseChangeData<String>> = updateStateData

    /**
     * Swaps two entries in place. For example, [en, ja, fr] with fromLang en and toLang fr becomes
     * [fr, ja, en]. If either language is missing, the list is left unchanged.
     */
    fun swapStudyLanguages(fromLang: String, toLang: String) {

        val list: ArrayList<String> =
            studyLangsData.value ?: arrayListOf<String>()

        val fromIndex = list.indexOf(fromLang)
        val toIndex = list.indexOf(toLang)

        if (fromIndex == -1 || toIndex == -1) {
            return
        }
        list[fromIndex] = toLang
        list[toIndex] = fromLang
    }

    @Synchronized
    private fun updateLanguageDetail(lang: String, langDetail: LanguageLevelDetailData?) {
        val map = detailMapData.value ?: return
        map[lang] = langDetail
        // Posts the same map instance back so that observers of detailMap read the new entry.
        detailMapData.postValue(map)

        // Only the detail of the currently selected language is patched. Other selections keep
        // their state.
        val oldDetail = selectedDetailData.value ?: return
        if (oldDetail.lang != lang) {
            return
        }
        oldDetail.detail = langDetail

        // Assigns a placeholder and then the patched object, the same two-step pattern used in
        // toggleStudyLanguage.
        selectedDetailData.value = UserLanguageDetailData("")
        selectedDetailData.value = oldDetail
    }

    fun selectLanguageLevel(targetUserHash: String, selected: LocalLangLevelData?) {
        if (selected == null) {
            selectedDetailData.value = null
            return
        }
        // The detail is null here when it is not cached yet. updateLanguageDetail fills it in when
        // the fetch returns.
        val lang = UserLanguageDetailData(selected.lang)
        lang.level = selected.level
        lang.detail = fetchLanguageDetail(targetUserHash, selected.lang)

        selectedDetailData.value = lang
    }


    /**
     * 更新自己的母语
     */
    @Synchronized
    fun updateNativeLanguage(lang: String, onSuccess: VoidAction = { }) {
        // Publishes makeResponseChangeData(false, true) before the request. Success replaces it
        // with (true, false) tagged NATIVE_LANGUAGE, and an error replaces it with (false, false).
        updateStateData.value = makeResponseChangeData(false, true)

        // The returned language data is written into AppGlobals.userPre before onSuccess runs. A
        // null it.data would throw here.
        launchNetRequest(requestBlock = { mSettingRepository.updateNativeLangs(lang) }, successBlock = {
            val userInfo = AppGlobals.userPre

            userInfo.updateUserLangData(it.data!!)

            val response = makeResponseChangeData<String>(true, false)
            response.response = "NATIVE_LANGUAGE"
            updateStateData.value = response
            onSuccess()
        }, errBlock = { _, _ ->
            updateStateData.value = makeResponseChangeData(false, false)
        })

    }

    /**
     * 把自己的母语设置成队长母语
     */
    @Synchronized
    fun updateNativeLanguageByCaptain(lang: String, onSuccess: VoidAction = { }) {
        // Follows the same request and state sequence as updateNativeLanguage, but the response is
        // not written into AppGlobals.userPre.
        updateStateData.value = makeResponseChangeData(false, true)

        launchNetRequest(requestBlock = {
            mSettingRepository.updateNativeLangs(lang)
        }, successBlock = {
            val response = makeResponseChangeData<String>(true, false)
            response.response = "NATIVE_LANGUAGE"
            updateStateData.value = response

            onSuccess()
        }, errBlock = { _, _ ->
            updateStateData.value = makeResponseChangeData(false, false)
        })
    }

    /**
     * 更新我要学习的语种[studyLangsData]
     */
    fun toggleStudyLanguage(lang: String, selected: Boolean) {
        val list: ArrayList<String> =
            studyLangsData.value ?: arrayListOf<String>()

        // With [en, ja]: toggling (fr, true) gives [en, ja, fr], toggling (ja, false) gives [en],
        // and toggling (en, true) changes nothing.
        val index = list.indexOf(lang)

        if (index == -1 && !selected) { //没有B语言，增加，但实际是不选中
            return
        }
        if (index != -1 && selected) {  //有B语言，不增加，但实际是选中
            return
        }
        if (selected) { //点击B语言，需要增加
            list.add(lang)
        } else {        //取消点击B语言，需要去除
            list.removeAt(index)
        }

        /**
         * 这里的bug：引用对象的值更新的时候，不会回调，所以要先赋值一个对象，马上赋值当前对象
         */
        studyLangsData.value = arrayListOf<String>("fix_update")
        studyLangsData.value = list
    }

    /**
     * 更新系统中的学习语种
     */
    @Synchronized
    fun updateStudyLanguage(langList: ArrayList<String>) {
        updateStateData.value = makeResponseChangeData(false, true)

        // The list is joined into one string by StringTools before it is sent. On success the user
        // data is updated first, and then the list is broadcast.
        launchNetRequest(requestBlock = {
            //拼接成字符串
            val langStr = StringTools.INSTANCE.join(langList)
            mSettingRepository.updateStudyLangs(langStr)
        }, successBlock = {
            val userInfo = AppGlobals.userPre
            userInfo.updateUserLangData(it.data!!)

            val response = makeResponseChangeData<String>(true, false)
            response.response = "STUDY_LANGUAGE"
            updateStateData.value = response

            //广播
            EventBusPoster.INSTANCE.postLanguageList(langList)
        }, errBlock = { _, _ ->
            updateStateData.value = makeResponseChangeData(false, false)
        })

    }

    fun ensureLangLevels() {
        // A null value counts as empty, so a missing list is also reloaded.
        val value = langLevelData.value ?: ArrayList<LocalLangLevelData>()
        if (value.size > 0) {
            return
        }
        langLevelData.value = mLocalRepository.getStudyLangCodes(false).mapTo(ArrayList()) { LocalLangLevelData(it) }
    }

    /**
     * 获取该user在该语种下的等级详情，缓存中没有时发起请求并返回null
     */
    fun fetchLanguageDetail(
        userHash: String,
        lang: String,
    ): LanguageLevelDetailData? {
        // An empty language or user hash returns null without sending a request.
        if (TextUtils.isEmpty(lang)) return null
        if (TextUtils.isEmpty(userHash)) {
            return null
        }

        // A change of user drops every cached detail, so one user's levels are never served for
        // another.
        if (currentUserHash != userHash) {
            detailMapData.value = HashMap<String, LanguageLevelDetailData?>()
        }

        currentUserHash = userHash

        val map: HashMap<String, LanguageLevelDetailData?>? = detailMapData.value

        val data = map?.get(lang)
        if (data != null) {
            return data
        }
        // The result is stored only if the cache still belongs to the same user, because another
        // user may have been requested while the fetch was running.
        launchNetRequest({
            mUserRepository.fetchUserPage(userHash, lang)
        }, { result ->
            if (currentUserHash == userHash) updateLanguageDetail(lang, result.data)
        })

        // Null means the detail is not loaded yet. It arrives later through detailMap and, for the
        // selected language, through selectedDetail.
        return null
    }
}
