/*
 * Wraps an OkHttp RealConnectionPool that runs on the shared TaskRunner. The no-argument
 * constructor keeps up to 5 idle connections, each for up to 5 minutes. The other constructors
 * take custom limits or an existing pool.
 */
package unnamed;

import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;
import java.util.concurrent.TimeUnit;

public final class ConnectionPoolHolder {
    public final RealConnectionPool pool;

    public ConnectionPoolHolder(RealConnectionPool delegate) {
        this.pool = delegate;
    }

    public ConnectionPoolHolder(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        this(new RealConnectionPool(TaskRunner.INSTANCE, maxIdleConnections, keepAliveDuration, timeUnit));
    }

    public ConnectionPoolHolder() {
        this(5, 5L, TimeUnit.MINUTES);
    }

    public final RealConnectionPool getPool() {
        return this.pool;
    }
}
