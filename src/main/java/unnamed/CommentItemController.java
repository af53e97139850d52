/*
 * Builds and refreshes a multi-type list adapter for one comment's reply thread. The constructor
 * registers one binder per item class. updateReplies rebuilds the whole item list from a parent
 * comment. setCreatorUser records a user that later rebuilds attach to comments, and also writes
 * it into the comments already shown. A separate media controller is shared with the comment
 * binder and receives playback updates.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

import co.torvalix.lib.common.v2.bean.common.BottomHeight;
import co.torvalix.lib.common.v2.bean.common.ListLoadAnimItemData;
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse;
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData;
import co.torvalix.lib.common.v2.bean.dialog.DialogCommentMoreReplyData;
import co.torvalix.lib.common.v2.bean.dialog.LocalCommentMediaPlayingData;

import java.util.ArrayList;

public final class CommentItemController extends BaseAdapterHolder {
    public final String logTag = "CommentItem";
    /**
     * Shared with every CommentItemBinder row; updatePlayingData forwards playback state here.
     */
    public final CommentMediaController adapter;
    /**
     * Null until setCreatorUser runs; after that it fills in comments that have no user.
     */
    public UserInfoNetResponse creatorUser;

    public CommentItemController(ParentHashed parentHashed) {

        super();

        adapter = new CommentMediaController();

        getAdapter().register(ListLoadAnimItemData.class, new LoadAnimDelegate());
        getAdapter().register(CommentNetData.class, new CommentItemBinder(parentHashed, adapter));

        getAdapter().register(DialogCommentMoreReplyData.class, new CommentReplyMoreBinder(parentHashed));
        getAdapter().register(BottomHeight.class, new BottomHeightAdapter());
    }

    public final void updateReplies(CommentNetData comment, boolean isEnable, boolean cotainBottomItem, int bottomHieght) {
        Intrinsics.checkNotNullParameter(comment, "parentData");
        UserInfoNetResponse user = this.creatorUser;
        if (user != null && comment.getUser() == null) {
            comment.setUser(user);
        }
        ArrayList list = new ArrayList();

        // Counts replies not yet loaded. For example, 5 replies with 2 children gives 3, so the
        // more-replies row appears; null children count as 0.
        int moreReplyCount = comment.getReplies() - (comment.getChildren() != null ? comment.getChildren().size() : 0);
        if (isEnable && moreReplyCount > 0) {
            boolean hasTrans = !TextUtils.isEmpty(comment.getLocalTransText());
            int replies = comment.getReplies();
            // Goes first and carries the total reply count (5 in that example), not the remainder.
            list.add(new DialogCommentMoreReplyData(comment.getHash(), hasTrans, replies));
        }
        ArrayList children = comment.getChildren();
        if (children == null) {
            children = new ArrayList();
        }
        list.addAll(children);
        // Any positive height appends one spacer built with 100, after the children.
        if (bottomHieght > 0) {
            list.add(new BottomHeight(100));
        }
        if (cotainBottomItem) {
            list.add(new ListLoadAnimItemData(true));
        }
        // Replaces every item, then redraws the full list.
        getAdapter().setItems(list);
        getAdapter().notifyDataSetChanged();
    }

    public final void updatePlayingData(LocalCommentMediaPlayingData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        ChunkedLogger.error(this.logTag, "updatePlayingData " + data);
        adapter.update(data);
    }

    public static /* synthetic */ void updateReplies$default(CommentItemController controller, CommentNetData comment, boolean isEnable, boolean containBottomItem, int bottomHeight, int mask, Object marker) {
        // Mask bit 4 sets containBottomItem to false and bit 8 sets bottomHeight to 0; marker is
        // not read.
        if ((mask & 4) != 0) {
            containBottomItem = false;
        }
        if ((mask & 8) != 0) {
            bottomHeight = 0;
        }
        controller.updateReplies(comment, isEnable, containBottomItem, bottomHeight);
    }

    public final void setCreatorUser(UserInfoNetResponse user) {
        Intrinsics.checkNotNullParameter(user, "creatorUser");
        this.creatorUser = user;
        // Unlike updateReplies, this overwrites users already set, and it requests no redraw.
        for (Object e : getAdapter().getItems()) {
            if (e instanceof CommentNetData) {
                ((CommentNetData) e).setUser(user);
            }
        }
    }
}
