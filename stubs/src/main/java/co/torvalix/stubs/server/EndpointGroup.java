package co.torvalix.stubs.server;

/**
 * Local backend (stand-in for the app's own API servers): one API group's endpoints.
 * A class in this package whose name ends in "Endpoints" and that implements this interface is found and
 * registered by {@link LocalServer} on its own: add a group by adding a file, nothing else to edit.
 */
public interface EndpointGroup {
    void register(LocalServer server);
}
