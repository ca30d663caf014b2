package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the app's API server.
 * Events (table "activities") and who joined them (table "activity_joins").
 */
class ActivitiesApi {
    static void register(ApiServer s) {
        s.route("GET", "api/v2/activities", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject activity : HomeApi.rows(s, "activities")) {
                if (!r.query.containsKey("type") || (activity.has("type") && r.query("type", "").equals(activity.get("type").getAsString()))) rows.add(activity);
            }
            rows.sort(ApiServer.order("id desc"));
            return ApiServer.page(rows, r.queryInt("offset", 0), r.queryInt("limit", 15));
        });
        s.route("POST", "api/v2/activities/{id}/joins", r -> {
            JsonObject me = r.user();
            long id = s.get("activities", r.pathId(), "Event not found.").get("id").getAsLong();
            for (String field : new String[]{"nickname", "name", "phone"}) {
                if (!r.body.has(field) || r.body.get(field).getAsString().trim().isEmpty()) {
                    throw new ApiServer.ApiError(422, "The " + field + " is required.");
                }
            }
            for (JsonObject join : joins(s, id)) {
                if (join.get("user_id").getAsLong() == me.get("id").getAsLong()) throw new ApiServer.ApiError(422, "Already joined.");
            }
            JsonObject join = new JsonObject();
            join.addProperty("activity_id", id);
            join.addProperty("user_id", me.get("id").getAsLong());
            for (String field : new String[]{"nickname", "name", "phone"}) join.add(field, r.body.get(field));
            s.insert("activity_joins", join);
            r.status = 201;
            return QaApi.message("Joined.");
        });
        s.route("GET", "api/v2/activities/{id}/joins", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject join : ApiServer.page(joins(s, r.pathId()), r.queryInt("offset", 0), r.queryInt("limit", 15))) {
                JsonObject item = join.deepCopy();
                item.remove("phone");
                item.add("user", s.publicUser(join.get("user_id").getAsLong()));
                data.add(item);
            }
            JsonObject page = new JsonObject();
            page.add("data", data);
            return page;
        });
    }

    private static List<JsonObject> joins(ApiServer s, long activityId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table("activity_joins")) {
            if (e.getAsJsonObject().get("activity_id").getAsLong() == activityId) rows.add(e.getAsJsonObject());
        }
        return rows;
    }
}
