package unnamed;

import java.security.MessageDigest;

/**
 * A shared singleton key whose updateDigest writes nothing, so it adds no bytes to any digest.
 */
public final class EmptySignature implements CacheKey {
    public static final EmptySignature EMPTY_KEY = new EmptySignature();

    public static EmptySignature getInstance() {
        return EMPTY_KEY;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
