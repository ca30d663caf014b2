package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the app's API server.
 * Buying goods: the logged-in user's delivery addresses (table "addresses") and goods orders
 * (table "goods_orders"). An order takes the gold it uses from the user's balance (the user's
 * "currency": {"sum": ...}); the money left to pay was paid through the pay way it names.
 */
class OrderApi {
    static void register(ApiServer s) {
        s.route("GET", "api/v2/user/addresses", r -> {
            long me = r.user().get("id").getAsLong();
            JsonArray mine = new JsonArray();
            for (JsonElement e : s.table("addresses")) {
                if (e.getAsJsonObject().get("user_id").getAsLong() == me) mine.add(e);
            }
            return mine;
        });
        s.route("POST", "api/v2/user/addresses", r -> {
            long me = r.user().get("id").getAsLong();
            for (String field : new String[]{"name", "phone", "detail"}) {
                if (text(r.body, field).isEmpty()) throw new ApiServer.ApiError(422, "The " + field + " is required.");
            }
            JsonObject address = new JsonObject();
            address.addProperty("user_id", me);
            for (String field : new String[]{"name", "phone", "city", "county", "detail"}) address.addProperty(field, text(r.body, field));
            boolean isDefault = r.body.has("is_default") && r.body.get("is_default").getAsBoolean();
            if (isDefault) {
                for (JsonElement e : s.table("addresses")) {
                    if (e.getAsJsonObject().get("user_id").getAsLong() == me) e.getAsJsonObject().addProperty("is_default", false);
                }
            }
            address.addProperty("is_default", isDefault);
            r.status = 201;
            return s.insert("addresses", address);
        });
        s.route("POST", "api/v2/goods/{id}/orders", r -> {
            JsonObject me = r.user();
            JsonObject goods = s.get("goods", r.pathId(), "Goods not found.");
            JsonObject address = s.find("addresses", "id", text(r.body, "address_id"));
            if (address == null || address.get("user_id").getAsLong() != me.get("id").getAsLong()) {
                throw new ApiServer.ApiError(422, "The address is invalid.");
            }
            JsonArray options = goods.has("options") ? goods.getAsJsonArray("options") : new JsonArray();
            String option = text(r.body, "option");
            boolean known = options.size() == 0;
            for (JsonElement o : options) known |= o.getAsString().equals(option);
            if (!known) throw new ApiServer.ApiError(422, "The option is invalid.");
            long count = number(r.body, "count");
            long min = Math.max(1, number(goods, "order_min_qty"));
            long max = number(goods, "order_max_qty");
            if (count < min || max > 0 && count > max) throw new ApiServer.ApiError(422, "The count is out of the goods' limits.");
            boolean origin = r.body.has("is_origin") && r.body.get("is_origin").getAsBoolean();
            long gold = origin ? 0 : number(r.body, "score");
            long goodsGold = number(goods, "score");
            if (gold < 0 || gold > goodsGold * count) throw new ApiServer.ApiError(422, "The gold used is invalid.");
            long due = origin ? number(goods, "market_price") * count
                    : (number(goods, "price") + toFen(s, goodsGold)) * count - toFen(s, gold);
            if (due > 0 && text(r.body, "pay_way").isEmpty()) throw new ApiServer.ApiError(422, "The order needs a pay way.");
            JsonObject currency = me.has("currency") ? me.getAsJsonObject("currency") : new JsonObject();
            long balance = number(currency, "sum");
            if (balance < gold) {
                throw new ApiServer.ApiError(402, "Not enough " + setting(s).get("name").getAsString() + ": " + balance + " left.");
            }
            currency.addProperty("sum", balance - gold);
            me.add("currency", currency);
            JsonObject order = new JsonObject();
            order.addProperty("user_id", me.get("id").getAsLong());
            order.addProperty("goods_id", r.pathId());
            order.addProperty("count", count);
            order.addProperty("option", option);
            order.addProperty("remark", text(r.body, "remark"));
            order.add("address", address.deepCopy());
            order.addProperty("score", gold);
            order.addProperty("amount", due);
            order.addProperty("pay_way", text(r.body, "pay_way"));
            order.addProperty("created_at", GoodsApi.now());
            r.status = 201;
            return s.insert("goods_orders", order);
        });
    }

    /** Gold in fen, at the site's ratio (gold to one yuan). */
    private static long toFen(ApiServer s, long gold) {
        return gold * 100 / setting(s).get("ratio").getAsLong();
    }

    /** The site's currency settings. */
    private static JsonObject setting(ApiServer s) {
        JsonObject currency = new JsonObject();
        currency.addProperty("name", "Gold");
        currency.addProperty("ratio", 100);
        if (s.table("bootstrappers").size() > 0 && s.table("bootstrappers").get(0).getAsJsonObject().has("currency")) {
            JsonObject set = s.table("bootstrappers").get(0).getAsJsonObject().getAsJsonObject("currency");
            for (String key : set.keySet()) currency.add(key, set.get(key));
        }
        return currency;
    }

    private static String text(JsonObject body, String field) {
        return body.has(field) && !body.get(field).isJsonNull() ? body.get(field).getAsString().trim() : "";
    }

    private static long number(JsonObject body, String field) {
        return body.has(field) && !body.get(field).isJsonNull() ? body.get(field).getAsLong() : 0;
    }
}
