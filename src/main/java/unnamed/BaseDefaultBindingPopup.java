/*
 * Gives binding popups a no-argument constructor that passes two nulls upward.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.base.BaseBindingPopup;

public abstract class BaseDefaultBindingPopup extends BaseBindingPopup {
   protected BaseDefaultBindingPopup() {
      super(null, null);
   }
}
