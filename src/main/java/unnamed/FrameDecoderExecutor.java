/*
 * Hands out loopers from a small, lazily grown set of HandlerThreads shared through one singleton.
 * It also keeps a running counter for ids.
 */
package unnamed;

import android.os.HandlerThread;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class FrameDecoderExecutor {
   /**
    * Upper bound on thread slots. Indexes are reduced modulo this value.
    */
   public static int threadCount = 4;
   public ArrayList threads = new ArrayList();
   public AtomicInteger taskCounter = new AtomicInteger(0);

   public static FrameDecoderExecutor getInstance() {
      return FrameDecoderExecutor.Holder.INSTANCE;
   }

   public int nextId() {
      // Returns 0, 1, 2 and so on, one per call, across all callers.
      return this.taskCounter.getAndIncrement();
   }

   public Looper getLooper(int index) {
      // With four slots, index 9 maps to slot 1.
      index %= threadCount;
      if (index >= this.threads.size()) {
         HandlerThread thread = new HandlerThread("FrameDecoderExecutor-" + index);
         thread.start();
         this.threads.add(thread);
         // If the thread's looper is unavailable, the main looper is used instead, so a looper is
         // always returned.
         Looper looper = thread.getLooper();
         if (looper == null) {
            looper = Looper.getMainLooper();
         }

         return looper;
      } else if (this.threads.get(index) != null) {
         Looper looper = ((HandlerThread)this.threads.get(index)).getLooper();
         if (looper == null) {
            looper = Looper.getMainLooper();
         }

         return looper;
      } else {
         return Looper.getMainLooper();
      }
   }

   public abstract static class Holder {
      /**
       * Created on the first getInstance call, when Holder is first loaded.
       */
      public static final FrameDecoderExecutor INSTANCE = new FrameDecoderExecutor();
   }
}
