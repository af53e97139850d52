package unnamed;

import java.util.concurrent.TimeUnit;

public final class ConnectionPoolHolder {
    public final ConnectionPoolImpl pool;

    public ConnectionPoolHolder(ConnectionPoolImpl delegate) {
        this.pool = delegate;
    }

    public ConnectionPoolHolder(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        this(new ConnectionPoolImpl(TaskScheduler.INSTANCE, maxIdleConnections, keepAliveDuration, timeUnit));
    }

    public ConnectionPoolHolder() {
        this(5, 5L, TimeUnit.MINUTES);
    }

    public final ConnectionPoolImpl getPool() {
        return this.pool;
    }
}
