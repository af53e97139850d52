package unnamed

import co.torvalix.lib.common.v2.bean.user.BindReferralUserRequest
import co.torvalix.lib.common.v2.bean.user.ClaimDiamondRewardRequest

/**
 * The wallet home and its rewards (UserAssetsActionViewModel), invitations (ReferralUserViewModel,
 * ReferralUserShareDialogViewModel) and the language patrons (LanguagePatronViewModel).
 */
class UserAssetsRepository(
    private val mUserCenterApi: UserCenterApi,
    private val mAssetsApi: AssetsNetApi,
    private val mUserPresentApi: UserPresentApi
) {
    suspend fun getUserAssetsHome() = mAssetsApi.getAssetsHome()

    suspend fun claimProfileDiamond() = mAssetsApi.claimReward(ClaimDiamondRewardRequest(KIND_PROFILE))

    /** Binds the signed-in user to the inviter userHash. */
    suspend fun bind(userHash: String) = mAssetsApi.bindReferral(BindReferralUserRequest(referrerHash = userHash))

    /** Claims the reward for the invited user userHash. */
    suspend fun claim(userHash: String) =
        mAssetsApi.claimReward(ClaimDiamondRewardRequest(KIND_REFERRAL, userHash))

    /** The inviter behind a pasted invitation code (AppInitialViewModel.checkReferralCode). */
    suspend fun queryReferralCode(code: String) = mAssetsApi.queryReferralCode(code)

    suspend fun fetchReferrals(trail: String) = mAssetsApi.getReferrals(trail)

    suspend fun fetchShareDialogList(nextTrail: String) = mAssetsApi.getShareDialogs(nextTrail)

    suspend fun loadPatronList(trail: String) = mAssetsApi.getLanguagePatrons(trail)

    companion object {
        const val KIND_PROFILE = 1
        const val KIND_REFERRAL = 2
    }
}
