/*
 * Adapts Bouncy Castle JSSE sockets to the SocketAdapter contract by recognising BCSSLSocket,
 * writing ALPN names into its parameters and reading back the agreed protocol. The companion
 * factory checks library support and socket type before building an adapter.
 */
package unnamed

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket

class BcAlpnSslProvider : SocketAdapter {
  override fun matchesSocket(sslSocket: SSLSocket): Boolean = sslSocket is BCSSLSocket

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    val applicationProtocol = (sslSocket as BCSSLSocket).applicationProtocol

    // A null or empty name both mean nothing was negotiated, so callers only ever get null or a
    // non-empty name.
    if (applicationProtocol == null || applicationProtocol == "")
      return null

    return applicationProtocol
  }

  override fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<String>) {
    if (matchesSocket(sslSocket)) {
      val socket = sslSocket as BCSSLSocket

      // set ALPN protocol names through the socket's BC parameters
      val parameters = socket.parameters
      parameters.setApplicationProtocols(Platform.alpnProtocolNames(protocols).toTypedArray())
      // Assigning the edited parameters back is what applies the ALPN list; other sockets are left
      // untouched.
      socket.parameters = parameters
    }
  }

  override fun isSupported(): Boolean = BouncyCastlePlatform.isSupported()

  companion object {

    val factory: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
      override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return BouncyCastlePlatform.isSupported() && sslSocket is BCSSLSocket
      }

      override fun create(sslSocket: SSLSocket): SocketAdapter {
        return BcAlpnSslProvider()
      }
    }
  }
}
