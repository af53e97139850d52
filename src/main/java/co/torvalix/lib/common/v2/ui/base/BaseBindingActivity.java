/*
 * Gives activities a ViewBinding. onSetupCreate builds it with getViewBinding, makes its root the
 * content view, then calls setupViews and initialized in that order.
 */
package co.torvalix.lib.common.v2.ui.base;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBinding;


@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
public abstract class BaseBindingActivity<VB extends ViewBinding> extends BaseRootActivity {

    public VB _binding;

    public final void set_binding(VB vb) {
        Intrinsics.checkNotNullParameter(vb, "<set-?>");
        this._binding = vb;
    }

    /** use [get_binding] */
    public final VB getMBinding() {
        return get_binding();
    }

    /**
     * Throws an uninitialized-property exception when read before onSetupCreate has stored a
     * binding; the return null is never reached.
     */
    public final VB get_binding() {
        VB vb = _binding;
        if (vb != null) {
            return vb;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            return null;
        }
    }

    public abstract VB getViewBinding();

    /** use [set_binding] */
    @Override
    public void onSetupCreate() {
        // Stored first so that setContentView and both hooks can read the binding through
        // getMBinding.
        set_binding(getViewBinding());
        setContentView(getMBinding().getRoot());
        setupViews();
        initialized();
    }

    public abstract void setupViews();

    public abstract void initialized();
}
