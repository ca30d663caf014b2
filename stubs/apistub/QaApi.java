package apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * The questions part of the API stand-in (table "questions"; favorites in "favorites", reports in
 * "reports").
 */
class QaApi {
    static void register(ApiServer s) {
        s.route("GET", "api/v2/wendas", r -> {
            JsonObject me = r.userOrNull();
            List<String> ids = r.query.containsKey("id") ? Arrays.asList(r.query.get("id").split(",")) : null;
            String keyword = r.query("keyword", null);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("questions")) {
                JsonObject q = e.getAsJsonObject();
                if (ids != null && !ids.contains(q.get("id").getAsString())) continue;
                if (!matches(q, "user_id", r.query("author_id", null)) || !matches(q, "category_id", r.query("category_id", null))) continue;
                if (keyword != null && !q.get("subject").getAsString().contains(keyword)) continue;
                if ("1".equals(r.query("favorited", null)) && !favorited(s, me, q)) continue;
                rows.add(withFavorite(s, me, q));
            }
            rows.sort(ApiServer.order(r.query("order", "desc")));
            return ApiServer.page(rows, r.queryInt("offset", 0), r.queryInt("limit", 15));
        });
        s.route("GET", "api/v2/wendas/{id}", r -> withFavorite(s, r.userOrNull(), question(s, r)));
        s.route("POST", "api/v2/wendas", r -> {
            JsonObject q = fill(new JsonObject(), r);
            q.addProperty("user_id", r.user().get("id").getAsLong());
            q.addProperty("comments_count", 0);
            q.addProperty("views_count", 0);
            q.addProperty("favorites_count", 0);
            r.status = 201;
            return s.insert("questions", q);
        });
        s.route("PATCH", "api/v2/wendas/{id}", r -> fill(own(s, r), r));
        s.route("DELETE", "api/v2/wendas/{id}", r -> {
            s.table("questions").remove(own(s, r));
            return message("Deleted.");
        });
        s.route("POST", "api/v2/wendas/{id}/reports", r -> {
            JsonObject report = new JsonObject();
            report.addProperty("user_id", r.user().get("id").getAsLong());
            report.addProperty("question_id", question(s, r).get("id").getAsLong());
            report.addProperty("reason", r.body.has("reason") ? r.body.get("reason").getAsString() : "");
            s.insert("reports", report);
            r.status = 201;
            return message("Reported.");
        });
        s.route("PATCH", "api/v2/wendas/{id}/favorite", r -> {
            JsonObject me = r.user();
            JsonObject q = question(s, r);
            if (!favorited(s, me, q)) {
                JsonObject favorite = new JsonObject();
                favorite.addProperty("user_id", me.get("id").getAsLong());
                favorite.addProperty("question_id", q.get("id").getAsLong());
                s.table("favorites").add(favorite);
                q.addProperty("favorites_count", q.get("favorites_count").getAsInt() + 1);
            }
            r.status = 201;
            return message("Favorited.");
        });
        s.route("DELETE", "api/v2/wendas/{id}/favorite", r -> {
            JsonObject me = r.user();
            JsonObject q = question(s, r);
            for (Iterator<JsonElement> it = s.table("favorites").iterator(); it.hasNext(); ) {
                if (same(it.next().getAsJsonObject(), me, q)) {
                    it.remove();
                    q.addProperty("favorites_count", q.get("favorites_count").getAsInt() - 1);
                }
            }
            return message("Unfavorited.");
        });
    }

    static JsonObject message(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("message", text);
        return message;
    }

    private static JsonObject question(ApiServer s, ApiServer.Request r) {
        return s.get("questions", r.pathId(), "Question not found.");
    }

    private static JsonObject own(ApiServer s, ApiServer.Request r) {
        JsonObject q = question(s, r);
        if (q.get("user_id").getAsLong() != r.user().get("id").getAsLong()) throw new ApiServer.ApiError(403, "Not your question.");
        return q;
    }

    private static JsonObject fill(JsonObject q, ApiServer.Request r) {
        for (String field : new String[]{"subject", "body", "category_id"}) {
            if (r.body.has(field)) q.add(field, r.body.get(field));
        }
        if (!q.has("subject") || q.get("subject").getAsString().trim().isEmpty()) throw new ApiServer.ApiError(422, "The subject is required.");
        return q;
    }

    private static boolean matches(JsonObject row, String field, String wanted) {
        return wanted == null || (row.has(field) && row.get(field).getAsString().equals(wanted));
    }

    private static boolean same(JsonObject favorite, JsonObject me, JsonObject q) {
        return favorite.get("user_id").getAsLong() == me.get("id").getAsLong()
                && favorite.get("question_id").getAsLong() == q.get("id").getAsLong();
    }

    private static boolean favorited(ApiServer s, JsonObject me, JsonObject q) {
        if (me == null) return false;
        for (JsonElement f : s.table("favorites")) if (same(f.getAsJsonObject(), me, q)) return true;
        return false;
    }

    private static JsonObject withFavorite(ApiServer s, JsonObject me, JsonObject q) {
        JsonObject copy = q.deepCopy();
        copy.addProperty("favorited", favorited(s, me, q));
        return copy;
    }
}
