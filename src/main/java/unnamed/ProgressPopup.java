/*
 * A dialog whose show and cancel are both handed to a TransientViewPopup built from the
 * Application and this dialog.
 */
package unnamed;

import android.app.Application;

public class ProgressPopup extends BaseDialog {

   public final TransientViewPopup popupHelper;

   public ProgressPopup(final Application application) {
      popupHelper = new TransientViewPopup(application, this);
   }

   @Override
   public void cancel() {
      popupHelper.hide();
   }

   @Override
   public void show() {
      popupHelper.show();
   }
}
