/*
 * A shared parser that hands the JSON reader and float argument to PointFParser.parsePoint,
 * exposing that call as a ValueParser.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.EOFException;

public class PointFValueParser implements ValueParser {
    public static final PointFValueParser INSTANCE = new PointFValueParser();

    @Override // unnamed.ValueParser
    public PointF parse(JsonReader jsonReader, float f) throws EOFException {
        return PointFParser.parsePoint(jsonReader, f);
    }
}
