/*
 * A hash set of non-null objects kept in a power-of-two array with linear probing. add probes from
 * the hashed home slot until it finds the key or an empty slot, and it doubles the table when size
 * reaches threshold. remove finds the key the same way, and backShift closes the gap so later
 * lookups do not stop early at a hole. The table, size and mask fields are shared by these methods
 * and exposed through getTable and getSize.
 */
package unnamed;

import io.reactivex.internal.util.Pow2;

public final class OpenAddressingSet {
    public Object[] table;
    public int size;
    public int mask;
    public int threshold;
    public final float loadFactor;

    /**
     * @return true 不重复 否则 false
     */
    public boolean add(Object key) {
        Object[] tb = table;
        int m = mask;
        // mask is capacity minus one, so the AND takes the index modulo the capacity; e.g.
        // capacity 16 gives mask 15.
        int idx = hash(key.hashCode()) & m;
        Object p = tb[idx];
        if (p == null) {
            tb[idx] = key;
        } else {
            if (p.equals(key)) return false;
            // Steps one slot at a time and wraps at the end. The loop relies on an empty slot
            // existing, which resizing at threshold keeps when loadFactor is below 1.
            for (idx = (idx + 1) & m; tb[idx] != null; idx = (idx + 1) & m) {
                if (tb[idx].equals(key)) return false;
            }
            tb[idx] = key;
        }
        if (++size >= threshold) resize();
        return true;
    }

    public void resize() {
        Object[] o = table;
        int l = o.length;
        int n = l << 1;
        final int m = n - 1;
        Object[] newTb = new Object[n];
        // Walks the old array from the end, skipping nulls, and moves exactly size entries. Each
        // one is rehashed with the new mask and placed in the first free slot from its new home.
        // With capacity 16 and loadFactor 0.75, the 12th add resizes to 32 slots with threshold
        // 24.
        for (int i = size; i-- > 0; ) {
            while (o[--l] == null) ;
            int idx = hash(o[l].hashCode()) & m;
            if (newTb[idx] != null) for (idx = (idx + 1) & m; newTb[idx] != null; idx = (idx + 1) & m) ;
            newTb[idx] = o[l];
        }
        mask = m;
        threshold = (int) (n * loadFactor);
        table = newTb;
    }

    /**
     * @return true 成功删除 否则 false
     */
    public boolean remove(Object key) {
        Object[] tb = table;
        int m = mask;
        int pos = hash(key.hashCode()) & m;
        // An empty home slot means the key is absent, because backShift leaves no hole inside a
        // probe run.
        if (tb[pos] == null) return false;
        if (tb[pos].equals(key)) return backShift(pos, tb, m);
        while (true) {
            pos = (pos + 1) & m;
            if (tb[pos] == null) return false;
            if (tb[pos].equals(key)) return backShift(pos, tb, m);
        }
    }

    /**
     * Frees the slot at {@code pos} and moves later entries of the probe run back into it.
     */
    public boolean backShift(int pos, Object[] tb, int m) {
        // size drops at once. The loop then runs until the first empty slot after the hole, moving
        // entries back as it goes.
        size--;
        while (true) {
            for (int p = pos + 1; ; p++) {
                p &= m;
                Object cur = tb[p];
                if (cur == null) {
                    tb[pos] = null;
                    return true;
                }
                int q = hash(cur.hashCode()) & m;
                // cur moves into the hole only when its home q does not lie cyclically in (pos,
                // p]; otherwise it can still be reached from its home and stays. With a hole at 3
                // and cur at 5, home 4 stays and home 2 moves to 3.
                if (pos <= p ? (pos >= q || q > p) : (pos >= q && q > p)) {
                    tb[pos] = cur;
                    pos = p;
                    break;
                }
            }
        }
    }

    public OpenAddressingSet() {
        this(16, 0.75f);
    }

    public OpenAddressingSet(int initialCapacity, float loadFactor) {
        this.loadFactor = loadFactor;
        // Rounding up lets mask replace a modulo; e.g. 10 becomes 16, which gives threshold 12 at
        // 0.75.
        final int c = Pow2.roundToPowerOfTwo(initialCapacity);
        this.mask = c - 1;
        this.threshold = (int) (loadFactor * c);
        this.table = new Object[c];
    }

    /**
     * Spreads the hash bits with the golden-ratio multiplier.
     */
    public static int hash(int h) {
        h *= -1640531527;
        // Folding the high half into the low bits matters because the mask keeps only the low
        // bits.
        return h ^ (h >>> 16);
    }

    public Object[] getTable() {
        return table;
    }

    public int getSize() {
        return size;
    }
}
