package unnamed;

public abstract class StringRegionUtils {

    /**
     * Equal chars always match. Otherwise they match only when ignoreCase is true and the
     * case-folded forms agree.
     */
    public static final boolean regionMatchesChar(char c1, char c2, boolean ignoreCase) {
        if (c1 == c2) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }

        // Compares the upper-case forms, then the lower-case forms of those.
        char u1 = Character.toUpperCase(c1);
        char u2 = Character.toUpperCase(c2);
        return u1 == u2 || Character.toLowerCase(u1) == Character.toLowerCase(u2);
    }
}
