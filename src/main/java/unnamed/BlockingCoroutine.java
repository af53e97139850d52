/*
 * Runs a coroutine to completion while blocking the thread that calls joinBlocking, draining an
 * optional event loop in between. joinBlocking holds a use count on the loop for the whole wait,
 * asks it to process the next event and how long to park, then parks. afterCompletion wakes the
 * blocked thread when completion happens on a different thread. The final state is unwrapped and
 * an exceptional completion's cause is rethrown. Interruption cancels the coroutine and throws
 * InterruptedException.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.CoroutineContext;

public final class BlockingCoroutine extends BaseCoroutine {
   public final Thread blockedThread;
   public final CoroutineEventLoop eventLoop;

   public BlockingCoroutine(CoroutineContext context, Thread blockedThread, CoroutineEventLoop eventLoop) {
      super(context, true, true);
      this.blockedThread = blockedThread;
      this.eventLoop = eventLoop;
   }

   @Override
   public void afterCompletion(Object state) {
      // Completion on the blocked thread itself needs no wake-up, since that thread is already in
      // the loop and rechecks isCompleted before parking.
      if (!KotlinIntrinsics.areEqual(Thread.currentThread(), this.blockedThread)) {
         Thread thread = this.blockedThread;
         TimeSources.getTimeSource();
         LockSupport.unpark(thread);
      }

   }

   // Parks the calling thread, running event loop tasks, until this coroutine completes.
   public final Object joinBlocking() {
      try {
         TimeSources.getTimeSource();
         ExceptionalCompletion exceptional;
         try {
            CoroutineEventLoop loop = this.eventLoop;
            exceptional = null;
            if (loop != null) {
               CoroutineEventLoop.incrementUseCount$default(loop, false, 1, null);
            }
            parking: {
               try {
                  while (!Thread.interrupted()) {
                     CoroutineEventLoop currentLoop = this.eventLoop;
                     // Without a loop the park has no timeout, so only the unpark from
                     // afterCompletion or an interrupt ends it.
                     long parkNanos = currentLoop != null ? currentLoop.processNextEvent() : Long.MAX_VALUE;
                     if (isCompleted()) {
                        break parking;
                     }
                     TimeSources.getTimeSource();
                     LockSupport.parkNanos(this, parkNanos);
                  }
                  InterruptedException interrupted = new InterruptedException();
                  cancelCoroutine(interrupted);
                  throw interrupted;
               } finally {
                  // Runs on both the completed and the interrupted exit, so the use count taken
                  // before the loop is released either way.
                  CoroutineEventLoop currentLoop = this.eventLoop;
                  if (currentLoop != null) {
                     CoroutineEventLoop.decrementUseCount$default(currentLoop, false, 1, null);
                  }
               }
            }
         } finally {
            TimeSources.getTimeSource();
         }
         Object state = JobStates.unboxState(getState());
         if (state instanceof ExceptionalCompletion) {
            exceptional = (ExceptionalCompletion) state;
         }
         if (exceptional != null) {
            throw exceptional.cause;
         }
         return state;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public boolean isScopedCoroutine() {
      return true;
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
