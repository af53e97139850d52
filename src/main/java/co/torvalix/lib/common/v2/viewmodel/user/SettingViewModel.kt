/*
 * Backs a user settings screen. Most update methods send one changed field through
 * launchNetRequest. On success they write the value into AppGlobals.userPre, post an
 * UpdateInfoChangeData tagged with the caller's updateTag to updateResult, then mutate the cached
 * UserInfoNetResponse in place and reassign it so userInfo observers fire. userInfo starts from
 * the locally stored self data and loadInfo can replace it from the server. clearCacheFile
 * re-measures cacheSize two seconds after clearing.
 */
package co.torvalix.lib.common.v2.viewmodel.user

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.assist.CoroutinesTask
import co.torvalix.lib.common.v2.bean.common.UpdateInfoChangeData
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.common.UserNativeLangData
import co.torvalix.lib.common.v2.config.TorvalixFile
import co.torvalix.lib.common.v2.repository.common.AppLocalDataRepository
import co.torvalix.lib.common.v2.util.StringUtils
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.ActivityRestarter
import unnamed.AvatarCache
import unnamed.ChunkedLogger
import unnamed.UserInfoSettingRepository
import unnamed.UserRepository

class SettingViewModel(
    private val mSettingRepository: UserInfoSettingRepository,
    private val mLocalRepository: AppLocalDataRepository,
    private val mCommonUserInfoRepository: UserRepository
) : BaseNetViewModel() {
    private val TAG = "SettingViewModel"

    /**
     * The update callbacks dereference value with !!, so they rely on this stored data or loadInfo
     * having supplied a non-null value.
     */
    private val userInfoData = MutableLiveData<UserInfoNetResponse>().apply {
        value = AppGlobals.userPre.getSelfUserData()
    }
    val userInfo: LiveData<UserInfoNetResponse> = userInfoData
    private val localSettingsData = MutableLiveData(mLocalRepository.getAvailableCountries())
    val localSettings: LiveData<ArrayList<String>> get() = localSettingsData

    private val cacheSizeData = MutableLiveData<String>()
    val cacheSize: LiveData<String> = cacheSizeData

    private val updateResultData = MutableLiveData<UpdateInfoChangeData>()
    val updateResult: LiveData<UpdateInfoChangeData> = updateResultData

    /**
     * Only lang is filled; like the sibling calls, fields not being changed are sent as -1 or
     * empty strings. The activity restart runs after the result is posted.
     */
    fun updateInterface(updateTag: String, lang: String, requireActivity: FragmentActivity) = launchNetRequest({
        mSettingRepository.updateUserInfo(-1, "", "", "", lang, "", "")
    }, {
        updateResultData.value = UpdateInfoChangeData(updateTag, true)
        ActivityRestarter.instance.restart(requireActivity)
    })

    fun updateNickname(updateTag: String, newNickname: String) = launchNetRequest({
        mSettingRepository.updateUserInfo(-1, newNickname, "", "", "", "", "")
    }, {
        AppGlobals.userPre.userName = newNickname
        updateResultData.value = UpdateInfoChangeData(updateTag, true)
        userInfoData.value!!.name = newNickname
        // Mutating the object alone does not notify observers, so the same instance is set again
        // to dispatch it.
        userInfoData.value = userInfoData.value
    })

    /**
     * This is the only update with a failure callback, which posts the tag with false. The success
     * callback saves the local path to AvatarCache under the user hash and stamps userAvatarTime.
     */
    fun updateAvatar(updateTag: String, path: String) = launchNetRequest({
        mSettingRepository.uploadSmallAvatar(path)
    }, {
        AvatarCache.save(AppGlobals.userPre.userHash, path)
        AppGlobals.userPre.userAvatarTime = System.currentTimeMillis()
        updateResultData.value = UpdateInfoChangeData(updateTag, true)
        // No field changes here; the reassignment only re-notifies observers after the avatar
        // cache and timestamp update.
        userInfoData.value = userInfoData.value!!
        AppGlobals.userPre.userAvatarType = 1
    }, { _, _ ->
        updateResultData.value = UpdateInfoChangeData(updateTag, false)
    })

    fun updateCountry(updateTag: String, newCountry: String) = launchNetRequest({
        mSettingRepository.updateUserInfo(-1, "", newCountry, "", "", "", "")
    }, {
        AppGlobals.userPre.userCountry = newCountry
        updateResultData.value = UpdateInfoChangeData(updateTag, true)
        userInfoData.value!!.country = newCountry
        userInfoData.value = userInfoData.value
    })

    fun updateGender(updateTag: String, newGender: Int) = launchNetRequest({
        mSettingRepository.updateUserInfo(newGender, "", "", "", "", "", "")
    }, {
        AppGlobals.userPre.userGender = newGender
        updateResultData.value = UpdateInfoChangeData(updateTag, true)
        userInfoData.value!!.gender = newGender
        userInfoData.value = userInfoData.value
    })

    fun updateIntro(updateTag: String, newIntro: String) = launchNetRequest({
        mSettingRepository.updateUserInfo(-1, "", "", newIntro, "", "", "")
    }, {
        AppGlobals.userPre.userIntro = newIntro
        updateResultData.value = UpdateInfoChangeData(updateTag, true)
        userInfoData.value!!.intro = newIntro
        userInfoData.value = userInfoData.value
    })

    /**
     * Makes no network request: it copies nativeLang from userPre into the cached user as a
     * single-element list and re-notifies observers.
     */
    fun updateNativeLang() {
        userInfoData.value!!.langsNative = arrayListOf(UserNativeLangData(AppGlobals.userPre.nativeLang))
        userInfoData.value = userInfoData.value
    }

    fun loadInfo() {
        launchNetRequest({
            // Requests several detail sections, but only info is used; if data or info is null,
            // userInfo keeps its current value.
            mCommonUserInfoRepository.fetchUserDetails(arrayListOf("info", "stat", "asset", "captain", "crew"))
        }, {
            it.data?.info?.let {
                userInfoData.value = it
            }
        })
    }


    fun clearCacheFile() {
        TorvalixFile.clearCacheFile()
        // recalculate the cache size after a delay
        CoroutinesTask().launchDelayRequest(2000) {
            updateCacheSize()
        }
    }

    fun updateCacheSize() {
        val totalCacheFileSize = TorvalixFile.totalCacheSize
        ChunkedLogger.warnDefaultTag("updateCacheFileSize -> $totalCacheFileSize")
        // The labels treat the size as kilobytes, with 1024 itself still shown in KB. For example,
        // 1536 becomes 1536 / 1024.0 = 1.5, which is formatted and given the MB suffix.
        val sizeString =  if (totalCacheFileSize <= 1024) {
            StringUtils.formatDecimals(totalCacheFileSize.toInt()) + "KB"
        } else {
            StringUtils.formatDecimals(totalCacheFileSize / 1024.0) + "MB"
        }
        cacheSizeData.value = sizeString
    }
}
