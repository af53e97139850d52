/*
 * Serves as a MultiType item delegate base whose holders each wrap a new ComposeView; subclasses
 * bind the items. A composition is released when the holder's view-tree lifecycle is destroyed. It
 * is also released explicitly whenever RecyclerView recycles the holder, so a reused row starts
 * with no composition.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewDelegate;

/**
 * 支持 compose 的 RecyclerView adapter 基类
 */
public abstract class ComposeRecyclerAdapter<T>
        extends ItemViewDelegate<T, ComposeRecyclerAdapter.ComposeViewHolder> {

    public static final class ComposeViewHolder extends RecyclerView.ViewHolder {
        public final ComposeView composeView;

        public ComposeViewHolder(ComposeView composeView) {
            super(composeView);
            this.composeView = composeView;
            // Ties disposal to the lifecycle of the view tree this view is attached to.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        }

        public final ComposeView getComposeView() {
            return this.composeView;
        }
    }

    public void disposeHolder(ComposeViewHolder holder) {
        // Runs the base recycle handling first and then drops the composition, so the next bind
        // composes from scratch.
        super.onViewRecycled(holder);
        holder.getComposeView().disposeComposition();
    }

    @Override
    public ComposeViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        // Each holder gets its own new ComposeView from the given context; parent is not used.
        return new ComposeViewHolder(new ComposeView(context));
    }

    @Override
    public void onViewRecycled(ComposeViewHolder holder) {
        this.disposeHolder(holder);
    }
}
