// Stand-in for the app's backend server (not in this repository): the club (general play) product:
// today's events, check-ins, supplemental scores, member data, courses, sections, buttons, handicaps
// and attesters.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.List;

final class Club extends Api {
    private final Accounts accounts;
    private final Scores scores;

    Club(StandInServer srv, Accounts accounts, Scores scores) {
        super(srv);
        this.accounts = accounts;
        this.scores = scores;
    }

    @Override
    Resp handle(Req r) {
        boolean club = r.segs.length >= 3 && r.segs[0].equals("api") && r.segs[1].equals("club_product") && !r.segs[2].equals("user");
        boolean other = r.is("GET", "api/course_handicap_calculator") || r.is("GET", "customers/*/leagues/*/buttons");
        if (!club && !other) return null;
        if (r.is(null, "api/club_product/foursomes/*/match_results/*") || r.is(null, "api/club_product/foursomes/*/match_results/*/*")
                || r.is(null, "api/club_product/members/*/match_results/*") || r.is(null, "api/club_product/members/*/match_results/*/*")) return null;
        Resp denied = needCookie(r);
        if (denied != null) return denied;
        if (r.is("GET", "api/course_handicap_calculator")) return handicap(r);
        if (r.is("GET", "customers/*/leagues/*/buttons")) return buttons(r.var(0), r.var(1));
        if (r.is("GET", "api/club_product/customers/*/todays_events")) return todaysEvents(r.var(0), r.p("member_id"));
        if (r.is("GET", "api/club_product/customers/*/course_details")) return courses(r.var(0), session(r));
        if (r.is("GET", "api/club_product/customers/*/course_location")) {
            JsonObject c = course(r.p("course_id"));
            if (c == null || !str(c, "customer_id").equals(r.var(0))) return Resp.json(404, obj("error", "course not found"));
            return Resp.json(obj("latitude", c.get("latitude"), "longitude", c.get("longitude")));
        }
        if (r.is("GET", "api/club_product/customers/*/players")) {
            JsonArray out = new JsonArray();
            for (JsonObject m : where("members", "customer_id", r.var(0)))
                out.add(obj("name", str(m, "first_name") + " " + str(m, "last_name"), "handicap_network_id", str(m, "handicap_network_id")));
            return Resp.json(obj("attesters", out));
        }
        if (r.is("GET", "api/club_product/leagues/*/sections")) return sections(r.var(0));
        // member paths
        if (r.segs.length < 4 || !r.segs[2].equals("members")) return null;
        if (r.is("POST", "api/club_product/members/*/check_in") && r.p("round_id") != null) return checkInEvent(r);
        JsonObject m = member(r.segs[3]);
        if (m == null) return Resp.json(404, obj("status", "error", "message", "member not found"));
        if (r.is("GET", "api/club_product/members/*")) {
            JsonObject c = customer(str(m, "customer_id"));
            return Resp.json(obj("club_data", c == null ? null : accounts.clubJson(c, m)));
        }
        if (r.is("PUT", "api/club_product/members/*")) {
            if (r.p("cdh_number") == null || r.p("cdh_number").isBlank()) return Resp.json(422, obj("status", "error", "message", "cdh_number is missing"));
            m.addProperty("cdh_number", r.p("cdh_number"));
            return Resp.json(obj("status", "ok"));
        }
        if (r.is("POST", "api/club_product/members/*/check_in")) return checkIn(r, m);
        if (r.is("PUT", "api/club_product/members/*/update_course_details")) return courseDetails(r, m);
        if (r.is(null, "api/club_product/members/*/supplemental_scores/*") || r.is("POST", "api/club_product/members/*/supplemental_scores/*/post_score")) {
            JsonObject s = byId("supplemental_scores", r.var(1));
            if (s == null || !str(s, "member_id").equals(str(m, "id")) || "deleted".equals(str(s, "status")))
                return Resp.json(404, obj("status", "error", "message", "score not found"));
            return supplemental(r, s);
        }
        return null;
    }

    /** U1: the club's events with this member's status, the member's open general-play round and events in play. */
    private Resp todaysEvents(String customerId, String memberId) {
        JsonObject m = member(memberId);
        if (customer(customerId) == null || m == null) return Resp.json(404, obj("error", "club or member not found"));
        JsonArray events = new JsonArray(), inProgress = new JsonArray();
        for (JsonObject e : where("events", "customer_id", customerId)) {
            boolean reg = has(e, "registered", memberId), in = has(e, "checked_in", memberId);
            String emId = str(e, "id") + memberId;
            events.add(obj("id", str(e, "id"), "event_id", str(e, "event_id"), "name", str(e, "name"),
                    "member_status", in ? "can_enter_scores" : reg ? "not_checked_in" : "not_registered",
                    "event_member_id", emId, "type", str(e, "type"), "ggid", str(e, "ggid"),
                    "latitude", e.get("latitude"), "longitude", e.get("longitude")));
            JsonObject p = playerOfMember(e, memberId);
            if (in && p != null) {
                JsonObject f = foursomeOfPlayer(str(p, "id"));
                int[] g = gross(scores.scores(f, str(p, "id")));
                if (g[1] > 0) {
                    inProgress.add(obj("id", str(e, "id"), "event_id", str(e, "event_id"), "name", str(e, "name"),
                            "event_member_id", emId, "ggid", str(e, "ggid"), "type", str(e, "type"), "score", g[0], "thru", g[1],
                            "checked_in_at", str(e, "checked_in_at") == null ? "" : str(e, "checked_in_at")));
                }
            }
        }
        JsonObject gp = null;
        for (JsonObject s : where("supplemental_scores", "member_id", memberId)) {
            if (!"open".equals(str(s, "status"))) continue;
            int thru = 0;
            for (JsonElement x : s.getAsJsonArray("scores")) if (!x.isJsonNull()) thru++;
            gp = obj("id", str(s, "id"), "supplemental_score_id", str(s, "id"), "name", "General Play", "thru", thru,
                    "type", str(s, "type"), "checked_in_at", str(s, "checked_in_at"), "course_id", str(s, "course_id"));
        }
        return Resp.json(obj("events", events, "general_play", gp, "in_progress_events", inProgress));
    }

    private static boolean has(JsonObject o, String key, String id) {
        if (!o.has(key)) return false;
        for (JsonElement e : o.getAsJsonArray(key)) if (e.getAsString().equals(id)) return true;
        return false;
    }

    private JsonObject playerOfMember(JsonObject event, String memberId) {
        for (JsonObject f : foursomesOf(str(event, "round_id"))) {
            for (JsonObject p : playersOf(f)) if (memberId.equals(str(p, "member_id"))) return p;
        }
        return null;
    }

    /** U2: a general-play check-in opens a supplemental score on a tee. */
    private Resp checkIn(Req r, JsonObject m) {
        JsonObject tee = tee(r.p("tee_id"));
        JsonObject course = tee == null ? null : courseOfTee(str(tee, "id"));
        if (tee == null || !str(course, "customer_id").equals(str(m, "customer_id")))
            return Resp.json(422, obj("status", "error", "message", "Choose a tee of this club"));
        // A member with an open round gets a successful answer without hole data: the app reads it as play in progress.
        for (JsonObject s : where("supplemental_scores", "member_id", str(m, "id"))) {
            if ("open".equals(str(s, "status"))) return Resp.json(obj("status", "error", "message", "You are already checked in"));
        }
        int id = nextId("supplemental_scores");
        JsonArray sc = new JsonArray();
        for (int i = 0; i < tee.getAsJsonArray("par").size(); i++) sc.add(JsonNull.INSTANCE);
        // A total-score check-in sends no starting hole.
        Integer start = toInt(r.p("starting_hole"));
        JsonObject s = obj("id", id, "member_id", m.get("id"), "tee_id", tee.get("id"), "course_id", course.get("id"),
                "starting_hole", start, "checked_in_at", r.p("checked_in_at"), "attester", r.p("attester"),
                "type", start == null ? "general_play_total_score" : "general_play_hole_by_hole", "status", "open", "scores", sc);
        coll("supplemental_scores").add(s);
        coll("check_ins").add(obj("id", id, "member_id", m.get("id"), "supplemental_score_id", id, "checked_in_at", r.p("checked_in_at")));
        return Resp.json(obj("check_in_id", id, "hole_data", holeData(tee), "hole_type", str(tee, "hole_type"), "status", "ok",
                "propagation_status", "pending", "propagation_message", "", "supplemental_score_id", String.valueOf(id)));
    }

    /** U3: checks a member in to a registered event; the app sends the event's id as round_id and its event_member_id (U1) as the member. */
    private Resp checkInEvent(Req r) {
        JsonObject e = byId("events", r.p("round_id")), m = null;
        if (e != null) {
            for (JsonObject x : where("members", "customer_id", str(e, "customer_id")))
                if ((str(e, "id") + str(x, "id")).equals(r.var(0))) m = x;
        }
        if (m != null) {
            if (!has(e, "registered", str(m, "id"))) return Resp.json(obj("status", "error", "message", "You are not registered for " + str(e, "name")));
            if (!has(e, "checked_in", str(m, "id"))) e.getAsJsonArray("checked_in").add(m.get("id"));
            e.addProperty("checked_in_at", r.p("checked_in_at"));
            coll("check_ins").add(obj("member_id", m.get("id"), "event_id", e.get("id"), "checked_in_at", r.p("checked_in_at")));
            return Resp.json(obj("status", "ok", "message", "You are checked in to " + str(e, "name")));
        }
        return Resp.json(404, obj("status", "error", "message", "No event for this round"));
    }

    static JsonObject holeData(JsonObject tee) {
        return obj("par", tee.get("par"), "yardage", tee.get("yardage"), "handicap", tee.get("handicap"));
    }

    /** U4-U7 on one supplemental score. */
    private Resp supplemental(Req r, JsonObject s) {
        JsonArray sc = s.getAsJsonArray("scores");
        JsonObject tee = tee(str(s, "tee_id"));
        if (r.method.equals("GET")) {
            JsonArray out = new JsonArray();
            for (int i = 0; i < sc.size(); i++) out.add(obj("hole", i, "score", sc.get(i), "fairway_hit", null, "green_in_regulation", null));
            return Resp.json(obj("hole_type", str(tee, "hole_type"), "hole_data", holeData(tee), "scores", out));
        }
        if (r.method.equals("PUT")) {
            Integer pos = toInt(r.p("hole_position"));
            if (pos == null || pos < 0 || pos >= sc.size()) return Resp.json(422, obj("status", "error"));
            Integer v = toInt(r.p("score"));
            sc.set(pos, v == null || v == 0 ? JsonNull.INSTANCE : new JsonPrimitive(v));
            return Resp.json(obj("status", "ok"));
        }
        if (r.method.equals("DELETE")) {
            s.addProperty("status", "deleted");
            return Resp.json(obj("status", "ok"));
        }
        // POST post_score: 18 hole scores (0 blank, -2 X) or a nine/eighteen total
        JsonObject body = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
        if (body.has("scores")) {
            JsonArray in = body.getAsJsonArray("scores");
            boolean any = false;
            for (int i = 0; i < in.size() && i < sc.size(); i++) {
                int v = in.get(i).getAsInt();
                sc.set(i, v == 0 ? JsonNull.INSTANCE : new JsonPrimitive(v));
                any |= v != 0;
            }
            if (!any) return Resp.json(400, obj("message", "Enter at least one score before posting"));
        } else {
            String[] keys = {"front_9_total", "back_9_total", "all_18_total"};
            boolean given = false, ok = true;
            for (String k : keys) if (body.has(k)) { given = true; ok &= body.get(k).getAsInt() > 0; }
            if (!given || !ok) return Resp.json(400, obj("message", "Enter a total score before posting"));
            for (String k : keys) if (body.has(k)) s.addProperty(k, body.get(k).getAsInt());
            s.addProperty("type", "general_play_total_score");
        }
        s.addProperty("status", "posted");
        return Resp.json(obj("status", "ok", "propagation_status", "ok", "propagation_message", "Your score was posted"));
    }

    /** U10: the club's courses and tees, each tee with the signed-in member's course handicap and how it is made. */
    private Resp courses(String customerId, JsonObject session) {
        JsonObject club = customer(customerId);
        if (club == null) return Resp.json(404, obj("error", "club not found"));
        JsonObject m = null;
        for (JsonObject x : where("members", "customer_id", customerId))
            if (session != null && str(x, "user_id") != null && str(x, "user_id").equals(str(session, "user_id"))) m = x;
        JsonArray out = new JsonArray();
        for (JsonObject c : where("courses", "customer_id", customerId)) {
            JsonArray tees = new JsonArray();
            for (JsonElement t : c.getAsJsonArray("tees")) {
                JsonObject tee = t.getAsJsonObject(), json = scores.teeJson(tee, c);
                if (m != null && str(m, "handicap_index") != null) {
                    double index = Double.parseDouble(str(m, "handicap_index")), slope = tee.get("slope_rating").getAsDouble(), adjust = 0;
                    if (flag(club, "use_cr_minus_par")) {
                        int par = 0;
                        for (JsonElement x : tee.getAsJsonArray("par")) par += x.getAsInt();
                        adjust = tee.get("course_rating").getAsDouble() - par;
                    }
                    long ch = Math.round(index * slope / 113.0 + adjust);
                    json.addProperty("course_handicap", ch);
                    json.addProperty("story", String.format(java.util.Locale.US, "%s x %.0f / 113%s = %d", str(m, "handicap_index"), slope,
                            adjust == 0 ? "" : String.format(java.util.Locale.US, " + %.1f", adjust), ch));
                }
                tees.add(json);
            }
            out.add(obj("id", str(c, "id"), "name", str(c, "name"), "tees", tees));
        }
        return Resp.json(obj("courses", out));
    }

    /** U16: the member's tee (and attester) for an event foursome. */
    private Resp courseDetails(Req r, JsonObject m) {
        JsonObject f = foursome(r.p("foursome_id"));
        JsonObject tee = tee(r.p("tee_id"));
        if (f == null || tee == null || (r.p("round_id") != null && !str(f, "round_id").equals(r.p("round_id"))))
            return Resp.json(obj("status", "error", "message", "Unknown foursome or tee"));
        f.addProperty("tee_id", tee.get("id").getAsInt());
        for (JsonObject p : playersOf(f)) {
            if (str(m, "id").equals(str(p, "member_id"))) {
                p.addProperty("attester_name", r.p("attester_name"));
                p.addProperty("attester_handicap_network_id", r.p("attester_handicap_network_id"));
            }
        }
        return Resp.json(obj("status", "ok", "message", "Course details saved"));
    }

    private Resp sections(String leagueId) {
        JsonArray out = new JsonArray();
        for (JsonObject s : where("sections", "league_id", leagueId)) {
            JsonArray pages = new JsonArray();
            for (JsonElement id : s.getAsJsonArray("pages")) {
                JsonObject p = byId("pages", id.getAsString());
                pages.add(obj("id", str(p, "id"), "title", str(p, "title"), "external_link", str(p, "external_link")));
            }
            out.add(obj("section", obj("id", str(s, "id"), "name", str(s, "name"), "pages", pages)));
        }
        return Resp.json(out);
    }

    /** U12: [name, links, icon, external]; links is a URL when external, else [{title, id}]. */
    private Resp buttons(String customerId, String leagueId) {
        JsonArray out = new JsonArray();
        for (JsonObject b : where("buttons", "league_id", leagueId)) {
            if (!str(b, "customer_id").equals(customerId)) continue;
            JsonArray one = new JsonArray();
            one.add(str(b, "name"));
            if (flag(b, "external")) one.add(str(b, "url"));
            else {
                JsonArray links = new JsonArray();
                for (JsonElement id : b.getAsJsonArray("page_ids")) {
                    JsonObject p = byId("pages", id.getAsString());
                    links.add(obj("title", str(p, "title"), "id", p.get("id")));
                }
                one.add(links);
            }
            one.add(str(b, "icon"));
            one.add(flag(b, "external"));
            out.add(one);
        }
        return Resp.json(out);
    }

    /** U14: the course and playing handicap from an index (slope, optional course rating and par, allowance as a fraction: 0.95 = 95%). */
    private Resp handicap(Req r) {
        double index, slope, allowance;
        try {
            index = Double.parseDouble(r.p("handicap_index"));
            slope = Double.parseDouble(r.p("slope_rating"));
            allowance = Double.parseDouble(r.p("handicap_allowance", "1.0"));
        } catch (RuntimeException e) {
            return Resp.json(422, obj("error", "handicap_index, slope_rating and handicap_allowance must be numbers"));
        }
        double adjust = 0;
        if (r.p("course_rating") != null && r.p("par") != null) {
            try {
                adjust = Double.parseDouble(r.p("course_rating")) - Double.parseDouble(r.p("par"));
            } catch (RuntimeException e) {
                return Resp.json(422, obj("error", "course_rating and par must be numbers"));
            }
        }
        long course = Math.round(index * slope / 113.0 + adjust);
        long playing = Math.round(course * allowance);
        JsonArray chInfo = new JsonArray(), phInfo = new JsonArray();
        chInfo.add(String.format(java.util.Locale.US, "%.1f x %.0f / 113%s = %d", index, slope,
                adjust == 0 ? "" : String.format(java.util.Locale.US, " + %.1f", adjust), course));
        phInfo.add(String.format(java.util.Locale.US, "%d x %.0f%% = %d", course, allowance * 100, playing));
        return Resp.json(obj("result", obj("playing_handicap", String.valueOf(playing), "handicap_index", r.p("handicap_index"),
                "course_handicap", String.valueOf(course), "playing_handicap_info", phInfo, "course_handicap_info", chInfo)));
    }
}
