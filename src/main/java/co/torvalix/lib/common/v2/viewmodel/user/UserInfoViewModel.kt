/*
 * Holds the profile screen state for one user (the signed-in user or another) and exposes it to
 * the UI as LiveData. setTargetUser must run first: it sets targetUserHash and selfFlag and starts
 * refreshUserInfo. Each network call goes through launchNetRequest, and its success callback
 * pushes results into the LiveData fields. When the profile is the user's own, the same results
 * are also written into AppGlobals.userPre and the MMKV cache. The "user_info_stat" MMKV entry
 * written by refreshUserInfo and refreshState is the one getTableList reads to fill in tab counts.
 */
package co.torvalix.lib.common.v2.viewmodel.user

import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.bean.user.UserInfoTabData
import co.torvalix.lib.common.config.AppConfig
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.Captain
import co.torvalix.lib.common.v2.bean.common.CrewInfo
import co.torvalix.lib.common.v2.bean.common.Patron
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse
import co.torvalix.lib.common.v2.bean.common.UserAsset
import co.torvalix.lib.common.v2.bean.common.UserDetailInfoResponse
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.common.UserStatusNetResponse
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import unnamed.ChatRepository
import unnamed.ChunkedLogger
import unnamed.MmkvStore
import unnamed.UserInfoSettingRepository
import unnamed.UserRepository

class UserInfoViewModel(
    private val mRepository: UserRepository, private val mSettingRepository: UserInfoSettingRepository,
    val mChatRepository: ChatRepository
) : BaseNetViewModel() {

    private val tag = "UserInfoViewModel"
    /**
     * Starts as false so observers get a defined value before setLoading is first called.
     */
    private val loading = MutableLiveData<Boolean>().apply { value = false }
    val loadingData: LiveData<Boolean> = loading

    private val followResult = MutableLiveData<ResponseChangeData<String>>()
    val followResultData: LiveData<ResponseChangeData<String>> = followResult

    private val linkedAccounts = MutableLiveData<List<UserInfoNetResponse>?>()
    val linkedAccountsData: LiveData<List<UserInfoNetResponse>?> = linkedAccounts

    private val userInfo = MutableLiveData<UserInfoNetResponse?>()
    val userInfoData: LiveData<UserInfoNetResponse?> = userInfo

    private val selectedString = MutableLiveData<String>()
    val selectedStringData: LiveData<String> = selectedString

    private val userStatus = MutableLiveData<UserStatusNetResponse?>()
    val userStatusData: LiveData<UserStatusNetResponse?> = userStatus

    private val captain = MutableLiveData<Captain?>()
    val captainData: LiveData<Captain?> = captain

    private val crew = MutableLiveData<CrewInfo?>()
    val crewData: LiveData<CrewInfo?> = crew

    private val asset = MutableLiveData<UserAsset?>()
    val assetData: LiveData<UserAsset?> = asset

    /**
     * -1 means no pending step; applyPrepareLevel resets it to this value after it handles a
     * level.
     */
    private val prepareLevel = MutableLiveData<Int>().apply { value = -1 }
    val prepareLevelData: LiveData<Int> = prepareLevel

    /**
     * Maps a null status to -1. Otherwise it follows coverMode, which updateUserLocation sets to
     * 1, updateUserCover to 2 and resetUserLocation to 0.
     */
    val coverType: LiveData<Int> = userStatusData.map {
        it?.coverMode ?: -1
    }

    private var selfFlag = false
    /**
     * Stays empty until setTargetUser runs, so any request made before then uses an empty hash.
     */
    private var targetUserHash: String = ""

    /** 确认并补填用户的国家 */
    fun affirmUserCountry(country: String?) {
        // If DataAss.judgeXX(country) is true, no request is sent and the stored country is left
        // unchanged.
        if (DataAss.judgeXX(country)) {
            return
        }
        launchNetRequest({
            mSettingRepository.updateUserInfo(-1, "", country!!, "", "", "", "")
        }, {
            // The country is stored locally only after the server accepts the update.
            AppGlobals.userPre.userCountry = country!!
        })
    }

    /**
     * Checks run in a fixed order and return the first unmet step whose level is above preVal, so
     * a step already recorded is not asked again. Example: a non-empty name, localCountryStatus()
     * false and preVal -1 give 10; with preVal 10 the check moves on to the next step.
     */
    private fun computePrepareLevel(userInfo: UserInfoNetResponse, preVal: Int): Int {
        if (TextUtils.isEmpty(userInfo.name)) {
            // With an empty name and preVal below 2, the result is 0, 1 or 2 depending on the
            // bound accounts, and later checks are skipped. With preVal 2 or more, the checks go
            // on to country.
            if (preVal < 2) {
                return if (AppConfig.appType != AppConfig.AppType.GLOBAL) {
                    //第一阶段 检查微信账号
                    if (TextUtils.isEmpty(AppGlobals.userPre.accountWeChat)) {
                        return 1
                    } else {
                        0
                    }
                } else {//国际版 第一阶段检查 Facebook / Google 账号
                    return if (TextUtils.isEmpty(AppGlobals.userPre.accountFacebook) &&
                        TextUtils.isEmpty(AppGlobals.userPre.accountGoogle)
                    ) {
                        return 2
                    } else {
                        0
                    }
                }
            }

        }
        if (!userInfo.localCountryStatus()) {
            if (preVal < 10) {
                return 10
            }
        }

        if (userInfo.gender ?: -1 <= 0) {
            if (preVal < 11) {
                return 11
            }
        }
        if (TextUtils.isEmpty(userInfo.intro)) {
            if (preVal < 12) {
                return 12
            }
        }

        // -1 means every check passed.
        return -1
    }

    /**
     * Publishes the linked accounts only for the user's own profile, and only when switchable is
     * exactly 1.
     */
    fun updateLinkedAccounts() {
        if (!selfFlag) {
            return
        }
        val info = userInfo.value ?: return

        val switch = info.switchable
        if (switch == null) {
            return
        }
        if (switch != 1) {
            return
        }
        val accounts = info.linkedAccounts ?: mutableListOf()

        val resultList = mutableListOf<UserInfoNetResponse>()
        accounts.forEach {
            // Leaves out the profile being shown. Example: accounts A and B with target A leaves
            // [B].
            if (it.hash != targetUserHash) {
                resultList.add(it)
            }
        }
        // If nothing is left after filtering, the previous value of linkedAccounts is kept.
        if(resultList.size==0){
            return
        }

        linkedAccounts.value = resultList

    }

    /**
     * Call this after observing prepareLevelData. Only a level of 0 or more is saved to
     * userPre.userPrepareLevel, and that saved value becomes preVal in later computePrepareLevel
     * calls.
     */
    fun applyPrepareLevel() {
        val level = prepareLevel.value ?: return
        if (level >= 0) {
            AppGlobals.userPre.userPrepareLevel = level
        }

        if (level == 10) {
            //todo 查询到地区,调用填写接口
            val info = userInfo.value ?: return

            affirmUserCountry(info.country)

            // Marks the country as checked on the local copy at once, without waiting for
            // affirmUserCountry to finish. Assigning the same object again notifies observers.
            info.countryChecked = 1
            userInfo.value = info
        }
        // Clearing the level stops the same step from being applied twice.
        prepareLevel.value = -1
    }


    @Composable
    fun getTableList(isSelf: Boolean): List<UserInfoTabData> {

        val list = mutableListOf<UserInfoTabData>()
        val tabTitleActivity =
            if (isSelf) R.string.mytab_tab_activity else R.string.mypage_tab_activity
        val stat = MMKV.defaultMMKV().decodeString("user_info_stat")
        val data = if (TextUtils.isEmpty(stat)) null else
            Gson().fromJson(stat, UserStatusNetResponse::class.java)

        list.add(UserInfoTabData(tabTitleActivity, isSelf, -1))
        list.add(UserInfoTabData(R.string.mypage_tab_video, isSelf, data?.createdDialogs ?: 0))
        list.add(UserInfoTabData(R.string.ui_playlist, isSelf, data?.playlists ?: 0))

        if (isSelf) {
            list.add(UserInfoTabData(R.string.mypage_tab_call, isSelf, data?.calls ?: 0))
        }


        list.add(
            UserInfoTabData(
                R.string.tab_training, isSelf,
                data?.watchedDialogs ?: 0
            )
        )
        list.add(UserInfoTabData(R.string.mypage_tab_repeat, isSelf, data?.reads ?: 0))
        list.add(UserInfoTabData(R.string.mypage_tab_trans, isSelf, data?.translations ?: 0))
        if (isSelf) {
            list.add(UserInfoTabData(R.string.mypage_tab_comment, isSelf, data?.comments ?: 0))
            list.add(UserInfoTabData(R.string.mypage_tab_like, isSelf, data?.likedDialogs ?: 0))
        }
        return list
    }

    @Synchronized
    fun invertUserFollowStatus() {
        val userStat = userStatus.value ?: return
        // 1 becomes 0, and any other value, including 0, becomes 1.
        val status = if (userStat.followedByMe == 1) 0 else 1
        // followResult gets one flag pair before the request, (true, false) on success and (false,
        // false) on failure, so observers can follow the request from start to end.
        followResult.value = makeResponseChangeData(false, true)
        launchNetRequest({
            mRepository.followUser(targetUserHash, status)
        }, {
            updateFollowStatusLocal(status)
            followResult.value = makeResponseChangeData(true, false)
        }, { _, _ ->
            followResult.value = makeResponseChangeData(false, false)
        })
    }

    /**
     * The caller's success callback runs before the LiveData and userPre updates, so inside it
     * those fields still hold their old values.
     */
    fun justRefreshInfoAndCaptain(success: (UserDetailInfoResponse) -> Unit) {
        val types = arrayListOf("info", "captain", "crew")
        launchNetRequest({
            mRepository.fetchUserDetails(types)
        }, {
            it.data?.let { uInfo ->
                success.invoke(uInfo)
                publishUserDetail(uInfo)
                applyUserDetailInfo(uInfo)
                uInfo.crew?.let { crewInfo ->
                    applyCrewInfoToLocal(crewInfo)
                }
                applyCaptainSets(uInfo.captain)
            }
            it.data?.asset?.let { ast ->
                asset.value = ast
            }
        })
    }

    fun increasePatronCount() {
        val userDetail = userInfo.value ?: return
        // If there is no patron yet, it starts from Patron(0), so the first call gives a count of
        // 1.
        val p = userDetail.patron ?: Patron(0)
        p.count++;
        userDetail.patron = p

        userInfo.value = userDetail
    }

    private fun applyUserDetailInfo(dto: UserDetailInfoResponse) {
        val localUser = AppGlobals.userPre
        // isCaptain is true only when the captain has at least one crew set. A missing captain
        // counts as zero.
        localUser.isCaptain = (dto.captain?.crewSets?.size ?: 0) > 0
        dto.info?.let {
            AppGlobals.userPre.gHearts = it.gHearts
        }
        dto.info?.let {
            AppGlobals.userPre.vip = it.vip
        }
        // This becomes null when info is absent; applyPrepareLevel then returns early through its
        // null check.
        prepareLevel.value =
            dto.info?.let {
                computePrepareLevel(it, AppGlobals.userPre.userPrepareLevel)
            }
    }

    /**
     * Requests only "stat". The stat is cached under "user_info_stat" for getTableList, and
     * success runs only when a stat is present.
     */
    fun refreshState(success: () -> Unit) {
        val types = arrayListOf("stat")
        launchNetRequest({
            mRepository.fetchUserDetails(types)
        }, {


            it.data?.let { uInfo ->
                uInfo.stat?.let {
                    ChunkedLogger.error(tag, "stat  it ${it}")
                    ChunkedLogger.error(tag, "stat  it followingMe ${it.followingMe}")
                    ChunkedLogger.error(tag, "stat  it followedByMe  ${it.followedByMe}")
                    ChunkedLogger.error(tag, "stat  it 评论数据  ${it.comments}")
                    // Each stat update goes through two assignments, an empty response and then
                    // the real one, so observers receive two updates in a row.
                    userStatus.value = UserStatusNetResponse()
                    userStatus.value = it
                    MmkvStore.put("user_info_stat", it)
                    success.invoke()
                }

            }
            it.data?.asset?.let { ast ->
                asset.value = ast
            }
        })
    }

    fun setTargetUser(userHash: String, self: Boolean) {
        // When self is true, userHash is ignored and the current hash is used. Otherwise selfFlag
        // is set by comparing the two hashes.
        val currentHash = AppGlobals.gContext.currentHash()
        if (self) {
            targetUserHash = currentHash
            selfFlag = true
        } else {
            targetUserHash = userHash
            selfFlag = targetUserHash == currentHash
        }
        // Starts loading the new target at once, so selfFlag and targetUserHash must be set before
        // this line.
        refreshUserInfo()
    }

    fun transText(
        targetText: String, onSuccess: (String) -> Unit,
        onFailed: () -> Unit
    ) {
        // The text is translated into the user's native language. An empty or missing result, or a
        // request error, calls onFailed.
        val lang = AppGlobals.userPre.nativeLang
        launchNetRequest(
            { mChatRepository.translateText(targetText, lang) },
            { rsp ->
                if (!TextUtils.isEmpty(rsp.data?.text)) {
                    onSuccess.invoke(rsp.data?.text!!)
                } else {
                    onFailed()
                }

            }
        ) { code, _ ->
            onFailed()
        }
    }

    private fun applyUserAsset(ast: UserAsset?) {
        if (ast == null) {
            return
        }
        val localUserInfo = AppGlobals.userPre
        // A missing points or diamonds value is stored as 0.
        localUserInfo.holderPoints = ast.points ?: 0
        localUserInfo.holderDiamond = ast.diamonds ?: 0
    }

    /**
     * After the upload succeeds, coverMode is set to 2 and the local path is kept so the UI can
     * show the image without another fetch.
     */
    fun updateUserCover(coverPath: String) =
        launchNetRequest({
            mSettingRepository.uploadLargeAvatar(coverPath)
        }, {
            userStatus.value!!.apply {
                coverMode = 2
                localCoverImgPath = coverPath
                userStatus.value = UserStatusNetResponse()
                userStatus.value = this
            }
        })

    private fun updateFollowStatusLocal(status: Int) {
        val userStat = userStatus.value ?: return
        userStat.followedByMe = status
        userStatus.value = UserStatusNetResponse()
        userStatus.value = userStat
    }

    /**
     * A null info or stat leaves the previous value in place, while captain and crew are always
     * replaced, even with null.
     */
    private fun publishUserDetail(it: UserDetailInfoResponse) {
        if (it.info != null) {
            userInfo.value = it.info!!
        }
        if (it.stat != null) {
            userStatus.value = it.stat!!
        }
        captain.value = it.captain
        crew.value = it.crew
    }

    /**
     * After the server accepts the location, coverMode is set to 1 and the coordinates are copied
     * into the current status.
     */
    fun updateUserLocation(latitude: Double, longitude: Double, address: String) =
        launchNetRequest({
            mSettingRepository.updateLocation(latitude, longitude, address)
        }, {
            userStatus.value!!.apply {
                coverMode = 1
                location = address
                this.latitude = latitude
                this.longitude = longitude
                userStatus.value = UserStatusNetResponse()
                userStatus.value = this
            }
        })

    fun clearLinkedAccounts() {
        linkedAccounts.value = null
    }

    fun isSelfUser(): Boolean = selfFlag

    fun currentTargetHash(): String = targetUserHash

    private fun applyCaptainSets(captain: Captain?) {
        AppGlobals.userPre.crewSets = captain?.crewSets
    }

    private fun applyCrewInfoToLocal(crew: CrewInfo) {
        AppGlobals.userPre.crewInfo = crew.myCaptain
    }

    /**
     * Other users' profiles request four fields through fetchUserFields. Writes to userPre
     * (prepare level, crew, asset, crew sets) happen only when selfFlag is true, so viewing
     * someone else never overwrites the signed-in user's stored data.
     */
    fun refreshUserInfo() = launchNetRequest({
        if (selfFlag) {
            mRepository.fetchCurrentUser()
        } else {
            mRepository.fetchUserFields(targetUserHash, arrayListOf("info", "stat", "captain", "crew"))
        }
    }, {
        it.data?.let { dto ->
            MmkvStore.put("user_info_stat", dto.stat)

            publishUserDetail(dto)

            if (selfFlag) {
                applyUserDetailInfo(dto)
                dto.crew?.let { crew ->
                    applyCrewInfoToLocal(crew)
                }

                applyUserAsset(dto.asset)
                applyCaptainSets(dto.captain)
            }
        }
        it.data?.asset?.let { ast ->
            asset.value = ast
        }
    })

    /**
     * Reloads the saved location from the server and sets coverMode back to 0. Missing fields
     * become an empty string and 0.0.
     */
    fun resetUserLocation() = launchNetRequest({
        mSettingRepository.fetchUserInfo()
    }, { rsp ->
        userStatus.value!!.apply {
            coverMode = 0
            location = rsp.data?.location ?: ""
            latitude = rsp.data?.latitude ?: 0.0
            longitude = rsp.data?.longitude ?: 0.0

            userStatus.value = UserStatusNetResponse()
            userStatus.value = this
        }
    })

    fun setLoading(isFull: Boolean) {
        loading.value = isFull
    }

    /**
     * Stores whatever string the caller picks, and observers of selectedStringData receive it.
     */
    fun setSelectedString(emoji: String) {
        selectedString.value = emoji
    }

}
