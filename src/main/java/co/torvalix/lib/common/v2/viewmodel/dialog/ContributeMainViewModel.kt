/*
 * Loads the contribute main data for the user's native language and publishes it as LiveData and
 * Compose state. refresh syncs the language, starts the request and consumes the intro-tip
 * preference. updateContributeMain allows one request at a time through the updating flag, which
 * both callbacks reset.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog

import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.dialog.RankingContributeData
import co.torvalix.lib.common.v2.config.AppBroadcast
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import com.tencent.mmkv.MMKV
import unnamed.RankingPatronRepository

@StabilityInferred(parameters = 0)
class ContributeMainViewModel(private val repository: RankingPatronRepository) :
    BaseNetViewModel() {

    /**
     * Holds the userHash value seen at the last refresh, so refresh can tell when it changes.
     */
    private var lastLang: String = ""

    /**
     * Seeded from the stored preference. refresh republishes the preference and then clears it, so
     * true is seen only on the first refresh after the preference was set.
     */
    private val showIntroTip = MutableLiveData<Boolean>().apply {
        value = AppGlobals.appPre.showContributeIntroTip
    }
    val introTip: LiveData<Boolean>
        get() = showIntroTip

    private val _nativeLang: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = ""
    }

    val nativeLangLive: LiveData<String>
        get() = _nativeLang

    private val _ranking = MutableLiveData<RankingContributeData?>()
    val rankingLive: LiveData<RankingContributeData?>
        get() = _ranking

    val youtubeEnabled = mutableStateOf(false)

    private val _tipCount = MutableLiveData<Int>().apply {
        value = 0
    }
    val tipCountLive: LiveData<Int>
        get() = _tipCount

    // Prevents overlapping requests while one is still running
    private var updating = false

    fun refresh() {
        val curLang = AppGlobals.userPre.userHash
        val oldLang = _nativeLang.value ?: ""
        val newLang = AppGlobals.userPre.nativeLang
        // A changed userHash or native language republishes the language. The request below runs
        // in either case.
        if (lastLang != curLang || oldLang != newLang) {
            lastLang = curLang
            _nativeLang.value = newLang
        }
        updateContributeMain()
        showIntroTip.value = AppGlobals.appPre.showContributeIntroTip
        AppGlobals.appPre.showContributeIntroTip = false
    }

    @Synchronized
    private fun updateContributeMain() {
        // An empty language means no request is made. A call made while a request is still running
        // is dropped, not queued.
        val lang = _nativeLang.value ?: ""
        if (TextUtils.isEmpty(lang)) {
            return
        }
        if (updating) {
            return
        }

        updating = true
        // On success the ranking is set to null before the new value, so observers see a null
        // emission first. A missing importUrl gives false, which is also saved to MMKV. A missing
        // mimicsToRate gives 0, which is broadcast.
        launchNetRequest(requestBlock = {
            repository.getContributeMain(lang)
        }, successBlock = {
            _ranking.value = null
            val data = it.data
            _ranking.value = data?.ranking
            youtubeEnabled.value = data?.importUrl == 1
            MMKV.defaultMMKV().encode("SHOW_YOUTUBE_URL", data?.importUrl == 1)

            val tip = data?.mimicsToRate ?: 0
            _tipCount.value = tip
            AppBroadcast.sendBroadcast4ContributeTipCount(tip)
            updating = false
        }, errBlock = { _, _ ->
            updating = false
        })

    }

}
