/*
 * Holds two int identifiers for color resources in a final class whose fields are read by name.
 */
package com.google.accompanist.drawablepainter;

public final class R$color {
    /**
     * Private, so the class is never instantiated and its static fields are its only use.
     */
    private R$color() {
    }

    public static int vector_tint_color = 2131100653;
    public static int vector_tint_theme_color = 2131100654;
}
