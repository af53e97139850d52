/*
 * Creates ViewBinding instances by reflection: it looks up a binding class's static
 * inflate(LayoutInflater, ViewGroup, boolean) and invokes it. The singleton INSTANCE is the only
 * way in.
 */
package co.torvalix.lib.common.v2.ui.base;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;


@StabilityInferred(parameters = 0)
public final class BindingUtil {
    public static final BindingUtil INSTANCE = new BindingUtil();

    private BindingUtil() {
    }

    public final <VB extends ViewBinding> VB inflateBinding(Class<VB> bindingClass, ViewGroup parent)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // This overload takes the inflater from the parent's context and always passes
        // attachToRoot false.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(parent.context)");
        // Each generated binding class has a static inflate(LayoutInflater, ViewGroup, boolean).
        Method method = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
        // The receiver is null because inflate is static. A missing method raises
        // NoSuchMethodException, and anything inflate throws comes back wrapped in
        // InvocationTargetException.
        Object invoke = method.invoke(null, layoutInflater, parent, Boolean.FALSE);
        return (VB) invoke;
    }

    public final <VB extends ViewBinding> VB inflateBinding(Class<VB> bindingClass, LayoutInflater layoutInflater, ViewGroup parent, boolean attachToRoot)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Method method = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
        // Unlike the first overload, parent is not null-checked here and attachToRoot is passed
        // through as given.
        Object invoke = method.invoke(null, layoutInflater, parent, Boolean.valueOf(attachToRoot));
        return (VB) invoke;
    }
}
