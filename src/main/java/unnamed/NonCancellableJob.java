/*
 * A Job that stays active forever and ignores cancellation. cancel does nothing. Completion
 * handlers and child attachments each receive the shared NonDisposableHandle instance and are
 * never invoked by this class. Because the job never completes, waiting on it and asking for its
 * cancellation cause both throw. A single shared INSTANCE serves every caller.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

import java.util.concurrent.CancellationException;

public final class NonCancellableJob extends AbstractContextElement implements Job {
   public static final NonCancellableJob INSTANCE = new NonCancellableJob();

   public NonCancellableJob() {
      // Keyed by Job.Key, so a context lookup for the job finds this element.
      super(Job.Key);
   }

   @Override
   public DisposableHandle invokeOnCompletion(boolean flag, boolean otherFlag, Function1 handler) {
      return NonDisposableHandle.INSTANCE;
   }

   @Override
   public DisposableHandle invokeOnCompletion(Function1 handler) {
      return NonDisposableHandle.INSTANCE;
   }

   @Override
   public ChildHandle attachChild(ChildHandle2 child) {
      return NonDisposableHandle.INSTANCE;
   }

   @Override
   public Object awaitJob(Continuation continuation) {
      // Waiting could never end, so this throws instead of suspending.
      throw new UnsupportedOperationException("This job is always active");
   }

   @Override
   public void cancel(CancellationException cause) {
   }

   @Override
   public CancellationException getCancellationException() {
      throw new IllegalStateException("This job is always active");
   }

   @Override
   public boolean isActive() {
      return true;
   }

   @Override
   public boolean isCancelled() {
      return false;
   }

   @Override
   public boolean isCompleting() {
      return false;
   }

   @Override
   public boolean start() {
      // The job is already active, so there is nothing to start.
      return false;
   }

   @Override
   public String toString() {
      return "NonCancellable";
   }
}
