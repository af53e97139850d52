/*
 * Returns the keyboard modifiers held in a global state on WindowInfoImpl's companion, unwrapped
 * from PointerKeyboardModifiers into its raw int. noOp has an empty body.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerKeyboardModifiers;
import androidx.compose.ui.platform.WindowInfo;
import androidx.compose.ui.platform.WindowInfoImpl;

public abstract class KeyboardModifiers {

    public static final int getKeyboardModifiers(WindowInfo windowInfo) {
        WindowInfoImpl.Companion companion = WindowInfoImpl.Companion;
        return ((PointerKeyboardModifiers) companion.getGlobalKeyboardModifiers$ui_release().getValue()).unbox_impl();
    }

    public static void noOp() {}
}
