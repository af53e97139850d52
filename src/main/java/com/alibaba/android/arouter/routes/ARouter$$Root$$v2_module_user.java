/*
 * Registers three group names, base_user, user and v2_user, each pointing at the class that fills
 * that group's routes. Each name must equal the first path segment and the group argument of its
 * routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$v2_module_user implements IRouteRoot {
    @Override // com.alibaba.android.arouter.facade.template.IRouteRoot
    public void loadInto(Map<String, Class<? extends IRouteGroup>> map) {
        map.put("base_user", ARouter$$Group$$base_user.class);
        map.put("user", ARouter$$Group$$user.class);
        map.put("v2_user", ARouter$$Group$$v2_user.class);
    }
}
