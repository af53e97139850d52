package unnamed;

/**
 * Immutable holder: every field is final and set only in the constructor. No argument is checked,
 * so any getter may return null.
 */
public class ColorPalette {
    public final Palette primary;
    public final AnimatableFloat secondary;
    public final AnimatableFloat tertiary;
    public final AnimatableFloat quaternary;
    public final AnimatableFloat quinary;

    public ColorPalette(Palette primary, AnimatableFloat secondary, AnimatableFloat tertiary, AnimatableFloat quaternary, AnimatableFloat quinary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
    }

    public Palette getPrimary() {
        return this.primary;
    }

    public AnimatableFloat getTertiary() {
        return this.tertiary;
    }

    public AnimatableFloat getQuaternary() {
        return this.quaternary;
    }

    public AnimatableFloat getSecondary() {
        return this.secondary;
    }

    public AnimatableFloat getQuinary() {
        return this.quinary;
    }
}
