/*
 * Backs a gift and tip screen by holding Compose state for the user's point balance, the preset
 * amount choices, a custom amount field and a target user's best-patron record. Network calls run
 * through launchNetRequest against the injected repository. Each call that changes the balance
 * writes the new value to both AppGlobals.userPre and holderPoints, so the stored value and the UI
 * stay in step. Construction builds the presets first and then requests the balance. The dialog
 * and page helpers only hand off to BottomDialogUtils, PageUtils and AppWebNavigator.
 */
package co.torvalix.lib.common.v2.viewmodel.user

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.FragmentActivity
import co.torvalix.lib.common.util.BottomDialogUtils
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.base.TorvalixAmountCheckBox
import co.torvalix.lib.common.v2.bean.common.LocalPresentActionData
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.user.PatronAmount
import co.torvalix.lib.common.v2.config.TorvalixUILanguage
import co.torvalix.lib.common.v2.repository.common.IRechargeViewHolder
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.AppWebNavigator
import unnamed.ChunkedLogger
import unnamed.PresentRepository
import unnamed.UserAccountHelper

class UserPresentViewModel(
    private val mAssetsRepository: PresentRepository
) : BaseNetViewModel() {

    // 追踪类名
    private val logTag = "UserPresentViewModel"

    // UI 状态：持有点数
    val holderPoints = mutableStateOf(
        AppGlobals.userPre.holderPoints
    )

    // UI 状态：预设金额列表
    val checkBoxes =
        mutableStateListOf<TorvalixAmountCheckBox>()

    // UI 状态：目标用户的最佳赞助信息
    val patronAmount =
        mutableStateOf<PatronAmount?>(null)

    // UI 状态：用户自定义输入的赠送金额
    var amountInput =
        mutableStateOf(TextFieldValue("0", TextRange(1)))

    // 初始化时重置预设并拉取持有点数
    init {
        resetPresets()
        loadHolderPoints()
    }

    /**
     * If the response has no data, the balance becomes 0, and that 0 overwrites the stored value
     * as well as the UI state.
     */
    fun loadHolderPoints() =
        launchNetRequest(
            requestBlock = { mAssetsRepository.fetchList() },
            successBlock = { response ->
                val count = response.data?.points ?: 0
                AppGlobals.userPre.holderPoints = count
                holderPoints.value = count
            },
        )

    fun openUserInfo(activity: BaseRootActivity, hash: UserInfoNetResponse) {
        PageUtils.instance.openRewardRank(activity, hash)
    }

    // 执行赠送逻辑，成功后更新本地状态并回调
    fun presentGift(
        actionData: LocalPresentActionData,
        diamondCount: Int,
        onSuccess: (LocalPresentActionData) -> Unit
    ) {
        // Errors go to an empty block, so nothing here reacts to a failed send; the balance and
        // actionData are only touched on success.
        launchNetRequest(requestBlock = {
            mAssetsRepository.sendPresent(actionData, diamondCount)
        }, successBlock = { response ->
            val data = response.data
            val finalBalance = when (data) {
                // Missing data still counts as success: sending 10 with null data stores a balance
                // of 0, sets presentResultCount to 10 and leaves the claim hash blank.
                null -> 0
                else -> data.points
            }
            AppGlobals.userPre.holderPoints = finalBalance
            holderPoints.value = finalBalance

            // 回传赠送结果给父界面
            actionData.presentResultCount = diamondCount
            actionData.presentResultClaimHash =
                data?.claimHash ?: ""
            onSuccess(actionData)
        }, errBlock = { _, _ -> })
    }

    // 重置预设赠送数量
    fun resetPresets() {
        // Only the first inner list of the presets is used; if there is none, the list holds just
        // the custom entry.
        val presets = UserAccountHelper.INSTANCE.getPresentGiftCounts()
        checkBoxes.clear()
        presets.getOrNull(0)?.forEach { count ->
            checkBoxes.add(TorvalixAmountCheckBox(count, false, false))
        }
        // The custom-amount entry, marked by -1 and the third flag, is appended last. For example,
        // presets [[10, 50, 100]] give four boxes: 10, 50, 100, then -1.
        checkBoxes.add(TorvalixAmountCheckBox(-1, false, true))
        // The cursor is placed after the single "0" character.
        amountInput.value = TextFieldValue("0", TextRange(1))
    }

    // 拉取用户的最佳赞助数据
    fun loadPatronBest(userHash: String, onSuccess: (PatronAmount) -> Unit) {
        // A response without data never calls onSuccess, so callers such as loadTargetPatron keep
        // their previous value.
        launchNetRequest(requestBlock = {
            mAssetsRepository.postWithId(userHash)
        }, successBlock = { response ->
            response.data?.let { onSuccess(it) }
        })
    }

    fun callPayTip(
        data: LocalPresentActionData,
        countInt: Int,
        onRewardSuccess: (LocalPresentActionData) -> Unit
    ) {
        // The body carries only the amount; the target is identified by data.callHash in the path
        // argument.
        val mapRequest: HashMap<String, Any> = hashMapOf()
        mapRequest["amount"] = countInt
        launchNetRequest(requestBlock = {
            mAssetsRepository.postWithMap(data.callHash, mapRequest)
        }, successBlock = { response ->
            ChunkedLogger.error(logTag, "a")
            val balanceData = response.data
            val finalBalance = when (balanceData) {
                // Unlike presentGift, this reads the balance field; null data again resets the
                // balance to 0.
                null -> 0
                else -> balanceData.balance
            }
            ChunkedLogger.error(logTag, "b")
            // 更新全局状态并通知 UI
            AppGlobals.userPre.holderPoints = finalBalance
            holderPoints.value = finalBalance
            onRewardSuccess(data)
            ChunkedLogger.error(logTag, "d")
        }, errBlock = { _, _ -> })
    }

    fun loadTargetPatron(data: LocalPresentActionData) {
        // No request is made when there is no target user or the user has no hash.
        data.targetUser?.hash?.let { hash ->
            loadPatronBest(hash) { payload -> patronAmount.value = payload }
        }
    }

    fun showRechargeDialog(
        activity: BaseRootActivity,
        data: LocalPresentActionData,
        onRewardSuccess: (LocalPresentActionData) -> Unit,
        onDismiss: () -> Unit
    ) {
        BottomDialogUtils.showRecharge(
            activity,
            object : IRechargeViewHolder.RechargeListener {
                // After a successful recharge the reward dialog is reopened with the same
                // callbacks, returning the user to the tip flow.
                override fun onRechargeSucceeded() {
                    BottomDialogUtils.showReward(
                        activity, data, onRewardSuccess, onDismiss
                    )
                }

                // A failed recharge also reopens the reward dialog, so both outcomes lead back to
                // the same place.
                override fun onRechargeFailed() {
                    BottomDialogUtils.showReward(
                        activity, data, onRewardSuccess, onDismiss
                    )
                }
            },
        )
    }

    /**
     * Opens the web invite page in the current UI language; no dialog is built here.
     */
    fun showLanguageDialog(requireActivity: FragmentActivity) {
        val userLanguage = TorvalixUILanguage.getUILanguage()
        AppWebNavigator.openInvitePage(requireActivity, userLanguage)
    }

    /**
     * Moves the cursor to the end of the text, so 250 gives the text "250" with the cursor at
     * position 3.
     */
    fun setAmountText(newCountInt: Int) {
        amountInput.value = TextFieldValue(
            newCountInt.toString(), TextRange(newCountInt.toString().length)
        )
    }
}
