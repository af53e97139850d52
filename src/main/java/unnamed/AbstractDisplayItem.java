/*
 * Abstract base for DisplayItem types that exposes a shared Companion instance and a static
 * toDisplayString taking an item and display options.
 */
package unnamed;

public abstract class AbstractDisplayItem implements DisplayItem {
    public static final Companion Companion = new Companion(null);

    public static final String toDisplayString (AbstractDisplayItem item, DisplayOptions options) {
        throw null;
    }

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

}
