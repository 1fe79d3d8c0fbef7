// Stand-in for the app's backend server (not in this repository): what every endpoint group shares.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;

abstract class Api {
    final StandInServer srv;
    final JsonObject st;

    Api(StandInServer srv) {
        this.srv = srv;
        this.st = srv.state();
    }

    /** The answer to the request, or null when it is not one of this group's. */
    abstract Resp handle(Req r);

    JsonArray coll(String name) {
        if (!st.has(name)) st.add(name, new JsonArray());
        return st.getAsJsonArray(name);
    }

    /** The element of a collection whose key equals v (compared as text), or null. */
    JsonObject find(String coll, String key, Object v) {
        if (v == null) return null;
        for (JsonElement e : coll(coll)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equalsIgnoreCase(v.toString())) return o;
        }
        return null;
    }

    JsonObject byId(String coll, Object id) { return find(coll, "id", id); }

    List<JsonObject> where(String coll, String key, Object v) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : coll(coll)) {
            JsonObject o = e.getAsJsonObject();
            if (v != null && o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(v.toString())) out.add(o);
        }
        return out;
    }

    int nextId(String coll) {
        int max = 0;
        for (JsonElement e : coll(coll)) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    static String str(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? null : o.get(k).getAsString();
    }

    static int num(JsonObject o, String k, int dflt) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? dflt : o.get(k).getAsInt();
    }

    static boolean flag(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() && o.get(k).getAsBoolean();
    }

    static Integer toInt(String s) {
        try {
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A JSON object from key, value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) v) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    /** The session that the request's cookie names, or null. */
    JsonObject session(Req r) {
        JsonObject sessions = st.getAsJsonObject("sessions");
        for (String name : new String[] {"_golfleaguegenius_session", "_gg_production_session", "_gg_staging_session"}) {
            String v = r.cookie(name);
            if (v != null && sessions != null && sessions.has(v)) return sessions.getAsJsonObject(v);
        }
        return null;
    }

    /** 401 when a call that the app sends with its "cookie" header comes with neither a known session nor valid Basic auth. */
    Resp needCookie(Req r) {
        return who(r) == null ? Resp.json(401, obj("error", "You need to sign in or sign up before continuing.")) : null;
    }

    // ---- the golf data the groups share ----

    boolean known(JsonObject o) {
        if (o == null) return false;
        if (!o.has("servers")) return true;
        for (JsonElement e : o.getAsJsonArray("servers")) if (e.getAsString().equals(srv.flavor)) return true;
        return false;
    }

    JsonObject round(Object id) { return byId("rounds", id); }
    JsonObject foursome(Object id) { return byId("foursomes", id); }
    JsonObject player(Object id) { return byId("players", id); }
    JsonObject league(Object id) { return byId("leagues", id); }
    JsonObject course(Object id) { return byId("courses", id); }
    JsonObject customer(Object id) { JsonObject c = byId("customers", id); return known(c) ? c : null; }
    JsonObject member(Object id) { return byId("members", id); }

    JsonObject ggid(String code) {
        JsonObject g = find("ggids", "ggid", code == null ? null : code.trim());
        return known(g) ? g : null;
    }

    JsonObject tee(Object id) {
        if (id == null) return null;
        for (JsonElement c : coll("courses")) {
            for (JsonElement t : c.getAsJsonObject().getAsJsonArray("tees")) {
                if (t.getAsJsonObject().get("id").getAsString().equals(id.toString())) return t.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject courseOfTee(Object teeId) {
        for (JsonElement c : coll("courses")) {
            for (JsonElement t : c.getAsJsonObject().getAsJsonArray("tees")) {
                if (t.getAsJsonObject().get("id").getAsString().equals(String.valueOf(teeId))) return c.getAsJsonObject();
            }
        }
        return null;
    }

    List<JsonObject> foursomesOf(Object roundId) {
        List<JsonObject> l = where("foursomes", "round_id", roundId);
        l.sort((a, b) -> num(a, "foursome_order", 0) - num(b, "foursome_order", 0));
        return l;
    }

    JsonObject foursomeOfPlayer(Object playerId) {
        for (JsonElement e : coll("foursomes")) {
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("players")) {
                if (p.getAsString().equals(String.valueOf(playerId))) return e.getAsJsonObject();
            }
        }
        return null;
    }

    List<JsonObject> playersOf(JsonObject foursome) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement p : foursome.getAsJsonArray("players")) {
            JsonObject pl = player(p.getAsString());
            if (pl != null) out.add(pl);
        }
        return out;
    }

    static String fullName(JsonObject p) {
        return (str(p, "first_name") + " " + str(p, "last_name")).trim();
    }

    /** The tee a foursome plays: its own, else its round's. */
    JsonObject teeOf(JsonObject foursome) {
        JsonObject t = tee(str(foursome, "tee_id"));
        return t != null ? t : tee(str(round(str(foursome, "round_id")), "tee_id"));
    }

    int holes(JsonObject foursome) {
        JsonObject t = teeOf(foursome);
        return t == null ? 18 : t.getAsJsonArray("par").size();
    }

    /** A per-player array kept on the foursome under key (scores, notes...), one entry a hole, null = none. */
    JsonArray holeArray(JsonObject foursome, String key, Object playerId, int size) {
        if (!foursome.has(key)) foursome.add(key, new JsonObject());
        JsonObject m = foursome.getAsJsonObject(key);
        String k = String.valueOf(playerId);
        if (!m.has(k)) m.add(k, new JsonArray());
        JsonArray a = m.getAsJsonArray(k);
        while (a.size() < size) a.add(JsonNull.INSTANCE);
        return a;
    }

    JsonArray scores(JsonObject foursome, Object playerId) {
        return holeArray(foursome, "scores", playerId, slots(foursome));
    }

    /** Score slots: a foursome that plays its tee several times ("scorecards": k) takes 21 a card before the last (holes, out, in, total). */
    int slots(JsonObject foursome) {
        return holes(foursome) + 21 * (num(foursome, "scorecards", 1) - 1);
    }

    /** Handicap strokes a player gets on each hole of the tee, from the course handicap and the hole handicaps. */
    static int[] strokes(JsonObject player, JsonObject tee) {
        int n = tee == null ? 18 : tee.getAsJsonArray("handicap").size();
        int[] out = new int[n];
        int ch = num(player, "course_handicap", 0);
        if (tee == null || ch <= 0) return out;
        for (int i = 0; i < n; i++) {
            int hcp = tee.getAsJsonArray("handicap").get(i).getAsInt();
            int rank = n == 18 ? hcp : (hcp + 1) / 2; // a nine-hole tee ranks its odd/even indexes 1..9
            out[i] = ch / n + (rank <= ch % n ? 1 : 0);
        }
        return out;
    }

    static int par(JsonObject tee, int i) {
        return tee == null ? 4 : tee.getAsJsonArray("par").get(i).getAsInt();
    }

    /** Gross total of the entered (positive) scores, and how many holes they cover. */
    static int[] gross(JsonArray scores) {
        int total = 0, n = 0;
        for (JsonElement e : scores) {
            if (!e.isJsonNull() && e.getAsInt() > 0) { total += e.getAsInt(); n++; }
        }
        return new int[] {total, n};
    }

    static int stableford(JsonArray scores, JsonObject player, JsonObject tee) {
        int[] st = strokes(player, tee);
        int pts = 0;
        for (int i = 0; i < scores.size() && i < st.length; i++) {
            JsonElement e = scores.get(i);
            if (e.isJsonNull() || e.getAsInt() <= 0) continue;
            pts += Math.max(0, 2 + par(tee, i) - (e.getAsInt() - st[i]));
        }
        return pts;
    }

    JsonObject handicapInfo(JsonObject p, JsonObject tee) {
        JsonArray info = new JsonArray();
        for (int s : strokes(p, tee)) info.add(String.valueOf(s));
        String ch = String.valueOf(num(p, "course_handicap", 0));
        return obj("playing_handicap", ch, "handicap_index", str(p, "usga_index"), "course_handicap", ch,
                "playing_handicap_info", info, "course_handicap_info", info);
    }

    // ---- who is calling ----

    /** The caller: {"user": user} or {"ggid": ggid record}, from the session cookie or HTTP Basic auth; or null. */
    JsonObject who(Req r) {
        JsonObject s = session(r);
        if (s != null) {
            if (s.has("user_id")) {
                JsonObject u = byId("users", str(s, "user_id"));
                if (u != null) return obj("user", u);
            }
            if (s.has("ggid") && ggid(str(s, "ggid")) != null) return obj("ggid", ggid(str(s, "ggid")));
        }
        String[] basic = r.basicAuth();
        if (basic != null) {
            JsonObject u = find("users", "email", basic[0]);
            if (known(u) && basic[1].equals(str(u, "password"))) return obj("user", u);
            if (basic[0].endsWith(GUEST_DOMAIN)) {
                JsonObject g = ggid(basic[0].substring(0, basic[0].length() - GUEST_DOMAIN.length()));
                if (g != null) return obj("ggid", g);
            }
        }
        return null;
    }

    static final String GUEST_DOMAIN = "@guest.ggid";

    /** The league ids a caller sees. */
    List<String> leagueIds(JsonObject who) {
        List<String> out = new ArrayList<>();
        if (who == null) return out;
        if (who.has("user")) {
            for (JsonElement e : who.getAsJsonObject("user").getAsJsonArray("league_ids")) out.add(e.getAsString());
        } else {
            String l = leagueOfGgid(who.getAsJsonObject("ggid"));
            if (l != null) out.add(l);
        }
        return out;
    }

    String leagueOfGgid(JsonObject g) {
        if (g.has("league_id")) return str(g, "league_id");
        JsonObject rd = round(str(g, "round_id"));
        return rd == null ? null : str(rd, "league_id");
    }

    /** Starts a session for the caller and returns the Set-Cookie value. */
    String newSession(JsonObject data) {
        if (!st.has("sessions")) st.add("sessions", new JsonObject());
        String key = Long.toHexString(Double.doubleToLongBits(Math.random())) + Integer.toHexString(st.getAsJsonObject("sessions").size());
        st.getAsJsonObject("sessions").add(key, data);
        return "_golfleaguegenius_session=" + key + "; path=/; HttpOnly";
    }
}
