/*
 * View holder for a horizontal feed item listing learn dialog entries. bind stores the listener,
 * which also serves as the visibility checker, resets the play position to 0, sets up the
 * RecyclerView and passes the item's list to the adapter helper from createAdapterHelper. Clicks
 * on the title's more view and on the mask both ask the listener to open the full list. A user
 * click reports the hash of the entry at the current play position.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.torvalix.lib.common.v2.bean.dialog.FeedLearnDialogInfoData;
import co.torvalix.lib.common.v2.bean.dialog.LearnDialogFeedData;
import co.torvalix.lib.common.v2.bean.dialog.SimpleDialogNetResponse;
import co.torvalix.lib.common.v2.databinding.M12ItemHomeDialogLearnBinding;
import co.torvalix.lib.common.v2.ui.dialog.dialog.feed.FeedItemListener;
import co.torvalix.lib.common.v2.ui.dialog.dialog.feed.MediaHorizontalFeedItemViewHolder;

import java.util.ArrayList;

public final class LearnDialogViewHolder extends MediaHorizontalFeedItemViewHolder {
    public final M12ItemHomeDialogLearnBinding binding;
    public LearnDialogListener listener;

    public LearnDialogViewHolder(M12ItemHomeDialogLearnBinding m12ItemHomeDialogLearnBinding) {
        super(m12ItemHomeDialogLearnBinding.getRoot());
        Intrinsics.checkNotNullParameter(m12ItemHomeDialogLearnBinding, "binding");
        this.binding = m12ItemHomeDialogLearnBinding;
        // The more click is routed through onMaskClicked, so both paths share one action and the
        // same null check on the listener.
        m12ItemHomeDialogLearnBinding.tvTitleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LearnDialogViewHolder.onMoreClick(LearnDialogViewHolder.this, view);
            }
        });
    }


    @Override
    public FeedLearnDialogAdapter createAdapterHelper() {
        // The adapter is given this holder, so its callbacks land in the overrides below.
        return new FeedLearnDialogAdapter(this);
    }


    @Override
    public void onUserClicked(int position, String userHash) {
        Intrinsics.checkNotNullParameter(userHash, "userHash");
        // A null helper or a null item drops the click without calling the listener.
        FeedAdapterHelper adapterHelper = getAdapterHelper();
        if (adapterHelper != null) {
            // The lookup uses the play position, not the position argument. A click reported at
            // position 3 while entry 1 is playing reports entry 1's hash.
            Object item = adapterHelper.getItem(getPlayPosition());
            if (item != null) {
                // An item of another type still calls the listener, but with an empty hash.
                SimpleDialogNetResponse response = (item instanceof FeedLearnDialogInfoData ? (FeedLearnDialogInfoData) item : null);
                String hash;
                if (response == null || (hash = response.getHash()) == null) {
                    hash = "";
                }
                // The listener field is a LearnDialogListener assigned to a FeedItemListener, so
                // the same object receives both kinds of callback.
                FeedItemListener feedItemListener = this.listener;
                if (feedItemListener != null) {
                    feedItemListener.onItemClick(hash);
                }
            }
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        RecyclerView recyclerView = this.binding.rvDialogList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvDialogList");
        return recyclerView;
    }

    @Override
    public void onMaskClicked(int position) {
        LearnDialogListener learnDialogListener = this.listener;
        if (learnDialogListener != null) {
            learnDialogListener.openLearnDialogList();
        }
    }

    public static final void onMoreClick(LearnDialogViewHolder learnDialogViewHolder, View view) {
        Intrinsics.checkNotNullParameter(learnDialogViewHolder, "this$0");
        learnDialogViewHolder.onMaskClicked(learnDialogViewHolder.getPlayPosition());
    }

    public final void bind(LearnDialogFeedData learnDialogFeedData, LearnDialogListener learnDialogListener) {
        Intrinsics.checkNotNullParameter(learnDialogFeedData, "item");
        // The listener may be null; every callback checks it before use.
        this.listener = learnDialogListener;
        // The listener becomes the visibility checker first, and updateVisibility then runs
        // against it at once.
        setVisibilityChecker(learnDialogListener);
        updateVisibility();
        // Each bind starts at the first entry, so a recycled holder does not keep an earlier play
        // position.
        setPlayPositionSilently(0);
        setupRecyclerView();
        FeedAdapterHelper adapterHelper = getAdapterHelper();
        if (adapterHelper != null) {
            ArrayList<FeedLearnDialogInfoData> list = learnDialogFeedData.getList();
            // A null list is replaced with an empty one, so the helper always receives a list.
            if (list == null) {
                list = new ArrayList<>();
            }
            adapterHelper.setItems(list, false);
        }
    }
}
