/*
 * A callback pair, told when something starts and when it stops.
 */
package unnamed;

public interface Listener
{
    void onStart();

    void onStop();
}
