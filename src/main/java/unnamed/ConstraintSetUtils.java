package unnamed;

import androidx.constraintlayout.compose.ConstraintSet;
import androidx.constraintlayout.core.state.Transition;

import java.util.List;

/**
 * Static bodies with fixed results; the Default variants forward to them unchanged.
 */
public abstract class ConstraintSetUtils {
   // Default implementation does nothing.
   public static void applyTransition(ConstraintSet set, Transition transition, int type) {
   }

   // Default implementation always reports the measurables as changed.
   public static boolean validateMeasurables(ConstraintSet set, List measurables) {
      return true;
   }

   // Default implementation ignores the property and returns the set unchanged.
   public static ConstraintSet withFloatProperty(ConstraintSet set, String name, float value) {
      return set;
   }

   /**
    * Forwards unchanged, so editing the method above changes this one too.
    */
   public static void applyTransitionDefault(ConstraintSet set, Transition transition, int type) {
      applyTransition(set, transition, type);
   }

   public static boolean validateMeasurablesDefault(ConstraintSet set, List measurables) {
      return validateMeasurables(set, measurables);
   }

   public static ConstraintSet withFloatPropertyDefault(ConstraintSet set, String name, float value) {
      return withFloatProperty(set, name, value);
   }
}
