/*
 * Shared singleton handle that does nothing: dispose is a no-op, it has no parent Job, and
 * childCancelled reports every child cancellation as not handled.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public final class NonDisposableHandle implements DisposableHandle, ChildHandle {
   public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

   @Override
   public boolean childCancelled(Throwable cause) {
      return false;
   }

   @Override
   public void dispose() {
   }

   @Override
   public Job getParent() {
      return null;
   }

   @Override
   public String toString() {
      return "NonDisposableHandle";
   }
}
