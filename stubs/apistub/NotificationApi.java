package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the app's API server.
 * The user's notifications (table "notifications") and unread counts (table "user_counts", one row
 * per user with a count per type).
 */
class NotificationApi {
    static final int PAGE_SIZE = 15;

    static void register(ApiServer s) {
        // newest first, 15 a page; links.next is the next page while there is one
        s.route("GET", "api/v2/user/notifications", r -> {
            long me = r.user().get("id").getAsLong();
            String type = r.query("type", null);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("notifications")) {
                JsonObject n = e.getAsJsonObject();
                if (n.get("user_id").getAsLong() != me || type != null && !type.equals(n.get("type").getAsString())) continue;
                rows.add(n);
            }
            rows.sort((a, b) -> b.get("created_at").getAsString().compareTo(a.get("created_at").getAsString()));
            int page = r.queryInt("page", 1);
            JsonArray data = new JsonArray();
            for (JsonObject n : ApiServer.page(rows, (page - 1) * PAGE_SIZE, PAGE_SIZE)) data.add(n);
            JsonObject links = new JsonObject();
            links.addProperty("next", page * PAGE_SIZE < rows.size() ? s.url() + "api/v2/user/notifications?page=" + (page + 1) : null);
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            answer.add("links", links);
            return answer;
        });
        s.route("PATCH", "api/v2/user/counts", r -> {
            JsonObject counts = s.find("user_counts", "user_id", r.user().get("id").getAsLong());
            if (counts != null) counts.addProperty(r.query("type", ""), 0);
            return QaApi.message("Cleared.");
        });
    }
}
