// Stand-in backend: the anchor's side of a live room of data.json's "rooms": its viewers (who is in the chat
// room now), going live (status) and stopping it, kept in memory.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class LiveRoutes {

    static void add(Backend backend) {
        // The viewers in the stream's chat room, num a page.
        backend.route("live/viewers", params -> {
            JsonArray lists = new JsonArray();
            int num = Backend.num(params, "num", 20);
            for (JsonElement e : Backend.page(backend.chat.viewers(params.get("stream")),
                    (Backend.num(params, "page", 1) - 1) * num, num)) {
                JsonObject viewer = new JsonObject();
                viewer.addProperty("headimgurl", RoomRoutes.url(backend, ChatServer.str(e.getAsJsonObject(), "avatar")));
                lists.add(viewer);
            }
            JsonObject body = Backend.ok();
            body.add("lists", lists);
            return body;
        });
        // The anchor's room goes live (status 1) or not.
        backend.route("live/status", params -> {
            for (Map.Entry<String, JsonElement> e : backend.data.getAsJsonObject("rooms").entrySet()) {
                JsonObject room = e.getValue().getAsJsonObject();
                if (ChatServer.str(room, "user_id").equals(params.get("anchor_id"))) {
                    room.addProperty("status", params.get("status"));
                    return Backend.ok();
                }
            }
            return Backend.error(404, "No room for this anchor");
        });
        // The stream's live ends.
        backend.route("live/stop", params -> {
            JsonObject room = RoomRoutes.room(backend, params.get("stream"));
            if (room == null) {
                return Backend.error(404, "This live is not on");
            }
            room.addProperty("status", "0");
            return Backend.ok();
        });
    }
}
