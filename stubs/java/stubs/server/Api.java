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

    /** 401 when a call that the app sends with its "cookie" header comes without a known session. */
    Resp needCookie(Req r) {
        return session(r) == null ? Resp.json(401, obj("error", "You need to sign in or sign up before continuing.")) : null;
    }
}
