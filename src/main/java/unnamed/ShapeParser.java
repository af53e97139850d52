/*
 * Parses one shape object from a JSON animation stream. It scans the object's keys until it finds
 * the type code "ty", recording a "d" direction if that key appears first. The type code then
 * selects a dedicated reader for the rest of the fields. Fields the sub-reader leaves are skipped
 * so the object can be closed, and an unknown type is logged and yields a null model.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.EOFException;

public abstract class ShapeParser {
   public static final JsonReader.Options SHAPE_OPTIONS;

   static {
      // selectName returns index 0 for "ty" and 1 for "d". Any other key falls into the skip
      // branch below.
      SHAPE_OPTIONS = JsonReader.Options.of("ty", "d");
   }

   // Reads the shape type and direction, then delegates to the parser for that type
   public static ShapeModel parseShape(JsonReader reader, AnimationComposition composition) throws EOFException {
      reader.beginObject();

      String type = null;
      // The direction stays 2 unless a "d" key is read before "ty".
      int direction = 2;
      while (reader.hasNext()) {
         int selected = reader.selectName(SHAPE_OPTIONS);
         if (selected == 0) {
            type = reader.nextString();
            // The scan stops at "ty", so only a "d" that comes earlier is captured. For example,
            // {"d":3,"ty":"el"} passes direction 3 to EllipseReader, while {"ty":"el","d":3}
            // passes 2.
            break;
         }
         if (selected != 1) {
            reader.skipName();
            reader.skipValue();
         } else {
            direction = reader.nextInt();
         }
      }

      ShapeModel model = null;
      if (type == null) {
         return null;
      } else {
         int kind;
         // Maps each two-letter code to a kind from 0 to 13, with -1 for anything unrecognised.
         // The second switch dispatches on that kind.
         switch(type) {
         case "el":
            kind = 0;
            break;
         case "fl":
            kind = 1;
            break;
         case "gf":
            kind = 2;
            break;
         case "gr":
            kind = 3;
            break;
         case "gs":
            kind = 4;
            break;
         case "mm":
            kind = 5;
            break;
         case "rc":
            kind = 6;
            break;
         case "rd":
            kind = 7;
            break;
         case "rp":
            kind = 8;
            break;
         case "sh":
            kind = 9;
            break;
         case "sr":
            kind = 10;
            break;
         case "st":
            kind = 11;
            break;
         case "tm":
            kind = 12;
            break;
         case "tr":
            kind = 13;
            break;
         default:
            kind = -1;
            break;
         }

         switch(kind) {
         case 0:
            model = EllipseReader.parse(reader, composition, direction);
            break;
         case 1:
            model = FillReader.parse(reader, composition);
            break;
         case 2:
            model = GradientFillReader.parse(reader, composition);
            break;
         case 3:
            model = GroupReader.parse(reader, composition);
            break;
         case 4:
            model = GradientStrokeReader.parse(reader, composition);
            break;
         case 5:
            model = MergePathsReader.parse(reader);
            // The warning is added to the composition once for every merge-paths shape parsed, not
            // once per animation.
            composition.addWarning("Animation contains merge paths. Merge paths are only supported on KitKat+ and must be manually enabled by calling enableMergePathsForKitKatAndAbove().");
            break;
         case 6:
            model = RectangleReader.parse(reader, composition);
            break;
         case 7:
            model = RoundedCornersReader.parse(reader, composition);
            break;
         case 8:
            model = RepeaterReader.parse(reader, composition);
            break;
         case 9:
            model = PathReader.parse(reader, composition);
            break;
         case 10:
            model = StarReader.parse(reader, composition, direction);
            break;
         case 11:
            model = StrokeReader.parse(reader, composition);
            break;
         case 12:
            model = TrimPathReader.parse(reader, composition);
            break;
         case 13:
            model = TransformReader.parse(reader, composition);
            break;
         default:
            // An unknown type leaves model null, but the remaining fields are still drained below,
            // so the reader ends up after this object.
            StringBuilder message = new StringBuilder();
            message.append("Unknown shape type ");
            message.append(type);
            AnimationLogger.warning(message.toString());
         }

         // Drains any fields the chosen sub-reader did not consume, so endObject closes this
         // object rather than failing on leftover keys.
         while(reader.hasNext()) {
            reader.skipValue();
         }

         reader.endObject();
         return model;
      }
   }
}
