/*
 * Hosts the translation detail screen for one dialog and wires three activity-scoped view models
 * together. verifyExtras reads the entry data; initialized then sets the page result, connects
 * observers and fetches the dialog detail. Picking a translation points the comment model at that
 * translation, loads its comments and moves to the comment destination. Results from translation
 * publishing and comment sending both pass through handleTransUpdate, which can start the
 * prepare-holder flow; login launches from that flow return through onRouteIntent and
 * onLoginResult. mSkipData is assigned only in verifyExtras, so that call must succeed before
 * anything else reads it.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.trans

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.navigation.findNavController
import co.torvalix.lib.common.util.BottomDialogUtils
import co.torvalix.lib.common.util.LoginUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.common.LocalPresentActionData
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.common.TranslationDetailSkipData
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.dialog.TransNetData
import co.torvalix.lib.common.v2.bean.dialog.TranslationUpdateSkipData
import co.torvalix.lib.common.v2.databinding.M12ActivityDialogTransDetailBinding
import co.torvalix.lib.common.v2.repository.common.IUserPrepareViewHolder
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.ui.assist.dialog.FeedWatchedManage
import co.torvalix.lib.common.v2.ui.base.RouteIntent
import co.torvalix.lib.common.v2.ui.dialog.dialog.assist.CommentInputDialog
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogTransCommentViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogTransViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint
import unnamed.TransDetailHost
import unnamed.TransDetailListener

// ❷ DI
@AndroidEntryPoint
@Route(path = "/v2_dialog/trans/a")
class TranslationDetailActivity : Hilt_TranslationDetailActivity<M12ActivityDialogTransDetailBinding>(),
    TransDetailListener, TransDetailHost, CommentInputDialog.CommentInputListener, IUserPrepareViewHolder.RouteListener {

    /**
     * Created with viewModels(), so this and the next two models live as long as the activity and
     * are shared across the navigation destinations it hosts.
     */
    private val model: DialogViewModel by viewModels()
    private val transModel: DialogTransViewModel by viewModels()
    private val commentModel: DialogTransCommentViewModel by viewModels()
    /**
     * Reading this before verifyExtras has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSkipData: TranslationDetailSkipData
    /**
     * Built in initialized; the same instance goes to transModel and into the result intent.
     */
    private lateinit var mUpdateDate: TranslationUpdateSkipData
    /**
     * -1 means no translation has been picked, and resolveSelectedLine then falls back to
     * mSkipData.defaultLine.
     */
    private var selectedLine = -1

    // ❸ 输入框状态
    private var inputDialog: CommentInputDialog? = null

    // ❹ 路由监听
    private val loginLauncher = registerRouterForActivityResult { result ->
        val isSuccess = (result.resultCode == RESULT_OK)
        // Only RESULT_OK counts as success; a cancelled or any other result code is treated as
        // failure.
        onLoginResult(isSuccess)
    }

    override fun onRouteIntent(routeIntent: RouteIntent) {
        // The result of this launch comes back through loginLauncher to onLoginResult.
        loginLauncher.launch(routeIntent)
    }

    /**
     * Only a successful result restarts preparation with startPrepare; a failure or a missing
     * holder ends with no action.
     */
    private fun onLoginResult(isSuccess: Boolean) {
        // ❸ 获取接口
        val holder = AppGlobals.gContext.prepareHolder() ?: return
        // ❹ 成功分支
        if (isSuccess) holder.startPrepare() else return
    }

    // ❸ 输入框接口：提交
    override fun onSubmit(inputText: String?) {
        // The submission runs inside the block given to requireLogin, and a null input is sent as
        // an empty string.
        LoginUtils.requireLogin {
            // ❹ 提交评论
            commentModel.submitTransComment(mSkipData.dialogHash, inputText ?: "")
        }
    }

    // ❺ 选择译文：设目标 + 拉评论 + 显示 Fragment
    override fun onTransSelected(position: Int, data: TransNetData) {
        this.selectedLine = position
        transModel.setCommentTrans(data)
        // The target hash is set before loadCommentList runs, so the refresh loads comments for
        // the translation just picked.
        commentModel.setTargetHash(data.hash)
        commentModel.loadCommentList(true, "", 1)
        findNavController(R.id.nav_dialog_trans).navigate(R.id.action_trans_detail_to_comment)
    }

    // ❼ 展示输入框（默认无回复目标）
    fun showCommentInput(replyTarget: UserInfoNetResponse? = null) {
        // ❽ 首次懒加载
        if (inputDialog == null) {
            // Created once and then reused; later calls only refresh the reply target and show the
            // dialog again.
            inputDialog = CommentInputDialog(this, this, true)
        }
        // ❾ 刷新回复目标
        inputDialog?.setReplyTarget(replyTarget, commentModel.getSupportUserList())
        inputDialog?.showAndFocusInput()
    }

    // ❶ 统一处理翻译发布/更新回调
    private fun handleTransUpdate(change: ResponseChangeData<*>) {
        // ❷ 刷新加载态
        updataLoadingStatus(change.isLoading)
        // ❸ 快速返回条件
        val needUi = change.isSuccess || change.isLoading
        // ❹ 非 UI 关注事件直接返回
        if (!needUi) return
        // ❺ 仅处理业务成功路径
        if (change.isSuccess.not()) return
        // ❻ 关闭输入框
        if (inputDialog?.isShowing == true) inputDialog?.dismiss()
        // ❼ 若是新译文则进入发布准备流程
        if ((change.response ?: "") == "RESPONSE_NEW_TRANS") {
            // ❿ 获取接口
            val holder = AppGlobals.gContext.prepareHolder() ?: return
            // ⓫ 检查是否允许发布
            if (holder.checkPrepareStatus(true).not()) {
                // Reached only on a successful change whose response is "RESPONSE_NEW_TRANS". A
                // loading change only updates the loading status, and any other success just
                // closes the input. If the holder refuses here, no listener is added and
                // preparation never starts.
                AppEventUtils.showNoticePermissionTip(this, false)
                return
            }
            // ⓬ 设置监听
            holder.addPrepareListener(this)
            // ⓭ 启动流程
            holder.launchPrepare(this, 3, true)
        }
    }

    // ❻ 点赞/点踩
    override fun onVoteTrans(transHash: String, like: Boolean) {
        // selectedLine is passed as it stands and is still -1 if no translation was picked in this
        // session.
        transModel.submitVoteTrans(selectedLine, transHash, like)
    }

    // ❼ 礼物
    override fun onClickPresentComment(userData: UserInfoNetResponse, commentHash: String) {
        // Kind 3 marks a comment gift; when the dialog calls back, that comment is marked as
        // presented.
        val action = LocalPresentActionData(3, userData).apply { dialogHash = mSkipData.dialogHash; this.commentHash = commentHash }
        // The reward callback ignores its argument and marks the comment from the captured action.
        BottomDialogUtils.showReward(this, action, { data: LocalPresentActionData ->
            if (action.kind == 3) commentModel.markPresented(action.commentHash)
        })
    }

    // ❽ 初始化：回传数据 → 观察 → 首次拉数
    override fun initialized() {
        // ❶ 设置更新数据并作为页面结果回传
        mUpdateDate = TranslationUpdateSkipData(mSkipData.dialogHash)
        // The result is set with RESULT_OK before observers or requests start, so ENTER_DATA is
        // returned however the activity later finishes.
        transModel.setTransSkipData(mUpdateDate)
        val bundle = Bundle()
        bundle.putSerializable("ENTER_DATA", mUpdateDate)
        val resultData = Intent()
        resultData.putExtras(bundle)
        setResult(RESULT_OK, resultData)
        transModel.setTransLang(mSkipData.toLang)
        // ❷ 观察译文发布结果
        transModel.responseData.observe(this) { handleTransUpdate(it) }
        // ❸ 观察对话详情
        model.dialogDetailLiveData.observe(this) { transModel.setLocalDialog(it) }
        // ❹ 拉取头部
        model.getDialogDetailByInfo(mSkipData.dialogHash)
        // ❺ 观察评论列表
        commentModel.commentListLive.observe(this) { transModel.setCommentList(it) }
        // ❻ 观察“创建评论”事件（params 非空 → 打开回复；null → 重置输入框）
        commentModel.replyLive.observe(this) { params ->
            if (params != null) showCommentInput(params.localCreate)
            else if (inputDialog?.isShowing == true) {
                // A null reply event only clears the reply title, and only while the dialog is
                // showing; it never opens the dialog.
                inputDialog?.updateReplyTitle(null)
            }
        }
        // ❼ 评论发送后的接口回调
        commentModel.responseLive.observe(this) { handleTransUpdate(it) }
    }

    // ❾ 释放 Holder 资源
    override fun onDestroy() {
        // The holder is released before super.onDestroy runs.
        tryCatchFinally({
            // ❷ 获取接口
            val holder = AppGlobals.gContext.prepareHolder()
            // ❸ 释放资源
            holder?.onPrepareDone()
        })
        // ❹ 调用父类方法
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the dialog counts as being watched only while this activity is
        // in the foreground.
        FeedWatchedManage.markDialogDetail(mSkipData.dialogHash, false)
    }

    override fun onResume() {
        super.onResume()
        // ❸ 记录观看(对话已读)
        FeedWatchedManage.markDialogDetail(mSkipData.dialogHash, true)
    }

    // ➍ 校验入参
    override fun verifyExtras(): Boolean {
        // Missing extras, a missing ENTER_DATA key, a null value or an empty dialogHash all return
        // false.
        val bundle = intent?.extras ?: return false
        return if (bundle.containsKey("ENTER_DATA").not()) false else {
            val any = bundle.getSerializable("ENTER_DATA")
            // ❸ 判空校验
            val data = if (any != null && any::class.java == TranslationDetailSkipData::class.java) {
                any as TranslationDetailSkipData
            } else null
            // ❹ 赋值校验
            if (data == null) false else { mSkipData = data; !TextUtils.isEmpty(mSkipData.dialogHash) }
        }
    }

    // ❹ Host 接口实现
    override fun onFinishRequest() { finish() }

    /**
     * For example, with nothing picked and a defaultLine of 4 this returns 4; after picking
     * position 2 it returns 2.
     */
    override fun resolveSelectedLine(): Int = if (selectedLine == -1) mSkipData.defaultLine else selectedLine

    override fun onShowCommentInput() { showCommentInput() }

    /**
     * Clearing a reply is passed to the comment model as a null replying comment.
     */
    override fun onReplyCleared() { commentModel.setReplyingComment(null) }

    // ⑥ 页面配置
    override fun getViewBinding(): M12ActivityDialogTransDetailBinding = M12ActivityDialogTransDetailBinding.inflate(layoutInflater)

    override fun setupViews() {}
}
