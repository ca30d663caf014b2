package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;

/**
 * Part of the stand-in for the app's API server.
 * The common part: the site's settings for the app (table "bootstrappers", one row), the advert
 * spaces with their adverts (tables "advert_spaces" and "adverts", by space_id) and stored
 * files (table "files"; a file is referred to by its id as node).
 */
class CommonApi {
    static void register(ApiServer s) {
        s.route("GET", "api/v2/bootstrappers", r -> s.table("bootstrappers").size() == 0 ? new JsonObject() : s.table("bootstrappers").get(0));
        s.route("GET", "api/v2/advert-spaces", r -> {
            JsonArray spaces = new JsonArray();
            for (JsonElement row : s.table("advert_spaces")) {
                JsonObject space = row.getAsJsonObject().deepCopy();
                JsonArray adverts = new JsonArray();
                for (JsonElement advert : s.table("adverts")) {
                    if (advert.getAsJsonObject().get("space_id").equals(space.get("id"))) adverts.add(advert);
                }
                space.add("adverts", adverts);
                spaces.add(space);
            }
            return spaces;
        });
        s.route("POST", "api/v2/files", r -> {
            JsonObject me = r.user();
            if (!r.body.has("file") || !r.body.get("file").isJsonObject()) throw new ApiServer.ApiError(422, "The file is required.");
            JsonObject upload = r.body.getAsJsonObject("file");
            JsonObject file = new JsonObject();
            file.addProperty("user_id", me.get("id").getAsLong());
            file.addProperty("channel", r.query("channel", "public"));
            file.add("filename", upload.get("filename"));
            file.add("mime", upload.get("mime"));
            file.addProperty("size", Base64.getDecoder().decode(upload.get("data").getAsString()).length);
            file.add("data", upload.get("data"));
            long id = s.insert("files", file).get("id").getAsLong();
            r.status = 201;
            JsonObject answer = new JsonObject();
            answer.addProperty("node", String.valueOf(id));
            return answer;
        });
        s.route("GET", "api/v2/files/{id}", r -> {
            JsonObject file = s.get("files", r.pathId(), "File not found.");
            return new ApiServer.Raw(file.get("mime").getAsString(), Base64.getDecoder().decode(file.get("data").getAsString()));
        });
    }

    /** A stored file as the app sees it: its address, node and type. */
    static JsonObject fileView(ApiServer s, String node) {
        JsonObject file = s.find("files", "id", node);
        if (file == null) throw new ApiServer.ApiError(422, "No file " + node + ".");
        JsonObject view = new JsonObject();
        view.addProperty("url", s.url() + "api/v2/files/" + node);
        view.addProperty("node", node);
        view.add("imgMimeType", file.get("mime"));
        return view;
    }
}
