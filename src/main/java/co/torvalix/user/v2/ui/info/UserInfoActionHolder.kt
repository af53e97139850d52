/*
 * Turns user-profile UI callbacks into navigation, dialogs and view-model calls. Most handlers
 * build a RouteIntent and pass it to navigate, which drops intents with an empty path and routes
 * through RouteNavigator with the host Activity. The only mutable state is userHash, set through
 * setUserHash and read by the follow-list, chat and avatar handlers, so it should be set before
 * those run. Sharing depends on call order: showDialogFeed loads the dialog detail, and
 * shareDialog reads that detail back from the dialog view model inside the load callback.
 */
package co.torvalix.user.v2.ui.info

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.compose.runtime.MutableState
import co.torvalix.lib.common.util.BottomDialogUtils
import co.torvalix.lib.common.util.LoginUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import co.torvalix.lib.common.v2.bean.common.LocalLangLevelData
import co.torvalix.lib.common.v2.bean.common.ShareDialogCommonSkipData
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse
import co.torvalix.lib.common.v2.bean.common.UserAvatarData
import co.torvalix.lib.common.v2.bean.common.WebSkipData
import co.torvalix.lib.common.v2.bean.user.UserCommentNetResponse
import co.torvalix.lib.common.v2.bean.user.UserDialogFeedData
import co.torvalix.lib.common.v2.bean.user.UserLikedDialogNetResponse
import co.torvalix.lib.common.v2.bean.user.UserReadAfterFeedData
import co.torvalix.lib.common.v2.bean.user.UserReadAfterNetResponse
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.base.RouteIntent
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.ui.dialog.dialog.feed.MediaFeedItemAction
import co.torvalix.lib.common.v2.viewmodel.common.LanguageViewModel
import co.torvalix.lib.common.v2.viewmodel.common.ShareDialogViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.ContributeMainViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.CommentInputViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.ContributeFeedViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogDetailViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.MediaFeedViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoPageViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel
import co.torvalix.lib.common.web.web.WebActivity
import co.torvalix.user.v2.R
import co.torvalix.user.v2.ui.setting.SettingAvatarActivity
import unnamed.DialogSkipCache
import unnamed.AppUrls
import unnamed.ChunkedLogger
import unnamed.MoreActionPanel
import unnamed.RouteNavigator
import unnamed.ToastUtils
import unnamed.UserAccountHelper

/**
 * Implements UserInfoCallback; the Activity is used both as the navigation context and to start
 * activities directly.
 */
class UserInfoActionHolder(
    private val context: Activity,
    val infoModel: UserInfoViewModel,
    val languageModel: LanguageViewModel,
    val mCommentInputViewModel: CommentInputViewModel,
    val mContributeFeedViewModel: ContributeFeedViewModel,
    val mMediaFeedModel: MediaFeedViewModel,
    val mShareDialogViewModel: ShareDialogViewModel,
    val mDialogViewModel: DialogViewModel,
    val mDetailDialogViewModel: DialogDetailViewModel,
    val mContributeMainViewModel: ContributeMainViewModel,
    val mUserInfoPageViewModel: UserInfoPageViewModel,
) : UserInfoCallback {

    /**
     * Stays empty until setUserHash is called, and the handlers that read it pass it on unchanged.
     */
    private var userHash: String = ""
    private val logTag = "UserInfoActionHolder"

    fun enterComment(
        dialogHash: String,
        lang: String,
        sentences: ArrayList<TorvalixDialogSentenceData>,
        defaultParent: SimpleUserNetResponse? = null
    ) {
        // Runs in a fixed order: it pauses feed media, resets the comment with null, starts input
        // for this dialog, and then sets input mode 0 with an empty list, the optional parent and
        // -1.
        pauseAllMediaItem()
        mCommentInputViewModel.updateComment(null)
        mCommentInputViewModel.startInput(dialogHash, lang, sentences)
        mCommentInputViewModel.updateInputMode(0, arrayListOf<Any>(), defaultParent, -1)
    }

    fun setUserHash(userHash: String) {
        this.userHash = userHash
    }

    private fun navigate(intent: RouteIntent) {
        // TextUtils.isEmpty covers both null and empty paths, so such intents are ignored; extras
        // are attached only when present.
        if (TextUtils.isEmpty(intent.path)) {
            return
        }
        RouteNavigator.router().build(intent.path).apply {
            if (intent.extras != null) {
                with(intent.extras)
            }
        }.navigation(context)
    }

    private fun shareDialog(
        selfFlag: Boolean,
        isPinned: MutableState<Boolean>?,
        privacy: MutableState<Int>?,
    ) {
        // Reads the latest loaded detail and does nothing if none is loaded yet, so it must run
        // after the load; showDialogFeed calls it from the load callback.
        val dialogData = mDialogViewModel.dialogDetailLiveData.value ?: return
        val shareSkipData = ShareDialogCommonSkipData(dialogData.dialogHash)
        shareSkipData.mediaType = dialogData.mediaType
        // A missing creator is replaced by a user with an empty hash, so user is never null; the
        // caller's MutableState holders are passed in themselves rather than their current values.
        shareSkipData.user = dialogData.creatorUser ?: SimpleUserNetResponse("")
        shareSkipData.selfFlag = selfFlag
        shareSkipData.isPin = isPinned
        shareSkipData.privacy = privacy
        shareSkipData.isDialog = true
        shareSkipData.showSetIntroVideo = true
        mShareDialogViewModel.publishShareData(shareSkipData)
    }

    override fun navigateToRoot(activity: BaseRootActivity) {
        // Does nothing until user info has loaded, and then shows the report sheet for that user.
        val userInfo = infoModel.userInfoData.value ?: return
        BottomDialogUtils.showReport(activity, userInfo)
    }

    override fun showReadAfterDialog(
        context: Context,
        data: UserReadAfterFeedData,
        accountExist: Boolean,
        action: MoreActionPanel.MoreActionListener,
        locked: Boolean
    ) {
        // Builds a new panel around the given listener on each call.
        val readAfterDialog = MoreActionPanel(action)
        readAfterDialog.show(context, data.hash, accountExist, locked)
    }

    override fun onRetry() {
        // Opens the user settings route with argument 1; dismissAll and showEmpty use the same
        // route with 0 and 5.
        navigate(RouteIntents.userSettingIntent(1))
    }

    override fun showLangLevel(level: LocalLangLevelData?) {
        // Takes the target from the model rather than from the userHash field.
        val userHash = infoModel.currentTargetHash()
        languageModel.selectLanguageLevel(userHash, level)
    }

    override fun showLoading() {
        // A missing prepare level is passed as -1, and if the helper returns no bind intent,
        // nothing happens.
        val level = infoModel.prepareLevelData.value ?: -1
        val routeIntent = UserAccountHelper.INSTANCE.getBindRouteIntent(level)
        if (routeIntent == null)
            return
        navigate(routeIntent)
    }

    override fun showComment(data: UserCommentNetResponse) {
        // Only type 0 comments navigate. Other types, a missing or locally deleted dialog and an
        // empty hash all return early. Example: type 0 with dialog hash "abc" opens dialog detail
        // for "abc" with argument 2.
        if (data.type != 0) {
            return
        }
        val dialog = data.dialog
        val dialogHash = dialog?.hash ?: ""
        if (dialog == null || dialog.localDeleteStatus()) {
            return
        }
        if (TextUtils.isEmpty(dialogHash)) {
            return
        }
        navigate(RouteIntents.dialogDetailIntent(dialogHash, 2))
    }

    fun pauseAllMediaItem() {
        tryCatchFinally {
            // Creates a fresh MediaFeedItemAction on each call and sets its play state to false.
            MediaFeedItemAction().updatePlayState(false)
        }
    }

    override fun showDialogFeed(
        context: Context,
        data: UserDialogFeedData,
        selfFlag: Boolean,
        isPinned: MutableState<Boolean>?,
        privacy: MutableState<Int>?,
    ) {
        // Pauses detail media and then loads the detail by hash. The share data is published only
        // in the load callback, because shareDialog reads the loaded detail and returns early
        // without it.
        mDetailDialogViewModel.pauseMedia()
        mDialogViewModel.getDialogDetail4Simple(data.hash) {
            shareDialog(selfFlag, isPinned, privacy)
        }
    }

    override fun dismissAll() {
        navigate(RouteIntents.userSettingIntent(0))
    }

    override fun dismissDialogs() {
        // Starts WebActivity directly rather than through the router, passing the user guide URL
        // wrapped in WebSkipData under ENTER_DATA.
        val intent = Intent(context, WebActivity::class.java)
        intent.putExtra("ENTER_DATA", WebSkipData(AppUrls.getUserGuideUrl()))
        context.startActivity(intent)
    }

    override fun onLoadMore() {
        infoModel.applyPrepareLevel()
    }

    override fun hideLoading() {
        // The follow status is inverted only inside the block given to LoginUtils.requireLogin.
        LoginUtils.requireLogin {
            infoModel.invertUserFollowStatus()
        }
    }

    override fun showReadAfterResponse(data: UserReadAfterNetResponse) {
        // Logs at error level and then opens dialog detail with argument 5 and the read-after
        // hash.
        ChunkedLogger.error(logTag, "onClickReadsItem data = $data")
        navigate(RouteIntents.dialogDetailIntent(data.dialogHash, 5, data.hash))
    }

    override fun onReturn() {
        // Opens the follow-info route for userHash with flag true; hideEmpty uses the same route
        // with false.
        navigate(RouteIntents.userFollowInfoIntent(userHash, true))
    }

    override fun hideEmpty() {
        navigate(RouteIntents.userFollowInfoIntent(userHash, false))
    }

    override fun onRefresh() {
        val status = infoModel.userStatusData.value
        // Chat opens only when the status has loaded and shows the target as followed; otherwise a
        // toast appears. A null chatHolder means nothing happens.
        if (status == null || !status.localTargetFollowedStatus()) {
            ToastUtils.showShort(R.string.mypage_info_talk_toast)
        } else {
            AppGlobals.chatHolder
                ?.sendMessage(context, userHash)
        }
    }

    override fun onClickCommentItemByHash(
        dialogHash: String,
        parentHash: String,
        replayHash: String
    ) {
        // Uses play 1 and forwards both the parent and reply hashes to dialog detail.
        navigate(
            RouteIntents.dialogDetailIntent(
                dialogHash = dialogHash,
                play = 1,
                parentHash = parentHash,
                replayHash = replayHash
            )
        )
    }

    override fun onDialogFeedClick(data: UserDialogFeedData) {
        // Media types 1 and 2 open dialog detail, while type 3 and any other value do nothing.
        when (data.mediaType) {
            1, 2 -> navigate(RouteIntents.dialogDetailIntent(data.hash))
            3 -> {

            }
        }
    }

    override fun showToast(url: String?) {
        // On the user's own profile, this opens avatar settings with the given thumbnail URL. For
        // another user, it sets the avatar URL built from userHash as the selected string, so it
        // relies on setUserHash having been called.
        if (infoModel.isSelfUser()) {
            val intent = Intent(
                context, SettingAvatarActivity::class.java
            )
            intent.putExtra("imgThumb", url)
            context.startActivity(intent)
        } else {
            infoModel.setSelectedString(AppUrls.getAvatarUrl(UserAvatarData(userHash)))
        }
    }

    override fun onReadAfterItemClick(data: UserReadAfterFeedData) {
        // Uses play 5 with the read-after item's hash as parentHash, which matches
        // showReadAfterResponse.
        navigate(RouteIntents.dialogDetailIntent(
            dialogHash = data.dialog.hash,
            play = 5,
            parentHash = data.hash
        ))
    }

    override fun showLikedDialog(data: UserLikedDialogNetResponse) {
        // A missing dialog or hash becomes an empty string, which returns without navigating.
        val dialogHash = data.dialog?.hash ?: ""
        if (TextUtils.isEmpty(dialogHash)) {
            return
        }
        navigate(RouteIntents.dialogDetailIntent(dialogHash))
    }

    override fun showEmpty() {
        navigate(RouteIntents.userSettingIntent(5))
    }

    override fun onLoginRequired() {
        infoModel.updateLinkedAccounts()
    }

    override fun openWebPage(topicHash: String, lang: String) {
        navigate(RouteIntents.topicDetailIntent(topicHash, lang))
    }

    override fun showDialogFeedInActivity(
        data: UserDialogFeedData,
        likeByMe: MutableState<Int>,
        likeCount: MutableState<Int>,
        activity: Activity
    ) {
        // After the login check, it uploads the liked status for this hash; the callback copies
        // likeByMe.value back into data.likedByMe so the feed item matches the state.
        LoginUtils.requireLogin {
            mMediaFeedModel.uploadDialogLikedStatus(data.hash, likeByMe) {
                data.likedByMe = likeByMe.value
            }
        }
    }

    override fun onReplyPosted(dialogHash: String, toLang: String, index: Int) {
        // Opens the translation detail route for the dialog, the target language and the given
        // index.
        navigate(RouteIntents.transDetailIntent(dialogHash, toLang, index))
    }

    override fun refreshProfile() {
        // The create cache is cleared and then seeded with the native language, stored as an empty
        // string when none is loaded, before the create route opens.
        DialogSkipCache.clearCreate()
        DialogSkipCache.saveCreateLang(mContributeMainViewModel.nativeLangLive.value ?: "")
        navigate(RouteIntents.createDialogIntent())
    }

}
