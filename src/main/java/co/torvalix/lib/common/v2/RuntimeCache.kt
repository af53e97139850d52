package co.torvalix.lib.common.v2

import co.torvalix.lib.common.v2.bean.common.ChatTeamGiftData
import co.torvalix.lib.common.v2.bean.common.UserStudyLangData

/**
 * In-memory values kept for the life of the process (AppGlobals.runtimeCache): keyed entries
 * put as pairs and read back by key, and the user's study-language data by language code.
 */
class RuntimeCache {
    private val values = HashMap<String, Any?>()
    private val studyLangs = HashMap<String, UserStudyLangData>()

    /** Set when cached feed/comment data was changed locally. */
    var dirty: Boolean = false

    fun get(key: String): Any? = synchronized(values) { values[key] }

    fun put(pair: Pair<String, Any?>) {
        synchronized(values) { values[pair.first] = pair.second }
    }

    fun saveStudyLang(lang: String, data: UserStudyLangData?) {
        synchronized(studyLangs) {
            if (data == null) studyLangs.remove(lang) else studyLangs[lang] = data
        }
    }

    fun getStudyLangData(lang: String): UserStudyLangData? = synchronized(studyLangs) { studyLangs[lang] }

    /** Drops every study language before a new user init fills them again (UserInitialViewModel). */
    fun clearLangData() {
        synchronized(studyLangs) { studyLangs.clear() }
    }

    /** Whether the user may be asked to rate the app (the init's canRateApp is 1). */
    var isAdult: Boolean = false

    // The start data of AppInitialViewModel.handleAppInit: the invitation reward (the welcome
    // screen's invitation page), the gifts of the present sheet (ChatTeamViewModel) and the keys of
    // this run.
    private var referralReward = 0
    private var giftItems: ArrayList<ChatTeamGiftData> = ArrayList()
    private var ak = ""
    private var apiToken = ""

    fun setReferralReward(reward: Int) {
        referralReward = reward
    }

    /** Shown to an invited user on the welcome screen (WelcomeBindReferralScene). */
    fun getReferralReward(): Int = referralReward

    fun setGiftItems(items: ArrayList<ChatTeamGiftData>) {
        giftItems = items
    }

    fun getGiftItems(): ArrayList<ChatTeamGiftData> = giftItems

    fun setAkAndToken(ak: String, apiToken: String) {
        this.ak = ak
        this.apiToken = apiToken
    }
}
