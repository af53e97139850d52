/*
 * Reads one edge of a com.google.accompanist.insets.f.b value. Each getter picks type.a() when
 * type.d() is true and type.b() otherwise, then returns that object's matching edge as an int.
 */
package unnamed;

public abstract class InsetsAccessors {
    public static int getBottom(com.google.accompanist.insets.f.b type) {
        return (type.d() ? type.a() : type.b()).getBottom();
    }

    public static int getLeft(com.google.accompanist.insets.f.b type) {
        return (type.d() ? type.a() : type.b()).getLeft();
    }

    public static int getRight(com.google.accompanist.insets.f.b type) {
        return (type.d() ? type.a() : type.b()).getRight();
    }

    public static int getTop(com.google.accompanist.insets.f.b type) {
        return (type.d() ? type.a() : type.b()).getTop();
    }
}
