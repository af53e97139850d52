/*
 * Abstract rd2 subclass that holds a member's parameter types, parameter names and exception
 * types. When the two type arrays were not supplied, it fills them on demand from e.
 */
package unnamed;

public abstract class ReflectiveMember extends rd2 {
    public Class[] exceptionTypes;

    public Class[] parameterTypes;

    public String[] parameterNames;

    /**
     * Any of the arrays may be null. Only the two type arrays have a lazy fallback; parameterNames
     * does not.
     */
    public ReflectiveMember(int i, String name, Class cls, Class[] parameterTypes, String[] parameterNames, Class[] exceptionTypes) {
        super(i, name, cls);
        this.parameterTypes = parameterTypes;
        this.parameterNames = parameterNames;
        this.exceptionTypes = exceptionTypes;
    }

    // Computed lazily on first use
    public Class[] getExceptionTypes() {
        if (this.exceptionTypes == null) {
            // The result of e(5) is stored, so later calls reuse it. A null result leads to e(5)
            // being called again.
            this.exceptionTypes = e(5);
        }
        return this.exceptionTypes;
    }

    // Computed lazily on first use
    public Class[] getParameterTypes() {
        if (this.parameterTypes == null) {
            // Same pattern as above, with e(3) supplying the parameter types.
            this.parameterTypes = e(3);
        }
        return this.parameterTypes;
    }
}
