/*
 * Static test hooks that take a Compose RootForTest: getTextInputForTests returns null, and the
 * two reset methods have empty bodies.
 */
package unnamed;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.text.input.TextInputForTests;

public abstract class ComposeTestHelper {
    public static TextInputForTests getTextInputForTests(RootForTest rootForTest) {
        return null;
    }

    public static void reset(RootForTest rootForTest) {
    }

    public static void resetAll() {
    }
}
