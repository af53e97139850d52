/*
 * Adds one interface-name key for the user module, so UserPrepareManage can be looked up by
 * interface as well as by its path in group v2_user.
 */
package com.alibaba.android.arouter.routes;

import co.torvalix.user.v2.assist.UserPrepareManage;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

public class ARouter$$Providers$$v2_module_user implements IProviderGroup {
    @Override // com.alibaba.android.arouter.facade.template.IProviderGroup
    public void loadInto(Map<String, RouteMeta> map) {
        // The path, group and class repeat the /v2_user/user/prepare/s entry of group v2_user and
        // must stay equal to it.
        map.put("co.torvalix.lib.common.v2.repository.common.IUserPrepareViewHolder", RouteMeta.build(RouteType.PROVIDER, UserPrepareManage.class, "/v2_user/user/prepare/s", "v2_user", null, -1, Integer.MIN_VALUE));
    }
}
