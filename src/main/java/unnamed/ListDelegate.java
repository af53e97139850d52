/*
 * Walks the values list by position, giving IndexedListIterator the list size and start position
 * and supplying each element through get.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzu;

public final class ListDelegate extends IndexedListIterator {
  public final zzu values;

  public ListDelegate(zzu values, int position) {
    super(values.size(), position);
    this.values = values;
  }

  @Override
  public final Object get(int index) {
    return this.values.get(index);
  }
}
