// Stand-in backend: the live rooms of data.json's "rooms" (entering one as the next of its "viewers"), their goods
// ("live_goods"), likes, follows and reports, kept in memory.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class RoomRoutes {

    static final int PAGE_SIZE = 10;

    static void add(Backend backend) {
        int[] entered = {0};
        Set<String> follows = new HashSet<>();
        JsonArray reports = new JsonArray();
        // The room of that live id, entered as the next viewer of the list.
        backend.route("live/enterRoom", params -> {
            JsonObject room = backend.data.getAsJsonObject("rooms").getAsJsonObject(params.get("user_id"));
            if (room == null) {
                return Backend.error(404, "This live is not on");
            }
            JsonArray viewers = backend.data.getAsJsonArray("viewers");
            JsonObject viewer = viewers.get(entered[0]++ % viewers.size()).getAsJsonObject();
            String uid = ChatServer.str(viewer, "uid");
            String stream = ChatServer.str(room, "stream");
            JsonObject data = room.deepCopy();
            data.addProperty("nums", String.valueOf(backend.chat.viewers(stream).size()));
            data.addProperty("is_follow", follows.contains(uid + ">" + ChatServer.str(room, "user_id")) ? 1 : 0);
            data.addProperty("lives_money", ChatServer.str(viewer, "lives_money"));
            data.addProperty("socket_url", "http://127.0.0.1:" + (backend.port + 1));
            JsonObject handle = new JsonObject();
            handle.addProperty("uid", uid);
            handle.addProperty("nickname", ChatServer.str(viewer, "nickname"));
            handle.addProperty("stream", stream);
            data.add("socket_handle", handle);
            JsonObject pull = new JsonObject();
            pull.addProperty("rtmp", "rtmp://127.0.0.1/live/" + stream);
            data.add("pull", pull);
            JsonObject user = new JsonObject();
            user.addProperty("user_nickname", ChatServer.str(viewer, "nickname"));
            JsonObject body = Backend.ok();
            body.add("user", user);
            body.add("data", data);
            return body;
        });
        // The goods bar and list: thumbs as full URLs.
        backend.route("live/goodsList", params -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : Backend.page(goods(backend, params.get("stream")),
                    (Backend.num(params, "page", 1) - 1) * PAGE_SIZE, PAGE_SIZE)) {
                JsonObject goods = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("goods_id", ChatServer.str(goods, "id"));
                item.addProperty("thumb", url(backend, ChatServer.str(goods, "img")));
                item.addProperty("name", ChatServer.str(goods, "name"));
                item.addProperty("shop_price", ChatServer.str(goods, "price"));
                item.addProperty("sales", ChatServer.str(goods, "sales"));
                list.add(item);
            }
            JsonObject body = Backend.ok();
            body.add("data", list);
            return body;
        });
        // The shop popup's goods: pictures as paths.
        backend.route("live/shopGoods", params -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : goods(backend, params.get("stream"))) {
                JsonObject goods = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("lives_goods_id", ChatServer.str(goods, "id"));
                item.addProperty("title_pic", ChatServer.str(goods, "img"));
                item.addProperty("goods_name", ChatServer.str(goods, "name"));
                item.addProperty("goods_price", ChatServer.str(goods, "price"));
                list.add(item);
            }
            JsonObject body = Backend.ok();
            body.add("data", list);
            return body;
        });
        // A like: counted, and told to the room.
        backend.route("live/addLight", params -> {
            JsonObject room = room(backend, params.get("stream"));
            if (room == null) {
                return Backend.error(404, "This live is not on");
            }
            room.addProperty("lights", room.get("lights").getAsInt() + 1);
            backend.chat.send(params.get("stream"), ChatServer.body("light", "2", "0", null));
            return Backend.ok();
        });
        // uid follows (is_follow 1) or unfollows (0) the anchor fuid.
        backend.route("user/follow", params -> {
            String key = params.get("uid") + ">" + params.get("fuid");
            boolean follow = "1".equals(params.get("is_follow"));
            if (follow ? follows.add(key) : follows.remove(key)) {
                for (Map.Entry<String, JsonElement> e : backend.data.getAsJsonObject("rooms").entrySet()) {
                    JsonObject room = e.getValue().getAsJsonObject();
                    if (ChatServer.str(room, "user_id").equals(params.get("fuid"))) {
                        room.addProperty("follow_num", String.valueOf(room.get("follow_num").getAsInt() + (follow ? 1 : -1)));
                    }
                }
            }
            JsonObject body = Backend.ok();
            body.addProperty("is_follow", follow ? 1 : 0);
            return body;
        });
        // A report on the anchor fuid, kept.
        backend.route("live/report", params -> {
            JsonObject report = new JsonObject();
            report.addProperty("uid", params.get("uid"));
            report.addProperty("fuid", params.get("fuid"));
            reports.add(report);
            JsonObject body = Backend.ok();
            body.addProperty("msg", "Reported, thank you");
            return body;
        });
    }

    /** The room of that stream, or null. */
    static JsonObject room(Backend backend, String stream) {
        for (Map.Entry<String, JsonElement> e : backend.data.getAsJsonObject("rooms").entrySet()) {
            if (ChatServer.str(e.getValue().getAsJsonObject(), "stream").equals(stream)) {
                return e.getValue().getAsJsonObject();
            }
        }
        return null;
    }

    static String url(Backend backend, String path) {
        return "http://127.0.0.1:" + backend.port + "/" + path;
    }

    private static JsonArray goods(Backend backend, String stream) {
        JsonArray goods = backend.data.getAsJsonObject("live_goods").getAsJsonArray(stream);
        return goods == null ? new JsonArray() : goods;
    }
}
