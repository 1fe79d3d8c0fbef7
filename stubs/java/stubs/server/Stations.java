// Stand-in for the app's backend server (not in this repository): pace-of-play checkpoints, driving
// distances and rules-official requests.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

final class Stations extends Api {
    private static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    /** The app shows and edits the times of P1-P3 as "hh:mm AM" (CompletedHolePOP reads the AM/PM at 6-8). */
    private static final DateTimeFormatter AMPM = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);

    Stations(StandInServer srv) { super(srv); }

    @Override
    Resp handle(Req r) {
        String base = "api/rounds/*/foursomes/*/pace_of_play_checkpoints/*";
        if (r.is("GET", base + "/currently_playing")) return pace(r, null, null);
        if (r.is("POST", base + "/pace_of_play_observations")) return pace(r, "", r.p("time"));
        if (r.is("PATCH", base + "/pace_of_play_observations/*/update")) return pace(r, r.var(3), r.p("time"));
        if (r.is("GET", "api/rounds/*/driving_distances/foursomes")) return drivingFoursomes(r);
        if (r.is("POST", "api/rounds/*/driving_distances")) return drivingDistances(r);
        if (r.is("POST", "api/leagues/*/request_official")) return rulesOfficial(r);
        return null;
    }

    /** P1-P3: obsId null = read, "" = record a new time, else change that observation's time. */
    private Resp pace(Req r, String obsId, String time) {
        JsonObject f = foursome(r.var(1));
        JsonObject cp = byId("pace_of_play_checkpoints", r.var(2));
        if (f == null || cp == null || !str(f, "round_id").equals(r.var(0)) || !str(cp, "round_id").equals(r.var(0)))
            return Resp.json(404, obj("error", "checkpoint or foursome not found"));
        LocalTime expected = teeTime(f).plusMinutes(num(cp, "expected_minutes", 0));
        JsonObject obs = observation(f, cp);
        if (obsId != null) {
            LocalTime t = parseTime(time);
            if (t == null) return Resp.json(422, obj("error", "time must be HH:MM"));
            if (!obsId.isEmpty()) {
                obs = byId("pace_of_play_observations", obsId);
                if (obs == null || !str(obs, "foursome_id").equals(str(f, "id"))) return Resp.json(404, obj("error", "observation not found"));
            } else if (obs == null) {
                obs = obj("id", nextId("pace_of_play_observations"), "round_id", f.get("round_id"), "foursome_id", f.get("id"),
                        "checkpoint_id", cp.get("id"), "hole", cp.get("hole"));
                coll("pace_of_play_observations").add(obs);
            }
            obs.addProperty("time", t.format(HM));
            obs.addProperty("is_miss", t.isAfter(expected));
        }
        JsonArray previous = new JsonArray();
        int misses = 0;
        for (JsonObject o : where("pace_of_play_observations", "foursome_id", str(f, "id"))) {
            previous.add(obj("hole", str(o, "hole"), "times", parseTime(str(o, "time")).format(AMPM), "miss", flag(o, "is_miss")));
            if (flag(o, "is_miss")) misses++;
        }
        LocalTime recorded = obs == null ? null : parseTime(str(obs, "time"));
        JsonObject out = obj("previous_observations", previous, "completed", obs != null,
                "recorded_time", recorded == null ? null : recorded.format(AMPM),
                "status", recorded == null ? null : recorded.isAfter(expected) ? "late" : "on_time",
                "miss_count", misses, "is_editable", true, "observation_id", obs == null ? null : str(obs, "id"),
                "expected_time", expected.format(AMPM), "interval_time", intervalTime(f, cp),
                "group_margin", recorded == null ? 0 : (int) java.time.Duration.between(recorded, expected).toMinutes());
        if (obsId != null) out.addProperty("is_miss", flag(obs, "is_miss"));
        return Resp.json(out);
    }

    private JsonObject observation(JsonObject f, JsonObject cp) {
        for (JsonObject o : where("pace_of_play_observations", "foursome_id", str(f, "id"))) {
            if (str(o, "checkpoint_id").equals(str(cp, "id"))) return o;
        }
        return null;
    }

    /** The time the group before should have been followed by: its recorded time plus the checkpoint's interval. */
    private String intervalTime(JsonObject f, JsonObject cp) {
        for (JsonObject g : foursomesOf(str(f, "round_id"))) {
            if (num(g, "foursome_order", 0) == num(f, "foursome_order", 0) - 1) {
                JsonObject o = observation(g, cp);
                LocalTime t = o == null ? null : parseTime(str(o, "time"));
                return t == null ? null : t.plusMinutes(num(cp, "interval_minutes", 10)).format(AMPM);
            }
        }
        return null;
    }

    static LocalTime teeTime(JsonObject f) {
        LocalTime t = parseTime(str(f, "tee_at"));
        return t == null ? LocalTime.of(8, 0) : t;
    }

    static LocalTime parseTime(String s) {
        if (s == null) return null;
        s = s.trim().toUpperCase(Locale.US);
        try {
            if (s.endsWith("AM") || s.endsWith("PM")) return LocalTime.parse(s, DateTimeFormatter.ofPattern("h:mm a", Locale.US));
            String[] hm = s.split(":");
            return LocalTime.of(Integer.parseInt(hm[0]), Integer.parseInt(hm[1]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** F1: the round's foursomes with their players, for the driving-distance station. */
    private Resp drivingFoursomes(Req r) {
        Resp denied = needCookie(r);
        if (denied != null) return denied;
        JsonArray out = new JsonArray();
        for (JsonObject f : foursomesOf(r.var(0))) {
            JsonArray ps = new JsonArray();
            List<JsonObject> players = playersOf(f);
            for (int i = 0; i < players.size(); i++) {
                JsonObject p = players.get(i);
                ps.add(obj("id", str(p, "id"), "name", fullName(p), "first_name", str(p, "first_name"), "last_name", str(p, "last_name"),
                        "position", i + 1, "disposition", str(p, "disposition"),
                        "team_name", str(p, "team_name") == null ? "" : str(p, "team_name"),
                        "team_color", str(p, "team_color") == null ? "" : str(p, "team_color")));
            }
            out.add(obj("foursome", obj("id", str(f, "id"), "position", num(f, "foursome_order", 1), "hole", num(f, "hole", 1),
                    "tee_at", str(f, "tee_at"), "players", ps)));
        }
        return Resp.json(out);
    }

    /** F2: {players:[{id, distance}]}; each answered {message, message_code} (1 saved, 2 refused). */
    private Resp drivingDistances(Req r) {
        Resp denied = needCookie(r);
        if (denied != null) return denied;
        if (round(r.var(0)) == null) return Resp.json(404, obj("error", "round not found"));
        JsonObject body = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
        JsonObject out = new JsonObject();
        if (!body.has("players")) return Resp.json(422, obj("error", "players are missing"));
        for (JsonElement e : body.getAsJsonArray("players")) {
            JsonObject x = e.getAsJsonObject();
            String pid = str(x, "id");
            JsonObject f = foursomeOfPlayer(pid);
            Double d;
            try { d = Double.valueOf(str(x, "distance")); } catch (RuntimeException ex) { d = null; }
            if (f == null || !str(f, "round_id").equals(r.var(0))) {
                out.add(String.valueOf(pid), obj("message", "Player is not in this round", "message_code", 2));
            } else if (d == null || d <= 0) {
                out.add(pid, obj("message", "The distance for " + fullName(player(pid)) + " is not valid", "message_code", 2));
            } else {
                coll("driving_distances").add(obj("round_id", f.get("round_id"), "player_id", pid, "distance", d));
                out.add(pid, obj("message", "Distance saved for " + fullName(player(pid)), "message_code", 1));
            }
        }
        return Resp.json(out);
    }

    private Resp rulesOfficial(Req r) {
        Resp denied = needCookie(r);
        if (denied != null) return denied;
        JsonObject rd = round(r.p("round_id"));
        if (league(r.var(0)) == null || rd == null || !str(rd, "league_id").equals(r.var(0)) || player(r.p("player_id")) == null)
            return Resp.json(422, obj("status", "error", "message", "Unknown league, round or player"));
        int id = nextId("rules_official_requests");
        coll("rules_official_requests").add(obj("id", id, "league_id", r.var(0), "round_id", r.p("round_id"),
                "player_id", r.p("player_id"), "player_callback_number", r.p("player_callback_number"),
                "course_id", r.p("course_id"), "hole", toInt(r.p("hole")), "location", r.p("location"), "status", "requested"));
        return Resp.json(obj("status", "ok", "id", id, "message", "A rules official has been requested to hole " + r.p("hole")
                + " (" + r.p("location") + ")"));
    }
}
