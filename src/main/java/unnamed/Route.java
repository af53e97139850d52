/*
 * Immutable value object holding a target Address, the Proxy used to reach it and the resolved
 * socket address, each required to be non-null. Two routes are equal only when all three fields
 * are equal, and hashCode combines the same three so equal routes hash alike. toString shows only
 * the socket address.
 */
package unnamed;

import okhttp3.Address;
import kotlin.jvm.internal.Intrinsics;

import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * Route
 */
public final class Route {
    public final Address address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public Route(Address address, Proxy proxy, InetSocketAddress socketAddress) {
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(proxy, "proxy");
        Intrinsics.checkNotNullParameter(socketAddress, "socketAddress");
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = socketAddress;
    }

    public final Address getAddress() {
        return this.address;
    }

    public final Proxy getProxy() {
        return this.proxy;
    }

    public final boolean usesHttpProxy() {
        // True only for an HTTPS address (one with an SSL socket factory) reached through an HTTP
        // proxy; a plain HTTP address, a direct connection or a SOCKS proxy gives false.
        return this.address.sslSocketFactory() != null
                && this.proxy.type() == Proxy.Type.HTTP;
    }

    public final InetSocketAddress getSocketAddress() {
        return this.socketAddress;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Route) {
            Route other = (Route) o;
            return Intrinsics.areEqual(other.address, this.address)
                    && Intrinsics.areEqual(other.proxy, this.proxy)
                    && Intrinsics.areEqual(other.socketAddress, this.socketAddress);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The seed 17 and multiplier 31 fold in address, proxy and socket address in that order,
        // so field order affects the value.
        int result = 17;
        result = 31 * result + (this.address.hashCode());
        result = 31 * result + (this.proxy.hashCode());
        result = 31 * result + (this.socketAddress.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Routes that differ only in address or proxy print the same.
        return "Route{" + this.socketAddress + '}';
    }

}
