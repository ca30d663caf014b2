package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Part of the stand-in for the app's API server. The users' part: system events (table "events"),
 * the tags (table "tags", linked to users by table "user_tags"), the logged-in user's changes to
 * their fields, active users and followings ("followings": user_id follows target).
 */
class UserApi {
    static void register(ApiServer s) {
        // an unknown event answers no data
        s.route("GET", "api/v2/user/events/{id}", r -> s.find("events", "id", r.pathId()));
        s.route("GET", "api/v2/user/tags", r -> tags(s, r.user().get("id").getAsLong()));
        s.route("GET", "api/v2/tags", r -> s.table("tags"));
        s.route("PUT", "api/v2/user/tags/{id}", r -> {
            long me = r.user().get("id").getAsLong();
            if (!tags(s, me).contains(s.get("tags", r.pathId(), "Tag not found."))) {
                JsonObject link = new JsonObject();
                link.addProperty("user_id", me);
                link.addProperty("tag_id", r.pathId());
                s.table("user_tags").add(link);
            }
            return tags(s, me);
        });
        s.route("DELETE", "api/v2/user/tags/{id}", r -> {
            long me = r.user().get("id").getAsLong();
            for (Iterator<JsonElement> it = s.table("user_tags").iterator(); it.hasNext(); ) {
                JsonObject link = it.next().getAsJsonObject();
                if (link.get("user_id").getAsLong() == me && link.get("tag_id").getAsLong() == r.pathId()) it.remove();
            }
            return tags(s, me);
        });
        s.route("PATCH", "api/v2/user", r -> {
            JsonObject me = r.user();
            for (String field : new String[]{"name", "sex", "location", "intro"}) {
                if (r.body.has(field)) me.add(field, r.body.get(field));
            }
            if (r.body.has("avatar")) me.add("avatar", CommonApi.fileView(s, r.body.get("avatar").getAsString()));
            return s.publicUser(me.get("id").getAsLong());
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

    private static JsonArray tags(ApiServer s, long user) {
        JsonArray tags = new JsonArray();
        for (JsonElement e : s.table("user_tags")) {
            JsonObject link = e.getAsJsonObject();
            if (link.get("user_id").getAsLong() == user) tags.add(s.find("tags", "id", link.get("tag_id").getAsLong()));
        }
        return tags;
    }

    private static JsonElement following(ApiServer s, long user, long target) {
        for (Iterator<JsonElement> it = s.table("followings").iterator(); it.hasNext(); ) {
            JsonObject follow = it.next().getAsJsonObject();
            if (follow.get("user_id").getAsLong() == user && follow.get("target").getAsLong() == target) return follow;
        }
        return null;
    }
}
