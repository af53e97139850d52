/*
 * Registers the single route of group base_user, which opens UserPrepareActivity. Unlike the other
 * routes shown, this one declares a parameter map. The v2_module_user root maps this group name to
 * this class.
 */
package com.alibaba.android.arouter.routes;

import co.torvalix.user.v2.ui.prepare.UserPrepareActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$base_user implements IRouteGroup {
    @Override // com.alibaba.android.arouter.facade.template.IRouteGroup
    public void loadInto(Map<String, RouteMeta> map) {
        // An anonymous HashMap subclass fills the parameter map in its instance initializer. It
        // lists one parameter, "type", with the code 8.
        map.put("/base_user/info/username/setting", RouteMeta.build(RouteType.ACTIVITY, UserPrepareActivity.class, "/base_user/info/username/setting", "base_user", new HashMap<String, Integer>() {
            {
                put("type", 8);
            }
        }, -1, Integer.MIN_VALUE));
    }
}
