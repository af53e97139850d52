/*
 * Immutable holder of one Palette and four Lottie AnimatableFloatValue fields, set once in the
 * constructor and exposed only through getters.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

public class ColorPalette {
    /**
     * The only field typed Palette; the other four are animatable float values.
     */
    public final Palette primary;
    public final AnimatableFloatValue secondary;
    public final AnimatableFloatValue tertiary;
    public final AnimatableFloatValue quaternary;
    public final AnimatableFloatValue quinary;

    /**
     * Stores each argument reference as given, with no null checks.
     */
    public ColorPalette(Palette primary, AnimatableFloatValue secondary, AnimatableFloatValue tertiary, AnimatableFloatValue quaternary, AnimatableFloatValue quinary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
    }

    public Palette getPrimary() {
        return this.primary;
    }

    public AnimatableFloatValue getTertiary() {
        return this.tertiary;
    }

    public AnimatableFloatValue getQuaternary() {
        return this.quaternary;
    }

    public AnimatableFloatValue getSecondary() {
        return this.secondary;
    }

    public AnimatableFloatValue getQuinary() {
        return this.quinary;
    }
}
