/*
 * Declares a remote interface for in-app billing calls made across a process boundary: checking
 * support, building buy intents, listing purchases and consuming one. Every method may throw
 * RemoteException when the remote side cannot be reached.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BillingService extends IInterface {
    int consumePurchase(int i, String str, String str2, Bundle bundle) throws RemoteException;

    Bundle getBuyIntent(
                    int i, String str, String str2, String str3, String str4, Bundle bundle)
            throws RemoteException;

    Bundle getBuyIntentWithExtras(
                    int i, String str, String str2, Bundle bundle, Bundle bundle2)
            throws RemoteException;

    Bundle getPurchases(int i, String str, String str2, String str3, String str4)
            throws RemoteException;

    int isBillingSupported(int i, String str, String str2) throws RemoteException;
}
