/*
 * SocketAdapter that creates its real adapter lazily: the first socket the factory matches makes
 * it create an adapter, which is kept and used for every later socket. Protocol selection and TLS
 * configuration forward to that adapter and do nothing until one exists.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * A {@link SocketAdapter} that delegates to the adapter the factory creates for the first socket
 * it matches.
 */
public final class SocketAdapterDelegate implements SocketAdapter {
    public final SocketAdapterFactory socketAdapterFactory;
    /**
     * Null until a matching socket is seen; once set, it is never replaced.
     */
    public SocketAdapter delegate;

    public SocketAdapterDelegate(SocketAdapterFactory socketAdapterFactory) {
        this.socketAdapterFactory = socketAdapterFactory;
        Intrinsics.checkNotNullParameter(socketAdapterFactory, "socketAdapterFactory");
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        return socketAdapterFactory.matchesSocket(sslSocket);
    }

    @Override
    public boolean isSupported() {
        // Always true; whether a given socket is handled is decided by matchesSocket.
        return true;
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        final SocketAdapter socketAdapter = getDelegate(sslSocket);
        // Null when no adapter exists yet and this socket does not match.
        return socketAdapter == null ? null : socketAdapter.getSelectedProtocol(sslSocket);
    }

    @Override
    public void configureTlsExtensions(final SSLSocket sslSocket,
                                       final String hostName, final List protocols) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        final SocketAdapter socketAdapter = getDelegate(sslSocket);
        if (socketAdapter != null) {
            socketAdapter.configureTlsExtensions(sslSocket, hostName, protocols);
        }
    }

    /**
     * Synchronized so two threads cannot both see null and create two adapters; after creation the
     * stored adapter is returned even for sockets the factory would not match.
     */
    public final synchronized SocketAdapter getDelegate(final SSLSocket sslSocket) {
        if (this.delegate == null && this.socketAdapterFactory.matchesSocket(sslSocket)) {
            this.delegate = this.socketAdapterFactory.create(sslSocket);
        }

        return this.delegate;
    }

    public interface SocketAdapterFactory {
        boolean matchesSocket(SSLSocket socket);

        SocketAdapter create(SSLSocket socket);
    }
}
