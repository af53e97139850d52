/*
 * Callback that receives a changed value together with the id of the member it belongs to.
 */
package unnamed;

public interface ValueListener
{
    void onValueChanged(final int memberId, final Object value);
}
