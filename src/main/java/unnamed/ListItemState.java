/*
 * Mutable holder for a list item's listeners, text, index and timestamp, with index starting at
 * -1.
 */
package unnamed;

public class ListItemState {
    public ItemCheckListener _checked;

    public AppStartupHook itemListener;

    public int index = -1;

    public CharSequence text;
    public EventHandler _changed;

    public long timestamp = 0;
}
