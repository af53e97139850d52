/*
 * Holds the latest user-assets home response and exposes it as several LiveData states, each
 * mapped from that one response, so they all update together. refreshData fetches the response and
 * stores it. claimProfileDiamond sends a claim, then calls refreshData on success so the mapped
 * states show the new balance. The claimInProgress flag is cleared on both success and error, so a
 * later claim can start.
 */
package co.torvalix.lib.common.v2.viewmodel.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.user.UserAssetsHolderData
import co.torvalix.lib.common.v2.bean.user.UserAssetsHomeNetResponse
import co.torvalix.lib.common.v2.bean.user.UserAssetsProfileStateData
import co.torvalix.lib.common.v2.bean.user.UserReferralStateData
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.UserAssetsRepository

class UserAssetsActionViewModel(private val mRepository: UserAssetsRepository) :
    BaseNetViewModel() {

    /**
     * Nothing is emitted by the mapped states until the first refreshData succeeds.
     */
    private val homeResponse = MutableLiveData<UserAssetsHomeNetResponse>()
    val holderAssetsState = homeResponse.map {
        UserAssetsHolderData(it.points, it.diamonds)
    }
    val userReferralState = homeResponse.map {
        UserReferralStateData(it.referralClaimable ?: 0, it.referralReward ?: 0)
    }
    /**
     * Only a value of exactly 1 shows the referral input; null or any other value hides it.
     */
    val showInputReferralState = homeResponse.map { it.canRefer == 1 }
    val challengeTextState = homeResponse.map {
        it.challenge
    }
    val userProfileState = homeResponse.map {
        // A missing profile status falls back to 3 and a missing reward to 0.
        UserAssetsProfileStateData(it.profileStatus ?: 3, it.profileReward ?: 0)
    }

    /**
     * The value is read from AppGlobals.appPre once, when the view model is built.
     */
    private val challengeTipVisible = MutableLiveData<Boolean>().apply {
        value = AppGlobals.appPre.showAssetsChallengeTip
    }
    val challengeTip: LiveData<Boolean> = challengeTipVisible



    // Guards against starting a second claim while one is still pending
    private var claimInProgress = false

    @Synchronized
    fun claimProfileDiamond() {
        // @Synchronized covers only this check and set; the flag stays true until a callback below
        // clears it.
        if (claimInProgress) return
        claimInProgress = true
        launchNetRequest(
            requestBlock = {
                mRepository.claimProfileDiamond()
            },
            successBlock = {
                refreshData()
                claimInProgress = false
            },
            errBlock = { _, _ ->
                claimInProgress = false
            })
    }


    fun refreshData() = launchNetRequest(requestBlock = {
        mRepository.getUserAssetsHome()
    }, successBlock = {
        homeResponse.value = it.data!!
    })

}
