/*
 * Reads one gradient-fill JSON object from a Lottie JsonReader into a GradientFillContent. Each
 * top-level key is matched against NAMES, and the nested "g" object is matched against POINT_KEYS.
 * Unknown keys are passed over with Z() then a0(). Absent keys keep their initial values: WINDING
 * fill, not hidden, full opacity, and null for the rest.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.EOFException;
import java.util.Collections;

public abstract class GradientFillParser {

  /**
   * The index of each name is the switch case that handles it: "nm"=0 name, "g"=1 colors, "o"=2
   * opacity, "t"=3 type, "s"=4 start, "e"=5 end, "r"=6 fill rule, "hd"=7 hidden.
   */
  public static final JsonReader.Options NAMES = JsonReader.Options
      .of("nm", "g", "o", "t", "s", "e", "r", "hd");

  public static final JsonReader.Options POINT_KEYS =
      JsonReader.Options.of("p", "k");

  public static GradientFillContent parseGradientFill(
      final JsonReader jsonReader,
      final LottieComposition composition
  ) throws EOFException {

    String name = null;
    ListTaskFactory colors = null;
    AnimatableShapeValue opacity = null;
    GradientType gradientType = null;
    AnimatablePointValue startPoint = null;
    AnimatablePointValue endPoint = null;
    Path.FillType fillType = Path.FillType.WINDING;
    boolean hidden = false;

    while (jsonReader.q()) {
      switch (jsonReader.selectName(NAMES)) {
        case 0: {
          name = jsonReader.E();
          break;
        }
        case 1: {
          // Stays -1 if "k" is read before "p", so parseGradientColor is then given -1 as its
          // point count.
          int points = -1;
          // h() and o() bracket the nested "g" object; the loop between them reads only its keys.
          jsonReader.h();
          while (jsonReader.q()) {
            switch (jsonReader.selectName(POINT_KEYS)) {
              case 0: {
                points = jsonReader.y();
                break;
              }
              case 1: {
                colors = AnimatableParsers.parseGradientColor(jsonReader, composition, points);
                break;
              }
              default: {
                jsonReader.Z();
                jsonReader.a0();
              }
            }
          }
          jsonReader.o();
          break;
        }
        case 2: {
          opacity = AnimatableParsers.parseInteger(jsonReader, composition);
          break;
        }
        case 3: {
          // A value of 1 selects LINEAR; 0, 2 or any other value selects RADIAL.
          gradientType =
              jsonReader.y() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
          break;
        }
        case 4: {
          startPoint = AnimatableParsers.parsePoint(jsonReader, composition);
          break;
        }
        case 5: {
          endPoint = AnimatableParsers.parsePoint(jsonReader, composition);
          break;
        }
        case 6: {
          // A value of 1 keeps WINDING and any other value selects EVEN_ODD; with no "r" key the
          // WINDING default stands.
          fillType = jsonReader.y() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
          break;
        }
        case 7: {
          hidden = jsonReader.u();
          break;
        }
        default: {
          jsonReader.Z();
          jsonReader.a0();
        }
      }
    }

    if (opacity == null) {
      // A fill with no "o" key gets a single constant keyframe of 100.
      opacity = new AnimatableShapeValue(Collections.singletonList(new Keyframe<>(100)));
    }

    // name, gradientType, colors, startPoint and endPoint can still be null here when their keys
    // were absent.
    return new GradientFillContent(
        name,
        gradientType,
        fillType,
        colors,
        opacity,
        startPoint,
        endPoint,
        null,
        null,
        hidden
    );
  }
}
