/*
 * Holds the state for a feed screen whose top tabs are the user's study languages, read from
 * AppGlobals.userPre.studyLangList. init copies that list as it is and selects its first entry, or
 * "" when the list is empty. refreshTopTabs and resetTopTabData rebuild the tabs with
 * getStudyLangTabs, which drops empty and duplicate entries and falls back to en and ko.
 * selectTopTab turns a tab index into a language code using the current tab list. The class also
 * stores the latest FeedUpdate in Compose state, the current challenge fetched through
 * launchNetRequest, and a loading flag.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.UserChallengeNetResponse
import co.torvalix.lib.common.v2.bean.message.FeedUpdate
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.UserRepository

class FeedMainViewModel(mRepository: UserRepository) : BaseNetViewModel() {

    private val repository = mRepository

    // 将 Compose 状态对象和 LiveData 暴露为视图可观察的属性
    val loadingState: MutableState<Boolean> = mutableStateOf(true)
    private val mutableLoadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = mutableLoadingLiveData
    /**
     * This is declared without a value and must be assigned in init, since it is a val.
     */
    val selectedTab: MutableStateFlow<String>
    private val mutableChallengeLiveData = MutableLiveData<UserChallengeNetResponse?>()
    val challengeLiveData: LiveData<UserChallengeNetResponse?> = mutableChallengeLiveData
    private val latestFeedUpdate = mutableStateOf<FeedUpdate?>(null)
    private val mutableTopTabs = MutableLiveData<ArrayList<String>>()
    val topTabs: LiveData<ArrayList<String>> = mutableTopTabs

    // --- 初始化 ---
    init {
        // 获取初始学习语言列表
        val initialLangs = AppGlobals.userPre.studyLangList
        // Unlike getStudyLangTabs, this keeps empty and duplicate entries until a refresh or reset
        // rebuilds the list.
        mutableTopTabs.value = ArrayList(initialLangs) // 初始化 topTabs

        // 设置初始选中的标签页
        val initialSelectedIndex = initialLangs.getOrNull(0)
        selectedTab = MutableStateFlow(initialSelectedIndex ?: "")
    }

    // --- 事件处理 ---
    // 处理 Feed 更新通知
    fun onFeedUpdate(msg: FeedUpdate) {
        // 设置 Feed 更新事件
        setFeedUpdate(msg)
    }

    // 设置 latestFeedUpdate.value 的方法
    fun setFeedUpdate(feedUpdate: FeedUpdate?) {
        // Passing null clears the stored update, so getLatestFeedUpdate then returns null.
        latestFeedUpdate.value = feedUpdate
    }

    // 处理顶部标签选择事件
    fun selectTopTab(index: Int) {
        // An index out of range, or a tab list that is still null, gives null, and the selection
        // stays unchanged.
        val langCode = topTabs.value?.getOrNull(index)
        // 更新 selectedTab 状态
        langCode?.let {
            selectedTab.value?.let { currentTab ->
                if (currentTab != it) {
                    selectedTab.value = it
                }
            }
        }
    }

    // 设置顶部标签列表
    fun setTopTabs(newList: ArrayList<String>) {
        mutableTopTabs.value = newList
    }

    // 重构顶部标签
    fun refreshTopTabs() {
        // A null list is treated as empty, so the first comparison counts any rebuilt list as a
        // change.
        val currentTabs = mutableTopTabs.value ?: arrayListOf()
        val newTabs = getStudyLangTabs()
        // Order counts: [en, ko] against [ko, en] is a change, so an update is posted.
        val isTabListChanged = currentTabs != newTabs
        if (!isTabListChanged) {
            return
        }
        // postValue can be called from any thread, but the new list is applied later on the main
        // thread.
        mutableTopTabs.postValue(newTabs)
    }

    // 获取最后的 Feed 更新事件
    fun getLatestFeedUpdate(): FeedUpdate? {
        return latestFeedUpdate.value
    }

    // 获取学习语言的顶部标签列表
    private fun getStudyLangTabs(): ArrayList<String> {
        val tabs = ArrayList<String>()

        // For example, ["en", "", "en", "ja"] becomes ["en", "ja"], and an empty preference list
        // ends up as ["en", "ko"].
        AppGlobals.userPre.studyLangList.forEach { lang ->
            if (!TextUtils.isEmpty(lang) && !tabs.contains(lang)) {
                tabs.add(lang)
            }
        }

        if (tabs.size == 0) {
            tabs.add("en")
            tabs.add("ko")
        }
        return tabs
    }

    fun refreshChallengeData(): Job {
        return launchNetRequest({
            repository.commonApi.getCurrentChallenge()
        }, {
            // it.data may be null, and that null is published as it is.
            mutableChallengeLiveData.value = it.data

        }
        )
    }

    fun resetTopTabData():Job {
        return launchCoroutineRequest({
            ArrayList<String>().apply {
                getStudyLangTabs().forEach { lang ->
                    add(lang)
                }
            }
        },{
           // Unlike refreshTopTabs, this posts the list even when it equals the current tabs.
           mutableTopTabs.postValue(it)
        })
    }



    /**
     * This only updates loadingLiveData. The Compose loadingState is separate and is not changed
     * here.
     */
    fun setLoading(isLoading: Boolean) {
        mutableLoadingLiveData.value = isLoading
    }


}
