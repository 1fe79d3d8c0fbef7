// Stand-in for the app's backend server (not in this repository): digital scorecards: who marks whom,
// signatures, the players' own notes and the aggregate scores.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;

final class Scorecards extends Api {
    Scorecards(StandInServer srv) { super(srv); }

    @Override
    Resp handle(Req r) {
        if (r.segs.length != 6 || !r.is("POST", "api/rounds/*/digital_scorecards/*/" + r.segs[5])) return null;
        Resp denied = needCookie(r);
        if (denied != null) return denied;
        JsonObject ds = byId("digital_scorecards", r.var(1));
        if (ds == null || !str(ds, "round_id").equals(r.var(0))) return Resp.json(404, obj("error", "digital scorecard not found"));
        JsonObject f = foursome(str(ds, "foursome_id"));
        switch (r.segs[5]) {
            case "save_and_check_player_to_mark": return mark(r, ds, f, false);
            case "change_markers": return mark(r, ds, f, true);
            case "sign_scores": return sign(r, ds);
            case "save_my_note_scores": {
                List<String> ids = r.all("my_note_player_ids"), vals = r.all("my_note_scores");
                for (int i = 0; i < ids.size() && i < vals.size(); i++) {
                    JsonArray notes = holeArray(f, "notes", ids.get(i), holes(f));
                    String[] parts = vals.get(i).split(",");
                    for (int h = 0; h < parts.length && h < notes.size(); h++) {
                        Integer v = toInt(parts[h]);
                        if (v == null || v == -1) continue;
                        notes.set(h, v == 0 ? com.google.gson.JsonNull.INSTANCE : new JsonPrimitive(v));
                    }
                }
                return Resp.json(new JsonPrimitive("OK"));
            }
            case "get_aggregates_scores_for_digital_scorecards": return aggregates(r, ds);
            default: return null;
        }
    }

    static JsonObject markers(JsonObject ds) {
        if (!ds.has("markers")) ds.add("markers", new JsonObject());
        return ds.getAsJsonObject("markers");
    }

    static JsonArray list(JsonObject ds, String key) {
        if (!ds.has(key)) ds.add(key, new JsonArray());
        return ds.getAsJsonArray(key);
    }

    static boolean has(JsonArray a, String id) {
        for (JsonElement e : a) if (e.getAsString().equals(id)) return true;
        return false;
    }

    /** The digital_scorecard_markers object of one player. */
    static JsonObject markersJson(JsonObject ds, String pid, JsonObject f) {
        JsonObject m = markers(ds);
        JsonArray markerFor = new JsonArray();
        boolean allSigned = true;
        for (String other : m.keySet()) {
            if (m.get(other).getAsString().equals(pid)) {
                markerFor.add(other);
                allSigned &= has(list(ds, "marker_signed"), other);
            }
        }
        return obj("marker_for", markerFor, "player_marker", m.has(pid) ? m.get(pid).getAsString() : "",
                "player_signed_score", has(list(ds, "player_signed"), pid),
                "marker_signed_score", markerFor.size() > 0 && allSigned,
                "your_marker_signed_as_marker", has(list(ds, "marker_signed"), pid));
    }

    /** D1 (a player already marked by someone else is refused) and D2 (the marker is changed). */
    private Resp mark(Req r, JsonObject ds, JsonObject f, boolean override) {
        String marker = r.p("marker_id");
        JsonObject mk = player(marker);
        if (mk == null || foursomeOfPlayer(marker) != f) return Resp.json(obj("message", "Unknown marker", "message_code", 2));
        boolean checked = Boolean.parseBoolean(r.p("checked", "true"));
        List<String> ids = new ArrayList<>(r.all("player_ids"));
        if (r.p("player_id") != null) ids.add(r.p("player_id"));
        JsonObject m = markers(ds);
        List<String> names = new ArrayList<>();
        for (String pid : ids) {
            JsonObject p = player(pid);
            if (p == null || foursomeOfPlayer(pid) != f || pid.equals(marker))
                return Resp.json(obj("message", "You cannot mark this player", "message_code", 2));
            String current = m.has(pid) ? m.get(pid).getAsString() : null;
            if (checked && current != null && !current.equals(marker) && !override) {
                return Resp.json(obj("message", fullName(p) + " is already marked by " + fullName(player(current)), "message_code", 2));
            }
            names.add(fullName(p));
        }
        for (String pid : ids) {
            if (checked) m.addProperty(pid, marker);
            else if (m.has(pid) && m.get(pid).getAsString().equals(marker)) m.remove(pid);
        }
        String msg = checked ? "You are marking " + String.join(", ", names) : "You are no longer marking " + String.join(", ", names);
        return Resp.json(obj("message", msg, "message_code", 1));
    }

    /** D3: a player signs their own score (on the marker's device, with their GGID), a marker signs the players they mark, or edit_scores takes signatures back. */
    private Resp sign(Req r, JsonObject ds) {
        String action = r.p("action_type", "");
        List<String> ids = r.all("player_ids");
        String marker = r.p("marker_id");
        if (action.equals("marker_sign_with_player_ggid")) {
            JsonObject g = ggid(r.p("player_ggid"));
            if (g == null || !"player".equals(str(g, "ggid_type")) || !ids.contains(str(g, "player_id"))) return Resp.json(obj("error", "The GGID is not valid", "message", "The GGID is not valid"));
            ids = List.of(str(g, "player_id"));
            action = "player_sign";
        }
        JsonObject m = markers(ds);
        switch (action) {
            case "player_sign":
                for (String pid : ids) if (!has(list(ds, "player_signed"), pid)) list(ds, "player_signed").add(pid);
                return Resp.json(obj("error", null, "message", "Scores signed"));
            case "marker_sign":
                for (String pid : ids) {
                    if (!m.has(pid) || !m.get(pid).getAsString().equals(marker)) {
                        return Resp.json(obj("error", "not_marker", "message", "You are not the marker of " + fullName(player(pid))));
                    }
                }
                for (String pid : ids) if (!has(list(ds, "marker_signed"), pid)) list(ds, "marker_signed").add(pid);
                return Resp.json(obj("error", null, "message", "Scores signed as marker"));
            case "edit_scores":
                for (String pid : ids) {
                    remove(list(ds, "marker_signed"), pid);
                    remove(list(ds, "player_signed"), pid);
                }
                return Resp.json(obj("error", null, "message", "Scores can be edited"));
            default:
                return Resp.json(obj("error", "unknown_action", "message", "Unknown action " + action));
        }
    }

    private static void remove(JsonArray a, String id) {
        for (int i = a.size() - 1; i >= 0; i--) if (a.get(i).getAsString().equals(id)) a.remove(i);
    }

    /** D5: gross, net and Stableford of each player of the foursome, net by the playing handicaps sent. */
    private Resp aggregates(Req r, JsonObject ds) {
        JsonObject body = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
        JsonObject f = foursome(body.has("foursome_id") ? body.get("foursome_id").getAsString() : str(ds, "foursome_id"));
        if (f == null) return Resp.json(404, obj("error", "foursome not found"));
        JsonObject ph = body.has("playing_handicap") && body.get("playing_handicap").isJsonObject() ? body.getAsJsonObject("playing_handicap") : new JsonObject();
        JsonObject tee = teeOf(f);
        JsonObject results = new JsonObject();
        for (JsonObject p : playersOf(f)) {
            String pid = str(p, "id");
            JsonObject q = p.deepCopy();
            if (ph.has(pid) && !ph.get(pid).isJsonNull()) {
                Integer h = toInt(ph.get(pid).getAsString().replaceAll("\\.\\d*$", ""));
                if (h != null) q.addProperty("course_handicap", h);
            }
            JsonArray sc = scores(f, pid);
            int[] st = strokes(q, tee);
            int gross = 0, given = 0;
            for (int i = 0; i < sc.size(); i++) {
                if (sc.get(i).isJsonNull() || sc.get(i).getAsInt() <= 0) continue;
                gross += sc.get(i).getAsInt();
                given += i < st.length ? st[i] : 0;
            }
            results.add(pid, obj("gross_scores", gross, "net_scores", gross - given,
                    "stableford_points", String.valueOf(stableford(sc, q, tee))));
        }
        return Resp.json(obj("results", results, "is_gross_tournament", "gross".equals(str(round(str(f, "round_id")), "scoring_type"))));
    }
}
