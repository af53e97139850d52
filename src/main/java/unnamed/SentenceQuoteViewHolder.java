/*
 * Recycler view holder for a quoted sentence. The constructor sets the sentence view's quote
 * style, colours and word-click listener once, and bind refreshes the label, words and selection
 * for each item. The list passed to bind is kept in callback and read by the listener, so clicks
 * and selection both refer to the row's current layout position.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData;
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogWordData;
import co.torvalix.lib.common.v2.databinding.M12ItemCommentInputQuoteSentenceBinding;
import co.torvalix.lib.common.v2.view.AutoLineLayout;
import co.torvalix.lib.common.v2.view.dialog.DialogSentenceView;

public final class SentenceQuoteViewHolder extends RecyclerView.ViewHolder {
    /**
     * Created once per holder; it reads callback at click time, so it follows the list from the
     * latest bind.
     */
    public final AutoLineLayout.ActionCallback<TorvalixDialogWordData> actionListener;
    public SwappableList callback;
    public final M12ItemCommentInputQuoteSentenceBinding binding;

    public SentenceQuoteViewHolder(M12ItemCommentInputQuoteSentenceBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        this.actionListener = new AutoLineLayout.ActionCallback<TorvalixDialogWordData>() {
            @Override // co.torvalix.lib.common.v2.view.AutoLineLayout.ActionCallback
            public void onItemClick(int i, TorvalixDialogWordData data) {
                SwappableList swappableList;
                Intrinsics.checkNotNullParameter(data, "data");
                swappableList = SentenceQuoteViewHolder.this.callback;
                if (swappableList != null) {
                    // A click asks the list to swap using this row's layout position and the
                    // clicked word index; with no list yet, or a null one, the click does nothing.
                    swappableList.swapItems(SentenceQuoteViewHolder.this.getLayoutPosition(), i);
                }
            }
        };
        DialogSentenceView dialogSentenceView = binding.ssSentence;
        dialogSentenceView.useQuoteStrategy();
        dialogSentenceView.setCustomColorStrategy(new SentenceColorStrategy());
        dialogSentenceView.setOnActionCallback(this.actionListener);
    }

    public final void bind(TorvalixDialogSentenceData item, SwappableList swappableList) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.callback = swappableList;
        DialogSentenceView dialogSentenceView = this.binding.ssSentence;
        String labelText = "";
        if (swappableList != null) {
            String label = swappableList.getLabel();
            // A null list or a null label shows an empty label.
            labelText = label == null ? "" : label;
        }
        dialogSentenceView.setWordData(labelText, item.getWordTokens());
        // Highlighting turns on only when the list reports this position as visible; with no list
        // it stays off and no word is selected.
        boolean isVisibleAt = swappableList != null ? swappableList.isVisibleAt(getLayoutPosition()) : false;
        dialogSentenceView.setHighlightEnabled(isVisibleAt);
        if (isVisibleAt) {
            int size = item.getWordTokens().size();
            for (int i = 0; i < size; i++) {
                // Each word index the list says can be swapped at this position is selected; with
                // three tokens, indexes 0, 1 and 2 are each checked.
                if (swappableList != null ? swappableList.canSwap(getLayoutPosition(), i) : false) {
                    dialogSentenceView.selectWord(i);
                }
            }
        }
    }

    public final View getSentenceView() {
        DialogSentenceView ssSentence = this.binding.ssSentence;
        Intrinsics.checkNotNullExpressionValue(ssSentence, "binding.ssSentence");
        return ssSentence;
    }
}
