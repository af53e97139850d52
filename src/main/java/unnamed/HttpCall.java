/*
 * Declares a cloneable call run through execute, returning an ApiResponse, or through enqueue with
 * a ResponseCallback; it can also be cancelled.
 */
package unnamed;

import java.io.IOException;

public interface HttpCall<T> extends Cloneable {
  void cancel();

  HttpCall<T> clone();

  ApiResponse execute() throws IOException;

  void enqueue(ResponseCallback callback);

  boolean isExecuted();

  HttpRequest request();
}
