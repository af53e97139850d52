/*
 * Keeps a profile setup screen's name, avatar URL, gender and country as LiveData seeded from
 * AppGlobals.userPre, and submits them to the server. The screen edits the fields through
 * updateUserInfo and setAvatarPath, then calls submitInfo. That call starts an optional avatar
 * upload and a user-info update side by side. Each success sets its own flag and calls
 * notifyIfReady, and any failure posts a failed result to submitResultLive.
 */
package co.torvalix.lib.common.v2.viewmodel.user

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.net.base.NetServerManage
import co.torvalix.lib.common.v2.repository.common.AppLocalDataRepository
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.AvatarCache
import unnamed.AppUrls
import unnamed.UserInfoSettingRepository

class UserPrepareViewModel(private val mNetRepository: UserInfoSettingRepository, private val mLocalRepository: AppLocalDataRepository) : BaseNetViewModel() {
    private val userNameData = MutableLiveData<String>().apply {
        value = AppGlobals.userPre.userName
    }
    val userNameLive: LiveData<String> = userNameData
    private val avatarData = MutableLiveData<String>().apply {
        val selfUserAvatarData = AppGlobals.userPre.selfUserAvatarData
        value = AppUrls.getAvatarUrl(selfUserAvatarData)
    }
    val avatarLive: LiveData<String> = avatarData
    private val genderData = MutableLiveData<Int>().apply {
        value = AppGlobals.userPre.selfUserData.gender
    }
    val genderLive: LiveData<Int> = genderData
    private val countryData = MutableLiveData<String>().apply {
        val userCountry = AppGlobals.userPre.userCountry
        val defaultCountry = NetServerManage.serverOverride
        // An empty stored country falls back to NetServerManage.serverOverride, so the field
        // starts with the server's value rather than blank.
        value = if (TextUtils.isEmpty(userCountry)) defaultCountry else userCountry
    }
    val countryLive: LiveData<String> = countryData

    private val localData = MutableLiveData<Any>().apply {
        value = mLocalRepository.getAvailableCountries()
    }
    val localLive: LiveData<Any> = localData


    private val submitResult = MutableLiveData<ResponseChangeData<Boolean>>()
    val submitResultLive: LiveData<ResponseChangeData<Boolean>> = submitResult
    fun postSubmitFailure() {
        val request = makeResponseChangeData<Boolean>(true, false)
        request.response = false
        submitResult.value = request
    }

    fun submitInfo() {
        // Each submit replaces the previous result before the requests start.
        submitResult.value = makeResponseChangeData(false, true)
        infoSubmitted = false
        // avatarReady starts true, so with no avatar path chosen only the info update gates
        // success.
        avatarReady = true
        if (!TextUtils.isEmpty(avatarPath)) {
            // With a path set, success also waits for the upload callback.
            avatarReady = false
            //上传头像
            launchNetRequest({
                return@launchNetRequest mNetRepository.uploadSmallAvatar(avatarPath)
            }, {
                avatarReady = true
                // The uploaded local file is cached under the user's hash, and the avatar type is
                // set to 1.
                AvatarCache.save(AppGlobals.userPre.userHash, avatarPath)
                AppGlobals.userPre.userAvatarType = 1
                notifyIfReady();
            }, { _: String, _: Int ->
                submitResult.value = makeResponseChangeData(false, false)
            })
        }
        launchNetRequest({
            return@launchNetRequest mNetRepository.updateUserInfo(
                genderLive.value ?: -1, userNameLive.value ?: "", countryLive.value ?: "", "", "", "", ""
            )
        }, {
            // A null response body skips applyUserInfo but still counts as a finished info update.
            applyUserInfo(it.data)
            infoSubmitted = true
            notifyIfReady()
        }, { _: String, _: Int ->
            submitResult.value = makeResponseChangeData(false, false)
        })
    }

    private var avatarPath: String = ""
    fun setAvatarPath(filePath: String) {
        avatarPath = filePath
    }

    fun updateUserInfo(
        name: String = "", gender: Int = -1, country: String = ""
    ) {
        // An empty name, gender -1 and the default arguments mean "leave unchanged", so
        // updateUserInfo() with no arguments changes nothing.
        if (!TextUtils.isEmpty(name)) {
            userNameData.value = name
            userNameData.postValue(name)
        }
        if (gender != -1) {
            genderData.value = gender
            genderData.postValue(gender)
        }
        // The country is stored only when DataAss.judgeXX returns false for it.
        if (!DataAss.judgeXX(country)) {
            countryData.value = country
            countryData.postValue(country)
        }
    }

    /**
     * Both flags are written from request callbacks and read together in notifyIfReady.
     */
    private var infoSubmitted = false
    private var avatarReady = false


    private fun applyUserInfo(data: UserInfoNetResponse?) {
        if (data == null) return
        val info = AppGlobals.userPre
        info.userName = data.name ?: ""
        info.userCountry = data.country ?: ""
        // A missing avatar type defaults to 1, the same value set after a local upload.
        info.userAvatarType = data.avatarType ?: 1
        info.userAvatarFileName = data.avatarFilename ?: ""
        info.userAvatarImgThumb = data.imgThumb ?: ""
        info.userAvatarTime = data.avatarTime ?: 0L
        info.updateUserLangData(data)
    }

    // Reports success only once both the info update and the avatar upload have finished.
    @Synchronized
    private fun notifyIfReady() {
        // For example, with no avatar path avatarReady is already true, so the first info success
        // posts the final result.
        if (infoSubmitted && avatarReady) {
            submitResult.value = makeResponseChangeData<Boolean>(true, false).apply {
                response = true
            }
        }
    }
}
