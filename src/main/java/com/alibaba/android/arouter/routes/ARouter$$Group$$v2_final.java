/*
 * Registers group v2_final, whose routes point at the China user module's classes: four
 * activities, one fragment and one provider, each keyed by its own path. The v2_module_user_china
 * root maps this group name to this class.
 */
package com.alibaba.android.arouter.routes;

import co.torvalix.user.china.assist.ChinaRechargeManage;
import co.torvalix.user.china.ui.info.ChinaUserInfoActivity;
import co.torvalix.user.china.ui.info.ChinaUserInfoMineFragment;
import co.torvalix.user.china.ui.login.ChinaUserLoginActivity;
import co.torvalix.user.china.ui.security.ChinaAccountSecurityActivity;
import co.torvalix.user.china.ui.security.ChinaBindSocialActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$v2_final implements IRouteGroup {
    @Override // com.alibaba.android.arouter.facade.template.IRouteGroup
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/v2_final/bind/social/a", RouteMeta.build(RouteType.ACTIVITY, ChinaBindSocialActivity.class, "/v2_final/bind/social/a", "v2_final", null, -1, Integer.MIN_VALUE));
        map.put("/v2_final/info/a", RouteMeta.build(RouteType.ACTIVITY, ChinaUserInfoActivity.class, "/v2_final/info/a", "v2_final", null, -1, Integer.MIN_VALUE));
        // RouteType.FRAGMENT marks a fragment class rather than an activity to start. This is the
        // only such route in these tables and the only path ending in /f.
        map.put("/v2_final/mine/main/f", RouteMeta.build(RouteType.FRAGMENT, ChinaUserInfoMineFragment.class, "/v2_final/mine/main/f", "v2_final", null, -1, Integer.MIN_VALUE));
        // A provider route: the router supplies ChinaRechargeManage instead of starting a screen.
        // The v2_module_user_china providers table adds no interface key for it, so it is reached
        // by this path.
        map.put("/v2_final/recharge/s", RouteMeta.build(RouteType.PROVIDER, ChinaRechargeManage.class, "/v2_final/recharge/s", "v2_final", null, -1, Integer.MIN_VALUE));
        map.put("/v2_final/user/login/a", RouteMeta.build(RouteType.ACTIVITY, ChinaUserLoginActivity.class, "/v2_final/user/login/a", "v2_final", null, -1, Integer.MIN_VALUE));
        map.put("/v2_final/user/security/a", RouteMeta.build(RouteType.ACTIVITY, ChinaAccountSecurityActivity.class, "/v2_final/user/security/a", "v2_final", null, -1, Integer.MIN_VALUE));
    }
}
