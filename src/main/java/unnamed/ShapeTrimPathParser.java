/*
 * Builds a Lottie ShapeTrimPath from a JSON object: start, end and offset are read as animated
 * floats through AnimatableValueParser, alongside a name, a trim type found by
 * ShapeTrimPath.Type.forId, and a hidden flag.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.EOFException;

public abstract class ShapeTrimPathParser {
    public static final JsonReader.a NAMES = JsonReader.a.a("s", "e", "o", "nm", "m", "hd");

    public static ShapeTrimPath parse(JsonReader reader, ParseContext parseContext) throws EOFException {
        String name = null;
        ShapeTrimPath.Type trimType = null;
        KeyframeAnim start = null;
        KeyframeAnim end = null; KeyframeAnim offset = null;
        // A field absent from the input stays null, or false for hidden, and reaches the
        // constructor as is.
        boolean hidden = false;

        while (reader.q()) {
            // Cases 0 to 5 line up with the positions of "s", "e", "o", "nm", "m" and "hd" in
            // NAMES.
            switch (reader.Y(NAMES)) {
                case 0:
                    start = AnimatableValueParser.parseFloat(reader, parseContext, false);
                    break;
                case 1:
                    end = AnimatableValueParser.parseFloat(reader, parseContext, false);
                    break;
                case 2:
                    offset = AnimatableValueParser.parseFloat(reader, parseContext, false);
                    break;
                case 3:
                    name = reader.E();
                    break;
                case 4:
                    trimType = ShapeTrimPath.Type.forId(reader.y());
                    break;
                case 5:
                    hidden = reader.u();
                    break;
                // Any key outside those six lands in this branch and sets no field.
                default:
                    reader.a0();
            }
        }

        return new ShapeTrimPath(name, trimType, start, end, offset, hidden);
    }
}
