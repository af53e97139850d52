/*
 * Gives every screen a shared base: a no-network popup, loading dialogs, helpers for passing data
 * in and out, and result handling for route-based launches. onCreate installs the splash screen,
 * injects the router, restores the route result registry and only then runs onSetupCreate if
 * verifyExtras passes. onResume registers the network broadcast, schedules a delayed network check
 * and a clipboard check; onPause undoes all three and hides the popup. Route launches go through a
 * custom ActivityResultRegistry whose results return via onActivityResult. Single payloads travel
 * under the "ENTER_DATA" extra key in getSkipData, skipActivity, skipDataIntent and
 * onSuccessDataFinish.
 */
package co.torvalix.lib.common.v2.ui.base

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope

import co.torvalix.lib.common.util.YoutubeClipboardUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.assist.CoroutinesTask
import co.torvalix.lib.common.v2.assist.NetworkChangeManage
import co.torvalix.lib.common.v2.config.AppBroadcast
import co.torvalix.lib.common.v2.config.TorvalixUILanguage
import co.torvalix.lib.common.v2.runSafely
import co.torvalix.lib.common.v2.ui.assist.TorvalixLoading
import co.torvalix.lib.common.v2.ui.assist.NetworkErrorPop

import java.io.Serializable

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.ChunkedLogger
import unnamed.ProgressFlagDialog
import unnamed.RouteNavigator

abstract class BaseRootActivity : AppCompatActivity() {
    private var mNetErrorPop: NetworkErrorPop? = null
    private var mProgressDialog: TorvalixLoading? = null
    private var mProgressFlagDialog: ProgressFlagDialog? = null
    private var mClipboardJob: Job? = null
    /**
     * True between onResume and onPause. The delayed network check reads it so the popup is not
     * shown on a screen that paused during the delay.
     */
    var mResumedFlag = false
    private val TAG = "BaseRootActivity"
    /**
     * Result code set by onErrFinish. It differs from Activity.RESULT_OK (-1) and RESULT_CANCELED
     * (0), so callers can tell an error exit apart.
     */
    val RESULT_ERR = -99
    var allowInAppPushFlag = true

    /**
     * 更新无网络刷新框显示状态
     */
    fun updateNetErrorPopStatus(status: Boolean) {
        // A false status means no network: the popup is created once, reused, and not shown twice.
        // A true status only dismisses a popup that is already showing.
        val isPopShowing = mNetErrorPop?.isShowing == true
        if (!status) {
            if (isPopShowing) {
                return
            }
            if (mNetErrorPop == null) {
                mNetErrorPop = NetworkErrorPop(this) {}
            }
            mNetErrorPop?.showError(window.decorView, true)
        } else {
            if (isPopShowing) {
                mNetErrorPop?.dismiss()
            }
        }
    }

    //隐式广播接收 网络状态改变
    private val mActionBroadcast: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context?,
            intent: Intent
        ) {
            runSafely {
                when (intent.action) {
                    AppBroadcast.networkChange -> {
                        // If the extras or the key are missing, the status defaults to true, which
                        // counts as network available. The popup is then dismissed, not shown.
                        val status = intent.extras?.getBoolean("ENTER_BOOLEAN",true)?:true
                        updateNetErrorPopStatus(status)
                    }
                }
            }

        }
    }

    /**
     * 检测有网络
     */
    private fun checkNetworkStatus() {
        // Runs 300 ms later. mResumedFlag and isFinishing are read when the check runs, not when
        // it is scheduled, because the activity may pause or finish during the delay.
        CoroutinesTask().launchDelayRequest(300) {
            val isAvailable = NetworkChangeManage.getNetworkAvailable(
                AppGlobals.currentActivity ?: this@BaseRootActivity
            )
            if (mResumedFlag && !isFinishing) {
                updateNetErrorPopStatus(isAvailable)
            }
        }

    }

    /**
     * 注册网络状态
     */
    private fun registerNetworkChange() {
        runSafely {
            val intentFilter = IntentFilter()
            intentFilter.addAction(AppBroadcast.networkChange)
            // The receiver is registered in onResume and unregistered in onPause, so it only sees
            // broadcasts while this screen is in the foreground.
            registerReceiver(mActionBroadcast, intentFilter)
        }

    }

    /**
     * 取消广播
     */
    private fun unregisterNetworkChange() {
        runSafely {
            // Android throws IllegalArgumentException when unregistering a receiver that is not
            // registered. runSafely wraps this call in case registration failed.
            unregisterReceiver(mActionBroadcast)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // The context is passed through TorvalixUILanguage before super sees it, so resources come
        // from the wrapped context.
        super.attachBaseContext(TorvalixUILanguage.attachBaseContext(newBase))
    }

    /**
     * 当前是检查否允许 ui层 app内推送信息
     */
    fun checkAllowInAppPushStatus(): Boolean {
        return allowInAppPushFlag
    }

    /**
     *  隐藏加载框
     */
    fun dismissFlagLoading() {
        mProgressFlagDialog?.dismiss()
    }

    /**
     *  隐藏加载框
     */
    fun dismissLoading() {
        mProgressDialog?.dismiss()
    }

    /**
     * Finishes without calling setResult, so a caller waiting for a result gets the default
     * RESULT_CANCELED.
     */
    open fun onBack(view: View) {
        finish()
    }

    /**
     *  防空处理
     */
    inline fun <reified T : Any> getSkipData(): T? {
        // The payload is returned only if its runtime class is exactly T. A subclass instance
        // gives null, and so does any interface type. For example, with T = Serializable,
        // data.javaClass never equals the interface class.
        val bundle = intent.extras ?: return null
        if (bundle.containsKey("ENTER_DATA")) {
            val data = bundle.getSerializable("ENTER_DATA") ?: return null
            return if (T::class.java == data.javaClass) data as T else null
        } else {
            return null
        }
    }


    fun log(text: String) {
        ChunkedLogger.debug(javaClass.name, text)
    }

    /**
     * 出错退出，返回 RESULT_ERR
     */
    open fun onErrFinish() {
        ChunkedLogger.error(TAG, "因为错误 我得退出")
        setResult(RESULT_ERR)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The registry returns true only for request codes it launched itself. Those results are
        // consumed here; all others go to the normal AppCompat handling.
        if (mRouterActivityResultRegister.dispatchResult(requestCode, resultCode, data)) {
            return
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //系统安装启动图
        installSplashScreen()
        //绑定路由服务
        RouteNavigator.instance.inject(this)
        //有路由结果任务，处理恢复
        mRouterActivityResultRegister.onRestoreInstanceState(savedInstanceState)
        // If a subclass's verifyExtras returns false, the activity finishes and onSetupCreate
        // never runs.
        if (verifyExtras()) {
            onSetupCreate()
        } else {
            finish()
        }
    }

    /**
     * 检测bundle参数，防空处理
     */
    open fun verifyExtras():Boolean =true

    /**
     * Activity中执行，onCreate初始化
     */
    abstract fun onSetupCreate()

    override fun onPause() {
        mResumedFlag = false
        // Cancels a clipboard check that is still waiting in its 800 ms delay, so it cannot fire
        // after the pause.
        mClipboardJob?.cancel()
        //注销
        unregisterNetworkChange()
        runSafely {
            if (mNetErrorPop?.isShowing == true) {
                mNetErrorPop?.dismiss()
            }
        }
        super.onPause()

    }

    override fun onResume() {
        mResumedFlag = true
        //判断当前是否有网络
        runSafely {
            // The status check is scheduled before the receiver is registered. Both can update the
            // popup, and whichever runs last decides its state.
            checkNetworkStatus()
        }
        //注册广播
        registerNetworkChange()
        super.onResume()
        //延迟检查youtube剪贴板
        mClipboardJob?.cancel()
        mClipboardJob = lifecycleScope.launch {
            // Runs 800 ms after each resume. The job is cancelled on pause, so only one check is
            // pending at a time.
            delay(800)
            YoutubeClipboardUtils.checkAndOpenImportPage(this@BaseRootActivity)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the registry's pending launches after super. onCreate restores them, so a route
        // result can still reach its callback after the activity is recreated.
        super.onSaveInstanceState(outState)
        //有路由结果任务，处理保存
        mRouterActivityResultRegister.onSaveInstanceState(outState)
    }

    /**
     * 返回成功，并数据 finish
     */
    open fun onSuccessDataFinish(bundleData: Serializable? = null) {
        // A null payload still returns RESULT_OK, with an empty Intent as data.
        val intent = Intent()
        bundleData?.run {
            intent.putExtra("ENTER_DATA", this)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * 返回成功，并数据 finish
     */
    open fun onSuccessFinish(bundleData: Bundle? = null) {
        val intent = Intent()
        bundleData?.run {
            intent.putExtras(this)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * 注册路由跳转的 result 回调
     */
    fun registerRouterForActivityResult(callback: ActivityResultCallback<ActivityResult>): ActivityResultLauncher<RouteIntent> {
        // Passing mRouterActivityResultRegister instead of the activity's own registry sends
        // launches through its onLaunch, where they are routed by path.
        return registerForActivityResult(
            RouterActivityResultContract(),
            mRouterActivityResultRegister, callback
        )
    }

    /**
     * 注册 startActivityForResult 回调
     * */
    fun registerStartForActivityResult(callback: ActivityResultCallback<ActivityResult>): ActivityResultLauncher<Intent> {
        // Uses the activity's default registry, with a plain explicit Intent.
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult(), callback)
    }

    //路由意图
    fun skipRouterIntent(path: String, paramBundle: Bundle? = null): RouteIntent {
        return RouteIntent(path, paramBundle)

    }
    /**
     * The flag dialog is a separate instance from mProgressDialog; showLoading and dismissLoading
     * do not affect it.
     */
    fun showFlagLoading() {
        if (mProgressFlagDialog == null) {
            mProgressFlagDialog = ProgressFlagDialog(this)
        }
        mProgressFlagDialog?.show()
    }

    fun showLoading() {
        if (mProgressDialog == null) {
            mProgressDialog = TorvalixLoading(this)
        }
        mProgressDialog?.show()
    }

    inline fun <reified clz : AppCompatActivity> skipActivity(
        paramBundle: Bundle? = null,
        data: Serializable? = null,
        requestCode: Int = -1
    ) {
        val intent = Intent(this, clz::class.java)
        // Extras are attached only if a bundle or data is given. The data goes into the caller's
        // own paramBundle under "ENTER_DATA", so that bundle is modified.
        if (paramBundle != null || data != null) {
            val bundle = paramBundle ?: Bundle()
            data?.run {
                bundle.putSerializable("ENTER_DATA", this)
            }
            intent.putExtras(bundle)
        }
        // The default requestCode of -1, or any negative value, starts the activity without
        // waiting for a result.
        if (requestCode < 0) {
            startActivity(intent)
        } else {
            startActivityForResult(intent, requestCode)
        }
    }

    //获取跳转意图
    inline fun <reified clz : AppCompatActivity> skipDataIntent(data: Serializable? = null): Intent {
        val intent = Intent(this, clz::class.java)
        data?.run {
            intent.putExtra("ENTER_DATA", this)
        }
        return intent
    }

    inline fun <reified clz : AppCompatActivity> skipIntent(paramBundle: Bundle? = null): Intent {
        val intent = Intent(this, clz::class.java)
        paramBundle?.run {
            intent.putExtras(this)
        }
        return intent
    }

    /**
     * The property initializer runs during construction, so the registry exists before onCreate
     * and onActivityResult use it.
     */
    private val mRouterActivityResultRegister = object : ActivityResultRegistry() {
        override fun <I : Any?, O : Any?> onLaunch(
            requestCode: Int,
            contract: ActivityResultContract<I, O>,
            input: I,
            options: ActivityOptionsCompat?
        ) {
            val context = this@BaseRootActivity
            //任务完成信息，直接回调
            val synchronousResult = contract.getSynchronousResult(context, input)
            if (synchronousResult != null) {
                Handler(Looper.getMainLooper()).post {
                    dispatchResult(requestCode, synchronousResult.value)
                }
                return
            }

            //创建Activity意图
            val skipIntent: Intent = contract.createIntent(context, input)
            val skipPath = skipIntent.getStringExtra("router.extra.path.bundle")
            val skipParamBundle = skipIntent.getBundleExtra("router.extra.data.bundle")
            // The path comes from the Intent the contract builds. With an empty path nothing
            // launches and no result is dispatched, so the callback never fires for this launch.
            if (TextUtils.isEmpty(skipPath)) return

            //启动路由
            var router = RouteNavigator.instance.build(skipPath)
            if (skipParamBundle != null) {
                router = router.with(skipParamBundle)
            }

            //执行路由
            router.navigation(context, requestCode)
        }
    }

    fun startRouterActivity(skipIntent: RouteIntent) {
        // Same route building as onLaunch, but without a request code, so no result comes back. An
        // empty path silently does nothing.
        if (TextUtils.isEmpty(skipIntent.path)) return
        var router = RouteNavigator.instance.build(skipIntent.path)
        if (skipIntent.extras != null) {
            router = router.with(skipIntent.extras)
        }
        router.navigation(this)
    }

    /**
     * Uses the same mProgressDialog as showLoading and dismissLoading. A false status creates the
     * dialog if needed and then only dismisses it.
     */
    fun updataLoadingStatus(status: Boolean) {
        if (mProgressDialog == null) {
            mProgressDialog = TorvalixLoading(this)
        }
        if (status) {
            mProgressDialog?.show()
        } else {
            mProgressDialog?.dismiss()
        }

    }

}
