/*
 * Holds one call: a descriptor, a target, a receiver and the argument array, with toString showing
 * the descriptor. Descriptor formats itself as name(parameters) through DescribeOptions.
 */
package unnamed;

public class MethodInvocation implements Invocation {
    public Invocation.Info descriptor;
    public Object target;
    public Object receiver;
    public Object[] arguments;

    public MethodInvocation(Invocation.Info descriptor, Object target, Object receiver,
            Object[] arguments) {
        this.descriptor = descriptor;
        this.target = target;
        this.receiver = receiver;
        this.arguments = arguments;
    }

    @Override
    public Object getTarget() {
        // Reports the receiver field, not the target field, as the target.
        return receiver;
    }

    @Override
    public final String toString() {
        return descriptor.toString();
    }

    // An invocation descriptor
    public static class Descriptor implements Invocation.Info {
        public String name;
        public Parameters parameters;
        public ResultAdapter resultAdapter;
        public int flags;

        public Descriptor(int flags, String name, Parameters parameters, ResultAdapter resultAdapter) {
            this.name = name;
            this.parameters = parameters;
            this.resultAdapter = resultAdapter;
            this.flags = flags;
        }

        public String getName() {
            return name;
        }

        public String describe(DescribeOptions options) {
            // Builds name(params). For example, name foo with parameters described as "a, b" gives
            // foo(a, b). The parameters must be DescribableParameters, or the cast throws.
            return options.formatName(getName()) + "(" +
                    ((DescribableParameters) getParameters()).describe(options) + ")";
        }

        public Parameters getParameters() {
            return parameters;
        }

        @Override
        public final String toString() {
            return describe(DescribeOptions.defaultOptions);
        }
    }

}
