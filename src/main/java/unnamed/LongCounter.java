/*
 * Declares adding a long amount, incrementing, and reading a long sum.
 */
package unnamed;

public interface LongCounter {

    void add(long value);

    void increment();

    long sum();

}
