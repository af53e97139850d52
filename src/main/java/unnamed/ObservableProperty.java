/*
 * A Kotlin property delegate that can veto changes and is notified of them. setValue gives
 * beforeChange the old and new values and stores the new one only if beforeChange returns true.
 * afterChange then runs with the same pair. The default beforeChange accepts every change.
 */
package unnamed;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public abstract class ObservableProperty<T> implements ReadWriteProperty<Object, T> {
    private T value;

    public T getValue(Object obj, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return this.value;
    }

    public void setValue(Object obj, KProperty<?> property, T t) {
        Intrinsics.checkNotNullParameter(property, "property");
        T t2 = this.value;
        // A false result leaves the stored value unchanged and skips afterChange.
        if (!beforeChange(property, t2, t)) {
            return;
        }
        this.value = t;
        afterChange(property, t2, t);
    }

    /**
     * It receives the old value first and the new value second.
     */
    public abstract void afterChange(KProperty property, T t, T t2);

    public boolean beforeChange(KProperty property, T t, T t2) {
        Intrinsics.checkNotNullParameter(property, "property");
        return true;
    }

    public ObservableProperty(T value) {
        this.value = value;
    }
}
