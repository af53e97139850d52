/*
 * Actions a user-profile screen calls on its host: returning, login, loading and empty states,
 * toasts, web pages, paging and refresh, and showing comments, read-after results, dialog feeds,
 * liked dialogs and language level. Only onClickCommentItemByHash has default overloads; each of
 * the others must be implemented.
 */
package co.torvalix.user.v2.ui.info;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.MutableState;

import co.torvalix.lib.common.v2.bean.common.LocalLangLevelData;
import co.torvalix.lib.common.v2.bean.user.UserCommentNetResponse;
import co.torvalix.lib.common.v2.bean.user.UserDialogFeedData;
import co.torvalix.lib.common.v2.bean.user.UserLikedDialogNetResponse;
import co.torvalix.lib.common.v2.bean.user.UserReadAfterFeedData;
import co.torvalix.lib.common.v2.bean.user.UserReadAfterNetResponse;
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity;

import unnamed.MoreActionPanel;

/**
 * 用户动作回调接口
 */
public interface UserInfoCallback {

    /** 返回 */
    void onReturn();

    void onLoginRequired();

    // ========== 加载状态 ==========
    void showLoading();
    void hideLoading();

    // ========== 空状态 ==========
    void showEmpty();
    void hideEmpty();

    // ========== Toast消息 ==========
    void showToast(String message);

    // ========== 跳转 ==========
    void openWebPage(String url, String title);

    void onClickCommentItemByHash(String hash, String title, String dialogName);

    // 默认重载：允许省略 title 和 dialogName（Kotlin 默认参数转发到 Java）
    default void onClickCommentItemByHash(String hash) {
        onClickCommentItemByHash(hash, "", "");
    }

    /**
     * Only dialogName is filled with an empty string here; the given title is passed through.
     */
    default void onClickCommentItemByHash(String hash, String title) {
        onClickCommentItemByHash(hash, title, "");
    }

    void onLoadMore();
    void onRefresh();
    /**
     * likeByMe and likeCount are Compose MutableState holders; values the implementation writes to
     * them are seen by any composable that reads them.
     */
    void showDialogFeedInActivity(UserDialogFeedData item, MutableState<Integer> likeByMe, MutableState<Integer> likeCount, Activity activity);
    void dismissDialogs();
    void dismissAll();

    void refreshProfile();
    void showComment(UserCommentNetResponse response);
    void showReadAfterResponse(UserReadAfterNetResponse response);
    /**
     * isPinned and privacy are MutableState holders as well, so changes the implementation makes
     * to them reach whatever reads them.
     */
    void showDialogFeed(Context context, UserDialogFeedData item, boolean selfFlag, MutableState<Boolean> isPinned, MutableState<Integer> privacy);
    void navigateToRoot(BaseRootActivity rootActivity);
    void onRetry();
    void showLangLevel(LocalLangLevelData langLevel);
    void onDialogFeedClick(UserDialogFeedData item);
    void showLikedDialog(UserLikedDialogNetResponse response);
    void onReplyPosted(String hash, String content, int replyCount);
    void onReadAfterItemClick(UserReadAfterFeedData item);
    /**
     * The MoreActionListener passed here is the one that receives the actions chosen from this
     * dialog.
     */
    void showReadAfterDialog(Context context, UserReadAfterFeedData item, boolean pinned, MoreActionPanel.MoreActionListener action, boolean selfFlag);
}
