/*
 * Declares an abstract kl API and a builder, a, that collects a context, a purchases listener and
 * a flag before building an instance. The static c method is where a builder starts. The fields
 * are volatile, so values set on one thread are seen by a() on another.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class kl {
  public static a c(Context context) {
    return new a(context, null);
  }

  public abstract boolean a();

  public abstract com.android.billingclient.api.c b(Activity activity, com.android.billingclient.api.b flowParams);

  public abstract void d(com.android.billingclient.api.e params, ProductDetailsListener productDetailsListener);

  public abstract void e(BillingStateListener billingStateListener);

  public static final class a {
    public final Context b;
    /**
     * Set by b(); a() refuses to build while it is false.
     */
    public volatile boolean a;
    public volatile PurchasesUpdateListener c;

    public a(Context b, BuilderMarker marker) {
      this.b = b;
    }

    public a c(PurchasesUpdateListener c) {
      this.c = c;
      return this;
    }

    public a b() {
      this.a = true;
      return this;
    }

    /**
     * Checks context, then listener, then flag, and throws IllegalArgumentException at the first
     * missing one; a builder given a context and a listener but never b() fails at the third
     * check.
     */
    public kl a() {
      if (this.b == null) {
        throw new IllegalArgumentException("Please provide a valid Context.");
      }
      if (this.c == null) {
        throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
      }
      if (!this.a) {
        throw new IllegalArgumentException("Support for pending purchases must be enabled. Enable this by calling 'enablePendingPurchases()' on BillingClientBuilder.");
      }
      PurchasesUpdateListener listener = this.c;
      if (this.c == null) {
        return new com.android.billingclient.api.a(null, this.a, this.b, null);
      }
      return new com.android.billingclient.api.a(null, this.a, false, this.b, this.c, null);
    }
  }
}
