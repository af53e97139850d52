/*
 * Holds the item binding for a contribute-translate row and hands its root view to the parent
 * holder.
 */
package unnamed;

import co.torvalix.lib.common.v2.databinding.M12ItemContributeTranslateBinding;

public final class ContributeTranslateBindingViewHolder extends ContributeTranslateViewHolder {
    public final M12ItemContributeTranslateBinding binding;

    public ContributeTranslateBindingViewHolder(M12ItemContributeTranslateBinding m12ItemContributeTranslateBinding) {
        super(m12ItemContributeTranslateBinding.getRoot());
        this.binding = m12ItemContributeTranslateBinding;
        // Runs after the field is set, so listener setup that calls getBinding() sees the binding.
        initListeners();
    }

    @Override
    public M12ItemContributeTranslateBinding getBinding() {
        return this.binding;
    }
}
