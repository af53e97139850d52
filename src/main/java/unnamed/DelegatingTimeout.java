package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class DelegatingTimeout extends IoTimeout {
   public IoTimeout delegate;

   public DelegatingTimeout(IoTimeout delegate) {
      this.delegate = delegate;
   }

   public final IoTimeout getDelegate() {
      return this.delegate;
   }

   public final DelegatingTimeout setDelegate(IoTimeout delegate) {
      this.delegate = delegate;
      return this;
   }

   @Override
   public IoTimeout clearDeadline() {
      return this.delegate.clearDeadline();
   }

   @Override
   public IoTimeout clearTimeout() {
      return this.delegate.clearTimeout();
   }

   @Override
   public long deadlineNanoTime() {
      return this.delegate.deadlineNanoTime();
   }

   @Override
   public IoTimeout deadlineNanoTime(long deadlineNanoTime) {
      return this.delegate.deadlineNanoTime(deadlineNanoTime);
   }

   @Override
   public boolean hasDeadline() {
      return this.delegate.hasDeadline();
   }

   @Override
   public void throwIfReached() throws InterruptedIOException {
      this.delegate.throwIfReached();
   }

   @Override
   public IoTimeout timeout(long timeout, TimeUnit unit) {
      return this.delegate.timeout(timeout, unit);
   }
}
