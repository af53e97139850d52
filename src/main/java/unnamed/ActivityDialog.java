/*
 * Dialog tied to an Activity that passes show and cancel to a DialogController built from the
 * activity and itself.
 */
package unnamed;

import android.app.Activity;

public class ActivityDialog extends BaseDialog {
   public final DialogController dialogHelper;

   public ActivityDialog(Activity activity) {
      this.dialogHelper = new DialogController(activity, this);
   }

   @Override
   public void cancel() {
      this.dialogHelper.cancel();
   }

   @Override
   public void show() {
      this.dialogHelper.show();
   }
}
