/*
 * Parses one gradient stroke object of a Lottie animation into a GradientStroke. Each top-level
 * key fills one local, and nested objects cover the gradient colors and the dash entries. After
 * the loop a missing opacity gets a default, and everything goes to the GradientStroke
 * constructor.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class GradientStrokeParser {

    /**
     * Cases in the main switch follow this order: 0 is "nm" (name) through 11 is "d" (dash
     * entries).
     */
    public static final JsonReader.a strokeKeys = JsonReader.a.a(
            "nm",
            "g",
            "o",
            "t",
            "s",
            "e",
            "w",
            "lc",
            "lj",
            "ml",
            "hd",
            "d");
    /**
     * Keys inside the "g" object: under "p" the count goes into colorPoints, under "k" the colors
     * are parsed with that count.
     */
    public static final JsonReader.a pointKeys = JsonReader.a.a("p", "k");
    /**
     * Keys of each dash entry: its name and its animated value.
     */
    public static final JsonReader.a nameValueKeys = JsonReader.a.a("n", "v");

    public static com.airbnb.lottie.model.content.GradientStroke parseGradientStroke(
            JsonReader reader, LottieComposition composition) throws EOFException {
        String name = null;
        GradientType gradientType = null;
        GradientColors gradientColors = null;
        AnimatableValue startPoint = null;
        AnimatableValue endPoint = null;
        AnimatableFloatValue width = null;
        ShapeStroke.LineCapType capType = null;
        ShapeStroke.LineJoinType joinType = null;
        // Values left unset keep these defaults: null for absent properties, a zero miter limit,
        // not hidden and an empty dash list.
        float miterLimit = 0f;
        AnimatableFloatValue offset = null;
        boolean hidden = false;
        AnimatableIntValue opacity = null;
        List<AnimatableFloatValue> lineDashPattern = new ArrayList<>();

        while (reader.q()) {
            switch (reader.Y(strokeKeys)) {
                case 0:
                    name = reader.E();
                    break;
                case 1:
                    reader.h();
                    // Stays -1 when "k" comes before "p" in the object, and that -1 is then what
                    // parseGradientColors receives.
                    int colorPoints = -1;
                    while (reader.q()) {
                        switch (reader.Y(pointKeys)) {
                            case 0:
                                colorPoints = reader.y();
                                break;
                            case 1:
                                gradientColors =
                                        AnimatableParsers.parseGradientColors(
                                                reader, composition, colorPoints);
                                break;
                            default:
                                reader.Z();
                                reader.a0();
                        }
                    }
                    reader.o();
                    break;
                case 2:
                    opacity = AnimatableParsers.parseInteger(reader, composition);
                    break;
                case 3:
                    // Only the value 1 gives LINEAR; every other number gives RADIAL.
                    gradientType =
                            reader.y() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
                    break;
                case 4:
                    startPoint = AnimatableParsers.parsePoint(reader, composition);
                    break;
                case 5:
                    endPoint = AnimatableParsers.parsePoint(reader, composition);
                    break;
                case 6:
                    width = AnimatableParsers.parseFloat(reader, composition);
                    break;
                case 7:
                    // Types are 1-based: 1 picks the first enum constant, while 0 or a number past
                    // the last constant throws ArrayIndexOutOfBoundsException.
                    capType = ShapeStroke.LineCapType.values()[reader.y() - 1];
                    break;
                case 8:
                    // Same 1-based mapping as the cap type.
                    joinType = ShapeStroke.LineJoinType.values()[reader.y() - 1];
                    break;
                case 9:
                    miterLimit = (float) reader.x();
                    break;
                case 10:
                    hidden = reader.u();
                    break;
                case 11:
                    reader.e();
                    while (reader.q()) {
                        // Reset for each entry, so one entry's name or value never carries into
                        // the next.
                        String n = null;
                        AnimatableFloatValue val = null;
                        reader.h();
                        while (reader.q()) {
                            switch (reader.Y(nameValueKeys)) {
                                case 0:
                                    n = reader.E();
                                    break;
                                case 1:
                                    val = AnimatableParsers.parseFloat(reader, composition);
                                    break;
                                default:
                                    reader.Z();
                                    reader.a0();
                            }
                        }
                        reader.o();
                        // An entry without a name leaves n null, and switching on a null string
                        // throws NullPointerException.
                        switch (n) {
                            case "o":
                                // An "o" entry sets the dash offset; a later one replaces an
                                // earlier one.
                                offset = val;
                                break;
                            case "d":
                            case "g":
                                // Both "d" and "g" entries become dash lengths in the order they
                                // are read, and they mark the composition as having dashes.
                                composition.setHasDashPattern(true);
                                lineDashPattern.add(val);
                                break;
                            default:
                                break;
                        }
                    }
                    reader.l();
                    // A single dash length is doubled, so [5] becomes [5, 5].
                    if (lineDashPattern.size() == 1) {
                        lineDashPattern.add(lineDashPattern.get(0));
                    }
                    break;
                default:
                    // The default branch covers keys not in strokeKeys.
                    reader.Z();
                    reader.a0();
            }
        }

        if (opacity == null) {
            // Fully opaque when no opacity is given.
            opacity = new AnimatableIntValue(
                    Collections.singletonList(new Keyframe(100)));
        }
        return new com.airbnb.lottie.model.content.GradientStroke(
                name,
                gradientType,
                gradientColors,
                opacity,
                startPoint,
                endPoint,
                width,
                capType,
                joinType,
                miterLimit,
                lineDashPattern,
                offset,
                hidden);
    }
}
