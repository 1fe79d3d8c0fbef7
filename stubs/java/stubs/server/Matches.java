// Stand-in for the app's backend server (not in this repository): win/loss/tie match results, hole by
// hole and final, by club member and event or by foursome.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.List;

final class Matches extends Api {
    Matches(StandInServer srv) { super(srv); }

    @Override
    Resp handle(Req r) {
        boolean member = r.is(null, "api/club_product/members/*/match_results/*") || r.is(null, "api/club_product/members/*/match_results/*/*");
        boolean byFoursome = !member && (r.is(null, "api/club_product/foursomes/*/match_results/*") || r.is(null, "api/club_product/foursomes/*/match_results/*/*"));
        if (!member && !byFoursome) return null;
        Resp denied = needCookie(r);
        if (denied != null) return denied;
        String action = r.vars.length == 3 ? r.var(2) : "";
        if (member) {
            JsonObject m = matchOfMember(r.var(0), r.var(1));
            if (m == null) return Resp.json(404, obj("error", "match not found"));
            if (r.method.equals("GET") && action.isEmpty()) return Resp.json(matchJson(m));
            if (r.method.equals("PUT") && action.equals("hbh")) {
                Integer pos = toInt(r.p("hole_position")), res = toInt(r.p("result"));
                if (!setHole(m, pos, res)) return Resp.json(422, obj("error", "bad hole or result"));
                JsonObject cur = current(m);
                return Resp.json(obj("current_result", cur.get("current_result"), "current_winner", cur.get("current_winner"), "thru", cur.get("thru")));
            }
            if (r.method.equals("PUT") && action.equals("final")) {
                Integer winner = toInt(r.p("winner"));
                if (winner == null || winner < 0 || winner > 2) return Resp.json(422, obj("error", "bad winner"));
                m.add("final", obj("winner", winner, "result", r.p("result", "")));
                return Resp.json(new JsonPrimitive("Match result saved"));
            }
            return null;
        }
        List<JsonObject> ms = where("match_results", "foursome_id", r.var(0));
        ms.removeIf(x -> !str(x, "round_id").equals(r.var(1)) && !r.var(1).equals(str(x, "event_id")));
        if (r.method.equals("GET") && action.isEmpty()) {
            JsonArray out = new JsonArray();
            for (JsonObject m : ms) out.add(matchJson(m));
            return Resp.json(out);
        }
        JsonObject body = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
        JsonArray results = body.has("results") ? body.getAsJsonArray("results") : new JsonArray();
        if (r.method.equals("PUT") && action.equals("hbh")) {
            Integer pos = body.has("hole_position") ? body.get("hole_position").getAsInt() : null;
            JsonArray out = new JsonArray();
            for (JsonElement e : results) {
                JsonObject x = e.getAsJsonObject();
                JsonObject m = matchOfPlayer(ms, str(x, "player_id"));
                if (m == null || !setHole(m, pos, x.get("result").getAsInt())) return Resp.json(422, obj("error", "bad player, hole or result"));
                JsonObject cur = current(m);
                out.add(obj("current_result", cur.get("current_result"), "current_winner", cur.get("current_winner"),
                        "thru", cur.get("played"), "player_id", str(x, "player_id")));
            }
            return Resp.json(out);
        }
        if (r.method.equals("PUT") && action.equals("final")) {
            for (JsonElement e : results) {
                JsonObject x = e.getAsJsonObject();
                JsonObject m = matchOfPlayer(ms, str(x, "player_id"));
                if (m == null) return Resp.json(422, obj("error", "bad player"));
                m.add("final", obj("winner", num(x, "winner", 0), "result", str(x, "result")));
            }
            return Resp.json(obj("status", "ok"));
        }
        return null;
    }

    private JsonObject matchOfMember(String memberId, String eventId) {
        List<JsonObject> ms = where("match_results", "event_id", eventId);
        // RNShare.redirectToNative sends the round id where the path says event
        ms.addAll(where("match_results", "round_id", eventId));
        for (JsonObject m : ms) {
            for (String team : new String[] {"team_1", "team_2"}) {
                for (JsonElement p : m.getAsJsonObject(team).getAsJsonArray("players")) {
                    // the club app sends the event member id (event id + member id) where the path says member
                    String mid = str(player(p.getAsString()), "member_id");
                    if (mid != null && (memberId.equals(mid) || memberId.equals(eventId + mid))) return m;
                }
            }
        }
        return null;
    }

    private static JsonObject matchOfPlayer(List<JsonObject> ms, String playerId) {
        for (JsonObject m : ms) {
            for (String team : new String[] {"team_1", "team_2"}) {
                for (JsonElement p : m.getAsJsonObject(team).getAsJsonArray("players")) if (p.getAsString().equals(playerId)) return m;
            }
        }
        return null;
    }

    private JsonArray hbh(JsonObject m) {
        JsonArray a = m.getAsJsonArray("hbh_results");
        int n = holes(foursome(str(m, "foursome_id")));
        while (a.size() < n) a.add(JsonNull.INSTANCE);
        return a;
    }

    /** result: 0 tie, 1 first team, 2 second team; -1 clears the hole. */
    private boolean setHole(JsonObject m, Integer pos, Integer res) {
        JsonArray a = hbh(m);
        if (pos == null || res == null || pos < 1 || pos > a.size() || res < -1 || res > 2) return false;
        a.set(pos - 1, res == -1 ? JsonNull.INSTANCE : new JsonPrimitive(res));
        return true;
    }

    private JsonObject current(JsonObject m) {
        JsonArray a = hbh(m);
        int[] res = new int[a.size()];
        for (int i = 0; i < res.length; i++) res[i] = a.get(i).isJsonNull() ? -1 : a.get(i).getAsInt();
        return status(res, m.has("final") && !m.get("final").isJsonNull() ? m.getAsJsonObject("final") : null);
    }

    /** current_result ("" when level), current_winner (0 level, 1, 2), thru and played, from hole results. */
    static JsonObject status(int[] res, JsonObject fin) {
        int diff = 0, played = 0;
        for (int x : res) {
            if (x < 0) continue;
            played++;
            diff += x == 1 ? 1 : x == 2 ? -1 : 0;
        }
        int left = res.length - played;
        String result = diff == 0 ? "" : Math.abs(diff) > left ? Math.abs(diff) + "&" + left : Math.abs(diff) + " UP";
        int winner = diff > 0 ? 1 : diff < 0 ? 2 : 0;
        if (fin != null) return obj("current_result", str(fin, "result"), "current_winner", num(fin, "winner", 0), "thru", "", "played", played);
        return obj("current_result", result, "current_winner", winner, "thru", String.valueOf(played), "played", played);
    }

    JsonObject matchJson(JsonObject m) {
        JsonObject f = foursome(str(m, "foursome_id"));
        JsonObject tee = f == null ? null : teeOf(f);
        JsonObject cur = current(m);
        int n = hbh(m).size();
        return obj("team_1", team(m.getAsJsonObject("team_1")), "team_2", team(m.getAsJsonObject("team_2")),
                "hbh_results", hbh(m), "current_result", cur.get("current_result"), "current_winner", cur.get("current_winner"),
                "hole_sym", n == 9 ? (tee != null && "back_9".equals(str(tee, "hole_type")) ? "back_9" : "front_9") : "all_18",
                "thru", cur.get("thru"));
    }

    private JsonObject team(JsonObject t) {
        JsonArray ps = new JsonArray();
        for (JsonElement id : t.getAsJsonArray("players")) {
            JsonObject p = player(id.getAsString());
            ps.add(obj("id", str(p, "id"), "name", fullName(p), "playing_handicap", String.valueOf(num(p, "course_handicap", 0))));
        }
        return obj("players", ps, "name", str(t, "name"), "color", str(t, "color"));
    }

    /** Hole winners of a match from the foursome's hole scores (best ball of each side): 0, 1, 2, or -1 unplayed. */
    static int[] fromScores(Api api, JsonObject m, JsonObject f) {
        int[] out = new int[api.holes(f)];
        for (int h = 0; h < out.length; h++) {
            int a = best(api, f, m.getAsJsonObject("team_1"), h), b = best(api, f, m.getAsJsonObject("team_2"), h);
            out[h] = a <= 0 || b <= 0 ? -1 : a < b ? 1 : b < a ? 2 : 0;
        }
        return out;
    }

    private static int best(Api api, JsonObject f, JsonObject team, int h) {
        int best = 0;
        for (JsonElement id : team.getAsJsonArray("players")) {
            JsonElement s = api.scores(f, id.getAsString()).get(h);
            if (!s.isJsonNull() && s.getAsInt() > 0 && (best == 0 || s.getAsInt() < best)) best = s.getAsInt();
        }
        return best;
    }
}
