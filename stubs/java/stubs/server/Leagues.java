// Stand-in for the app's backend server (not in this repository): leagues, rounds and their settings,
// sections and pages, albums and photos, weather delay and the clock.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

final class Leagues extends Api {
    /** Uploaded photo bytes by photo id (the state keeps their records). */
    private final Map<String, Req.Part> uploads = new HashMap<>();

    Leagues(StandInServer srv) { super(srv); }

    @Override
    Resp handle(Req r) {
        if (r.is("GET", "api/leagues")) return leagues(r);
        if (r.is("GET", "api/leagues/*/rounds")) return rounds(r.var(0), r.p("mode", "scores"), who(r));
        if (r.is("PUT", "api/rounds/*")) return roundSettings(r);
        if (r.is("GET", "api/leagues/*/sections")) {
            JsonArray out = new JsonArray();
            for (JsonObject s : where("sections", "league_id", r.var(0))) out.add(obj("section", obj("id", str(s, "id"), "name", str(s, "name"))));
            return Resp.json(out);
        }
        if (r.is("GET", "api/sections/*")) return section(r.var(0));
        if (r.is("GET", "api/leagues/*/albums")) return albums(r.var(0));
        if (r.is("GET", "api/albums/*/photos")) {
            JsonArray out = new JsonArray();
            for (JsonObject p : where("photos", "album_id", r.var(0))) out.add(photoUrl(p));
            return Resp.json(out);
        }
        if (r.is("POST", "api/albums/*/photos")) return upload(r);
        if (r.is("GET", "photos/*")) return photo(r.var(0));
        if (r.is("GET", "images/*")) return new Resp(200, "image/png", png(new Color(0x2E7D32)));
        if (r.is("GET", "api/rounds/*/weather_delay_message")) {
            JsonObject d = st.getAsJsonObject("weather_delay");
            return Resp.json(obj("message", d != null && d.has(r.var(0)) ? d.get(r.var(0)).getAsString() : ""));
        }
        if (r.segs.length >= 4 && r.segs[0].equals("api") && r.segs[1].equals("leagues")
                && r.segs[r.segs.length - 1].equals("get_atomic_clock")) {
            String zone = String.join("/", java.util.Arrays.copyOfRange(r.segs, 2, r.segs.length - 1));
            ZoneId z;
            try { z = ZoneId.of(zone); } catch (RuntimeException e) { z = ZoneId.systemDefault(); }
            return Resp.json(obj("atomic_clock", ZonedDateTime.now(z).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
        }
        return null;
    }

    /** B1: the caller's leagues, by name. */
    private Resp leagues(Req r) {
        JsonObject who = who(r);
        if (who == null) return Resp.json(401, new JsonArray());
        List<String> manage = new java.util.ArrayList<>();
        if (who.has("user")) for (JsonElement e : who.getAsJsonObject("user").getAsJsonArray("manage_league_ids")) manage.add(e.getAsString());
        List<JsonObject> ls = new java.util.ArrayList<>();
        for (String id : leagueIds(who)) if (league(id) != null) ls.add(league(id));
        ls.sort((a, b) -> str(a, "name").compareToIgnoreCase(str(b, "name")));
        JsonArray out = new JsonArray();
        for (JsonObject l : ls) {
            out.add(obj("league", obj("id", str(l, "id"), "name", str(l, "name"), "number_of_holes", l.get("number_of_holes"),
                    "can_manage", manage.contains(str(l, "id")), "red_code", l.get("red_code"), "green_code", l.get("green_code"),
                    "blue_code", l.get("blue_code"), "logo_url", str(l, "logo_url"), "branded_logo_url", str(l, "branded_logo_url"),
                    "is_visage", false)));
        }
        return Resp.json(out);
    }

    /**
     * B2: a league's rounds, newest first; the tee-sheet mode lists released tee sheets only. For a
     * session signed in with a round's GGID, that round alone, as the most recent one.
     */
    private Resp rounds(String leagueId, String mode, JsonObject who) {
        String ggidRound = who != null && who.has("ggid") ? str(who.getAsJsonObject("ggid"), "round_id") : null;
        List<JsonObject> rs = where("rounds", "league_id", leagueId);
        rs.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));
        JsonArray out = new JsonArray();
        for (JsonObject rd : rs) {
            if (mode.equals("teesheets") && !flag(rd, "teesheet_released")) continue;
            if (ggidRound != null && !ggidRound.equals(str(rd, "id"))) continue;
            JsonObject o = roundJson(rd);
            if (ggidRound != null) o.addProperty("most_recent", ggidRound.equals(str(rd, "id")));
            out.add(obj("round", o));
        }
        return Resp.json(out);
    }

    static JsonObject roundJson(JsonObject rd) {
        return obj("id", str(rd, "id"), "name", str(rd, "name"), "pretty_date", Accounts.prettyDate(str(rd, "date")),
                "real_time_mode", flag(rd, "real_time_mode"), "tournaments_in_progress", flag(rd, "tournaments_in_progress"),
                "teesheet_released", flag(rd, "teesheet_released"), "most_recent", flag(rd, "most_recent"),
                "launch_shows", flag(rd, "launch_shows"));
    }

    /** B3: one round setting, sent as a form (id + one flag). */
    private Resp roundSettings(Req r) {
        JsonObject rd = round(r.var(0));
        if (rd == null) return Resp.json(404, obj("error", "round not found"));
        for (String k : new String[] {"real_time_mode", "tournaments_in_progress", "teesheet_released", "launch_shows"}) {
            if (r.p(k) != null) rd.addProperty(k, Boolean.parseBoolean(r.p(k)));
        }
        return Resp.json(obj("round", roundJson(rd)));
    }

    /** B5: a section's pages and pagelets. */
    private Resp section(String id) {
        JsonObject s = byId("sections", id);
        if (s == null) return Resp.json(404, obj("error", "section not found"));
        JsonObject out = obj("id", str(s, "id"), "name", str(s, "name"), "pages", pages(s, "pages"), "pagelets", pages(s, "pagelets"));
        return Resp.json(obj("section", out));
    }

    private JsonArray pages(JsonObject s, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement id : s.getAsJsonArray(key)) {
            JsonObject p = byId("pages", id.getAsString());
            if (p != null) out.add(obj("id", str(p, "id"), "title", str(p, "title"), "logo_url", str(p, "logo_url")));
        }
        return out;
    }

    private Resp albums(String leagueId) {
        JsonArray out = new JsonArray();
        for (JsonObject a : where("albums", "league_id", leagueId)) {
            List<JsonObject> ps = where("photos", "album_id", str(a, "id"));
            out.add(obj("album", obj("id", str(a, "id"), "name", str(a, "name"), "cover_url", ps.isEmpty() ? "" : photoUrl(ps.get(0)))));
        }
        return Resp.json(out);
    }

    private String photoUrl(JsonObject p) {
        return srv.baseUrl() + "photos/" + str(p, "id") + ".jpg";
    }

    /** H3: a multipart "photo" stored in the album. */
    private Resp upload(Req r) {
        if (byId("albums", r.var(0)) == null) return Resp.json(404, obj("error", "album not found"));
        Req.Part part = r.files.get("photo");
        if (part == null || part.data.length == 0) return Resp.json(422, obj("error", "photo is missing"));
        int id = nextId("photos");
        JsonObject p = obj("id", id, "album_id", Integer.valueOf(r.var(0)), "filename", part.filename,
                "content_type", part.contentType, "size", part.data.length);
        coll("photos").add(p);
        uploads.put(String.valueOf(id), part);
        return Resp.json(obj("photo", obj("id", id, "url", photoUrl(p))));
    }

    private Resp photo(String file) {
        String id = file.replaceAll("\\..*$", "");
        JsonObject p = byId("photos", id);
        if (p == null) return new Resp(404, "text/plain", "no such photo".getBytes());
        Req.Part up = uploads.get(id);
        if (up != null) return new Resp(200, up.contentType, up.data);
        return new Resp(200, "image/png", png(new Color(0x1565C0)));
    }

    /** A small plain image of one colour (seeded photos and logos have no file of their own). */
    static byte[] png(Color c) {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
