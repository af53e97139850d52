/*
 * Logging sink that takes a message, optionally with a Throwable to report with it.
 */
package unnamed;

public interface Logger3 {
    void log(String formatter);

    void log(String formatter, Throwable t);

}
