/*
 * Receives log messages with tag, priority and error, and reports its level.
 */
package unnamed;

public interface LogSink {
   void log(String tag, int priority, String message, Throwable error);

   int getLevel();
}
