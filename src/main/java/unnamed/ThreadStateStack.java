/*
 * Records ThreadContextElement instances, together with the values saved for them, in two parallel
 * fixed-size arrays, and later restores them in reverse order. push appends at top. restore walks
 * the element array from its last slot down to 0, so every slot must be filled before restore is
 * called.
 */
package unnamed;

import kotlinx.coroutines.ThreadContextElement;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.CoroutineContext;

public final class ThreadStateStack {
   public final CoroutineContext context;
   public final ThreadContextElement[] jobs;
   public int top;
   public final Object[] values;

   public ThreadStateStack(CoroutineContext context, int size) {
      this.context = context;
      this.values = new Object[size];
      this.jobs = new ThreadContextElement[size];
   }

   public final void push(ThreadContextElement element, Object value) {
      Object[] values = this.values;
      int top = this.top;
      // There is no bounds check: pushing more than size entries throws
      // ArrayIndexOutOfBoundsException.
      values[top] = value;
      ThreadContextElement[] jobs = this.jobs;
      this.top = top + 1;
      jobs[top] = element;
   }

   // Restores the elements in reverse order of their pushing.
   public final void restore(CoroutineContext context) {
      // Starts from the array length, not top. For example, with size 3 it restores slots 2, 1 and
      // 0 in that order; with size 0 it returns at once.
      int index = this.jobs.length - 1;
      if (index >= 0) {
         while (true) {
            int next = index - 1;
            ThreadContextElement element = this.jobs[index];
            Intrinsics.checkNotNull(element);
            element.restoreThreadContext(context, this.values[index]);
            if (next < 0) {
               return;
            }

            index = next;
         }
      }
   }
}
