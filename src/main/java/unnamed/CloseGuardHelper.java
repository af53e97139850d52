package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

/*
 * Helper class for using reflection to work with android's CloseGuard class.
 */
public final class CloseGuardHelper {

    public static final Companion Companion = new Companion(null);
    public final Method getMethod;
    public final Method openMethod;
    public final Method warnMethod;

    public CloseGuardHelper(Method getMethod, Method openMethod, Method warnMethod) {
        super();
        this.getMethod = getMethod;
        this.openMethod = openMethod;
        this.warnMethod = warnMethod;
    }

    /**
     * Opens a closeguard instance
     *
     * @param closer A string to identify what's left open
     * @return The close guard instance, or null if it could not be opened
     */
    public final Object open(String closer) {
        Intrinsics.checkNotNullParameter(closer, "closer");
        Object value = null;
        // Checking getMethod alone is enough when the helper is built by create, which sets
        // openMethod whenever getMethod is non-null.
        if (getMethod != null) {
            try {
                value = getMethod.invoke((Object)null);
                openMethod.invoke(value, closer);
            } catch (Exception e) {
                // Any reflection failure, including one from open after get succeeded, yields null
                // rather than a half-opened guard.
                value = null;
            }
        }

        return value;
    }

    /**
     * Logs if the close guard instance is still open
     *
     * @param cleanup The close guard instance
     * @return True if the warning call was made
     */
    public final boolean warnIfOpen(Object cleanup) {
        // A null instance, as returned by a failed open, is skipped. Reflection errors are
        // swallowed and reported as false.
        boolean warned = false;
        if (cleanup != null) {
            try {
                if (warnMethod != null) {
                    warnMethod.invoke(cleanup);
                    warned = true;
                }
            } catch (Exception e) {
            }
        }

        return warned;
    }

    public static final class Companion {

        /**
         * Any failed lookup, such as on a JVM without dalvik.system.CloseGuard, leaves all three
         * methods null. open then returns null and warnIfOpen returns false.
         */
        public final CloseGuardHelper create() {
            Method getMethod = null;
            Method openMethod = null;
            Method warnMethod = null;

            try {
                final Class<?> closeGuardClass = Class.forName("dalvik.system.CloseGuard");
                getMethod = closeGuardClass.getMethod("get");
                openMethod = closeGuardClass.getMethod("open", String.class);
                warnMethod = closeGuardClass.getMethod("warnIfOpen");
            } catch (Exception e) {
                getMethod = null;
                openMethod = null;
            }

            return new CloseGuardHelper(getMethod, openMethod, warnMethod);
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public Companion() {
        }
    }
}
