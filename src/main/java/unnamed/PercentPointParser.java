/*
 * Lottie value parser that reads a point given in percent, either bare or wrapped in a JSON array,
 * and scales it.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.EOFException;

public class PercentPointParser implements ValueParser {
  public static final PercentPointParser INSTANCE = new PercentPointParser();

  @Override
  public FloatSize parse(JsonReader reader, float scale) throws EOFException {
    boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;

    if (isArray) {
      reader.beginArray();
    }

    float x = (float)reader.nextDouble();
    float y = (float)reader.nextDouble();

    // Elements after the first two are skipped so that endArray finds the closing bracket.
    while(reader.hasNext()) {
      reader.skipValue();
    }

    if (isArray) {
      reader.endArray();
    }

    // For example, [50, 25] with scale 2 gives 1.0 and 0.5.
    return new FloatSize(x / 100.0F * scale, y / 100.0F * scale);
  }
}
