/*
 * Registers the routes of group v2_dialog. Each path string maps to a RouteMeta that names either
 * an activity to start or a repository the router supplies as a provider. The router calls
 * loadInto with its path table once this group is needed, and looks each route up by its exact
 * path string.
 */
package com.alibaba.android.arouter.routes;

import co.torvalix.lib.common.v2.repository.dialog.DraftDialogRepository;
import co.torvalix.lib.common.v2.repository.dialog.DraftReadAfterRepository;
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.ContributeTaskActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.create.CreateDialogRecordActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.detail.DialogDetailNewActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.feed.IssueDialogListActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.feed.TopicDialogListActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.ranking.RankingPatronActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.review.ReviewListActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.share.ShareDialogToChatActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.trans.TranslationDetailActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.users.CommentPatronsListActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.users.CommentUserListActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.users.DialogPatronsListActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.users.DialogUserListActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Routes of group "v2_dialog". Each key starts with "/v2_dialog/" and passes "v2_dialog" as its
 * group, which matches the name the v2_lib_torvalix_common root uses for this class.
 */
public class ARouter$$Group$$v2_dialog implements IRouteGroup {
    /**
     * Each put uses the path twice: as the map key and as the third argument of RouteMeta.build.
     * If the two drift apart, a lookup by key returns a RouteMeta that reports another path.
     * Map.put replaces an existing value, so a repeated path would keep only the later
     * registration.
     */
    @Override // com.alibaba.android.arouter.facade.template.IRouteGroup
    public void loadInto(Map<String, RouteMeta> map) {
        // RouteMeta.build takes the route type, the target class, the path and the group. Then
        // come a parameter map, which is null for every route in this group, and -1 and
        // Integer.MIN_VALUE, which every route shown here passes unchanged.
        map.put("/v2_dialog/contribute/list/a", RouteMeta.build(RouteType.ACTIVITY, ContributeTaskActivity.class, "/v2_dialog/contribute/list/a", "v2_dialog", null, -1, Integer.MIN_VALUE));
        // Path segments and class names need not agree: contribute/patron opens
        // RankingPatronActivity, while contribute/list opens ContributeTaskActivity.
        map.put("/v2_dialog/contribute/patron/a", RouteMeta.build(RouteType.ACTIVITY, RankingPatronActivity.class, "/v2_dialog/contribute/patron/a", "v2_dialog", null, -1, Integer.MIN_VALUE));
        map.put("/v2_dialog/create/a", RouteMeta.build(RouteType.ACTIVITY, CreateDialogRecordActivity.class, "/v2_dialog/create/a", "v2_dialog", null, -1, Integer.MIN_VALUE));
        map.put("/v2_dialog/detail/new/a", RouteMeta.build(RouteType.ACTIVITY, DialogDetailNewActivity.class, "/v2_dialog/detail/new/a", "v2_dialog", null, -1, Integer.MIN_VALUE));
        map.put("/v2_dialog/issue/a", RouteMeta.build(RouteType.ACTIVITY, IssueDialogListActivity.class, "/v2_dialog/issue/a", "v2_dialog", null, -1, Integer.MIN_VALUE));
        // The liked/comment and liked/dialog paths open the user-list activities, and the
        // patrons/comment and patrons/dialog paths open the patron-list ones. Swapping a class
        // between its comment and dialog entries would send callers of each path to the other
        // screen.
        map.put("/v2_dialog/liked/comment/a", RouteMeta.build(RouteType.ACTIVITY, CommentUserListActivity.class, "/v2_dialog/liked/comment/a", "v2_dialog", null, -1, Integer.MIN_VALUE));
        map.put("/v2_dialog/liked/dialog/a", RouteMeta.build(RouteType.ACTIVITY, DialogUserListActivity.class, "/v2_dialog/liked/dialog/a", "v2_dialog", null, -1, Integer.MIN_VALUE));
        // These two provider routes appear again in the v2_lib_torvalix_common providers map, keyed
        // there by interface name. Their paths, groups and classes must stay identical in both
        // places.
        map.put("/v2_dialog/local/draft/dialog/s", RouteMeta.build(RouteType.PROVIDER, DraftDialogRepository.class, "/v2_dialog/local/draft/dialog/s", "v2_dialog", null, -1, Integer.MIN_VALUE));
        map.put("/v2_dialog/local/draft/read_after/s", RouteMeta.build(RouteType.PROVIDER, DraftReadAfterRepository.class, "/v2_dialog/local/draft/read_after/s", "v2_dialog", null, -1, Integer.MIN_VALUE));
        map.put("/v2_dialog/patrons/comment/a", RouteMeta.build(RouteType.ACTIVITY, CommentPatronsListActivity.class, "/v2_dialog/patrons/comment/a", "v2_dialog", null, -1, Integer.MIN_VALUE));
        map.put("/v2_dialog/patrons/dialog/a", RouteMeta.build(RouteType.ACTIVITY, DialogPatronsListActivity.class, "/v2_dialog/patrons/dialog/a", "v2_dialog", null, -1, Integer.MIN_VALUE));
        map.put("/v2_dialog/review/a", RouteMeta.build(RouteType.ACTIVITY, ReviewListActivity.class, "/v2_dialog/review/a", "v2_dialog", null, -1, Integer.MIN_VALUE));
        // Keys are matched as exact strings, so the capital C in shareToChat must be kept by every
        // caller.
        map.put("/v2_dialog/shareToChat/a", RouteMeta.build(RouteType.ACTIVITY, ShareDialogToChatActivity.class, "/v2_dialog/shareToChat/a", "v2_dialog", null, -1, Integer.MIN_VALUE));
        map.put("/v2_dialog/topic/a", RouteMeta.build(RouteType.ACTIVITY, TopicDialogListActivity.class, "/v2_dialog/topic/a", "v2_dialog", null, -1, Integer.MIN_VALUE));
        map.put("/v2_dialog/trans/a", RouteMeta.build(RouteType.ACTIVITY, TranslationDetailActivity.class, "/v2_dialog/trans/a", "v2_dialog", null, -1, Integer.MIN_VALUE));
    }
}
