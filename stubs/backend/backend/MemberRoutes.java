// Stand-in backend: the member lists (MSG_LIST, MSG_LIST2) of data.json's "members", by stream and type.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

class MemberRoutes {

    /** MSG_LIST's page size, which the server decides. */
    static final int PAGE_SIZE = 10;

    static void add(Backend backend) {
        backend.route("live/memberList", params -> {
            JsonArray all = members(backend, params.get("stream"), params.get("type"));
            JsonObject body = Backend.ok();
            body.addProperty("total", all.size());
            body.add("data", Backend.page(all, (Backend.num(params, "page", 1) - 1) * PAGE_SIZE, PAGE_SIZE));
            return body;
        });
        // The stream's audience, num a page; nums counts this page's rows.
        backend.route("live/memberList2", params -> {
            int num = Backend.num(params, "num", 20);
            JsonArray lists = Backend.page(members(backend, params.get("stream"), "1"),
                    (Backend.num(params, "page", 1) - 1) * num, num);
            JsonObject body = Backend.ok();
            body.addProperty("nums", lists.size());
            body.add("lists", lists);
            return body;
        });
    }

    private static JsonArray members(Backend backend, String stream, String type) {
        JsonObject byStream = backend.data.getAsJsonObject("members").getAsJsonObject(stream);
        if (byStream == null || !byStream.has(type)) {
            return new JsonArray();
        }
        return byStream.getAsJsonArray(type);
    }
}
