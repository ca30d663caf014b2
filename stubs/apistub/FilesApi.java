package apistub;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * File uploads (table "files": who sent what into which channel; the bytes are only counted).
 */
class FilesApi {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?");

    static void register(ApiServer s) {
        s.route("POST", "api/v2/files", r -> {
            JsonObject me = r.user();
            Map<String, String[]> parts = parts(r.raw);
            String[] file = parts.get("file");
            if (file == null || file[1].isEmpty()) throw new ApiServer.ApiError(422, "The file is required.");
            String channel = parts.containsKey("channel") ? parts.get("channel")[1] : "public";
            JsonObject row = new JsonObject();
            row.addProperty("user_id", me.get("id").getAsLong());
            row.addProperty("channel", channel);
            row.addProperty("filename", file[0]);
            row.addProperty("size", file[1].length());
            s.insert("files", row);
            row.addProperty("node", channel + ":" + row.get("id").getAsLong());
            r.status = 201;
            JsonObject answer = new JsonObject();
            answer.add("id", row.get("id"));
            answer.add("node", row.get("node"));
            return answer;
        });
    }

    /** The parts of a multipart/form-data body: name -> {file name, content as Latin-1 text}. */
    private static Map<String, String[]> parts(byte[] raw) {
        Map<String, String[]> parts = new HashMap<>();
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        int lineEnd = body.indexOf("\r\n");
        if (lineEnd < 0) return parts;
        for (String part : body.split(Pattern.quote(body.substring(0, lineEnd)))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            Matcher name = headerEnd < 0 ? null : NAME.matcher(part.substring(0, headerEnd));
            if (name != null && name.find()) {
                parts.put(name.group(1), new String[]{name.group(3), part.substring(headerEnd + 4, part.length() - 2)});
            }
        }
        return parts;
    }
}
