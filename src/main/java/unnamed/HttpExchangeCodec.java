/*
 * Declares the steps of one HTTP exchange over a RealConnection: writing request headers and body,
 * flushing and finishing the request, reading response headers and body, and cancelling.
 */
package unnamed;

import okhttp3.internal.connection.RealConnection;

/**
 * HTTP请求和响应的读写操作的抽象调用
 */
public interface HttpExchangeCodec {

    void cancel();

    z64 createRequestBody(pp3 request, long contentLength);

    void finishRequest();

    void flushRequest();

    RealConnection getConnection();

    d84 openResponseBody(er3 response);

    long reportedContentLength(er3 response);

    er3.a readResponseHeaders(boolean expectContinue);

    void writeRequestHeaders(pp3 request);
}
