package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the app's API server.
 * Schools (table "schools", each row with its professions as "children").
 */
class SchoolApi {
    static void register(ApiServer s) {
        // the schools of a place; with pid, the professions of that school
        s.route("GET", "api/v2/schools", r -> {
            int pid = r.queryInt("pid", 0);
            JsonArray schools = new JsonArray();
            for (JsonElement e : s.table("schools")) {
                JsonObject school = e.getAsJsonObject();
                if (!in(school, r, "country") || !in(school, r, "province") || !in(school, r, "city")) continue;
                if (pid == 0) schools.add(school);
                else if (school.get("id").getAsInt() == pid && school.has("children")) return school.get("children");
            }
            return schools;
        });
    }

    private static boolean in(JsonObject school, ApiServer.Request r, String field) {
        String wanted = r.query(field, "");
        return wanted.isEmpty() || school.has(field) && school.get(field).getAsString().equals(wanted);
    }
}
