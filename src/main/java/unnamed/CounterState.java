/*
 * Immutable pair of an enabled flag and a count, with a shared DEFAULT instance that is disabled
 * with count zero.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CounterState {
    public static final CounterState.Companion Companion = new CounterState.Companion((DefaultConstructorMarker)null);
    /**
     * One shared instance can be reused because both fields are final.
     */
    public static final CounterState DEFAULT = new CounterState(false, 0);
    public final boolean enabled;
    public final int count;

    public CounterState(boolean enabled, int count) {
        this.enabled = enabled;
        this.count = count;
    }

    /**
     * 返回计数器
     */
    public final int getCount() {
        return this.count;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Empty companion holder carrying no members.
     */
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
