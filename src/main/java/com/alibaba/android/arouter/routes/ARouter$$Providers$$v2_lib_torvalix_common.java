/*
 * Maps interface names to provider routes, so a provider can be found by the interface it serves
 * rather than by its path. Both entries point at repositories whose path-keyed routes live in
 * group v2_dialog.
 */
package com.alibaba.android.arouter.routes;

import co.torvalix.lib.common.v2.repository.dialog.DraftDialogRepository;
import co.torvalix.lib.common.v2.repository.dialog.DraftReadAfterRepository;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

public class ARouter$$Providers$$v2_lib_torvalix_common implements IProviderGroup {
    @Override // com.alibaba.android.arouter.facade.template.IProviderGroup
    public void loadInto(Map<String, RouteMeta> map) {
        // The key is only a string. Nothing here checks that DraftDialogRepository implements the
        // named interface, so renaming either side means updating this key by hand.
        map.put("co.torvalix.lib.common.v2.repository.common.IDraftDialogHolder", RouteMeta.build(RouteType.PROVIDER, DraftDialogRepository.class, "/v2_dialog/local/draft/dialog/s", "v2_dialog", null, -1, Integer.MIN_VALUE));
        map.put("co.torvalix.lib.common.v2.repository.common.IDraftReadAfterHolder", RouteMeta.build(RouteType.PROVIDER, DraftReadAfterRepository.class, "/v2_dialog/local/draft/read_after/s", "v2_dialog", null, -1, Integer.MIN_VALUE));
    }
}
