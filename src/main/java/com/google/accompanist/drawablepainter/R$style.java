/*
 * Holds a single int identifier for the DialogWindowTheme style resource.
 */
package com.google.accompanist.drawablepainter;

public final class R$style {
    private R$style() {
    }

    public static int DialogWindowTheme = 2132082992;
}
