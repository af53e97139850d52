/*
 * Parses a keyframe list from JSON. It reads only the k field, accepting a single value, an array
 * that starts with a number, or an array of entries, and parses each through qu1.c. It then links
 * neighbouring keyframes.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;

public abstract class KeyframeListParser {
  /**
   * Selector matching the key k; for that key Y returns index 0.
   */
  public static JsonReader.a kSelector = JsonReader.a.a("k");

  public static List parseKeyframes(JsonReader jsonReader, a32 lottieComposition, float scale,
      nx4 valueParser, boolean isAnimated) throws EOFException {
    ArrayList arrayList = new ArrayList();
    // A string in place of a value is reported to the composition as an unsupported expression,
    // and the result is an empty list.
    if (jsonReader.O() == JsonReader.Token.STRING) {
      lottieComposition.a("Lottie doesn't support expressions.");
      return arrayList;
    }
    jsonReader.h();
    while (jsonReader.q()) {
      // Any key other than k goes to a0, and only k is parsed.
      if (jsonReader.Y(kSelector) != 0) {
        jsonReader.a0();
      } else if (jsonReader.O() == JsonReader.Token.BEGIN_ARRAY) {
        jsonReader.e();
        // A leading number gives a single qu1.c result with the flag false. Otherwise qu1.c is
        // called with true once for each element until q() is false.
        if (jsonReader.O() == JsonReader.Token.NUMBER) {
          arrayList.add(qu1.c(jsonReader, lottieComposition, scale, valueParser, false, isAnimated));
        } else {
          while (jsonReader.q()) {
            arrayList.add(qu1.c(jsonReader, lottieComposition, scale, valueParser, true, isAnimated));
          }
        }
        jsonReader.l();
      } else {
        // A value under k that is not an array becomes one entry, parsed with the flag false.
        arrayList.add(qu1.c(jsonReader, lottieComposition, scale, valueParser, false, isAnimated));
      }
    }
    jsonReader.o();
    // Linking runs only after every entry is read, so each keyframe can see its successor.
    linkKeyframes(arrayList);
    return arrayList;
  }

  // Each keyframe ends where the next one starts and borrows its start value when it has no end value
  public static void linkKeyframes(List list) {

    int size = list.size();
    // An empty list returns at once. A one-element list skips the pairing loop and reaches the
    // last-element check, where the size guard keeps it.
    if (size == 0) {
      return;
    }
    int i = 0;
    while (true) {
      int lastIndex = size - 1;
      if (i < lastIndex) {
        ou1 keyframe = (ou1) list.get(i);
        i++;
        ou1 keyframe2 = (ou1) list.get(i);
        // Each keyframe's h takes its successor's g.
        keyframe.h = keyframe2.g;
        // c is filled from the successor's b only when c is null and b is non-null. An f33
        // instance then has i() called.
        if (keyframe.c == null) {
          Object obj = keyframe2.b;
          if (obj != null) {
            keyframe.c = obj;
            if (keyframe instanceof f33) {
              ((f33) keyframe).i();
            }

          }
        }
      } else {
        ou1 keyframe3 = (ou1) list.get(lastIndex);
        // The last keyframe is dropped when its b or c is null, but only if others remain. For
        // example, three keyframes whose last c is null leave two, while a lone keyframe is always
        // kept.
        if ((keyframe3.b == null || keyframe3.c == null) && list.size() > 1) {
          list.remove(keyframe3);
        }
        return;
      }
    }
  }
}
