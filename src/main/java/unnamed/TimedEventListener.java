/*
 * Two callbacks: one keyed by a uw3 with a BinaryCallback, the other with a long time and a gb1
 * callback.
 */
package unnamed;

public interface TimedEventListener {
  void onBlockEvent(uw3 key, BinaryCallback binaryCallback);

  void onTimeEvent(long time, gb1 callback);
}
