/*
 * Registers group user with one activity route, /user/point/a, which opens PointListActivity and
 * has no parameter map. The v2_module_user root maps the group name user to this class.
 */
package com.alibaba.android.arouter.routes;

import co.torvalix.user.v2.ui.assets.PointListActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
    @Override // com.alibaba.android.arouter.facade.template.IRouteGroup
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/user/point/a", RouteMeta.build(RouteType.ACTIVITY, PointListActivity.class, "/user/point/a", "user", null, -1, Integer.MIN_VALUE));
    }
}
