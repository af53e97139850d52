/*
 * Static default implementations for SemanticsModifier members, each forwarding to
 * ModifierDefaults or ModifierElementDefaults with its arguments unchanged. The id getters return
 * -1 for any modifier.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifier;

public abstract class SemanticsModifiers {

    /**
     * Passes this modifier first and the other modifier second to ModifierDefaults.then.
     */
    public static Modifier then(SemanticsModifier semanticsModifier, Modifier modifier) {
        return ModifierDefaults.then(semanticsModifier, modifier);
    }

    public static int getId(SemanticsModifier semanticsModifier) {
        return -1;
    }

    public static boolean matches(SemanticsModifier semanticsModifier, Function1 predicate) {
        return ModifierElementDefaults.all(semanticsModifier, predicate);
    }

    public static boolean matchesAny(SemanticsModifier semanticsModifier, Function1 predicate) {
        return ModifierElementDefaults.any(semanticsModifier, predicate);
    }

    /**
     * The initial value and operation pass straight through, so the result is whatever foldIn
     * produces; updateValue does the same with foldOut.
     */
    public static Object findValue(SemanticsModifier semanticsModifier, Object initial, Function2 operation) {
        return ModifierElementDefaults.foldIn(semanticsModifier, initial, operation);
    }

    public static Object updateValue(SemanticsModifier semanticsModifier, Object initial, Function2 operation) {
        return ModifierElementDefaults.foldOut(semanticsModifier, initial, operation);
    }

    /**
     * Delegates to getId, so the result is also -1.
     */
    public static int getDefaultId(SemanticsModifier semanticsModifier) {
        return getId(semanticsModifier);
    }
}
