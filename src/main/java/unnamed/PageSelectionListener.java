/*
 * Callbacks for a change of the selected page index and of the visible item range.
 */
package unnamed;

public interface PageSelectionListener {
    void onPageSelected(int position);
    void onPageRangeChanged(int firstVisibleItem, int lastVisibleItem);


}
