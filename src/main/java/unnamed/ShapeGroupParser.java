/*
 * Builds a TrimPath from one JSON object, reading the name, two animatable floats, a transform and
 * a boolean. Unknown keys are skipped. Any key that is absent leaves its value null, or false for
 * the boolean. Unlike EffectParser.parseLayer, the loop is not wrapped in calls on the reader, so
 * it reads from wherever the caller left the reader.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.EOFException;

public abstract class ShapeGroupParser {
    /**
     * The case numbers in parse follow this order: 0 is "nm", 1 is "c", 2 is "o", 3 is "tr" and 4
     * is "hd".
     */
    public static final JsonReader.a keyNames = JsonReader.a.a("nm", "c", "o", "tr", "hd");

    public static TrimPath parse(JsonReader reader, AnimationComposition composition) throws EOFException {
        String name= null;
        AnimatableFloatValue start = null;
        AnimatableFloatValue end = null;
        ShapeTransform transform = null;
        boolean isEnabled = false;

        while (reader.q()) {
            switch (reader.Y(keyNames)) {
                case 0:
                    name = reader.E();
                    break;
                case 1:
                    start = AnimatableParsers.parseFloat(reader, composition, false);
                    break;
                case 2:
                    end = AnimatableParsers.parseFloat(reader, composition, false);
                    break;
                case 3:
                    transform = ShapeParser.parseTransform(reader, composition);
                    break;
                case 4:
                    isEnabled = reader.u();
                    break;
                default:
                    reader.a0();
                    break;
            }
        }
        // Every field may be null here, so TrimPath receives whatever the JSON held.
        return new TrimPath(name, start, end, transform, isEnabled);
    }
}
