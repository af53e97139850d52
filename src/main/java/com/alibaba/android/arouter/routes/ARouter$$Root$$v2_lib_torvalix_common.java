/*
 * Maps the group name v2_dialog to the class that loads its routes, so the router can wait to fill
 * that group's path table until a v2_dialog path is used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$v2_lib_torvalix_common implements IRouteRoot {
    @Override // com.alibaba.android.arouter.facade.template.IRouteRoot
    public void loadInto(Map<String, Class<? extends IRouteGroup>> map) {
        map.put("v2_dialog", ARouter$$Group$$v2_dialog.class);
    }
}
