/*
 * Forwarding sink wrapper in which write, timeout, close and flush all pass straight to the
 * wrapped OutputSink. Subclasses can override any of them to observe or alter the traffic.
 * toString reports the subclass's simple name around the delegate, for example
 * "MySink(<delegate>)".
 */
package unnamed;

import okio.Buffer;
import okio.Timeout;
import kotlin.jvm.internal.Intrinsics;

public abstract class DelegatingSink implements OutputSink {
   public final OutputSink delegate;

   public DelegatingSink(OutputSink delegate) {
      Intrinsics.checkNotNullParameter(delegate, "delegate");
      this.delegate = delegate;
   }

   @Override
   public void write(Buffer source, long byteCount) {
      Intrinsics.checkNotNullParameter(source, "source");
      // byteCount is forwarded unchanged. This layer adds no buffering or counting of its own.
      this.delegate.write(source, byteCount);
   }

   @Override
   public Timeout timeout() {
      return this.delegate.timeout();
   }

   @Override
   public void close() {
      this.delegate.close();
   }

   @Override
   public void flush() {
      this.delegate.flush();
   }

   @Override
   public String toString() {
      return this.getClass().getSimpleName() + '(' + this.delegate + ')';
   }
}
