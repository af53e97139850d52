/*
 * PopupWindow base that inflates its ViewBinding through a supplied three-argument inflate
 * function and shows the binding's root at content size without taking focus. All of this,
 * including the subclass setupViews hook, runs inside the constructor.
 */
package co.torvalix.lib.common.v2.ui.base;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
public abstract class BaseBindingPopup<VB extends ViewBinding> extends PopupWindow {
    private final Function3<? super LayoutInflater, ? super android.view.ViewGroup, ? super Boolean, ? extends VB> inflate;
    public VB mBindingPopup;

    public abstract void setupViews(Context context);

    public BaseBindingPopup(Context context, Function3<? super LayoutInflater, ? super android.view.ViewGroup, ? super Boolean, ? extends VB> inflate) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(inflate, "inflate");
        this.inflate = inflate;
        // Because this runs from the constructor, setupViews executes before any subclass field
        // initializers, so it must not depend on them.
        onCreatePopup(context);
    }

    private void onCreatePopup(Context context) {
        // A transparent background drawable is set so the popup shows only its own
        // layout.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Inflated with a null parent and attachToRoot false, since a popup has no parent view to
        // attach to.
        VB vb = inflate.invoke(android.view.LayoutInflater.from(context), null, Boolean.FALSE);
        setMBindingPopup(vb);

        setContentView(getMBindingPopup().getRoot());
        // Not focusable, so the popup does not take keyboard focus or key events from the window
        // beneath it.
        setFocusable(false);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setupViews(context);
    }

    public final void setMBindingPopup(VB vb) {
        Intrinsics.checkNotNullParameter(vb, "<set-?>");
        this.mBindingPopup = vb;
    }

    public final VB getMBindingPopup() {
        VB vb = this.mBindingPopup;
        if (vb != null) {
            return vb;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBindingPopup");
            return null;
        }
    }
}
