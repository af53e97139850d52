/*
 * Contract for a labelled list with per-position visibility checks and swapping by position.
 */
package unnamed;

public interface SwappableList {

    boolean canSwap(int from, int to);

    String getLabel();

    boolean isVisibleAt(int position);

    void swapItems(int from, int to);
}
