package apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the app's API server.
 * What the home screen reads: articles ("news"), recommended circles ("groups"), the knowledge
 * home ("knowledge") and the app versions ("versions").
 */
class HomeApi {
    static void register(ApiServer s) {
        s.route("GET", "api/v2/news", r -> {
            long after = r.queryInt("after", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject news : rows(s, "news")) {
                if (after == 0 || news.get("id").getAsLong() < after) rows.add(news);
            }
            rows.sort(ApiServer.order(r.query("order", "desc")));
            return ApiServer.page(rows, 0, r.queryInt("limit", 15));
        });
        s.route("GET", "api/v2/groups/recommend", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject group : rows(s, "groups")) {
                if (group.has("recommended") && group.get("recommended").getAsBoolean()) rows.add(group);
            }
            return ApiServer.page(rows, r.queryInt("offset", 0), r.queryInt("limit", 15));
        });
        s.route("GET", "api/v2/knowledge/home", r -> {
            JsonObject home = new JsonObject();
            for (JsonObject item : rows(s, "knowledge")) {
                boolean paid = item.has("price") && item.get("price").getAsInt() > 0;
                newest(home, paid ? "paid" : "free", item);
                newest(home, "new", item);
            }
            return home;
        });
        s.route("GET", "api/v2/plus-appversion", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject version : rows(s, "versions")) {
                if (version.get("version_code").getAsInt() > r.queryInt("version_code", 0)
                        && version.get("type").getAsString().equals(r.query("type", "android"))) rows.add(version);
            }
            return rows;
        });
    }

    /** Keeps under key the item with the highest id. */
    static void newest(JsonObject home, String key, JsonObject item) {
        if (!home.has(key) || home.getAsJsonObject(key).get("id").getAsLong() < item.get("id").getAsLong()) home.add(key, item);
    }

    static List<JsonObject> rows(ApiServer s, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table(table)) rows.add(e.getAsJsonObject());
        return rows;
    }
}
