/*
 * A mutable or frozen list of strings whose entries may be held raw, as String, zzba or byte[],
 * and decoded on read. get converts a raw entry to a String and may write it back in place, while
 * getRaw, addAll and mutableCopyWithCapacity move raw entries without decoding. Each mutator calls
 * ensureIsMutable before touching the backing list.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzba;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringList extends MutabilityAwareList implements RandomAccess, ReadOnlyList {
    /**
     * One shared frozen instance, backed by Collections.emptyList, serves as both the empty list
     * and the empty read-only view.
     */
    public static final LazyStringList EMPTY;
    public static final ReadOnlyList EMPTY_VIEW;
    public final List<Object> list;

    static {
        LazyStringList lazyStringList = new LazyStringList(false);
        EMPTY = lazyStringList;
        EMPTY_VIEW = lazyStringList;
    }

    public LazyStringList(int i) {
        super(true);
        this.list = new ArrayList(i);
    }

    /**
     * Always builds a frozen list over an empty backing list, whatever z is.
     */
    public LazyStringList(boolean z) {
        super(false);
        this.list = Collections.emptyList();
    }

    /**
     * Any entry that is neither String nor zzba is cast to byte[], so other types throw
     * ClassCastException.
     */
    public static String asString(Object obj) {
        return obj instanceof String
                ? (String) obj
                : obj instanceof zzba
                        ? ((zzba) obj).zzm(Utf8Strings.UTF_8)
                        : Utf8Strings.decodeUtf8((byte[]) obj);
    }

    @Override
    public final void add(int i, Object obj) {
        String str = (String) obj;
        ensureIsMutable();
        this.list.add(i, str);
        modCount++;
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        ensureIsMutable();
        // Read-only sources are unwrapped to their raw backing list, so entries are copied as they
        // are, undecoded.
        if (collection instanceof ReadOnlyList) {
            collection = ((ReadOnlyList) collection).asUnmodifiableList();
        }
        boolean zAddAll = this.list.addAll(i, collection);
        modCount++;
        return zAddAll;
    }

    @Override
    public final boolean addAll(Collection collection) {
        return addAll(size(), collection);
    }

    @Override
    public final void clear() {
        ensureIsMutable();
        this.list.clear();
        modCount++;
    }

    @Override
    public final ChangeTrackingList mutableCopyWithCapacity(int i) {
        // A capacity below the current size is rejected; the copy is shallow and shares the raw
        // entries.
        if (i < size()) {
            throw new IllegalArgumentException();
        }
        ArrayList arrayList = new ArrayList(i);
        arrayList.addAll(this.list);
        return new LazyStringList(arrayList);
    }

    @Override
    public final String get(int i) {
        Object obj = this.list.get(i);
        if (obj instanceof String) {
            return (String) obj;
        }
        // Decoded values replace the raw entry only when they are valid UTF-8.
        if (obj instanceof zzba) {
            zzba zzbaVar = (zzba) obj;
            String strZzm = zzbaVar.zzm(Utf8Strings.UTF_8);
            if (zzbaVar.zzi()) {
                this.list.set(i, strZzm);
            }
            return strZzm;
        }
        byte[] bArr = (byte[]) obj;
        String strD = Utf8Strings.decodeUtf8(bArr);
        if (com.google.android.gms.internal.play_billing.j.d(bArr)) {
            this.list.set(i, strD);
        }
        return strD;
    }

    @Override
    public final ReadOnlyList getUnmodifiableView() {
        // A modifiable list gets a read-only wrapper over itself; a frozen list is its own view.
        return isModifiable() ? new ReadOnlyListWrapper(this) : this;
    }

    @Override
    public final Object getRaw(int i) {
        return this.list.get(i);
    }

    @Override
    public final Object remove(int i) {
        ensureIsMutable();
        Object objRemove = this.list.remove(i);
        modCount++;
        // Returns the removed value decoded to a String, even if it was stored raw.
        return asString(objRemove);
    }

    @Override
    public final Object set(int i, Object obj) {
        String str = (String) obj;
        ensureIsMutable();
        return asString(this.list.set(i, str));
    }

    @Override
    public final List asUnmodifiableList() {
        return Collections.unmodifiableList(this.list);
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    /**
     * Adopts the given list as its backing store without copying, so the caller must not keep
     * modifying it.
     */
    public LazyStringList(ArrayList<Object> arrayList) {
        super(true);
        this.list = arrayList;
    }
}
