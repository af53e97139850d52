/*
 * Maps a list item to the index of its registered ItemViewDelegate: the ClassResolver picks a
 * delegate class from the position and item, then the delegate array is scanned for an instance of
 * exactly that class. Instances are built through the Factory, which null-checks both arguments.
 */
package unnamed;

import com.drakeet.multitype.ItemViewDelegate;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class DelegateResolver implements HashFunction {

    public static final Factory Companion = new Factory(null);
    public final ClassResolver linker;
    public final ItemViewDelegate[] delegates;

    @Override
    public int indexOfDelegate(int position, Object item) {
        // The resolved class is compared with getClass() by equality, so an instance of a subclass
        // does not match.
        Class delegateClazz = this.linker.resolveClass(position, item);
        int index = 0;
        int len = this.delegates.length;

        // Linear scan keeps the first match, so with two delegates of one class the earlier index
        // wins; an empty array ends at -1.
        while (true) {
            if (index >= len) {
                index = -1;
                break;
            }

            ItemViewDelegate t = this.delegates[index];
            if (Intrinsics.areEqual(t.getClass(), delegateClazz)) {
                break;
            }
            ++index;
        }

        if (index == -1) {
            String valueOf = java.util.Arrays.toString(this.delegates);
            Intrinsics.checkNotNullExpressionValue(valueOf, "java.util.Arrays.toString(this)");
            // A missing class is thrown rather than returned as -1; the message lists the
            // registered delegates and the class name.
            throw new IndexOutOfBoundsException("The delegates'(" + valueOf + ") you registered do not contain this " + delegateClazz.getName() + '.');
        } else {
            return index;
        }
    }

    public DelegateResolver(ClassResolver javaClassLinker, ItemViewDelegate[] delegates) {
        this.linker = javaClassLinker;
        this.delegates = delegates;
    }

    public DelegateResolver(ClassResolver javaClassLinker, ItemViewDelegate[] delegates, DefaultConstructorMarker $constructor_marker) {
        this(javaClassLinker, delegates);
    }

    public static final class Factory {
        public Factory() {
        }

        public final HashFunction create(ClassResolver javaClassLinker, ItemViewDelegate[] delegates) {
            Intrinsics.checkNotNullParameter(javaClassLinker, "javaClassLinker");
            Intrinsics.checkNotNullParameter(delegates, "delegates");
            return new DelegateResolver(javaClassLinker, delegates, null);
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
