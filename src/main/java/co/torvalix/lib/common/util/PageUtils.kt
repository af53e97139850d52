/*
 * Gathers the app's page-opening calls in one stateless singleton, so callers name a destination
 * and its arguments instead of building intents themselves. Most methods build an explicit Intent
 * for an activity class, store arguments under string keys the target activity must read back with
 * the same key and type, and start it from the given Context or Activity. The others hand a route
 * path, and sometimes a Bundle, to ARouter. A few read shared state first: openLimitActivity uses
 * the activity tracked by AppGlobals, openTransDetail reads the user's native language,
 * openRecharge depends on a recharge holder, and openDialogCaptionSetting fetches dialog detail
 * over the network before it opens anything. Results come back to the caller only through
 * openLiveFull's requestCode and openChooseIntroVideo's launcher.
 */
package co.torvalix.lib.common.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher

import co.torvalix.lib.common.enums.CallerStatus
import co.torvalix.lib.common.enums.CaptainCallRole
import co.torvalix.lib.common.enums.CaptainStatus
import co.torvalix.lib.common.enums.VisitorStatus
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.assist.CoroutinesTask
import co.torvalix.lib.common.v2.bean.common.ChatTeamSkipData
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.common.WordMining
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterShareSkipData
import co.torvalix.lib.common.v2.bean.dialog.SkipTagDetail
import co.torvalix.lib.common.v2.bean.dialog.TagListItemBean
import co.torvalix.lib.common.v2.bean.message.CallBean
import co.torvalix.lib.common.v2.bean.message.Caption
import co.torvalix.lib.common.v2.bean.message.UserCallInfo
import co.torvalix.lib.common.v2.bean.report.ReportSealed
import co.torvalix.lib.common.v2.repository.common.IRechargeViewHolder
import co.torvalix.lib.common.v2.ui.activity.AcquiredVocabularyActivity
import co.torvalix.lib.common.v2.ui.activity.AnswerQuestionsActivity
import co.torvalix.lib.common.v2.ui.activity.AssetsActivity
import co.torvalix.lib.common.v2.ui.activity.CaptainCallDetailActivity
import co.torvalix.lib.common.v2.ui.activity.CaptainCallHistoryActivity
import co.torvalix.lib.common.v2.ui.activity.CaptainCallWonderFulHistoryActivity
import co.torvalix.lib.common.v2.ui.activity.LimitActivity
import co.torvalix.lib.common.v2.ui.activity.ReportActivity
import co.torvalix.lib.common.v2.ui.activity.SupportActivity
import co.torvalix.lib.common.v2.ui.activity.TagsDetailActivity
import co.torvalix.lib.common.v2.ui.activity.preview.ImageVideoPreviewActivity
import co.torvalix.lib.common.v2.ui.activity.rank.RewardRankActivity
import co.torvalix.lib.common.v2.ui.activity.setting.SettingDialogActivity
import co.torvalix.lib.common.v2.ui.activity.youtube.ImportUrlActivity
import co.torvalix.lib.common.v2.ui.activity.youtube.YoutubeClipActivity
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.base.RouteIntent
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.ui.common.ChooseNativeLangActivity
import co.torvalix.lib.common.v2.ui.dialog.dialog.main.AppMainActivity
import co.torvalix.lib.common.v2.ui.dialog.dialog.review.CaptionsEditorActivity
import co.torvalix.lib.common.v2.ui.dialog.dialog.search.SearchActivity
import co.torvalix.lib.common.v2.ui.dialog.dialog.share.ReadAfterShareActivity
import co.torvalix.lib.common.v2.ui.assist.dialog.DialogDataManage
import co.torvalix.lib.common.v2.ui.message.chat.ChooseIntroVideoActivity
import co.torvalix.lib.common.v2.ui.message.chat.CrewHistoryActivity
import co.torvalix.lib.common.v2.ui.message.chat.TeamManagerActivity
import co.torvalix.lib.common.v2.ui.message.chat.activity.ChatTeamActivity
import co.torvalix.lib.common.v2.ui.message.chat.activity.LiveFullActivity

import unnamed.DialogMapper
import unnamed.RetrofitApiProvider

/**
 * 跳转工具类
 */
object PageUtils {
    @JvmField
    val instance: PageUtils = this

    /**
     * 弹出限制管理弹窗
     */
    fun openLimitActivity(blockTill: Long) {
        AppGlobals.currentActivity
        // The intent is built against whatever activity AppGlobals currently records as being in
        // the foreground, not against a context passed in by the caller.
        val intent = Intent(
            AppGlobals.currentActivity,
            LimitActivity::class.java
        )
        // Assigning flags replaces any flags already on the intent, leaving NEW_TASK as the only
        // one set.
        intent.flags =(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The block end time goes in as a Long under "block_till", so LimitActivity must read it
        // as a long extra.
        intent.putExtra("block_till", blockTill)
        // The null-safe call means that when no current activity is recorded, nothing is started
        // and no error is raised.
        AppGlobals.currentActivity
            ?.startActivity(intent)
    }

    /**
     * 跳转登录页面
     */
    fun navigateToLogin(onSuccess: () -> Unit) {
        // The RouteIntent supplies both the route path and any extras, and the argument 0 is
        // passed through as it stands.
        val intent = RouteIntents.userLoginIntent(0)
        // Extras are attached only when the RouteIntent carries them, so a route with no arguments
        // navigates with a bare postcard.
        val postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build(intent.path)
        (if (intent.extras != null) postcard.with(intent.extras) else postcard).navigation()
    }

    /**
     * 跳转AppMainActivity
     */
    fun openAppMain(context: Context) {
        // It starts with no extras and no flags, so the new screen joins the task of whatever
        // context is passed in.
        context.startActivity(Intent(context, AppMainActivity::class.java))

    }

    /**
     * 跳转积分中心
     */
    fun openPointCenter() {
        // This is a path-only route, so the target receives no arguments from this call.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/point/a").navigation()
    }

    /**
     * 跳转举报页面
     */
    fun openReport(activity: Activity, data: ReportSealed) {
        // The report payload travels as a single extra under "data"; Kotlin picks the putExtra
        // overload from ReportSealed's declared type.
        val intent = Intent(activity, ReportActivity::class.java)
        intent.putExtra("data", data)
        activity.startActivity(intent)
    }

    /**
     * 跳转奖励排行榜
     */
    fun openRewardRank(activity: BaseRootActivity, user: UserInfoNetResponse) {
        val intent = Intent(activity, RewardRankActivity::class.java)
        // The user record is passed whole under "user" rather than as individual fields.
        intent.putExtra("user", user)
        activity.startActivity(intent)
    }

    /**
     * 弹出用户名设置弹窗
     */
    fun openUsernameSetting(onSuccess: () -> Unit) {
        // The route is opened with no "type" extra; openIconSetting and openNickNameSetting open
        // this same path and differ only by the type they add.
        com.alibaba.android.arouter.launcher.ARouter
            .getInstance()
            .build("/base_user/info/username/setting")
            .navigation()

    }

    /**
     * 弹出头像设置弹窗
     */
    fun openIconSetting(onSuccess: () -> Unit) {
        // The "type" value "set_icon" is the only thing that tells the shared setting route to
        // work on the avatar rather than the username.
        com.alibaba.android.arouter.launcher.ARouter
            .getInstance()
            .build("/base_user/info/username/setting")
            .withSerializable("type", "set_icon")
            .navigation()
    }

    /**
     * 跳转学习菜单设置
     */
    fun openStudySetting() {
        // The RouteIntent is built directly from a path string, and its extras are handed to the
        // postcard without the null check used elsewhere.
        val intent = RouteIntent("/v2_user/setting/study/a")
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(intent.path)
            .with(intent.extras).navigation()
    }

    /**
     * 弹出昵称设置弹窗
     */
    fun openNickNameSetting(onSuccess: () -> Unit) {
        // The "type" value "just_set_nick_name" selects the nickname mode of the shared setting
        // route.
        com.alibaba.android.arouter.launcher.ARouter
            .getInstance()
            .build("/base_user/info/username/setting")
            .withSerializable("type", "just_set_nick_name")
            .navigation()
    }

    /**
     * 跳转支持页面
     */
    fun openSupport(activity: Activity) {
        // The support screen is started with no arguments.
        activity.startActivity(Intent(activity, SupportActivity::class.java))
    }

    /**
     * 跳转群管理页
     */
    fun openTeamManager(context: Context, lang: String) {
        // The language code is the only argument the team manager screen receives.
        val intent = Intent(context, TeamManagerActivity::class.java)
        intent.putExtra("lang", lang)
        context.startActivity(intent)
    }

    /**
     * 跳转用户页面
     */
    fun openFinalInfo(hash: String) {
        // The hash is stored as a Serializable (a String qualifies) under "ENTER_DATA", so the
        // target must read it back with getSerializable and cast it to String.
        val data = Bundle()
        data.putSerializable("ENTER_DATA", hash)

        com.alibaba.android.arouter.launcher.ARouter
            .getInstance()
            .build("/v2_final/info/a")
            .with(data)
            .navigation()
    }

    /**
     * 跳转游客页面
     */
    fun openVisitorInfo(hash: String) {
        // The bundle is built the same way as in openFinalInfo; the two methods differ only in the
        // route path they open.
        val data = Bundle()
        data.putSerializable("ENTER_DATA", hash)

        com.alibaba.android.arouter.launcher.ARouter
            .getInstance()
            .build("/v2_user/user/info/visitor")
            .with(data)
            .navigation()
    }

    /**
     * 跳转剪切YouTube视频视频页
     */
    fun openYoutubeClip(context: Context, url: String, id: String) {
        // The url and id are passed as separate string extras for the clip screen to read.
        val intent = Intent(context, YoutubeClipActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("id", id)
        context.startActivity(intent)
    }

    /**
     * 跳转习得词汇页面
     */
    fun openAcquiredVocabulary(context: Context, lang: String, allCount: Int) {
        // allCount is stored as an Int, so the target has to read it with getIntExtra to get the
        // value back.
        val intent = Intent(context, AcquiredVocabularyActivity::class.java)
        intent.putExtra("lang", lang)
        intent.putExtra("allCount", allCount)
        context.startActivity(intent)
    }



    /**
     * 打开邮箱edit界面
     */
    fun openEmailCompose(context: Activity, email: String) {
        // ACTION_SENDTO combined with a mailto: data URI limits the apps that can handle it to
        // those that accept mailto links, with the address already filled in.
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        // 设置data为mailto模式
        emailIntent.data = Uri.parse("mailto:$email")
        // If no installed app handles mailto, startActivity throws ActivityNotFoundException, and
        // this method does not catch it.
        context.startActivity(emailIntent)
    }



    /**
     * 打开搜索页面
     */
    fun openSearch(context: Context) {
        // The search screen is started with no arguments.
        context.startActivity(Intent(context, SearchActivity::class.java))
    }

    /**
     * 打开图片预览
     */
    fun openImagePreview(context: Context, path: String, thumbPath: String) {
        // Image and video previews share one activity, and the "type" extra ("image" or "video")
        // tells it which mode to use.
        val intent = Intent(context, ImageVideoPreviewActivity::class.java)
        intent.putExtra("path", path)
        intent.putExtra("type", "image")
        intent.putExtra("thumb_path", thumbPath)
        context.startActivity(intent)
    }

    /**
     * 打开视频预览
     */
    fun openVideoPreview(context: Context, path: String) {
        // The video path sets no "thumb_path", so a reader of that key gets null in video mode.
        val intent = Intent(context, ImageVideoPreviewActivity::class.java)
        intent.putExtra("path", path)
        intent.putExtra("type", "video")
        context.startActivity(intent)
    }

    /**
     * 打开welcome界面
     */
    fun openAppWelcome() {
        // Extras are attached only when the welcome RouteIntent carries them, the same null check
        // used in navigateToLogin.
        val intent = RouteIntents.appWelcomeIntent()
        val postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build(intent.path)
        (if (intent.extras != null) postcard.with(intent.extras) else postcard).navigation()
    }

    /**
     * 开始闯关
     */
    fun openAnswerQuestions(
        context: Context,
        lang: String,
        mining: WordMining?,
    ) {
        // mining may be null; a null value is still stored under "wordMining", so the target reads
        // back null rather than a missing key.
        val intent = Intent(context, AnswerQuestionsActivity::class.java)
        intent.putExtra("lang", lang)
        intent.putExtra("wordMining", mining)
        context.startActivity(intent)
    }

    /**
     * 跳转至captainCallWonderfulHistory
     */
    fun openCaptainCallWonderfulHistory(
        activity: Activity,
        captainHash: String,
        lang: String,
    ) {
        // The captain's hash and the language go in as two plain string extras.
        val intent = Intent(activity, CaptainCallWonderFulHistoryActivity::class.java)
        intent.putExtra("captainHash", captainHash)
        intent.putExtra("lang", lang)
        activity.startActivity(intent)
    }

    /**
     * 选择母语语言
     */
    fun openChooseNativeLang(context: Context, lang: String) {
        // The current language goes in under "lang" for the native-language chooser to read.
        val intent = Intent(context, ChooseNativeLangActivity::class.java)
        intent.putExtra("lang", lang)
        context.startActivity(intent)
    }

    /**
     * 跳转添加今日闲聊页面
     */
    fun openDialogCreate(isSetIntroVideo: Boolean = false) {
        // Only the route path is taken from the RouteIntent; the extras sent are the new bundle
        // built on the next line.
        val intent = RouteIntents.createDialogIntent()
        // That bundle holds only the intro-video flag, which is false unless the caller asks for
        // true.
        val data = Bundle().also { it.putBoolean("is_set_intro_video", isSetIntroVideo) }

        com.alibaba.android.arouter.launcher.ARouter
            .getInstance()
            .build(intent.path)
            .with(data)
            .navigation()
    }

    /**
     * 跳转今日闲聊字幕设置页面
     */
    fun openDialogCaptionSetting(context: Context, dialogHash: String) {
        // A fresh main API instance is created on every call.
        val dialogApi = RetrofitApiProvider.INSTANCE.createMainApi()
        // The request runs asynchronously, and the editor starts only after a successful response
        // that carries data; no failure block is passed, so a failed request opens nothing.
        CoroutinesTask().launchAsyncRequest(
            requestBlock = {
                dialogApi.getDialogDetail(dialogHash, "info")
            },
            successBlock = {
                if (it.data != null) {
                    // The response body is mapped together with the dialog hash and 0L into the
                    // local detail model; data was checked for null just above.
                    val dialogDetail =
                        DialogMapper.toLocalDetailAt(
                            dialogHash, it.data!!, 0L
                        )
                    // The detail is converted into the editor's input object, which is passed
                    // under "ENTER_DATA".
                    val data =
                        DialogDataManage
                            .toCaptionsEditorData(dialogDetail)
                    // The caption editor is started from the context captured when the method was
                    // called, after the response has arrived.
                    val intent = Intent(context, CaptionsEditorActivity::class.java)
                    intent.putExtra("ENTER_DATA", data)
                    context.startActivity(intent)
                }
            }
        )

    }

    /**
     * 跳转今日闲聊设置页面
     */
    fun openSettingDialog(context: Context, dialogHash: String) {
        // The dialog hash goes in under the upper-case key "DIALOG_HASH", which the setting screen
        // must read with the same spelling.
        val intent = Intent(context, SettingDialogActivity::class.java)
        intent.putExtra("DIALOG_HASH", dialogHash)
        context.startActivity(intent)
    }

    /**
     * 跳转至对白详情
     */
    fun openTransDetail(context: Context, dialogHash: String) {
        // The route is built with the user's native language, or an empty string when none is
        // stored, along with 0 as the last argument.
        val intent =
            RouteIntents.transDetailIntent(
                dialogHash,  // 强制跳母语
                AppGlobals.userPre.nativeLang ?: "", 0
            )
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(intent.path)
            .with(intent.extras).navigation()
    }

    /**
     * 跳转至Assets页面
     */
    fun openAssets(context: Context) {
        // The assets screen is started with no arguments.
        context.startActivity(Intent(context, AssetsActivity::class.java))
    }

    /**
     * 打开大团长页面
     */
    fun openChatTeamDefault(
        context: Context,
        masterUserHash: String,
        lang: String,
        isFree: Boolean = false,
        isVideoOn: Boolean = false,
        isPrivate: Boolean = false,
    ) {
        // from is fixed at 0 and the flags are forwarded in order, so openChatTeamDefault(ctx,
        // "h", "en", isFree = true) becomes openChatTeam(ctx, "h", "en", 0, true, false, false).
        openChatTeam(context, masterUserHash, lang, 0, isFree, isVideoOn,isPrivate)
    }

    /**
     * 跳转呼叫详情
     */
    fun openCaptainCallDetail(context: Context, orderHash: String, showReward: Boolean = false) {
        // The order hash and the reward flag are passed as separate extras, and showReward
        // defaults to false.
        val intent = Intent(context, CaptainCallDetailActivity::class.java)
        intent.putExtra("order_hash", orderHash)
        intent.putExtra("show_reward", showReward)
        context.startActivity(intent)
    }

    /**
     * 跳转至captainCallHistory
     */
    fun openCaptainCallHistory(
        baseRootActivity: BaseRootActivity,
        captainHash: String,
        lang: String,
    ) {
        // The extras and keys match openCaptainCallWonderfulHistory's, but the call opens a
        // different history activity.
        val intent = Intent(baseRootActivity, CaptainCallHistoryActivity::class.java)
        intent.putExtra("captainHash", captainHash)
        intent.putExtra("lang", lang)
        baseRootActivity.startActivity(intent)
    }

    /**
     * 打开大团长页面 自由选择从哪个页面来的
     */
    fun openChatTeam(
        context: Context,
        masterUserHash: String,
        lang: String,
        from: Int = 0,
        isFree: Boolean = false,
        isVideoOn: Boolean = false,
        isPrivate: Boolean = false,
        ) {
        // The caller's arguments are packed into one ChatTeamSkipData object, stored as a
        // Serializable under "ENTER_DATA".
        val chatTeamSkipData =
            ChatTeamSkipData(masterUserHash, lang, from, isFree, isVideoOn)
        val bundle = Bundle()
        bundle.putSerializable("ENTER_DATA", chatTeamSkipData)
        val intent = Intent(context, ChatTeamActivity::class.java)
        // NEW_TASK is needed so this can be started from a non-Activity context such as the
        // application context; assigning flags here also replaces any existing ones.
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
        // putExtras copies the bundle's entries into the intent.
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * 展示充值弹窗
     */
    fun openRecharge(activity: Activity, chargeBack: IRechargeViewHolder.RechargeListener) {
        // When the app context supplies no recharge holder, the method returns early, without
        // setting a listener or showing anything.
        val rechargeBrowser = AppGlobals.gContext.rechargeHolder()
            ?: return
        // The listener is set before the recharge UI opens, so callbacks raised by that UI go to
        // chargeBack.
        rechargeBrowser.setListener(chargeBack)
        rechargeBrowser.openRecharge(activity, true)
    }

    /**
     * 跳转至选择介绍视频
     */
    fun openChooseIntroVideo(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
    ) {
        // The result is delivered to whatever callback was registered with the launcher; the
        // context is used only to name the target class.
        launcher.launch(Intent(context, ChooseIntroVideoActivity::class.java))
    }

    /**
     * 跳转至crewHistory
     */
    fun openCrewHistory(
        context: Context,
        lang: String,
        hash: String,
        nickName: String,
    ) {
        // Language, hash and nickname go in as three string extras.
        val intent = Intent(context, CrewHistoryActivity::class.java)
        intent.putExtra("lang", lang)
        intent.putExtra("hash", hash)
        intent.putExtra("nickName", nickName)
        context.startActivity(intent)
    }

    /**
     * 跳转dialogDetail页面
     */
    fun openDialogDetail(hash: String, pos: Int = 0, canSeeQuestion: Boolean = true) {
        val intent = RouteIntents.dialogDetailIntent(hash, pos)
        // Extras are attached only when present. pos reaches the target only through
        // intent.extras; canSeeQuestion is not sent.
        val postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance()
            .build(intent.path)
        (if (intent.extras != null) postcard.with(intent.extras) else postcard).navigation()
    }

    /**
     * 跳转 share视频
     */
    fun openReadAfterShare(context: Context, skipData: ReadAfterShareSkipData) {
        // The skip data is passed whole under "ENTER_DATA".
        val intent = Intent(context, ReadAfterShareActivity::class.java)
        intent.putExtra("ENTER_DATA", skipData)
        context.startActivity(intent)
    }

    /**
     * 跳转至对tag详情
     */
    fun openTagsDetail(context: Context, baseTags: TagListItemBean, lang: String) {
        // The tag and the language are wrapped together in a SkipTagDetail, so the target reads
        // one "ENTER_DATA" extra instead of two.
        val intent = Intent(context, TagsDetailActivity::class.java)
        intent.putExtra("ENTER_DATA", SkipTagDetail(baseTags, lang))
        context.startActivity(intent)
    }

    /**
     * 跳转视频通话
     */
    fun openLiveFull(
        activity: Activity,
        chatTeamSkipData: ChatTeamSkipData,
        callBean: CallBean?,
        requestCode: Int,
        callStatus: CallerStatus,
        captainStatus: CaptainStatus,
        visitorStatus: VisitorStatus,
        userRole: CaptainCallRole,
        countDown: Long,
        isFree: Boolean,
        isRemoteCaptainVideoOnline: Boolean,
        isRemoteCallerVideoOnline: Boolean,
        micSwitch: Boolean,
        muteLocalAudio: Boolean,
        muteRemoteAudio: Boolean,
        caption: Caption,
        userCallInfo: UserCallInfo?
    ) {
        // The intent carries a snapshot of the current call's state, so the full-screen view
        // starts from the same status, timer, video, microphone, mute and caption values as the
        // caller.
        val intent = Intent(activity, LiveFullActivity::class.java)
        // Each key must match exactly, including letter case, the key LiveFullActivity reads, for
        // example "chat_team_skip_Data".
        intent.putExtra("chat_team_skip_Data", chatTeamSkipData)
        intent.putExtra("call_bean", callBean)
        intent.putExtra("call_status", callStatus)
        intent.putExtra("visitor_status", visitorStatus)
        intent.putExtra("captain_status", captainStatus)
        intent.putExtra("calling_count_down", countDown)
        intent.putExtra("is_free", isFree)
        intent.putExtra("is_remote_captain_video_online", isRemoteCaptainVideoOnline)
        intent.putExtra("is_remote_caller_video_online", isRemoteCallerVideoOnline)
        intent.putExtra("mic_switch", micSwitch)
        intent.putExtra("mute_local_audio", muteLocalAudio)
        intent.putExtra("mute_remote_audio", muteRemoteAudio)
        intent.putExtra("chat_team_caption", caption)
        intent.putExtra("user_role", userRole)
        intent.putExtra("user_call_info", userCallInfo)

        // requestCode comes back to the calling activity's onActivityResult, which is how the
        // caller tells this screen's result apart from others.
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * 跳转 贡献列表页 使用RouteIntent
     */
    fun openContributeList(index: Int) {
        // The index is turned into route extras by RouteIntents, and those extras are passed to
        // the postcard without a null check.
        val intent = RouteIntents.contributeListIntent(index)
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
            .build(intent.path)
            .with(intent.extras).navigation()

    }

    /**
     * 跳转到导入url页面
     */
    fun openImportUrl(context: Context, url: String = "", id: String = "") {
        // Because both arguments default to empty strings, the "url" and "id" extras are always
        // present, even when the caller passes neither.
        val intent = Intent(context, ImportUrlActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("id", id)
        context.startActivity(intent)
    }

}
