package unnamed;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

/**
 * Represents a single method invocation, including the {@link Method} and list of arguments.
 */
public final class InvokedMethod {
    public final Method method;
    public final List arguments;

    public InvokedMethod(Method method, List arguments) {
        this.method = method;
        // The list is a read-only view. Changes made through the caller's original list still show
        // here.
        this.arguments = Collections.unmodifiableList(arguments);
    }

    @Override public String toString() {
        // Renders as "DeclaringClass.method() [args]", for example "pkg.Foo.bar() [1, x]".
        return String.format("%s.%s() %s",
                method.getDeclaringClass().getName(),
                method.getName(),
                arguments);
    }

    /** Get the invoked {@link Method}. */
    public Method getMethod() {
        return method;
    }
}
