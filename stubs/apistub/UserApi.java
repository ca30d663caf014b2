package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The users' part: system events (table "events") and the logged-in user's tags (table "tags",
 * linked to users by table "user_tags"), active users and followings ("followings": user_id follows
 * target).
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
        s.route("GET", "api/v2/user/active", r -> {
            List<JsonObject> users = HomeApi.rows(s, "users");
            users.sort(ApiServer.order("active desc"));
            JsonObject me = r.userOrNull();
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject user : ApiServer.page(users, r.queryInt("offset", 0), r.queryInt("limit", 15))) {
                JsonObject shown = s.publicUser(user.get("id").getAsLong());
                shown.addProperty("follower", me != null && following(s, me.get("id").getAsLong(), user.get("id").getAsLong()) != null);
                page.add(shown);
            }
            return page;
        });
        s.route("PUT", "api/v2/user/followings/{id}", r -> {
            long me = r.user().get("id").getAsLong();
            long target = s.get("users", r.pathId(), "User not found.").get("id").getAsLong();
            if (following(s, me, target) == null) {
                JsonObject follow = new JsonObject();
                follow.addProperty("user_id", me);
                follow.addProperty("target", target);
                s.table("followings").add(follow);
            }
            r.status = 201;
            return QaApi.message("Followed.");
        });
        s.route("DELETE", "api/v2/user/followings/{id}", r -> {
            JsonElement follow = following(s, r.user().get("id").getAsLong(), r.pathId());
            if (follow != null) s.table("followings").remove(follow);
            return QaApi.message("Unfollowed.");
        });
    }

    private static JsonElement following(ApiServer s, long user, long target) {
        for (Iterator<JsonElement> it = s.table("followings").iterator(); it.hasNext(); ) {
            JsonObject follow = it.next().getAsJsonObject();
            if (follow.get("user_id").getAsLong() == user && follow.get("target").getAsLong() == target) return follow;
        }
        return null;
    }
}
