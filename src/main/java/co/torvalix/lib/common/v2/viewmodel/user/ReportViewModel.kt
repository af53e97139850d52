/*
 * Drives a report flow in two steps: choosing a report target, then submitting it.
 * onReportSelected stores the chosen target, works out its context string and call hash, and loads
 * the report options into paramsState for the UI to observe. commitReport shows a confirmation
 * dialog, then builds a request map from the typed message, the chosen reason and the stored
 * target, and sends it through the repository. onReportSelected must run before commitReport,
 * because the stored target is a lateinit field and reading it earlier throws.
 */
package co.torvalix.lib.common.v2.viewmodel.user

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import co.torvalix.lib.common.util.DialogUtils
import co.torvalix.lib.common.v2.bean.message.KeyLabel
import co.torvalix.lib.common.v2.bean.message.ReportParams
import co.torvalix.lib.common.v2.bean.report.ReportCaptainCallSealed
import co.torvalix.lib.common.v2.bean.report.ReportSealed
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.ReportRepository

class ReportViewModel(
    private val mRepository: ReportRepository
) : BaseNetViewModel() {

    /**
     * Set only by onReportSelected and read again by commitReport when the confirmation callback
     * runs.
     */
    lateinit var mReportSealed: ReportSealed

    /**
     * Stays null until a fetch returns non-null data, and keeps its last value after a failed
     * fetch.
     */
    val paramsState = mutableStateOf<ReportParams?>(null)

    fun onReportSelected(data: ReportSealed) {
        mReportSealed = data
        // Maps the target kind to the context string, using the same strings commitReport later
        // sends.
        val context = when (mReportSealed) {
            is ReportSealed.Account -> "user"
            is ReportSealed.CaptainCall -> "call"
            is ReportSealed.Comment -> "comment"
            is ReportSealed.DialogOrReadAfter -> "dialog"
            else -> throw NoWhenBranchMatchedException()
        }
        // Only captain-call targets carry a call hash, and all other kinds send an empty string;
        // for example, CallOver with callHash "abc" leads to fetchReportParams("call", "abc").
        val callHash = if (mReportSealed is ReportSealed.CaptainCall) {
            with(mReportSealed as ReportSealed.CaptainCall) {
                when (this.reportCaptainCallSealed) {
                    is ReportCaptainCallSealed.CallOver -> (this.reportCaptainCallSealed as ReportCaptainCallSealed.CallOver).callHash
                    is ReportCaptainCallSealed.OrderDetail -> {
                        (this.reportCaptainCallSealed as ReportCaptainCallSealed.OrderDetail).captainCallDetailInfo.callHash
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        } else {
            ""
        }
        // 获取举报相关参数
        fetchReportParams(context, callHash) { params -> paramsState.value = params }
    }

    /**
     * 提交举报
     */
    fun commitReport(
        context: Context,
        inputMsg: String,
        refund: Boolean,
        chooseLabel: KeyLabel,
        onSuccess: () -> Unit
    ) {
        // The map is built and the request sent only after the user confirms, so cancelling sends
        // nothing.
        DialogUtils.showReportConfirm(context) {
            val params = mutableMapOf<String, Any?>()
//        message为自定义输入内容
            params["message"] = inputMsg
//        reasonKey为举报原因
            params["reasonKey"] = chooseLabel.key
            when (mReportSealed) {
                is ReportSealed.CaptainCall -> {
//        context是对什么产生的举报(call, comment, user, dialog) 字符串
                    if (refund) params["refund"] = 1
                    when (val cc = (mReportSealed as ReportSealed.CaptainCall).reportCaptainCallSealed) {
                        is ReportCaptainCallSealed.CallOver -> {
                            params["hash"] = cc.callHash
                        }

                        is ReportCaptainCallSealed.OrderDetail -> {
                            // A null detail hash is sent as an empty string.
                            params["hash"] = cc.captainCallDetailInfo.callHash ?: ""
                        }
                    }
                    params["context"] = "call"
                }

                is ReportSealed.Comment -> {
                    params["context"] = "comment"
                    params["hash"] = (mReportSealed as ReportSealed.Comment).commentNetData.hash
                }

                is ReportSealed.Account -> {
                    params["context"] = "user"
                    params["hash"] = (mReportSealed as ReportSealed.Account).user.hash
                }

                is ReportSealed.DialogOrReadAfter -> {
                    params["context"] = "dialog"
                    params["hash"] = (mReportSealed as ReportSealed.DialogOrReadAfter).feed.dialogHash
                }
            }
            // onSuccess is called only from the success block, after the repository call succeeds.
            launchNetRequest(
                { mRepository.commitReport(params) },
                successBlock = { onSuccess() }
            )
        }
    }

    fun fetchReportParams(
        context: String,
        callHash: String?,
        onReportParams: (ReportParams) -> Unit
    ) {
        // The callback runs only when the response carries non-null data, so a null result leaves
        // the caller's state unchanged.
        launchNetRequest(
            { mRepository.fetchReportParams(context, callHash) },
            successBlock = {
                it.data?.let { reportParams ->
                    onReportParams(reportParams)
                }
            }
        )
    }
}
