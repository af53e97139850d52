/*
 * Null-tolerant equality and hashing: a null left operand matches only null, and hashAll combines
 * its values through Arrays.hashCode.
 */
package unnamed;

import java.util.Arrays;

public abstract class ObjectUtils {

    public static boolean equalsNullSafe(Object left, Object right) {
        if (left == right) {
            return true;
        }
        return (left != null && left.equals(right));
    }

    public static int hashAll(Object... values) {
        return Arrays.hashCode(values);
    }

}
