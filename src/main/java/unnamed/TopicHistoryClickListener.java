/*
 * Callback receiving the dialogHash string of a clicked dialog.
 */
package unnamed;

public interface TopicHistoryClickListener {
    void onDialogClick(final String dialogHash);
}
