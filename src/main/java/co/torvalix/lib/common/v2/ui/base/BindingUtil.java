package co.torvalix.lib.common.v2.ui.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.lq1;

@StabilityInferred(parameters = 0)
public final class BindingUtil {
    public static final BindingUtil INSTANCE = new BindingUtil();

    private BindingUtil() {
    }

    public final <VB extends ViewBinding> VB inflateBinding(ViewGroup parent)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        lq1.i(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        lq1.h(layoutInflater, "from(parent.context)");
        lq1.o(4, "VB");
        Method method = ViewBinding.class.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
        // Method.invoke with a null target applies only to a static inflate method. False for
        // attachToRoot leaves attaching the root to the caller.
        Object invoke = method.invoke(null, layoutInflater, parent, Boolean.FALSE);
        lq1.o(1, "VB");
        return (VB) invoke;
    }

    public final <VB extends ViewBinding> VB inflateBinding(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToRoot)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        lq1.i(layoutInflater, "layoutInflater");
        lq1.o(4, "VB");
        Method method = ViewBinding.class.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
        // Same call as the overload above, but the caller chooses the inflater, the parent (which
        // may be null) and attachToRoot.
        Object invoke = method.invoke(null, layoutInflater, parent, Boolean.valueOf(attachToRoot));
        lq1.o(1, "VB");
        return (VB) invoke;
    }
}
