package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public interface OutputSink extends Closeable, Flushable {
   void write(IoBuffer source, long byteCount);

   IoTimeout timeout();

   @Override
   void close();

   @Override
   void flush();
}
