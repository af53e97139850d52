/*
 * Base for filters that accept or reject value holders and report whether they are enabled.
 */
package unnamed;

public abstract class ItemFilter {
    public ItemFilter(ConstructorMarker marker) {
        this();
    }

    public ItemFilter() {
    }

    public abstract boolean accepts(ValueHolder valueHolder);

    public abstract boolean isEnabled();
}
