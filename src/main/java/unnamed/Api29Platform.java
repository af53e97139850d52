/*
 * Android platform layer for API 29 and later that handles TLS setup through a fixed, prioritised
 * list of socket adapters. The list is built once in the constructor and filtered to the adapters
 * that report support. ALPN configuration and protocol lookup both go to the first adapter whose
 * matchesSocket accepts the socket. Certificate chain cleaning prefers the platform cleaner and
 * falls back to the superclass one, and cleartext checks go to Android's NetworkSecurityPolicy. A
 * static flag, computed once at class load, decides whether Companion.buildIfSupported returns an
 * instance or null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class Api29Platform extends CertProviderRegistry {
   public static final Companion Companion = new Companion((ConstructorMarker)null);
   public static final boolean isSupported;
   public final List providers;

   public Api29Platform() {
      // The array order is the priority order, because both lookups below take the first match.
      // listOfNotNull can drop only the first entry, since each SocketAdapterDelegate is created
      // with new and is never null, even when its inner buildIfSupported result is null. Such
      // wrappers are removed by the isSupported filter that follows.
      Iterable candidates = CollectionUtils.listOfNotNull(new TlsSocketAdapter[]{PlatformSocketSupport.Companion.buildIfSupported(), new SocketAdapterDelegate(PlayProviderSocketSupport.Companion.buildIfSupported()), new SocketAdapterDelegate(ConscryptPlatformSupport.Companion.buildIfSupported()), new SocketAdapterDelegate(BcAlpnSslProvider.Companion.buildIfSupported())});
      ArrayList supported = new ArrayList();
      // Filtering happens once, so providers is fixed for the lifetime of this instance.
      for (Object candidate : candidates) {
         if (((TlsSocketAdapter)candidate).isSupported()) {
            supported.add(candidate);
         }
      }
      this.providers = supported;
   }

   @Override
   public CertChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
      Intrinsics.checkNotNullParameter(trustManager, "trustManager");
      // A null result means the platform cleaner is unavailable for this trust manager. The
      // inherited cleaner is then used instead.
      CertChainCleaner cleaner = PlatformChainCleaner.Companion.buildIfSupported(trustManager);
      CertChainCleaner result = cleaner;
      if (cleaner == null) {
         result = super.buildCertificateChainCleaner(trustManager);
      }

      return result;
   }

   @Override
   public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) {
      Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
      Intrinsics.checkNotNullParameter(protocols, "protocols");
      // This is a linear search for the first adapter that matches the socket. If none matches,
      // the method returns without touching the socket. hostname is not null-checked and is passed
      // through as given.
      Iterable adapters = (Iterable)this.providers;
      Iterator iterator = adapters.iterator();

      Object found;
      while(true) {
         if (iterator.hasNext()) {
            found = iterator.next();
            if (!((TlsSocketAdapter)found).matchesSocket(sslSocket)) {
               continue;
            }
            break;
         }

         found = null;
         break;
      }

      TlsSocketAdapter adapter = (TlsSocketAdapter)found;
      if (adapter != null) {
         adapter.configureTlsExtensions(sslSocket, hostname, protocols);
      }

   }

   @Override
   public String getSelectedProtocol(SSLSocket sslSocket) {
      Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
      Iterable adapters = (Iterable)this.providers;
      Iterator iterator = adapters.iterator();

      Object found;
      while(true) {
         if (iterator.hasNext()) {
            found = iterator.next();
            if (!((TlsSocketAdapter)found).matchesSocket(sslSocket)) {
               continue;
            }
            break;
         }

         found = null;
         break;
      }

      TlsSocketAdapter adapter = (TlsSocketAdapter)found;
      // Null when no adapter claims the socket, the same as when one matches but reports no
      // protocol.
      return adapter != null ? adapter.getSelectedProtocol(sslSocket) : null;
   }

   @Override
   public boolean isCleartextTrafficPermitted(String hostname) {
      Intrinsics.checkNotNullParameter(hostname, "hostname");
      // The per-host decision comes from the system network security policy, not from this class.
      return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
   }

   public static final boolean isApiSupported() {
      return isSupported;
   }

   static {
      boolean supported;
      // Both conditions must hold. For example, Android with SDK_INT 28 gives false, so
      // buildIfSupported returns null for the whole process.
      if (CertProviderRegistry.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29) {
         supported = true;
      } else {
         supported = false;
      }

      isSupported = supported;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(ConstructorMarker marker) {
         this();
      }

      /**
       * Returns null rather than throwing when the device check fails, and builds a new instance
       * on each successful call.
       */
      public final CertProviderRegistry buildIfSupported() {
         CertProviderRegistry platform;
         if (this.isSupportedOnDevice()) {
            platform = (CertProviderRegistry)(new Api29Platform());
         } else {
            platform = null;
         }

         return platform;
      }

      public final boolean isSupportedOnDevice() {
         return Api29Platform.isApiSupported();
      }
   }
}
