package unnamed;

public abstract class SpecFactory {
    /**
     * Returns a new Spec.Fixed for n on every call.
     */
    public static final Spec.Fixed create(int n) {
        return new Spec.Fixed(n);
    }
}
