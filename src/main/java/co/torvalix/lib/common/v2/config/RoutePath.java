/*
 * Central registry of route path strings, plus one helper that turns either a Fragment or a route
 * string into a Fragment. Callers read the public static String constants directly and pass them,
 * or a Fragment they already hold, to navigationFragment on the shared INSTANCE. For a string, the
 * helper hands the path to RouteNavigator, calls navigation() on what build returns, and keeps the
 * result only when it is a Fragment; every other outcome becomes null. The class holds no mutable
 * state, so the constants and the helper can be used in any order.
 */
package co.torvalix.lib.common.v2.config;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

import unnamed.RouteNavigator;

/**
 * 统一路由路径管理
 */
@StabilityInferred(parameters = 0)
public final class RoutePath {

    /**
     * Single shared instance. navigationFragment is an instance method, so callers go through
     * INSTANCE, while the route constants are static and need no instance.
     */
    @NonNull
    public final static RoutePath INSTANCE = new RoutePath();

    /**
     * Private so INSTANCE stays the only object of this class.
     */
    private RoutePath() {
    }

    /**
     * path 同时支持 url 和 Fragment
     * */
    public final Fragment navigationFragment(@NonNull Object path) {
        // Stays null for any argument that is neither a Fragment nor a String, so such input falls
        // through to the final return and yields null rather than an exception.
        Fragment fragment = null;
        // A Fragment passed in is returned as the same object, with no routing done.
        if (path instanceof Fragment){
            fragment = (Fragment)path;
        }else if (path instanceof String){
            // An empty route string returns null before any routing call is made.
            if (TextUtils.isEmpty((String) path)) {
                return null;
            }
            // The string goes to RouteNavigator's build, and navigation() on the result supplies
            // the object to test. For example, USER_MINE_MAIN_F comes back as a Fragment only if
            // navigation() returns one.
            Object o = RouteNavigator.getInstance().build((String) path).navigation();
            if (o == null){
                return null;
            }
            // A non-null result of another type produces null here instead of a failing cast
            // below.
            if (!(o instanceof Fragment)){
                return null;
            }
            fragment = (Fragment)o;
        }
        return fragment;
    }


    /**
     * Like the others, a compile-time constant string starting with a slash, ready to pass as the
     * path argument of navigationFragment.
     */
    @NonNull
    public final static String APP_WELCOME_A = "/v2_user/welcome/a";

    /**
     * 登录
     */
    @NonNull
    public final static String USER_LOGIN_A = "/v2_final/user/login/a";

    /**
     * 绑定身份
     */
    @NonNull
    public final static String USER_BIND_SOCIAL_A = "/v2_final/bind/social/a";

    /**
     * 绑定身份-回退
     */
    @NonNull
    public final static String USER_BIND_SOCIAL_BACK = USER_BIND_SOCIAL_A+"/back";



    /**
     * 钱包充值
     */
    @NonNull
    public final static String FINAL_RECHARGE_S = "/v2_final/recharge/s";

    /**
     * 个人信息
     */
    @NonNull
    public final static String USER_INFO_A = "/v2_final/info/a";

    /**
     * 个人中心首页
     */
    @NonNull
    public final static String USER_MINE_MAIN_F = "/v2_final/mine/main/f";

    /**
     * 弹框详情
     */
    @NonNull
    public final static String DIALOG_DETAIL_A = "/v2_dialog/detail/a";

    /**
     * 弹框详情-新版
     */
    @NonNull
    public final static String DIALOG_DETAIL_NEW_A = "/v2_dialog/detail/new/a";

    /**
     * 草稿-读后感
     */
    @NonNull
    public final static String DIALOG_LOCAL_DRAFT_READ_AFTER_S = "/v2_dialog/local/draft/read_after/s";
    /**
     * 草稿-弹框
     */
    @NonNull
    public final static String DIALOG_LOCAL_DRAFT_DIALOG_S = "/v2_dialog/local/draft/dialog/s";


    /**
     * 弹窗创作都 选择
     */
    @NonNull
    public final static String DIALOG_CREATE_A = "/v2_dialog/create/a";

    /**
     * 弹窗创作都 选择议题
     */
    @NonNull
    public final static String DIALOG_TOPIC_A = "/v2_dialog/topic/a";
    /**
     * 弹窗创作都 问题反馈
     */
    @NonNull
    public final static String DIALOG_ISSUE_A = "/v2_dialog/issue/a";

    /**
     * 弹窗创作都 翻译
     */
    @NonNull
    public final static String DIALOG_TRANS_A = "/v2_dialog/trans/a";

    /**
     * 弹窗创作都 审核日志
     */
    @NonNull
    public final static String DIALOG_REVIEW_A = "/v2_dialog/review/a";

    /**
     * 分享到聊天
     */
    @NonNull
    public final static String DIALOG_SHARE_TO_CHAT_A = "/v2_dialog/shareToChat/a";

    /**
     * 所有弹框 投稿者列表
     */
    @NonNull
    public final static String DIALOG_CONTRIBUTE_LIST_A = "/v2_dialog/contribute/list/a";

    /**
     * 所有弹框 投稿者详情
     */
    @NonNull
    public final static String DIALOG_CONTRIBUTE_PATRON_A = "/v2_dialog/contribute/patron/a";

    /**
     * 所有弹框 点赞者列表 dialog
     */
    @NonNull
    public final static String DIALOG_LIKED_USER_A = "/v2_dialog/liked/dialog/a";

    /**
     * 所有弹框 点赞者列表 评论
     */
    @NonNull
    public final static String COMMENT_LIKED_USER_A = "/v2_dialog/liked/comment/a";


    /**
     * 所有弹框 打赏者列表 dialog
     */
    @NonNull
    public final static String DIALOG_PATRONS_USER_A = "/v2_dialog/patrons/dialog/a";

    /**
     * 所有弹框 打赏者列表 评论
     */
    @NonNull
    public final static String COMMENT_PATRONS_USER_A = "/v2_dialog/patrons/comment/a";

    /**
     * 个人信息 查看他人信息
     */
    @NonNull
    public final static String USER_INFO_VISITOR = "/v2_user/user/info/visitor";

    /**
     * 个人信息 查看他人信息 自己设置
     */
    @NonNull
    public final static String USER_SETTING_USER_INFO = "/base_user/info/username/setting";

    /**
     * 设置
     */
    @NonNull
    public final static String USER_SETTING_A = "/v2_user/setting/a";

    /**
     * 设置 -学习设置
     */
    @NonNull
    public final static String USER_SETTING_STUDY_A = "/v2_user/setting/study/a";


    /**
     * 设置 -安全设置
     */
    @NonNull
    public final static String USER_SECURITY_A = "/v2_final/user/security/a";


    /**
     * 关注列表
     */
    @NonNull
    public final static String USER_FOLLOW_A = "/v2_user/follow/a";

    /**
     * 意见反馈列表
     */
    @NonNull
    public final static String USER_FEEDBACK_LIST_A = "/v2_user/feedback/a";


    /**
     * 钱包-提现
     */
    @NonNull
    public final static String USER_WALLET_WITHDRAW_A = "/v2_user/wallet/withdraw/a";

    /**
     * 推荐返利-介绍页面
     */
    @NonNull
    public final static String USER_REFERRAL_A = "/v2_user/referral/a";

    /**
     * 推荐返利-绑定推荐码页面
     */
    @NonNull
    public final static String USER_REFERRAL_BIND_A = "/v2_user/referral/bind/a";

    /**
     * 积分
     */
    @NonNull
    public final static String USER_POINT_A = "/user/point/a";

    /**
     * 预备页面
     */
    @NonNull
    public final static String USER_PREPARE_S = "/v2_user/user/prepare/s";

    /**
     * Most paths here start with a v2_ segment. This one, like USER_POINT_A and
     * USER_SETTING_USER_INFO, uses a different first segment.
     */
    @NonNull
    public final static String COMMON_ASSETS_A = "/common/assets/a";
}
