// Stand-in backend: the gift list (GIFT_LIST), the recharge options (PAY_MONEY_LIST) from data.json's
// "gifts" and "pay_options", and the payment (PAY_MONEY), a billing stand-in that answers unpaid.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class GiftRoutes {

    /** The billing answers unpaid; only a test may set this to have it answer paid. */
    public static boolean sPaid;

    static void add(Backend backend) {
        backend.route("gift/list", params -> list(backend, "gifts"));
        backend.route("pay/options", params -> list(backend, "pay_options"));
        backend.route("pay/order", params -> pay(backend, params));
    }

    private static JsonObject list(Backend backend, String key) {
        JsonObject body = Backend.ok();
        body.add("data", backend.data.getAsJsonArray(key));
        return body;
    }

    /** id: the option bought; type: 1 Alipay, 2 WeChat Pay. */
    private static JsonObject pay(Backend backend, Map<String, String> params) {
        String way = "1".equals(params.get("type")) ? "Alipay" : "2".equals(params.get("type")) ? "WeChat Pay" : null;
        if (way == null) {
            return Backend.error(400, "Unknown pay type");
        }
        for (JsonElement e : backend.data.getAsJsonArray("pay_options")) {
            JsonObject option = e.getAsJsonObject();
            if (option.get("id").getAsString().equals(params.get("id"))) {
                String what = "¥" + option.get("money").getAsString() + " by " + way;
                if (!sPaid) {
                    return Backend.error(402, "Not paid " + what);
                }
                JsonObject body = Backend.ok();
                body.addProperty("msg", "Paid " + what);
                return body;
            }
        }
        return Backend.error(404, "No such option");
    }
}
