/*
 * Abstract cleaner that maps a certificate chain for a hostname to another list. Instances come
 * from the static factory, which passes the trust manager to the provider that
 * CertProviderRegistry currently returns, and that provider builds the concrete cleaner.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import javax.net.ssl.X509TrustManager;

public abstract class CertChainCleaner {
    public static final Factory factory = new Factory(null);

    public CertChainCleaner() {
    }

    public abstract List clean(List chain, String hostname);

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final CertChainCleaner forTrustManager(X509TrustManager trustManager) {
            Intrinsics.checkNotNullParameter(trustManager, "trustManager");
            return CertProviderRegistry.INSTANCE.getProvider().buildCleaner(trustManager);
        }
    }
}
