// Stand-in for the shop's live-room chat server (not to be had): a socket.io server on the backend's port + 1.
// "conn" joins the room of the handle's stream; "broadcast" bodies are completed with their sender and relayed
// to the room as ["<header JSON>"], each header {retcode, retmsg, msg: [body]} with a structured ct nested.
package backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashSet;
import java.util.Set;

class ChatServer {

    private final Backend mBackend;
    private final SocketIOServer mServer;
    /** Muted user ids, as "stream/uid". */
    private final Set<String> mMuted = new HashSet<>();

    ChatServer(Backend backend, int port) {
        mBackend = backend;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.getSocketConfig().setReuseAddress(true);
        mServer = new SocketIOServer(config);
        mServer.addEventListener("conn", String.class, (client, data, ack) -> conn(client, data));
        mServer.addEventListener("broadcast", String.class, (client, data, ack) -> broadcast(client, data));
        mServer.addDisconnectListener(this::left);
    }

    void start() {
        mServer.start();
    }

    void stop() {
        mServer.stop();
    }

    /** The viewers (not the anchor) now in the stream's room. */
    synchronized JsonArray viewers(String stream) {
        JsonArray viewers = new JsonArray();
        for (SocketIOClient client : mServer.getRoomOperations(stream).getClients()) {
            if (client.has("uid") && !isAnchor(client)) {
                viewers.add(user(client.get("uid"), client.get("uname")));
            }
        }
        return viewers;
    }

    /** Sends one header, built around the body, to the stream's room. */
    void send(String stream, JsonObject body) {
        mServer.getRoomOperations(stream).sendEvent("broadcast", header("000000", body));
    }

    private synchronized void conn(SocketIOClient client, String data) {
        JsonObject handle = JsonParser.parseString(data).getAsJsonObject();
        String uid = str(handle, "uid");
        String stream = str(handle, "stream");
        client.set("uid", uid);
        client.set("uname", str(user(uid, str(handle, "nickname")), "nickname"));
        client.set("stream", stream);
        client.joinRoom(stream);
        if (!isAnchor(client)) {
            JsonObject ct = new JsonObject();
            ct.addProperty("id", uid);
            ct.addProperty("nicename", (String) client.get("uname"));
            send(stream, from(client, body("SendMsg", "0", "0", ct)));
        }
    }

    private synchronized void broadcast(SocketIOClient client, String data) {
        if (!client.has("stream")) {
            return;
        }
        String stream = client.get("stream");
        JsonObject body = from(client, JsonParser.parseString(data).getAsJsonObject());
        String method = str(body, "_method_");
        if ("requestFans".equals(method)) {
            JsonObject ct = new JsonObject();
            JsonArray lists = new JsonArray();
            JsonArray viewers = viewers(stream);
            for (JsonElement viewer : viewers) {
                JsonObject avatar = new JsonObject();
                avatar.addProperty("headimgurl", RoomRoutes.url(mBackend, str(viewer.getAsJsonObject(), "avatar")));
                lists.add(avatar);
            }
            ct.addProperty("nums", viewers.size());
            ct.addProperty("orders", RoomRoutes.room(mBackend, stream).get("orders").getAsInt());
            ct.add("lists", lists);
            body.add("ct", ct);
            client.sendEvent("broadcast", header("000000", body));
        } else if ("SendMsg".equals(method) && mMuted.contains(stream + "/" + client.get("uid"))) {
            client.sendEvent("broadcast", header("409002", body));
        } else {
            if ("ShutUpUser".equals(method) && isAnchor(client)) {
                mMuted.add(stream + "/" + str(body, "touid"));
            } else if ("SendGift".equals(method)) {
                body.getAsJsonObject("ct").addProperty("avatar", str(user(client.get("uid"), null), "avatar"));
            }
            send(stream, body);
        }
    }

    private synchronized void left(SocketIOClient client) {
        if (client.has("stream") && !isAnchor(client)) {
            JsonObject ct = new JsonObject();
            ct.addProperty("id", (String) client.get("uid"));
            send(client.get("stream"), from(client, body("disconnect", "1", "0", ct)));
        }
    }

    private boolean isAnchor(SocketIOClient client) {
        JsonObject room = RoomRoutes.room(mBackend, client.get("stream"));
        return room != null && str(room, "user_id").equals(client.get("uid"));
    }

    /** The viewer of data.json with that uid, or one of that name. */
    private JsonObject user(String uid, String nickname) {
        for (JsonElement viewer : mBackend.data.getAsJsonArray("viewers")) {
            if (str(viewer.getAsJsonObject(), "uid").equals(uid)) {
                return viewer.getAsJsonObject();
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid);
        user.addProperty("nickname", nickname);
        user.addProperty("avatar", "img/" + uid + ".png");
        return user;
    }

    /** The body with who sent it. */
    private static JsonObject from(SocketIOClient client, JsonObject body) {
        body.addProperty("uid", (String) client.get("uid"));
        body.addProperty("uname", (String) client.get("uname"));
        body.addProperty("stream", (String) client.get("stream"));
        return body;
    }

    static JsonObject body(String method, String action, String msgtype, JsonObject ct) {
        JsonObject body = new JsonObject();
        body.addProperty("_method_", method);
        body.addProperty("action", action);
        body.addProperty("msgtype", msgtype);
        body.add("ct", ct);
        return body;
    }

    /** What a client receives: a JSON array holding the header's JSON text. */
    private static String header(String retcode, JsonObject body) {
        JsonObject header = new JsonObject();
        header.addProperty("retcode", retcode);
        header.addProperty("retmsg", "409002".equals(retcode) ? "muted" : "OK");
        JsonArray msg = new JsonArray();
        msg.add(body);
        header.add("msg", msg);
        JsonArray out = new JsonArray();
        out.add(header.toString());
        return out.toString();
    }

    static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
