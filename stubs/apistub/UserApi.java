package apistub;

/**
 * The users' part: system events (table "events").
 */
class UserApi {
    static void register(ApiServer s) {
        // an unknown event answers no data
        s.route("GET", "api/v2/user/events/{id}", r -> s.find("events", "id", r.pathId()));
    }
}
