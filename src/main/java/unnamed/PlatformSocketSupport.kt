/*
 * Configures TLS sockets through the platform SSLSockets class and SSLParameters. It enables
 * session tickets, sets the ALPN protocol names and reads the negotiated protocol back. The
 * companion creates an adapter only on Android at SDK 29 or later and returns null everywhere
 * else.
 */
package unnamed

import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket

/**
 * Socket adapter backed by Android's [SSLSockets] API, used from API level 29.
 */
class PlatformSocketSupport : SocketPlatform {
  override fun isSupportedSocket(sslSocket: SSLSocket) = SSLSockets.isSupportedSocket(sslSocket)

  override fun getApplicationProtocol(sslSocket: SSLSocket): String? {
    // An empty result is returned as null instead of as an empty string.
    return sslSocket.applicationProtocol.takeIf { it != "" }
  }

  override fun configureSocket(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<*>
  ) {
    try {
      SSLSockets.setUseSessionTickets(sslSocket, true)
      with(sslSocket.sslParameters) {
        applicationProtocols = PlatformUtils.alpnProtocolNames(protocols).toTypedArray()
        sslSocket.sslParameters = this
      }
    } catch (iae: IllegalArgumentException) {
      // An IllegalArgumentException from either configuration step is rethrown as an IOException,
      // so callers handle it like any other socket failure.
      throw IOException("Android internal error", iae)
    }
  }

  override fun isSupported() = Factory.isSupportedDevice()

  companion object Factory {
    fun create(): SocketPlatform? {
      return if (isSupportedDevice()) PlatformSocketSupport() else null
    }

    fun isSupportedDevice() = PlatformUtils.isAndroid && Build.VERSION.SDK_INT >= 29
  }
}
