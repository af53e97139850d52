/*
 * Reads a color as three or four numbers, optionally inside a JSON array, and packs them into an
 * ARGB int; alpha is 1.0 when the token after blue is not a number.
 */
package unnamed;

import android.graphics.Color;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.EOFException;

public class ColorParser implements ValueParser  {
    public static final ColorParser INSTANCE = new ColorParser();

    @Override
    public Integer parse(JsonReader reader, float scale) throws EOFException {
        boolean isArray = reader.O() == JsonReader.Token.BEGIN_ARRAY;

        if (isArray) {
            reader.e();
        }

        double r = reader.x();
        double g = reader.x();
        double b = reader.x();
        double a = reader.O() == JsonReader.Token.NUMBER ? reader.x() : 1.0D;

        if (isArray) {
            reader.l();
        }

        // When red, green and blue are all at most 1.0 they are treated as fractions and scaled to
        // 0–255, e.g. 0.5 becomes 127.5 and then 127; alpha is scaled only if it is also at most
        // 1.0.
        if (r <= 1.0D && g <= 1.0D && b <= 1.0D) {
            r *= 255f;
            g *= 255f;
            b *= 255f;
            if (a <= 1.0D) {
                a *= 255f;
            }
        }

        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }
}
