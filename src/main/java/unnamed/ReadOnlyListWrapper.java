/*
 * List view over a ReadOnlyList: size, element and raw-item reads go straight to the backing list,
 * while add, set and remove inherit AbstractList's UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/** Implements a read-only wrapper around a given list. */
public final class ReadOnlyListWrapper extends AbstractList
    implements RandomAccess, ReadOnlyList {

  public final ReadOnlyList backing;

  public ReadOnlyListWrapper(final ReadOnlyList backing) {
    this.backing = backing;
  }

  /**
   * Returns the wrapper itself, not a copy or the backing list.
   */
  @Override
  public final ReadOnlyList asMutable() {
    return this;
  }

  @Override
  public final List toRawList() {
    return backing.toRawList();
  }

  /**
   * get casts the backing list to ReadableList, so a backing list that is not one fails with
   * ClassCastException.
   */
  @Override
  public final Object get(int index) {
    return ((ReadableList) backing).get(index);
  }

  @Override
  public final Object getRawItem(int index) {
    return backing.getRawItem(index);
  }

  @Override
  public final int size() {
    return backing.size();
  }

  @Override
  public final Iterator iterator() {
    return new ReadOnlyIterator(this);
  }

  @Override
  public final ListIterator listIterator(int index) {
    return super.listIterator(index);
  }

  public static ReadOnlyList unwrap(ReadOnlyListWrapper readOnlyListWrapper) {
    return readOnlyListWrapper.backing;
  }
}
