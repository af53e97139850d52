package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import co.torvalix.lib.common.v2.databinding.M12FragmentReadAfterSentenceBinding;

/**
 * Sentence row holder of the read-after list; its item view is the root of the bound layout.
 */
public final class SentenceHolder extends RecyclerView.ViewHolder {
    public final M12FragmentReadAfterSentenceBinding binding;

    public SentenceHolder(M12FragmentReadAfterSentenceBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final M12FragmentReadAfterSentenceBinding getBinding() {
        return this.binding;
    }
}
