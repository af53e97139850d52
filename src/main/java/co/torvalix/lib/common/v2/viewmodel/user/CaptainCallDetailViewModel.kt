/*
 * Backs a captain call detail screen: init stores the order hash and activity, then loads the call
 * details, which sets info and the reviewable flag. Review, refund and reward actions each launch
 * a network request whose success callback reloads the details, so info follows server state. init
 * must run before any method that touches mActivity, since it is lateinit. Both pieces of state
 * are Compose mutable state.
 */
package co.torvalix.lib.common.v2.viewmodel.user

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import co.torvalix.lib.common.util.BottomDialogUtils
import co.torvalix.lib.common.util.DialogUtils
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.captaincall.CaptainCallDetailInfo
import co.torvalix.lib.common.v2.bean.common.LocalPresentActionData
import co.torvalix.lib.common.v2.bean.message.EvaluateKeywords
import co.torvalix.lib.common.v2.bean.report.ReportCaptainCallSealed
import co.torvalix.lib.common.v2.bean.report.ReportSealed
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.CaptainCallRepository
import unnamed.ReportApiClient
import unnamed.ServerUrls

class CaptainCallDetailViewModel(private val mRepository: CaptainCallRepository,private val fullLiveRepository :ReportApiClient) : BaseNetViewModel() {
    private val tag = "CaptainCallViewModel"
    var orderHash = ""
        private set
    private lateinit var mActivity: BaseRootActivity
    /**
     * The reward dialog is shown from the load callback because showReward reads captain and
     * callHash from info, which is only set once the load returns data.
     */
    fun init(orderHash: String, activity: BaseRootActivity,showReward :Boolean) {
        this.mActivity = activity
        this.orderHash= orderHash
        loadCallHistory(orderHash){
            if (showReward) {
                showReward()
            }
        }
    }
    /**
     * Stays true until the first successful load recomputes it.
     */
    private val reviewable = mutableStateOf(true)

    /**
     * Holds null until loadCallHistory receives non-null data.
     */
    private val info: MutableState<CaptainCallDetailInfo?> = mutableStateOf(null)
    fun reload() {
        // Reuses the stored hash and activity and passes false, so a reload never reopens the
        // reward dialog.
        init(orderHash, mActivity, false)
    }

    fun goReview() {
        // Each of the three dialog callbacks calls onEnd, so every outcome reloads the details and
        // then shows the reward dialog.
        val onEnd = {
            loadCallHistory(orderHash) {
                showReward()
            }
        }
        loadEvaluateKeywords { keywords ->
            DialogUtils.showWriteReview(
                mActivity,
                keywords,
                { likes, keywords, feedback ->
                    submitEvaluate(likes, keywords, feedback) {
                        onEnd()
                    }
                }, {
                    onEnd()
                    // Runs right after the reload is launched, so the report page gets info as it
                    // was before that reload returns.
                    openOrderReport()
                }, {
                    onEnd()
                })
        }
    }

    /**
     * Callers pass 1 to apply for a refund and -1 with a message to refuse one.
     */
    fun refund(answer: Int, orderHash: String, message: String, onSuccess: () -> Unit) {
        launchNetRequest({
            mRepository.refund(answer, orderHash, message)
        }, {
            onSuccess()
        })

    }

    fun getInfo(): CaptainCallDetailInfo? = info.value

    fun applyRefund() {
        refund(1, orderHash, "") {
            loadCallHistory(orderHash)
        }
    }

    fun refuseRefund(msg: String) {
        refund(-1, orderHash, msg) {
            loadCallHistory(orderHash)
        }
    }

    fun setReviewable(able: Boolean) {
        reviewable.value = able;
    }

    fun setVisibility(isVisible: Int, onSuccess: () -> Unit) {
        launchNetRequest({
            mRepository.setVisibility(orderHash, isVisible)
        }, {
            onSuccess()
        })
    }

    fun submitEvaluate(likes: Int, keywords: List<String>, message: String, onSuccess: () -> Unit) {
        launchNetRequest({
            fullLiveRepository.submitLikes(orderHash, likes, keywords, message)
        }, {
            onSuccess()
        })
    }

    fun isReviewable(): Boolean {
        return reviewable.value
    }

    fun showReward() {
        // Before info is loaded the captain passed is null and callHash falls back to an empty
        // string.
        val data = LocalPresentActionData(8, info.value?.captain)
        data.callHash = (info.value?.callHash ?: "")
        BottomDialogUtils.showReward(mActivity, data) {
            loadCallHistory(orderHash)
        }
    }

    fun trackDetail() {
        val callHash = info.value?.callHash
        val shareUrl = ServerUrls.INSTANCE.getShareUrl()
        val captainHash = info.value?.captain?.hash

        openOrderReport()
    }

    fun loadEvaluateKeywords(onSuccess: (EvaluateKeywords) -> Unit) {
        launchNetRequest({
            fullLiveRepository.fetchTopics()
        }, {
            // A response without data ends here and onSuccess is not called.
            val data = it.data ?: return@launchNetRequest
            onSuccess(data)
        })
    }


    fun loadCallHistory(orderHash: String, onSuccess: (CaptainCallDetailInfo) -> Unit = {}) {
        launchNetRequest({
            mRepository.getCaptainCallHistory(orderHash)
        }, {
            val data = it.data ?: return@launchNetRequest
            setInfo(data)
            // Overwrites the call hash from the server with the order hash used for the request.
            info.value?.callHash = orderHash
            val callerHash = info.value?.caller?.hash
            // Reviewable is false only when the current user is the caller, there is no evaluation
            // yet and status is 4; for example, the same caller with no evaluation but status 3
            // stays reviewable.
            setReviewable(!(callerHash == AppGlobals.userPre.userHash && info.value?.evaluate == null && info.value?.status == 4))
            onSuccess(data)
        })
    }

    fun openOrderReport() {
        // Does nothing while no details have been loaded.
        info.value?.let {
            val reportData = ReportCaptainCallSealed.OrderDetail(it)
            PageUtils.openReport(mActivity, ReportSealed.CaptainCall(reportData))
        }
    }

    fun setInfo(info: CaptainCallDetailInfo) {
        this.info.value = info
    }
}
