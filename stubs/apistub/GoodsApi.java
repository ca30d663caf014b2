package apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Part of the stand-in for the app's API server.
 * The shop's goods as buyers see them (table "goods"): the list (search, category, seller), one goods
 * item, its recent buyers (table "goods_orders": user_id, goods_id, created_at), collecting (table
 * "goods_collections"), deleting (seller or shop admin: a user with "shop_admin") and topping (shop
 * admin). Buy conditions ("buy_conditions": counts a buyer must reach) come back as what the
 * logged-in user still lacks, after the counts reached in table "user_progress" (one row per user).
 * Following is read from table "followings" (user_id follows target).
 */
class GoodsApi {
    private static final String[] CONDITIONS = {"checkin", "comments", "invite_users", "share_commodities",
            "share_topics", "topic_feeds", "topics"};

    static void register(ApiServer s) {
        s.route("GET", "api/v2/goods", r -> {
            JsonObject me = r.userOrNull();
            String keyword = r.query("keyword", null);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("goods")) {
                JsonObject goods = e.getAsJsonObject();
                if (goods.has("deleted_at")) continue;
                if (keyword != null && !goods.get("title").getAsString().toLowerCase().contains(keyword.toLowerCase())) continue;
                if (!matches(goods, "category_id", r.query("category_id", null)) || !matches(goods, "user_id", r.query("user_id", null))) continue;
                rows.add(goods);
            }
            String topField = r.query.containsKey("category_id") ? "category_topped_at" : "topped_at";
            rows.sort((a, b) -> a.has(topField) != b.has(topField) ? (a.has(topField) ? -1 : 1)
                    : Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject goods : ApiServer.page(rows, r.queryInt("offset", 0), r.queryInt("limit", 15))) page.add(view(s, me, goods));
            return page;
        });
        s.route("GET", "api/v2/goods/{id}", r -> view(s, r.userOrNull(), goods(s, r)));
        s.route("GET", "api/v2/goods/{id}/buyers", r -> {
            long id = goods(s, r).get("id").getAsLong();
            List<JsonObject> orders = new ArrayList<>();
            for (JsonElement e : s.table("goods_orders")) {
                if (e.getAsJsonObject().get("goods_id").getAsLong() == id) orders.add(e.getAsJsonObject());
            }
            orders.sort((a, b) -> b.get("created_at").getAsString().compareTo(a.get("created_at").getAsString()));
            List<JsonObject> buyers = new ArrayList<>();
            for (JsonObject order : ApiServer.page(orders, 0, r.queryInt("limit", 10))) {
                JsonObject buyer = s.publicUser(order.get("user_id").getAsLong());
                buyer.add("updated_at", order.get("created_at"));
                buyers.add(buyer);
            }
            return buyers;
        });
        s.route("PUT", "api/v2/goods/{id}/collect", r -> {
            JsonObject me = r.user();
            JsonObject goods = goods(s, r);
            if (collection(s, me, goods) == null) {
                JsonObject collection = new JsonObject();
                collection.add("user_id", me.get("id"));
                collection.add("goods_id", goods.get("id"));
                s.table("goods_collections").add(collection);
            }
            r.status = 201;
            return QaApi.message("Collected.");
        });
        s.route("DELETE", "api/v2/goods/{id}/collect", r -> {
            JsonElement collection = collection(s, r.user(), goods(s, r));
            if (collection != null) s.table("goods_collections").remove(collection);
            return QaApi.message("Uncollected.");
        });
        s.route("DELETE", "api/v2/goods/{id}", r -> {
            JsonObject me = r.user();
            JsonObject goods = goods(s, r);
            if (goods.get("user_id").getAsLong() != me.get("id").getAsLong() && !admin(me)) throw new ApiServer.ApiError(403, "Not your goods.");
            goods.addProperty("deleted_at", now());
            return QaApi.message("Deleted.");
        });
        for (String kind : new String[]{"top", "category-top"}) {
            String field = kind.equals("top") ? "topped_at" : "category_topped_at";
            s.route("PUT", "api/v2/goods/{id}/" + kind, r -> {
                JsonObject goods = managed(s, r);
                goods.addProperty(field, now());
                return view(s, r.user(), goods);
            });
            s.route("DELETE", "api/v2/goods/{id}/" + kind, r -> {
                JsonObject goods = managed(s, r);
                goods.remove(field);
                return view(s, r.user(), goods);
            });
        }
    }

    private static JsonObject goods(ApiServer s, ApiServer.Request r) {
        return s.get("goods", r.pathId(), "Goods not found.");
    }

    /** The goods item of the path, for a shop admin only. */
    private static JsonObject managed(ApiServer s, ApiServer.Request r) {
        if (!admin(r.user())) throw new ApiServer.ApiError(403, "Shop admins only.");
        return goods(s, r);
    }

    private static boolean admin(JsonObject user) {
        return user.has("shop_admin") && user.get("shop_admin").getAsBoolean();
    }

    private static boolean matches(JsonObject row, String field, String wanted) {
        return wanted == null || (row.has(field) && row.get(field).getAsString().equals(wanted));
    }

    private static JsonElement collection(ApiServer s, JsonObject me, JsonObject goods) {
        for (JsonElement e : s.table("goods_collections")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("user_id").getAsLong() == me.get("id").getAsLong() && c.get("goods_id").getAsLong() == goods.get("id").getAsLong()) return c;
        }
        return null;
    }

    private static boolean follows(ApiServer s, long user, long target) {
        for (JsonElement e : s.table("followings")) {
            JsonObject follow = e.getAsJsonObject();
            if (follow.get("user_id").getAsLong() == user && follow.get("target").getAsLong() == target) return true;
        }
        return false;
    }

    static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    /**
     * A goods item as the logged-in user (or a tourist, me null) sees it: its seller (follower: the
     * user follows the seller; following: the seller follows the user), category, whether the user
     * collected it, may comment on it (the user bought it) and what the buy conditions still lack.
     */
    private static JsonObject view(ApiServer s, JsonObject me, JsonObject goods) {
        long myId = me == null ? 0 : me.get("id").getAsLong();
        JsonObject view = goods.deepCopy();
        JsonObject seller = s.publicUser(goods.get("user_id").getAsLong());
        seller.addProperty("follower", follows(s, myId, goods.get("user_id").getAsLong()));
        seller.addProperty("following", follows(s, goods.get("user_id").getAsLong(), myId));
        view.add("user", seller);
        if (goods.has("category_id")) view.add("category", s.find("goods_categories", "id", goods.get("category_id").getAsLong()));
        view.addProperty("liked", me != null && collection(s, me, goods) != null);
        boolean bought = false;
        for (JsonElement e : s.table("goods_orders")) {
            JsonObject order = e.getAsJsonObject();
            bought |= order.get("user_id").getAsLong() == myId && order.get("goods_id").getAsLong() == goods.get("id").getAsLong();
        }
        view.addProperty("can_comment", bought);
        if (goods.has("buy_conditions")) {
            JsonObject progress = s.find("user_progress", "user_id", myId);
            JsonObject lacking = new JsonObject();
            for (String condition : CONDITIONS) {
                if (!goods.getAsJsonObject("buy_conditions").has(condition)) continue;
                int reached = progress != null && progress.has(condition) ? progress.get(condition).getAsInt() : 0;
                lacking.addProperty(condition, Math.max(0, goods.getAsJsonObject("buy_conditions").get(condition).getAsInt() - reached));
            }
            view.add("buy_conditions", lacking);
        }
        return view;
    }
}
