/*
 * Turns a binder into a BillingService. A null binder gives null, and a local object registered
 * under the IInAppBillingService descriptor is returned cast. Anything else is wrapped in an
 * InAppBillingServiceProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BillingServiceStub extends BinderStub implements BillingService {
   public static BillingService asInterface(IBinder binder) {
      if (binder == null) {
         return null;
      } else {
         IInterface localInterface = binder.queryLocalInterface("com.android.vending.billing.IInAppBillingService");
         return (BillingService)(localInterface instanceof BillingService ? (BillingService)localInterface : new InAppBillingServiceProxy(binder));
      }
   }
}
