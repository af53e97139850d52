/*
 * Shows reading entries in a horizontal list: up to three FeedDialogReadingInfoData items, then an
 * optional Integer "more" tile. Each type is drawn by its own registered view delegate.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.torvalix.lib.common.v2.bean.dialog.FeedDialogReadingInfoData;
import co.torvalix.lib.common.v2.ui.dialog.dialog.feed.DialogPackReadingItemMoreViewDelegate;

import java.util.ArrayList;

public final class ReadingPackAdapter extends BaseAdapterHolder {
    public ReadingPackAdapter(MediaFeedCallback listener) {
        getAdapter().register(FeedDialogReadingInfoData.class, new DialogPackReadingItemViewDelegate(listener));
        getAdapter().register(Integer.class, new DialogPackReadingItemMoreViewDelegate(listener));
    }

    public void setupRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "view");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(getAdapter());
    }

    public final void clearItems() {
        // Replaces the items with an empty list and notifies through the base holder, not the
        // adapter directly.
        getAdapter().setItems(new ArrayList());
        notifyDataChanged();
    }

    public final FeedDialogReadingInfoData getReadingInfo(int i) {
        // The Integer more tile, or any other non-reading item, gives null.
        Object objB = getItem(i);
        if (objB instanceof FeedDialogReadingInfoData) {
            return (FeedDialogReadingInfoData) objB;
        }
        return null;
    }

    public final void setItems(ArrayList items, int more) {
        Intrinsics.checkNotNullParameter(items, "data");
        // Builds a fresh list, so the caller's list is not kept; for example, 5 items with more 2
        // become [item0, item1, item2, 2].
        ArrayList arrayList = new ArrayList();
        if (items.size() > 0) {
            if (items.size() > 3) {
                arrayList.addAll(items.subList(0, 3));
            } else {
                arrayList.addAll(items);
            }
            // The count is added only after at least one item, so empty items with more > 0 still
            // show nothing.
            if (more > 0) {
                arrayList.add(Integer.valueOf(more));
            }
        }
        getAdapter().setItems(arrayList);
        getAdapter().notifyDataSetChanged();
    }
}
