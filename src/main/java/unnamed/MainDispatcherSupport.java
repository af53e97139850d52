/*
 * Wraps creating a dispatcher from a factory so that any failure becomes a Failure result,
 * carrying the cause and the factory's hint, instead of an exception.
 */
package unnamed;

import java.util.List;

import kotlin.KotlinNothingValueException;

public abstract class MainDispatcherSupport {
   /**
    * Constant true, so failure always builds a Failure and its throwing branches are not reached.
    */
   public static final boolean ENABLED = true;

   public static Failure failure$default(Throwable cause, String errorHint, int mask, Object marker) {
      // Bit 1 drops cause and bit 2 drops errorHint. The marker is ignored.
      if ((mask & 1) != 0) {
         cause = null;
      }

      if ((mask & 2) != 0) {
         errorHint = null;
      }

      return failure(cause, errorHint);
   }

   public static final Failure failure(Throwable cause, String errorHint) {
      if (ENABLED) {
         return new Failure(cause, errorHint);
      } else if (cause != null) {
         throw sneakyThrow(cause);
      } else {
         missingMainDispatcher();
         throw new KotlinNothingValueException();
      }
   }

   public static final DispatchResult dispatch(Invocable factory, List factories) {
      DispatchResult result;
      try {
         result = factory.create(factories);
      } catch (Throwable e) {
         // Every throwable from create, errors included, is caught and turned into a Failure.
         result = failure(e, factory.errorHint());
      }

      return result;
   }

   public static final boolean isFailure(DispatchResult result) {
      // Tests the unwrapped value, so a Failure held inside a wrapper still counts.
      return result.unwrap() instanceof Failure;
   }

   public static final Void missingMainDispatcher() {
      // Always throws. The Void return type lets callers use the call where a value is expected.
      throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased at runtime, so checked throwables pass through unchanged.
      throw (T) thrown;
   }
}
