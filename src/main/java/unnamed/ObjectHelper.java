/*
 * Provides null-tolerant equality and argument checks that throw on null or non-positive values,
 * plus a shared matcher that applies the same equality.
 */
package unnamed;

public abstract class ObjectHelper {
    public static final ObjectPairMatcher equalityChecker = new DefaultEqualityChecker();

    public static boolean equal(Object a, Object b) {
        // Identity is tested first, so two nulls are equal and a null never reaches equals.
        return a == b || a != null && a.equals(b);
    }

    public static Object requireNonNull(Object instance, String fieldName) {
        if (instance != null) {
            return instance;
        } else {
            throw new NullPointerException(fieldName);
        }
    }

    public static int requirePositive(int instance, String fieldName) {
        if (instance > 0) {
            return instance;
        } else {
            // Zero counts as invalid: requirePositive(0, "count") throws with the message "count >
            // 0 required but it was 0".
            throw new IllegalArgumentException((fieldName + " > 0 required but it was ") + instance);
        }
    }

    public static long requirePositive(long instance, String fieldName) {
        // Same rule as the int overload, written with the test inverted.
        if (instance <= 0L) {
            throw new IllegalArgumentException((fieldName + " > 0 required but it was ") + instance);
        } else {
            return instance;
        }
    }

    public static final class DefaultEqualityChecker implements ObjectPairMatcher {
        @Override
        public boolean matches(Object instance1, Object instance2) {
            return equal(instance1, instance2);
        }
    }
}
