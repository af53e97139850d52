/*
 * Int predicate true only for 0; use the shared stateless INSTANCE.
 */
package unnamed;

public final class ZeroChecker implements IntPredicate {

    public static final IntPredicate INSTANCE = new ZeroChecker();

    @Override
    public final boolean test(int i) {
        return i == 0;
    }
}
