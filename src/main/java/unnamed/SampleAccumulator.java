package unnamed;

/**
 * Keeps a running sum and count, so sum / count gives the mean.
 */
public class SampleAccumulator {
  public float sum;
  public int count;

  public void addSample(float value) {
    sum += value;
    count++;
    // halve both before the count can overflow; the average stays the same
    if (count == 2147483647L) {
      sum = sum / 2.0f;
      count /= 2;
    }
  }
}
