/*
 * Static wrappers that hide or show the Compose software keyboard through the controller they are
 * given.
 */
package unnamed;

import androidx.compose.ui.platform.SoftwareKeyboardController;

public abstract class KeyboardControllerUtils {
   public static void hideKeyboard(SoftwareKeyboardController controller) {
      controller.hide();
   }

   public static void showKeyboard(SoftwareKeyboardController controller) {
      controller.show();
   }
}
