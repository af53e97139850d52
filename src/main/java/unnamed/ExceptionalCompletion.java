/*
 * Records a coroutine's failure cause together with a handled flag that can be set only once, even
 * across threads. The flag is a volatile int changed through a static AtomicIntegerFieldUpdater,
 * so makeHandled returns true only for the first caller that moves it from 0 to 1; every later
 * call returns false.
 */
package unnamed;

import kotlinx.coroutines.DebugStringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class ExceptionalCompletion {
   public static final AtomicIntegerFieldUpdater HANDLED_UPDATER;
   public final Throwable cause;
   private volatile int _handled;

   static {
      HANDLED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ExceptionalCompletion.class, "_handled");
   }

   public ExceptionalCompletion(Throwable cause, boolean handled) {
      this.cause = cause;
      this._handled = handled ? 1 : 0;
   }

   // Bit 2 of the mask marks that "handled" was not given and defaults to false.
   public ExceptionalCompletion(Throwable cause, boolean handled, int defaultsMask, DefaultConstructorMarker marker) {
      // Example: a mask of 2 ignores the handled argument and stores false, while a mask of 0
      // keeps the value passed in.
      this(cause, (defaultsMask & 2) != 0 ? false : handled);
   }

   public final boolean isHandled() {
      boolean handled;
      if (this._handled != 0) {
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   public final boolean makeHandled() {
      return HANDLED_UPDATER.compareAndSet(this, 0, 1);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(DebugStringsKt.getClassSimpleName(this));
      builder.append('[');
      builder.append(this.cause);
      builder.append(']');
      return builder.toString();
   }
}
