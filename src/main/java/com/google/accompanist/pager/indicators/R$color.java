/*
 * Holds two int color resource identifiers with the same values as the drawablepainter package's
 * color fields.
 */
package com.google.accompanist.pager.indicators;

public final class R$color {
    private R$color() {
    }

    public static int vector_tint_color = 2131100653;
    public static int vector_tint_theme_color = 2131100654;
}
