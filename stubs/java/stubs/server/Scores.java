// Stand-in for the app's backend server (not in this repository): foursomes, hole and round scores,
// verification, final scores, match-play status and Stableford points.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

final class Scores extends Api {
    Scores(StandInServer srv) { super(srv); }

    @Override
    Resp handle(Req r) {
        if (r.is("GET", "api/rounds/*/foursomes")) return foursomes(r);
        if (r.is("GET", "api/rounds/*/foursomes/scorecard_status")) return scorecardStatus(r.var(0));
        if (r.is("POST", "api/holes")) return holes(r);
        if (r.is("POST", "api/playoff_holes")) return playoff(r);
        if (r.is("POST", "api/scores")) return roundScores(r);
        if (r.is("POST", "api/rounds/*/foursomes/*/set_foursome_final_scores")) {
            JsonObject f = foursomeIn(r.var(0), r.var(1));
            if (f == null) return Resp.json(404, obj("error", "foursome not found"));
            f.addProperty("is_completed", Boolean.parseBoolean(r.p("confirm_scores", "true")));
            return Resp.json(new JsonPrimitive(flag(f, "is_completed")));
        }
        if (r.is("GET", "api/rounds/*/foursomes/*/match_play_status")) return matchStatus(r.var(0), r.var(1));
        if (r.is("GET", "api/rounds/*/foursomes/*/get_stableford_points_in_mobile")) {
            JsonObject f = foursomeIn(r.var(0), r.var(1));
            if (f == null) return Resp.json(404, obj("error", "foursome not found"));
            // the app reads the Stableford scale: points by score minus par (-5 .. 4), empty when not a Stableford round
            JsonObject out = new JsonObject();
            if ("stableford".equals(str(round(r.var(0)), "scoring_type"))) for (int k = -5; k <= 4; k++) out.addProperty(String.valueOf(k), Math.max(0, 2 - k));
            return Resp.json(out);
        }
        return null;
    }

    JsonObject foursomeIn(String roundId, String foursomeId) {
        JsonObject f = foursome(foursomeId);
        return f != null && str(f, "round_id").equals(roundId) ? f : null;
    }

    /** C1/C2/W7: a round's foursomes (a foursome or player GGID's own only) with their tee and players' scores. */
    private Resp foursomes(Req r) {
        if (round(r.var(0)) == null) return Resp.json(404, new JsonArray());
        String checkpoint = r.p("pace_of_play_checkpoint_id");
        JsonObject who = who(r);
        String own = who != null && who.has("ggid") ? str(who.getAsJsonObject("ggid"), "foursome_id") : null;
        JsonArray out = new JsonArray();
        for (JsonObject f : foursomesOf(r.var(0))) if (own == null || own.equals(str(f, "id"))) out.add(obj("foursome", foursomeJson(f, checkpoint)));
        return Resp.json(out);
    }

    JsonObject foursomeJson(JsonObject f, String checkpoint) {
        JsonObject rd = round(str(f, "round_id"));
        JsonObject tee = teeOf(f);
        JsonObject course = tee == null ? null : courseOfTee(str(tee, "id"));
        int n = holes(f);
        JsonObject pages = new JsonObject(), banners = new JsonObject();
        for (int h = 1; h <= 18; h++) {
            String k = String.valueOf(h);
            JsonObject mp = rd.getAsJsonObject("mobile_pages"), mb = rd.getAsJsonObject("mobile_banners");
            pages.add(k, mp != null && mp.has(k) ? mp.get(k).deepCopy() : new JsonArray());
            if (mb != null && mb.has(k)) banners.add(k, mb.get(k));
        }
        int lastHole = 0;
        JsonArray players = new JsonArray();
        JsonObject hcp = new JsonObject();
        boolean complete = true;
        List<JsonObject> ps = playersOf(f);
        JsonObject ds = find("digital_scorecards", "foursome_id", str(f, "id"));
        for (int i = 0; i < ps.size(); i++) {
            JsonObject p = ps.get(i);
            String pid = str(p, "id");
            JsonArray sc = scores(f, pid);
            for (int h = 0; h < sc.size(); h++) {
                if (sc.get(h).isJsonNull()) complete = false;
                else lastHole = Math.max(lastHole, h + 1);
            }
            players.add(playerJson(f, p, i + 1, tee, ds));
            hcp.add(pid, handicapInfo(p, tee));
        }
        JsonObject o = obj("id", str(f, "id"), "f_id", str(f, "id"), "can_edit", !flag(f, "is_completed"),
                "last_hole_mobile", lastHole, "shotgun_hole", num(f, "hole", 1), "foursome_order", num(f, "foursome_order", 1),
                "course_name", course == null ? "" : str(course, "name"), "hole", str(f, "hole"),
                "tee_at", str(rd, "date") + " " + Stations.teeTime(f).format(DateTimeFormatter.ofPattern("HH:mm:ss")), // the backend's "<date> HH:MM:SS"
                "real_time_mode", flag(rd, "real_time_mode"), "mobile_pages", pages, "mobile_banners", banners,
                "tee", tee == null ? null : teeJson(tee, course), "players", players, "confirmation_after_9", false,
                "is_completed", flag(f, "is_completed") || complete, "extra_holes", extraHoles(f),
                "verified_timestamp", str(f, "verified_timestamp") == null ? "" : str(f, "verified_timestamp"),
                "round_has_digital_scorecard", ds != null, "handicap_information", hcp);
        if (checkpoint != null && !checkpoint.isEmpty()) {
            // by hole index: 1 where the foursome was observed at that hole's checkpoint (the app reads
            // the entry of the checkpoint's hole, the station's scoringRange)
            JsonObject pop = new JsonObject();
            for (int h = 0; h < n; h++) pop.addProperty(String.valueOf(h), 0);
            boolean recorded = false; // at a checkpoint, is_completed: the foursome's time recorded at the one asked
            for (JsonObject ob : where("pace_of_play_observations", "foursome_id", str(f, "id"))) {
                pop.addProperty(String.valueOf(num(ob, "hole", 1) - 1), 1);
                recorded |= checkpoint.equals(str(ob, "checkpoint_id"));
            }
            o.add("pace_of_play", pop);
            o.addProperty("is_completed", recorded);
        }
        return o;
    }

    static JsonArray extraHoles(JsonObject f) {
        JsonArray out = new JsonArray();
        if (f.has("extra_holes")) for (JsonElement h : f.getAsJsonArray("extra_holes")) out.add(obj("actual_hole_number", h));
        return out;
    }

    JsonObject teeJson(JsonObject tee, JsonObject course) {
        JsonArray labels = new JsonArray();
        for (int i = 1; i <= tee.getAsJsonArray("par").size(); i++) labels.add(String.valueOf(i));
        return obj("id", str(tee, "id"), "full_name", str(tee, "full_name"), "name", str(tee, "name"),
                "hole_type", str(tee, "hole_type"), "course_id", course == null ? "" : str(course, "id"),
                "par", tee.get("par"), "yardage", tee.get("yardage"), "handicap", tee.get("handicap"), "hole_labels", labels,
                "course_handicap", null, "story", "",
                "location", course == null ? obj("latitude", 0, "longitude", 0)
                        : obj("latitude", course.get("latitude"), "longitude", course.get("longitude")));
    }

    private JsonObject playerJson(JsonObject f, JsonObject p, int position, JsonObject tee, JsonObject ds) {
        String pid = str(p, "id");
        int n = holes(f);
        JsonArray regime = new JsonArray(), strokes = new JsonArray(), dots = new JsonArray(), pars = new JsonArray();
        int[] st = strokes(p, tee);
        for (int i = 0; i < slots(f); i++) regime.add(i % 21 < n ? "editable" : "disabled");
        regime.add("disabled"); // and one for the phone's total column (the verification table reads it; no hole to edit)
        for (int i = 0; i < n; i++) {
            strokes.add(i < st.length ? st[i] : 0);
            dots.add(i < st.length ? (double) st[i] : 0.0); // the backend sends dots as decimals: 1.0, 0.0
            pars.add(par(tee, i));
        }
        JsonObject o = obj("position", position, "id", pid, "user_id", str(p, "user_id"), "disposition", str(p, "disposition"),
                "name", fullName(p), "first_name", str(p, "first_name"), "last_name", str(p, "last_name"),
                "score_array", scores(f, pid), "scoring_regime_array", regime, "usga_index", str(p, "usga_index"),
                "course_handicap", String.valueOf(num(p, "course_handicap", 0)), "combined_dots_by_hole", dots,
                "dots_by_hole", dots, "strokes", strokes, "par", pars, "half_handicap_by_hole", new JsonArray(),
                "player_verified", flag(p, "verified"), "team_name", str(p, "team_name") == null ? "" : str(p, "team_name"),
                "team_color", str(p, "team_color") == null ? "" : str(p, "team_color"), "previous_score", null,
                "extra_scores", holeArray(f, "extra_scores", pid, 0),
                "notes_score_array", holeArray(f, "notes", pid, n), "player_ggid", playerGgid(pid));
        if (ds != null) o.add("digital_scorecard_markers", Scorecards.markersJson(ds, pid, f));
        return o;
    }

    String playerGgid(String pid) {
        JsonObject g = find("ggids", "player_id", pid);
        return g != null && "player".equals(str(g, "ggid_type")) ? str(g, "ggid") : "";
    }

    private Resp scorecardStatus(String roundId) {
        JsonObject m = new JsonObject();
        for (JsonObject f : foursomesOf(roundId)) {
            boolean all = true;
            for (JsonObject p : playersOf(f)) all &= flag(p, "verified");
            m.addProperty(str(f, "id"), all ? "Verified" : "");
        }
        return Resp.json(obj("scorecard_status", m));
    }

    /** C4: one hole's scores of several players (form or query). */
    private Resp holes(Req r) {
        JsonObject f = foursome(r.p("foursome_id"));
        Integer hole = toInt(r.p("hole_number"));
        if (f == null || hole == null || hole < 1 || hole > slots(f)) return Resp.json(422, obj("error", "unknown foursome or hole"));
        List<String> ids = r.all("player_ids"), vals = r.all("scores");
        JsonObject out = new JsonObject();
        for (int i = 0; i < ids.size() && i < vals.size(); i++) {
            Integer v = toInt(vals.get(i));
            out.add(ids.get(i), setScore(f, ids.get(i), hole - 1, v == null || v == 0 || v == -1 ? null : v));
        }
        List<String> noteIds = r.all("my_note_player_id"), notes = r.all("my_note_scores");
        for (int i = 0; i < noteIds.size() && i < notes.size(); i++) {
            Integer v = toInt(notes.get(i));
            holeArray(f, "notes", noteIds.get(i), holes(f)).set(hole - 1, v == null || v == 0 || v == -1 ? JsonNull.INSTANCE : new JsonPrimitive(v));
        }
        // the Apache path and the stations ask for the dispositions; the other callers read a JSON string
        return r.query != null && r.query.contains("disabled_for_dispositions") ? Resp.json(out) : Resp.json(new JsonPrimitive("OK"));
    }

    /** Sets one score (null clears it) unless the player has a disposition; answers {message, message_code}. */
    JsonObject setScore(JsonObject f, String pid, int index, Integer v) {
        JsonObject p = player(pid);
        if (p == null || foursomeOfPlayer(pid) != f)
            return obj("message", "Player is not in this foursome", "message_code", 2);
        if (str(p, "disposition") != null)
            return obj("message", fullName(p) + " is " + str(p, "disposition").toUpperCase() + "; the score was not saved", "message_code", 2);
        JsonArray sc = scores(f, pid);
        JsonElement nv = v == null ? JsonNull.INSTANCE : new JsonPrimitive(v);
        if (sc.get(index).equals(nv)) return obj("message", "Score unchanged", "message_code", 2);
        sc.set(index, nv);
        return obj("message", "Score saved", "message_code", 1);
    }

    /** C5: extra (play-off) hole scores; "OK" when stored. */
    private Resp playoff(Req r) {
        JsonObject f = foursome(r.p("foursome_id"));
        Integer pos = toInt(r.p("hole_position"));
        if (f == null || pos == null || pos < 1) return Resp.json(422, new JsonPrimitive("unknown foursome or hole"));
        List<String> ids = r.all("player_ids"), vals = r.all("scores");
        for (int i = 0; i < ids.size() && i < vals.size(); i++) {
            JsonArray a = holeArray(f, "extra_scores", ids.get(i), pos);
            Integer v = toInt(vals.get(i));
            a.set(pos - 1, v == null || v == 0 || v == -1 ? JsonNull.INSTANCE : new JsonPrimitive(v));
        }
        if (!f.has("extra_holes")) f.add("extra_holes", new JsonArray());
        JsonArray eh = f.getAsJsonArray("extra_holes");
        while (eh.size() < pos) eh.add(JsonNull.INSTANCE);
        if (r.p("actual_hole_number") != null) eh.set(pos - 1, new JsonPrimitive(toInt(r.p("actual_hole_number"))));
        return new Resp(200, "text/plain; charset=utf-8", "OK".getBytes());
    }

    /** C6: whole-round scores per player, one comma list each (-1 unchanged, 0 blank); checked_from_mobile verifies. */
    private Resp roundScores(Req r) {
        List<String> ids = r.all("player_ids"), vals = r.all("scores");
        boolean verify = Boolean.parseBoolean(r.p("checked_from_mobile", "false"));
        JsonObject out = new JsonObject();
        for (int i = 0; i < ids.size() && i < vals.size(); i++) {
            JsonObject f = foursomeOfPlayer(ids.get(i));
            if (f == null) {
                out.add(ids.get(i), obj("message", "Player not found", "message_code", 2));
                continue;
            }
            String[] parts = vals.get(i).split(",");
            JsonObject res = obj("message", "Score unchanged", "message_code", 2);
            for (int h = 0; h < parts.length && h < holes(f); h++) {
                Integer v = toInt(parts[h]);
                if (v == null || v == -1) continue;
                JsonObject one = setScore(f, ids.get(i), h, v == 0 ? null : v);
                if (one.get("message_code").getAsInt() == 1 || !"Score unchanged".equals(str(one, "message"))) res = one;
            }
            if (verify && str(player(ids.get(i)), "disposition") == null) {
                player(ids.get(i)).addProperty("verified", true);
                f.addProperty("verified_timestamp", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            }
            out.add(ids.get(i), res);
        }
        // the Apache path and verification ask for the dispositions; the other callers read a JSON value
        boolean dispositions = r.query != null && (r.query.contains("disabled_for_dispositions") || r.query.contains("checked_from_mobile"));
        return dispositions ? Resp.json(out) : Resp.json(new JsonPrimitive("OK"));
    }

    /** C8: each match of the foursome, from the hole scores of its two sides. */
    private Resp matchStatus(String roundId, String foursomeId) {
        JsonObject f = foursomeIn(roundId, foursomeId);
        if (f == null) return Resp.json(404, new JsonArray());
        JsonArray out = new JsonArray();
        for (JsonObject m : where("match_results", "foursome_id", foursomeId)) {
            int[] res = Matches.fromScores(this, m, f);
            int diff = 0, played = 0;
            for (int x : res) {
                if (x < 0) continue;
                played++;
                diff += x == 1 ? 1 : x == 2 ? -1 : 0;
            }
            int left = res.length - played;
            String score = diff == 0 ? "AS" : Math.abs(diff) > left ? Math.abs(diff) + "&" + left : Math.abs(diff) + " UP";
            out.add(obj("name_left", str(m.getAsJsonObject("team_1"), "name"), "name_right", str(m.getAsJsonObject("team_2"), "name"),
                    "winning", diff > 0 ? "left" : diff < 0 ? "right" : "tie", "score", score,
                    "thru", played == res.length ? "F" : "Thru " + played, "complete", played == res.length || Math.abs(diff) > left));
        }
        return Resp.json(out);
    }
}
