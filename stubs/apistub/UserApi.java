package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The users' part: system events (table "events") and the logged-in user's tags (table "tags",
 * linked to users by table "user_tags").
 */
class UserApi {
    static void register(ApiServer s) {
        // an unknown event answers no data
        s.route("GET", "api/v2/user/events/{id}", r -> s.find("events", "id", r.pathId()));
        s.route("GET", "api/v2/user/tags", r -> {
            long me = r.user().get("id").getAsLong();
            JsonArray tags = new JsonArray();
            for (JsonElement e : s.table("user_tags")) {
                JsonObject link = e.getAsJsonObject();
                if (link.get("user_id").getAsLong() == me) tags.add(s.find("tags", "id", link.get("tag_id").getAsLong()));
            }
            return tags;
        });
    }
}
