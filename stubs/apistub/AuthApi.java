package apistub;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Part of the stand-in for the app's API server.
 * Log in (table "users", with a "password" each; tokens go to table "tokens").
 */
class AuthApi {
    static void register(ApiServer s) {
        s.route("POST", "api/v2/auth/login", r -> {
            String login = r.body.has("login") ? r.body.get("login").getAsString() : "";
            JsonObject user = s.find("users", "name", login);
            if (user == null) user = s.find("users", "phone", login);
            if (user == null) throw new ApiServer.ApiError(404, "No user with that account.");
            if (!r.body.has("password") || !r.body.get("password").getAsString().equals(user.get("password").getAsString())) {
                throw new ApiServer.ApiError(422, "The password is wrong.");
            }
            JsonObject session = new JsonObject();
            session.addProperty("token", UUID.randomUUID().toString());
            session.addProperty("user_id", user.get("id").getAsLong());
            s.table("tokens").add(session);
            JsonObject auth = session.deepCopy();
            auth.addProperty("token_type", "Bearer");
            auth.add("user", s.publicUser(user.get("id").getAsLong()));
            return auth;
        });
    }
}
