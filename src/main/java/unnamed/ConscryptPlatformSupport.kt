/*
 * Adapts TLS sockets owned by the Conscrypt provider by enabling session tickets, setting the ALPN
 * protocol list and reading the negotiated protocol back. It acts only on sockets Conscrypt
 * recognizes. The companion factory accepts a socket only when Conscrypt is available and the
 * socket is a Conscrypt socket, and then it returns a new adapter.
 */
package unnamed

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

class ConscryptPlatformSupport : SocketPlatform {
  override fun isSupportedSocket(sslSocket: SSLSocket): Boolean {
    return Conscrypt.isConscrypt(sslSocket)
  }

  override fun getApplicationProtocol(sslSocket: SSLSocket): String? {
    return if (isSupportedSocket(sslSocket)) Conscrypt.getApplicationProtocol(
      sslSocket
    ) else null
  }

  override fun configureSocket(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<*>
  ) {
    // Sockets that are not Conscrypt sockets are left unconfigured rather than raising an error.
    if (isSupportedSocket(sslSocket)) {
      Conscrypt.setUseSessionTickets(sslSocket, true)
      Conscrypt.setApplicationProtocols(
        sslSocket, PlatformUtils
          .alpnProtocolNames(protocols).toTypedArray()
      )
    }
  }

  override fun isSupported(): Boolean {
    return ConscryptChecker.instance.isAvailable
  }

    companion object Companion {
    val factory: SocketAdapterFactory = object : SocketAdapterFactory {
      override fun isSupportedSocket(sslSocket: SSLSocket) =
          ConscryptChecker.instance.isAvailable && Conscrypt.isConscrypt(sslSocket)

      override fun create(sslSocket: SSLSocket) = ConscryptPlatformSupport()
    }

  }
}
