/*
 * RecyclerView view holder that keeps a view binding. The binding's root becomes the item view,
 * and getBinding exposes the binding so callers can fill it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import co.torvalix.lib.common.v2.databinding.M12readAfterBottomStatusBinding;

public final class StatusViewHolder extends RecyclerView.ViewHolder {
    public final M12readAfterBottomStatusBinding binding;

    public StatusViewHolder(M12readAfterBottomStatusBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final M12readAfterBottomStatusBinding getBinding() {
        return this.binding;
    }
}
