/*
 * Wraps creation of a Typeface.Builder that loads its font from a file.
 */
package unnamed;

import android.graphics.Typeface;

import java.io.File;

public abstract class TypefaceFactory {

    public static Typeface.Builder createTypefaceBuilder(File fontFile) {
        return new Typeface.Builder(fontFile);
    }
}
