package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the app's API server.
 * The shop: goods categories (table "goods_categories") and goods (table "goods"), published and
 * edited by their seller. Photos and detail pictures are sent as nodes of stored files.
 */
class ShopApi {
    private static final String[] FIELDS = {"title", "category_id", "price", "score", "market_price", "buying_read",
            "top_text", "bottom_text", "options", "remote_areas", "buy_limit_qty", "buy_limit_days", "order_max_qty",
            "order_min_qty", "third_parties"};

    static void register(ApiServer s) {
        s.route("GET", "api/v2/goods/categories", r -> s.table("goods_categories"));
        // the home page's goods: the newest free one (no money price), the newest paid one, the newest
        s.route("GET", "api/v2/goods/home", r -> {
            JsonObject home = new JsonObject();
            for (JsonObject goods : HomeApi.rows(s, "goods")) {
                boolean paid = goods.has("price") && goods.get("price").getAsLong() > 0;
                HomeApi.newest(home, paid ? "paid" : "free", goods);
                HomeApi.newest(home, "new", goods);
            }
            return home;
        });
        s.route("POST", "api/v2/goods", r -> {
            JsonObject me = r.user();
            JsonObject goods = new JsonObject();
            goods.addProperty("user_id", me.get("id").getAsLong());
            fill(s, goods, r.body);
            s.insert("goods", goods);
            r.status = 201;
            return view(s, goods);
        });
        s.route("PATCH", "api/v2/goods/{id}", r -> {
            JsonObject me = r.user();
            JsonObject goods = s.get("goods", r.pathId(), "Goods not found.");
            if (goods.get("user_id").getAsLong() != me.get("id").getAsLong()) throw new ApiServer.ApiError(403, "Not your goods.");
            JsonObject edited = goods.deepCopy();
            fill(s, edited, r.body);
            for (String field : edited.keySet()) goods.add(field, edited.get(field));
            return view(s, goods);
        });
    }

    /** Takes the sent fields into the goods item and checks that it is complete. */
    private static void fill(ApiServer s, JsonObject goods, JsonObject body) {
        for (String field : FIELDS) {
            if (body.has(field)) goods.add(field, body.get(field));
        }
        if (body.has("photos")) {
            JsonArray photos = new JsonArray();
            for (JsonElement photo : body.getAsJsonArray("photos")) {
                JsonObject media = new JsonObject();
                for (String kind : new String[]{"image", "video"}) {
                    if (photo.getAsJsonObject().has(kind)) media.add(kind, CommonApi.fileView(s, photo.getAsJsonObject().get(kind).getAsString()));
                }
                photos.add(media);
            }
            goods.add("photos", photos);
        }
        if (body.has("content_images")) {
            JsonArray images = new JsonArray();
            for (JsonElement node : body.getAsJsonArray("content_images")) images.add(CommonApi.fileView(s, node.getAsString()));
            goods.add("content_images", images);
        }
        if (!goods.has("title") || goods.get("title").getAsString().trim().isEmpty()) throw new ApiServer.ApiError(422, "The title is required.");
        if (!goods.has("category_id") || s.find("goods_categories", "id", goods.get("category_id").getAsLong()) == null) {
            throw new ApiServer.ApiError(422, "The category is invalid.");
        }
        if (!goods.has("photos") || goods.getAsJsonArray("photos").size() == 0) throw new ApiServer.ApiError(422, "The photos are required.");
    }

    /** A goods item as the app sees it: with its seller and category. */
    private static JsonObject view(ApiServer s, JsonObject goods) {
        JsonObject view = goods.deepCopy();
        view.add("user", s.publicUser(goods.get("user_id").getAsLong()));
        view.add("category", s.find("goods_categories", "id", goods.get("category_id").getAsLong()));
        return view;
    }
}
