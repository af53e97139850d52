/*
 * Bridges a call to IntervalList.forEach in which parameters may be left out and filled with
 * defaults chosen by a bit mask.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.layout.IntervalList;

public abstract class IntervalListKt {
  public static void forEach(IntervalList intervalList, int fromIndex, int toIndex, Function1 block, int defaultsMask, Object marker) {
    // Any non-null marker means an unsupported super call with defaults and throws. Otherwise bit
    // 1 defaults fromIndex to 0 and bit 2 defaults toIndex to the last index: mask 3 on a list of
    // size 10 runs forEach(0, 9, block).
    if (marker == null) {
      if ((defaultsMask & 1) != 0) {
        fromIndex = 0;
      }
      if ((defaultsMask & 2) != 0) {
        toIndex = intervalList.getSize() - 1;
      }
      intervalList.forEach(fromIndex, toIndex, block);
      return;
    }
    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: forEach");
  }
}
