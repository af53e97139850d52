/*
 * Maps group v2_final to its loader class. The group name differs from this module's name, and it
 * is the group name, the first segment of each route path, that the router matches.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$v2_module_user_china implements IRouteRoot {
    @Override // com.alibaba.android.arouter.facade.template.IRouteRoot
    public void loadInto(Map<String, Class<? extends IRouteGroup>> map) {
        map.put("v2_final", ARouter$$Group$$v2_final.class);
    }
}
