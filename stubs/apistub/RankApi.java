package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Part of the stand-in for the app's API server.
 * The user ranking: users by the gold they got (table "gold_logs", created_at in UTC) in the last
 * `day` days (1 when not given), of one city when asked.
 */
class RankApi {
    static void register(ApiServer s) {
        s.route("GET", "api/v2/user/ranks", r -> {
            long since = System.currentTimeMillis() - r.queryInt("day", 1) * 86400000L;
            String city = r.query("city", null);
            Map<Long, Long> sums = new LinkedHashMap<>();
            for (JsonElement e : s.table("gold_logs")) {
                JsonObject log = e.getAsJsonObject();
                long userId = log.get("user_id").getAsLong();
                if (time(log.get("created_at").getAsString()) < since) continue;
                JsonObject user = s.find("users", "id", userId);
                if (city != null && (user == null || !user.has("city") || !city.equals(user.get("city").getAsString()))) continue;
                sums.merge(userId, log.get("amount").getAsLong(), Long::sum);
            }
            List<Map.Entry<Long, Long>> order = new ArrayList<>(sums.entrySet());
            order.sort((a, b) -> a.getValue().equals(b.getValue()) ? a.getKey().compareTo(b.getKey()) : b.getValue().compareTo(a.getValue()));
            JsonObject me = r.userOrNull();
            JsonArray list = new JsonArray();
            JsonObject answer = new JsonObject();
            for (int i = 0; i < order.size(); i++) {
                JsonObject item = new JsonObject();
                item.addProperty("rank", i + 1);
                item.addProperty("amount_count", order.get(i).getValue());
                item.add("user", s.publicUser(order.get(i).getKey()));
                if (i < r.queryInt("limit", 20)) list.add(item);
                if (me != null && me.get("id").getAsLong() == order.get(i).getKey()) answer.add("my_rank", item);
            }
            answer.add("rank_list", list);
            return answer;
        });
    }

    private static long time(String utc) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(utc).getTime();
        } catch (ParseException e) {
            throw new ApiServer.ApiError(500, "Bad time: " + utc);
        }
    }
}
