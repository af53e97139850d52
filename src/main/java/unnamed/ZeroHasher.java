package unnamed;

/**
 * A hash function that ignores its input and always returns zero.
 */
public final class ZeroHasher implements HashFunction {

    @Override
    public int hash(final int previousHash, final Object newValue) {
        // Result depends on neither previousHash nor newValue.
        return 0;
    }
}
