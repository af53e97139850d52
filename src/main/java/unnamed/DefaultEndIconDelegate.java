/*
 * Subclass of TextInputEndIconDelegate that only forwards its argument upward.
 */
package unnamed;

public class DefaultEndIconDelegate extends TextInputEndIconDelegate {
    public DefaultEndIconDelegate(com.google.android.material.textfield.a textInputLayout) {
        super(textInputLayout);
    }
}
