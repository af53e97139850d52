/*
 * Reads effect data from a JSON stream into an EffectLayer. parseLayers scans for the "ef" key and
 * calls parseLayer for each element under it. parseLayer looks at the "ty" and "v" keys and builds
 * a layer from "v" through AnimatableParsers. Keys are matched by their index in the key lists, so
 * the case numbers follow the order of the strings.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.EOFException;

public abstract class EffectParser {
    public static final JsonReader.a efKey = JsonReader.a.a("ef");
    /**
     * Index 0 is "ty" and index 1 is "v".
     */
    public static final JsonReader.a valueKey = JsonReader.a.a("ty", "v");

    /**
     * Returns null unless a "ty" equal to 0 appears before "v" in the same element. If "v" comes
     * first, isValid is still false and the value is skipped.
     */
    public static EffectLayer parseLayer(JsonReader reader, AnimationComposition outerComposition) throws EOFException {
        EffectLayer layer = null;
        reader.h();
        boolean isValid = false;
        while (reader.q()) {
            switch (reader.Y(valueKey)) {
                case 0:
                    // the value is only read when the type is 0
                    isValid = reader.y() == 0;
                    break;
                case 1:
                    // Because isValid is never reset, a later "v" in the same element overwrites
                    // the layer built from an earlier one.
                    if (isValid) {
                        layer = new EffectLayer(AnimatableParsers.parseValue(reader, outerComposition));
                        break;
                    } else {
                        reader.a0();
                        break;
                    }
                default:
                    reader.Z();
                    reader.a0();
                    break;
            }
        }
        reader.o();
        return layer;
    }

    /**
     * When several elements yield a layer, the last non-null one wins. Null elements never clear
     * an earlier result, and with no "ef" key the method returns null.
     */
    public static EffectLayer parseLayers(JsonReader reader, AnimationComposition outerComposition) throws EOFException {
        EffectLayer layer = null;
        while (reader.q()) {
            switch (reader.Y(efKey)) {
                case 0:
                    reader.e();
                    while (reader.q()) {
                        EffectLayer l = parseLayer(reader, outerComposition);
                        if (l != null) {
                            layer = l;
                        }
                    }
                    reader.l();
                    break;

                default:
                    reader.Z();
                    reader.a0();
                    break;
            }
        }
        return layer;
    }
}
