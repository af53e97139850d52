/*
 * Callback that receives two float values, first then second, when a range changes.
 */
package unnamed;

public interface RangeListener {
  void onRangeChanged(float first, float second);
}
