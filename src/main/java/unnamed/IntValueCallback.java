/*
 * Callback interface that receives a single int through onValue.
 */
package unnamed;

public interface IntValueCallback {

    void onValue(int value);
}
