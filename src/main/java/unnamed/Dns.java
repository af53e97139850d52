/*
 * Resolves a hostname to a list of addresses. The built-in systemDns asks InetAddress.getAllByName
 * and turns the returned array into a list.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public interface Dns {

    public static final Companion companion = Companion.INSTANCE;

    public static final Dns systemDns = new Companion.SystemDns();

    List lookup(String hostname);

    final class Companion {

        public static final Companion INSTANCE = new Companion();

        public static final class SystemDns implements Dns {

            @Override
            public List lookup(String hostname) {
                try {
                    // This check sits inside the outer try, so a null hostname's exception is
                    // rethrown unchanged by the catch below.
                    Intrinsics.checkNotNullParameter(hostname, "hostname");
                    try {
                        InetAddress[] allByName = InetAddress.getAllByName(hostname);
                        Intrinsics.checkNotNullExpressionValue(allByName, "getAllByName(hostname)");
                        return ArraysKt.toList(allByName);
                    } catch (NullPointerException e) {
                        // A NullPointerException from the platform lookup is reported as an
                        // UnknownHostException with the original as its cause, so callers handle a
                        // single failure type.
                        Throwable unknownHost = new UnknownHostException(
                                Intrinsics.stringPlus("Broken system behaviour for dns lookup of ", hostname));
                        unknownHost.initCause(e);
                        throw unknownHost;
                    }
                } catch (Throwable thrown) {
                    // Any Throwable, including the checked UnknownHostException, leaves lookup
                    // unchanged even though lookup declares no throws clause.
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows checked exceptions without declaring them.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
