/*
 * Reads a Lottie stroke object from JSON into a ShapeStroke. Top-level keys are matched by their
 * position in STROKE_PROPERTY_NAMES, and the keys of nested dash entries by DASH_PROPERTY_NAMES.
 * Dash entries named "o" become the offset. Entries named "d" or "g" are added to the dash pattern
 * and also mark the composition as having a dash pattern.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ShapeStrokeParser {
  public static final JsonReader.Options STROKE_PROPERTY_NAMES = JsonReader.Options.of(
      "nm", "c", "w", "o", "lc", "lj", "ml", "hd", "d");

  public static final JsonReader.Options DASH_PROPERTY_NAMES = JsonReader.Options.of("n", "v");

  public static ShapeStroke parse(
      JsonReader reader, LottieComposition composition) throws IOException {
    AnimatableFloatValue offset = null;

    String name = null;
    AnimatableColor color = null;
    AnimatableShapeValue opacity = null;
    AnimatableFloatValue width = null;
    ShapeStroke.LineCapType capType = null;
    ShapeStroke.LineJoinType joinType = null;
    // miterLimit stays 0 and hidden stays false when their keys are absent; offset, color, width,
    // capType, joinType and name stay null.
    float miterLimit = 0f;
    boolean hidden = false;

    // Starts empty, so a stroke without a "d" key still gets a non-null, empty dash list.
    List<AnimatableFloatValue> lineDashPattern = new ArrayList<>();

    while (reader.hasNext()) {
      switch (reader.selectName(STROKE_PROPERTY_NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          color = AnimatableParsers.parseColor(reader, composition);
          break;
        case 2:
          width = AnimatableParsers.parseFloat(reader, composition);
          break;
        case 3:
          opacity = AnimatableParsers.parseInteger(reader, composition);
          break;
        case 4:
          // Codes in the JSON start at 1 and enum ordinals start at 0, so code 1 maps to the first
          // constant; a code out of range throws ArrayIndexOutOfBoundsException.
          capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
          break;
        case 5:
          joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
          break;
        case 6:
          miterLimit = (float) reader.nextDouble();
          break;
        case 7:
          hidden = reader.nextBoolean();
          break;
        case 8:
          reader.beginArray();
          while (reader.hasNext()) {
            reader.beginObject();
            String n = null;
            AnimatableFloatValue val = null;
            while (reader.hasNext()) {
              switch (reader.selectName(DASH_PROPERTY_NAMES)) {
                case 0:
                  n = reader.nextString();
                  break;
                case 1:
                  val = AnimatableParsers.parseFloat(reader, composition);
                  break;
                default:
                  reader.skipName();
                  reader.skipValue();
              }
            }
            reader.endObject();

            // A String switch needs n to be non-null, so an entry without an "n" key throws
            // NullPointerException; names other than o, d and g are dropped.
            switch (n) {
              case "o":
                offset = val;
                break;
              case "d":
              case "g":
                composition.setHasDashPattern(true);
                // val stays null when the entry has no "v" key, and that null is still added.
                lineDashPattern.add(val);
                break;
            }
          }
          reader.endArray();
          if (lineDashPattern.size() == 1) {
            // If there is only 1 value then it is repeated.
            lineDashPattern.add(lineDashPattern.get(0));
          }
          break;
        default:
          reader.skipValue();
      }
    }

    // A stroke without an "o" key gets a single constant keyframe of 100.
    if (opacity == null) opacity = new AnimatableShapeValue(Collections.singletonList(new Keyframe<>(100)));

    return new ShapeStroke(name, offset, lineDashPattern, color, opacity, width, capType, joinType,
        miterLimit, hidden);
  }
}
