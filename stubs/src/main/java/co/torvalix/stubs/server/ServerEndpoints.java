package co.torvalix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Local backend: server discovery, as IPStatusRepository asks it (GET {apiUrl}server, then
 * GET {server}v2/app/ipInfo on each known server): which server the app should use, where the caller is,
 * and the servers it may use. Answers from the store's "network" document, which tests may change.
 */
public final class ServerEndpoints implements EndpointGroup {

    @Override
    public void register(LocalServer server) {
        JsonObject network = server.store().doc("network");
        network.addProperty("serverCode", "CN-n-1");
        network.addProperty("ipLocation", "CN");
        JsonArray list = new JsonArray();
        list.add("CN-n-1");
        list.add("HK-1");
        list.add("KR-1");
        network.add("serverList", list);

        server.get("server", this::describe);
        server.get("v2/app/ipInfo", this::describe);
    }

    /** AppServerResponse: serverCode, ip (the caller's address), ipLocation, serverList. */
    private Object describe(Call call) {
        JsonObject network = call.store.doc("network");
        synchronized (call.store) {
            JsonObject data = network.deepCopy();
            data.addProperty("ip", call.remoteAddress());
            return data;
        }
    }
}
