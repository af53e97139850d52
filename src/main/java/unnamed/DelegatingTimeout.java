/*
 * An okio Timeout that forwards every overridden query and setting to a delegate, which
 * setDelegate can swap at runtime.
 */
package unnamed;

import okio.Timeout;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class DelegatingTimeout extends Timeout {
   public Timeout delegate;

   public DelegatingTimeout(Timeout delegate) {
      this.delegate = delegate;
   }

   public final Timeout getDelegate() {
      return this.delegate;
   }

   public final DelegatingTimeout setDelegate(Timeout delegate) {
      this.delegate = delegate;
      // Returns this so the swap can be chained. Later calls reach the new delegate.
      return this;
   }

   @Override
   public Timeout clearDeadline() {
      // The delegate's return value is passed back as is, so chained calls continue on the
      // delegate and not on this wrapper.
      return this.delegate.clearDeadline();
   }

   @Override
   public Timeout clearTimeout() {
      return this.delegate.clearTimeout();
   }

   @Override
   public long deadlineNanoTime() {
      return this.delegate.deadlineNanoTime();
   }

   @Override
   public Timeout deadlineNanoTime(long deadlineNanoTime) {
      return this.delegate.deadlineNanoTime(deadlineNanoTime);
   }

   @Override
   public boolean hasDeadline() {
      return this.delegate.hasDeadline();
   }

   @Override
   public void throwIfReached() throws IOException {
      this.delegate.throwIfReached();
   }

   @Override
   public Timeout timeout(long timeout, TimeUnit unit) {
      return this.delegate.timeout(timeout, unit);
   }
}
