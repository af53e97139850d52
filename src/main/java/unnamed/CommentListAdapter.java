/*
 * Adapter holder that lays out a comment list as an optional event header, a divider, the comments
 * and a trailing spacer, each drawn by the item adapter registered for its class. A user passed to
 * setUserInfo is stored and stamped onto existing and later-added comments. findCommentIndex finds
 * a comment's position by its hash.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

import co.torvalix.lib.common.v2.bean.common.BottomHeight;
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse;
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData;
import co.torvalix.lib.common.v2.bean.dialog.DialogEventInfoData;

import java.util.ArrayList;
import java.util.Iterator;

public final class CommentListAdapter extends BaseAdapterHolder {
    /**
     * Last user passed to setUserInfo; when non-null, setCommentsWithEvent applies it to incoming
     * comments.
     */
    public UserInfoNetResponse user;

    public CommentListAdapter(EventSink eventSink) {
        getAdapter().register(CommentNetData.class, new CommentItemAdapter(eventSink));
        getAdapter().register(DialogEventInfoData.class, new ReadAfterEventAdapter(eventSink));
        getAdapter().register(BottomHeight.class, new BottomHeightAdapter());
        // Long items, such as the -9L placed before the comments, are drawn as dividers.
        getAdapter().register(Long.class, new DividerAdapter());
    }

    public final int findCommentIndex(String readAfterHash) {
        Intrinsics.checkNotNullParameter(readAfterHash, "readAfterHash");
        int count = itemCount();
        int index = -1;
        // In lists built by setCommentsWithEvent, any comment comes with a divider and the spacer,
        // so fewer than three items cannot hold one.
        if (count < 3) {
            return -1;
        }
        if (TextUtils.isEmpty(readAfterHash)) {
            return -1;
        }
        int total = itemCount();
        for (int i = 0; i < total; i++) {
            Object item = getAdapter().getItems().get(i);
            // The first matching comment wins, and its index also counts the header, divider and
            // spacer entries; no match leaves -1.
            if (item instanceof CommentNetData && Intrinsics.areEqual(((CommentNetData) item).getHash(), readAfterHash)) {
                index = i;
                break;
            }
        }
        return index;
    }

    public final void setUserInfo(UserInfoNetResponse userInfoNetResponse) {
        this.user = userInfoNetResponse;
        Iterator it = getAdapter().getItems().iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next instanceof CommentNetData) {
                ((CommentNetData) next).setUser(userInfoNetResponse);
            }
        }
        notifyDataChanged();
    }

    public final void setCommentsWithEvent(ArrayList arrayList, DialogEventInfoData dialogEventInfoData) {
        ArrayList items = new ArrayList();
        if (dialogEventInfoData != null) {
            items.add(dialogEventInfoData);
        }
        if (arrayList != null && arrayList.size() > 0) {
            items.add(-9L);
            UserInfoNetResponse userInfoNetResponse = this.user;
            if (userInfoNetResponse != null) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ((CommentNetData) it.next()).setUser(userInfoNetResponse);
                }
            }
            items.addAll(arrayList);
        }
        // The spacer of height 100 is added even with no event and no comments, so the list is
        // never empty.
        items.add(new BottomHeight(100));
        getAdapter().setItems(items);
        notifyDataChanged();
    }
}
