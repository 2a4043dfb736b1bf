// Stand-in backend: a user's photos (type 1) and videos (type 2) of data.json's "works", a page at a time.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class HomePageRoutes {

    /** HOME_PAGE_LIST's page size: three rows of the 3-column grid. */
    static final int PAGE_SIZE = 9;

    static void add(Backend backend) {
        backend.route("user/works", params -> {
            JsonObject byUser = backend.data.getAsJsonObject("works").getAsJsonObject(params.get("user_id"));
            String type = params.get("type");
            JsonArray all = byUser == null || !byUser.has(type) ? new JsonArray() : byUser.getAsJsonArray(type);
            JsonObject body = Backend.ok();
            body.add("info", Backend.page(all, (Backend.num(params, "page", 1) - 1) * PAGE_SIZE, PAGE_SIZE));
            return body;
        });
    }
}
