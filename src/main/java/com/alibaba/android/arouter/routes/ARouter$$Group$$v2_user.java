/*
 * Registers group v2_user with nine activity routes and one provider route for the user module.
 * All of them use the /v2_user/ prefix and the group name v2_user, which the v2_module_user root
 * maps to this class.
 */
package com.alibaba.android.arouter.routes;

import co.torvalix.user.v2.assist.UserPrepareManage;
import co.torvalix.user.v2.ui.assets.DiamondListActivity;
import co.torvalix.user.v2.ui.assets.ReferralUserActivity;
import co.torvalix.user.v2.ui.assets.ReferralUserBindActivity;
import co.torvalix.user.v2.ui.feedback.FeedbackListActivity;
import co.torvalix.user.v2.ui.info.UserFollowListActivity;
import co.torvalix.user.v2.ui.info.visitors.VisitorActivity;
import co.torvalix.user.v2.ui.setting.LanguageStudyActivity;
import co.torvalix.user.v2.ui.setting.SettingActivity;
import co.torvalix.user.v2.ui.welcome.WelcomeActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$v2_user implements IRouteGroup {
    /**
     * The router passes its path table here once the v2_user group is needed. Because put replaces
     * values, adding a path that is already listed would keep only the later RouteMeta.
     */
    @Override // com.alibaba.android.arouter.facade.template.IRouteGroup
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/v2_user/feedback/a", RouteMeta.build(RouteType.ACTIVITY, FeedbackListActivity.class, "/v2_user/feedback/a", "v2_user", null, -1, Integer.MIN_VALUE));
        map.put("/v2_user/follow/a", RouteMeta.build(RouteType.ACTIVITY, UserFollowListActivity.class, "/v2_user/follow/a", "v2_user", null, -1, Integer.MIN_VALUE));
        map.put("/v2_user/referral/a", RouteMeta.build(RouteType.ACTIVITY, ReferralUserActivity.class, "/v2_user/referral/a", "v2_user", null, -1, Integer.MIN_VALUE));
        map.put("/v2_user/referral/bind/a", RouteMeta.build(RouteType.ACTIVITY, ReferralUserBindActivity.class, "/v2_user/referral/bind/a", "v2_user", null, -1, Integer.MIN_VALUE));
        map.put("/v2_user/setting/a", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/v2_user/setting/a", "v2_user", null, -1, Integer.MIN_VALUE));
        map.put("/v2_user/setting/study/a", RouteMeta.build(RouteType.ACTIVITY, LanguageStudyActivity.class, "/v2_user/setting/study/a", "v2_user", null, -1, Integer.MIN_VALUE));
        // Unlike the other activity paths, this one has no trailing /a. The router takes the kind
        // of route from RouteType.ACTIVITY, not from the path text, so callers must use this exact
        // string.
        map.put("/v2_user/user/info/visitor", RouteMeta.build(RouteType.ACTIVITY, VisitorActivity.class, "/v2_user/user/info/visitor", "v2_user", null, -1, Integer.MIN_VALUE));
        // This route is also listed in the v2_module_user providers table under an interface name,
        // with the same path, group and class. A change here must be matched there.
        map.put("/v2_user/user/prepare/s", RouteMeta.build(RouteType.PROVIDER, UserPrepareManage.class, "/v2_user/user/prepare/s", "v2_user", null, -1, Integer.MIN_VALUE));
        // The path speaks of a wallet withdrawal, but the target is DiamondListActivity, so trace
        // this route by its class.
        map.put("/v2_user/wallet/withdraw/a", RouteMeta.build(RouteType.ACTIVITY, DiamondListActivity.class, "/v2_user/wallet/withdraw/a", "v2_user", null, -1, Integer.MIN_VALUE));
        map.put("/v2_user/welcome/a", RouteMeta.build(RouteType.ACTIVITY, WelcomeActivity.class, "/v2_user/welcome/a", "v2_user", null, -1, Integer.MIN_VALUE));
    }
}
