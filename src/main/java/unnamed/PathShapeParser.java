/*
 * Reads a Lottie JSON object for a path shape, matching each key against NAMES by position: name,
 * index, shape data and hidden flag. Any other key is passed to a0. A field that is missing keeps
 * its default of null, 0, null or false before the PathShape is built.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.EOFException;

public abstract class PathShapeParser {
   public static JsonReader.Options NAMES = JsonReader.Options.of("nm", "ind", "ks", "hd");

   public static PathShape parse(JsonReader reader, AnimationComposition composition) throws EOFException {
      String name = null;
      int index = 0;
      AnimatableShape shape = null;
      boolean hidden = false;

      while(reader.q()) {
         int field = reader.selectName(NAMES);
         if (field != 0) {
            if (field != 1) {
               if (field != 2) {
                  if (field != 3) {
                     reader.a0();
                  } else {
                     hidden = reader.u();
                  }
               } else {
                  shape = AnimatableParsers.parseShape(reader, composition);
               }
            } else {
               index = reader.y();
            }
         } else {
            name = reader.E();
         }
      }

      return new PathShape(name, index, shape, hidden);
   }
}
