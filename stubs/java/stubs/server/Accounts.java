// Stand-in for the app's backend server (not in this repository): sign-in, users, GGIDs, customers,
// password reset and app versions.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

final class Accounts extends Api {
    Accounts(StandInServer srv) { super(srv); }

    @Override
    Resp handle(Req r) {
        if (r.is("GET", "api/user")) return login(r);
        if (r.is("GET", "api/club_product/user")) return clubLogin(r);
        if (r.is("GET", "api/hpe/users/customers")) return customers(r);
        if (r.is("GET", "api/user/find_user")) return findUser(r);
        if (r.is("GET", "api/reset_password")) return resetPassword(r);
        if (r.is("GET", "api/mobile_versions")) return Resp.json(st.getAsJsonObject("mobile_versions"));
        if (r.is("POST", "api/user_device_tokens")) {
            coll("device_tokens").add(obj("device_token", r.p("device_token"), "token_type", r.p("token_type"),
                    "token_region", r.p("token_region")));
            return Resp.json(obj("status", "ok"));
        }
        return null;
    }

    /** L1: email + password, or a GGID. */
    private Resp login(Req r) {
        String code = r.p("ggid", "");
        if (!code.isEmpty() && !code.equals("null")) {
            JsonObject g = ggid(code);
            if (g == null) return Resp.json(obj("ggid", errorGgid(code, "The GGID " + code + " was not found.")));
            // a round GGID (tee sheet shown) signs in as its guest user: user.ggid_type "round" drives the app's flow
            if (str(g, "ggid_type").equals("round") && !flag(g, "show_no_tee_sheet_screen")) return findUser(r);
            return Resp.json(obj("ggid", ggidJson(g))).header("Set-Cookie", newSession(obj("ggid", str(g, "ggid"))));
        }
        JsonObject u = userByLogin(r.p("email"), r.p("password"));
        if (u == null) {
            return Resp.json(obj("user", obj("id", "", "need_upgrade", false),
                    "error", obj("message", "Invalid email or password.", "open_gtg", false)));
        }
        return Resp.json(obj("user", userJson(u))).header("Set-Cookie", newSession(obj("user_id", u.get("id"))));
    }

    /** L2 (deep link with an event GGID) and L3 (club email login, or deep link by customer key and member). */
    private Resp clubLogin(Req r) {
        if (r.p("event_ggid") != null && !r.p("event_ggid").isEmpty()) {
            JsonObject g = ggid(r.p("event_ggid"));
            if (g == null) return Resp.json(obj("ggid", errorGgid(r.p("event_ggid"), "The event was not found.")));
            return Resp.json(obj("ggid", ggidJson(g))).header("Set-Cookie", newSession(obj("ggid", str(g, "ggid"))));
        }
        JsonObject u = null, linked = null; // a customer + member deep link signs into that membership's club only
        if (r.p("customer_api_key") != null) {
            JsonObject c = find("customers", "api_key", r.p("customer_api_key"));
            JsonObject m = member(r.p("member_id"));
            if (known(c) && m != null && str(m, "customer_id").equals(str(c, "id"))) u = byId("users", str((linked = m), "user_id"));
        } else if (r.p("ggid") != null) {
            JsonObject g = ggid(r.p("ggid"));
            JsonObject m = g == null ? null : member(str(g, "member_id"));
            if (m != null) u = byId("users", str(m, "user_id"));
        } else {
            u = userByLogin(r.p("email"), r.p("password"));
        }
        if (u == null) return Resp.json(obj("status", "error", "message", "Invalid email or password."));
        JsonArray clubs = new JsonArray();
        for (JsonObject m : where("members", "user_id", str(u, "id"))) {
            if (linked != null && m != linked) continue;
            JsonObject c = customer(str(m, "customer_id"));
            if (c != null) clubs.add(clubJson(c, m));
        }
        JsonObject user = userJson(u);
        user.addProperty("is_manager", u.getAsJsonArray("manage_league_ids").size() > 0);
        user.addProperty("ability_to_set_course_and_tees", true);
        return Resp.json(obj("user", user, "clubs", clubs)).header("Set-Cookie", newSession(obj("user_id", u.get("id"))));
    }

    /** L4: the customers this server knows for an email + password; empty first_name when none. */
    private Resp customers(Req r) {
        JsonObject u = userByLogin(r.p("email"), r.p("password"));
        JsonArray cs = new JsonArray();
        if (u == null) return Resp.json(obj("first_name", "", "customers", cs));
        for (JsonElement id : u.getAsJsonArray("customer_ids")) {
            JsonObject c = customer(id.getAsString());
            if (c != null) cs.add(obj("id", str(c, "id"), "name", str(c, "name"), "image", str(c, "image"), "server", srv.baseUrl()));
        }
        return Resp.json(obj("first_name", str(u, "first_name"), "customers", cs));
    }

    /** L5: the guest user of a GGID, with a session cookie. */
    private Resp findUser(Req r) {
        JsonObject g = ggid(r.p("ggid"));
        JsonObject who = who(r);
        if (g == null && r.p("ggid", "").isEmpty() && who != null) {
            // no GGID: the signed-in caller (the club app's match screens ask this way)
            if (who.has("ggid")) g = who.getAsJsonObject("ggid");
            else {
                JsonObject u = who.getAsJsonObject("user");
                return Resp.json(obj("user", userJson(u))).header("Set-Cookie", newSession(obj("user_id", u.get("id"))));
            }
        }
        if (g == null) return Resp.json(404, obj("error", "GGID not found"));
        List<String> leagues = leagueIds(obj("ggid", g));
        JsonObject user = obj("id", guestId(g), "email", str(g, "ggid") + GUEST_DOMAIN, "ggid", str(g, "ggid"),
                "need_upgrade", false, "ggid_type", str(g, "ggid_type"), "can_mobile_apps", true,
                "distance_units", "yards", "summary_confirmation_button", flag(g, "summary_confirmation_button"), "use_cr_minus_par", false,
                "customer_region", "us", "real_time_mode", true, "first_name", r.p("name", "guest"), "last_name", "",
                "photo", "", "customer_id", str(g, "customer_id") == null ? "" : str(g, "customer_id"), "ability_to_set_course_and_tees", false,
                "show_contact_us", false, "use_live_scoring_rn", false, "league_id", leagues.isEmpty() ? null : leagues.get(0));
        return Resp.json(obj("user", user)).header("Set-Cookie", newSession(obj("ggid", str(g, "ggid"))));
    }

    private Resp resetPassword(Req r) {
        String email = r.p("email", "");
        JsonObject u = find("users", "email", email);
        if (!known(u)) return Resp.json(obj("reset", obj("message", "No account was found for " + email + ".")));
        coll("password_resets").add(obj("email", email));
        return Resp.json(obj("reset", obj("message", "Password reset instructions were sent to " + email + ".")));
    }

    JsonObject userByLogin(String email, String password) {
        JsonObject u = find("users", "email", email);
        return known(u) && password != null && password.equals(str(u, "password")) ? u : null;
    }

    int guestId(JsonObject g) {
        JsonArray all = coll("ggids");
        for (int i = 0; i < all.size(); i++) if (all.get(i).getAsJsonObject() == g) return 9001 + i;
        return 9000;
    }

    JsonObject userJson(JsonObject u) {
        JsonObject c = u.getAsJsonArray("customer_ids").size() > 0 ? customer(u.getAsJsonArray("customer_ids").get(0).getAsString()) : null;
        return obj("id", u.get("id"), "email", str(u, "email"), "ggid", "", "need_upgrade", false,
                "ggid_type", str(u, "ggid_type"), "can_mobile_apps", true,
                "distance_units", c == null ? "yards" : str(c, "distance_units"), "show_contact_us", false,
                "summary_confirmation_button", false, "use_cr_minus_par", false,
                "customer_region", c == null ? "us" : str(c, "customer_region"), "real_time_mode", true,
                "first_name", str(u, "first_name"), "last_name", str(u, "last_name"), "photo", str(u, "photo"),
                "customer_id", c == null ? "" : str(c, "id"), "use_live_scoring_rn", false);
    }

    JsonObject clubJson(JsonObject c, JsonObject m) {
        JsonArray upcoming = new JsonArray();
        for (JsonObject s : where("sections", "league_id", str(c, "registration_league_id"))) {
            for (JsonElement pid : s.getAsJsonArray("pages")) {
                JsonObject p = byId("pages", pid.getAsString());
                upcoming.add(obj("id", p.get("id"), "title", str(p, "title"), "customer_directory_id", str(s, "id")));
            }
        }
        String base = srv.baseUrl() + "images/banner_" + str(c, "id");
        return obj("id", str(c, "id"), "name", str(c, "name"), "api_key", str(c, "api_key"), "logo_url", str(c, "logo_url"),
                "registration_league_id", str(c, "registration_league_id"),
                "access_to_club_product", flag(c, "access_to_club_product"),
                "access_to_post_supplemental_scores", flag(c, "access_to_post_supplemental_scores"),
                "country", str(c, "country"), "member", memberJson(m),
                "display_handicap_index", flag(c, "display_handicap_index"), "course_location_permisssion", flag(c, "course_location_permisssion"),
                "distance_units", str(c, "distance_units"), "use_cr_minus_par", flag(c, "use_cr_minus_par"),
                "customer_region", str(c, "customer_region"), "display_copilot_mobile", false,
                "upcoming_events_pages", upcoming,
                "red_code", c.get("red_code"), "green_code", c.get("green_code"), "blue_code", c.get("blue_code"),
                "show_contact_us", flag(c, "show_contact_us"), "is_golf_australia", false, "new_club_app_design", flag(c, "new_club_app_design"),
                "background_banner", obj("url", base + ".png", "square", obj("url", base + "_square.png"),
                        "medium", obj("url", base + "_medium.png"), "large_square", obj("url", base + "_large_square.png"),
                        "large", obj("url", base + "_large.png"), "banner", base + "_banner.png"));
    }

    static JsonObject memberJson(JsonObject m) {
        return obj("id", str(m, "id"), "full_name", str(m, "first_name") + " " + str(m, "last_name"),
                "handicap_network_id", str(m, "handicap_network_id"), "handicap_index", str(m, "handicap_index"),
                "first_name", str(m, "first_name"), "last_name", str(m, "last_name"), "member_uid", str(m, "member_uid"),
                "mobile_phone", str(m, "mobile_phone"), "gender", str(m, "gender"), "gender_values", m.get("gender_values"),
                "photo", str(m, "photo"), "affiliation", str(m, "affiliation"), "cdh_number", str(m, "cdh_number"));
    }

    /** The answer's ggid object for a GGID record, built from its round, league, foursome and player. */
    JsonObject ggidJson(JsonObject g) {
        String type = str(g, "ggid_type");
        JsonObject rd = round(str(g, "round_id"));
        JsonObject lg = league(leagueOfGgid(g));
        JsonObject fs = foursome(str(g, "foursome_id"));
        JsonObject tee = fs != null ? teeOf(fs) : rd == null ? null : tee(str(rd, "tee_id"));
        JsonObject course = tee == null ? null : courseOfTee(str(tee, "id"));
        JsonObject cust = lg == null ? null : customer(str(lg, "customer_id"));
        JsonObject o = errorGgid(str(g, "ggid"), "");
        o.addProperty("ggid_type", type);
        if (lg != null) {
            o.addProperty("league_id", str(lg, "id"));
            o.addProperty("league_name", str(lg, "name"));
            o.add("red_code", lg.get("red_code"));
            o.add("green_code", lg.get("green_code"));
            o.add("blue_code", lg.get("blue_code"));
        }
        if (rd != null) {
            o.addProperty("round_id", str(rd, "id"));
            o.addProperty("round_date", prettyDate(str(rd, "date")));
            o.addProperty("round_label", str(rd, "name"));
            o.addProperty("round_name", str(rd, "name"));
            // a match is scored by hole (a station opens the match-play entry for "hole")
            o.addProperty("scoring_type", str(rd, "round_type").startsWith("match") ? "hole" : str(rd, "scoring_type"));
            o.addProperty("round_type", str(rd, "round_type"));
            o.addProperty("real_time_mode", flag(rd, "real_time_mode"));
            o.addProperty("use_rules_officials", flag(rd, "use_rules_officials"));
            JsonArray formats = new JsonArray(); // the format of each hole (the seed's first format on all holes)
            for (int h = 0; h < num(rd, "number_of_holes", 18); h++) formats.add(rd.getAsJsonArray("type_of_tournament").get(0));
            o.add("type_of_tournament", formats);
            o.addProperty("number_of_holes_selected", String.valueOf(num(rd, "number_of_holes", 18)));
        }
        // the GGID's own settings, where it has them
        for (String k : new String[] {"summary_confirmation_button", "attester_required", "show_no_tee_sheet_screen", "use_live_scoring_rn", "is_walking_scorer", "extra_holes"})
            if (g.has(k)) o.add(k, g.get(k));
        if (course != null) {
            o.addProperty("course_name", str(course, "name"));
            o.addProperty("course_id", str(course, "id"));
            o.addProperty("selected_course_id", str(course, "id"));
            o.addProperty("selected_tee_id", str(tee, "id"));
            o.addProperty("number_of_holes_selected", str(tee, "hole_type")); // the selected tee's holes
        }
        if (cust != null) {
            o.addProperty("customer_region", str(cust, "customer_region"));
            o.addProperty("distance_units", str(cust, "distance_units"));
            o.addProperty("customer_id", str(cust, "id"));
        }
        if (g.has("customer_id")) o.addProperty("customer_id", str(g, "customer_id"));
        if (g.has("member_id")) o.addProperty("member_id", str(g, "member_id"));
        o.addProperty("is_verification_station", String.valueOf(type.equals("verification_station")));
        o.addProperty("station_name", str(g, "station_name") == null ? "" : str(g, "station_name"));
        o.addProperty("is_pace_of_play", flag(g, "is_pace_of_play"));
        // a station's holes: [{from, to}] as text (the app parses "to" as an integer string); a pace-of-play checkpoint: its hole number
        JsonObject cp = byId("pace_of_play_checkpoints", str(g, "pace_of_play_checkpoint_id"));
        if (cp != null) o.add("scoringRange", cp.get("hole"));
        else if (type.endsWith("_station") && rd != null)
            o.add("scoringRange", el(List.of(obj("from", String.valueOf(num(g, "from_hole", 1)), "to", String.valueOf(num(g, "to_hole", num(rd, "number_of_holes", 18)))))));
        o.addProperty("pace_of_play_checkpoint_id", str(g, "pace_of_play_checkpoint_id") == null ? "" : str(g, "pace_of_play_checkpoint_id"));
        o.addProperty("is_driving_distance", flag(g, "is_driving_distance"));
        o.addProperty("id_dcp", flag(g, "id_dcp"));
        o.addProperty("dcp_type", str(g, "dcp_type") == null ? "" : str(g, "dcp_type"));
        o.addProperty("dcp_skill_drive", flag(g, "dcp_skill_drive"));
        o.addProperty("dcp_skill_chip", flag(g, "dcp_skill_chip"));
        o.addProperty("dcp_skill_putt", flag(g, "dcp_skill_putt"));
        // players of the foursome (foursome and player GGIDs) or of the round (stations), with their dispositions
        List<JsonObject> players = new java.util.ArrayList<>();
        if (fs != null) players.addAll(playersOf(fs));
        else if (rd != null) for (JsonObject f : foursomesOf(str(rd, "id"))) players.addAll(playersOf(f));
        JsonObject dispositions = new JsonObject();
        for (int i = 0; i < players.size(); i++) {
            if (fs != null && i < 6) o.addProperty("player" + (i + 1), fullName(players.get(i)));
            dispositions.add(fullName(players.get(i)), el(str(players.get(i), "disposition")));
        }
        o.add("dispositions", dispositions);
        if (fs != null) o.addProperty("foursome_id", str(fs, "id"));
        if (type.equals("player")) playerPart(o, g, fs, tee);
        return o;
    }

    private void playerPart(JsonObject o, JsonObject g, JsonObject fs, JsonObject tee) {
        JsonObject me = player(str(g, "player_id"));
        JsonObject ds = byId("digital_scorecards", str(g, "digital_scorecard_id"));
        o.addProperty("player_id", str(me, "id"));
        o.addProperty("player_name", fullName(me));
        o.addProperty("digital_scorecard_id", ds == null ? "" : str(ds, "id"));
        o.addProperty("show_players_in_pairs", false);
        o.addProperty("number_of_players_in_pairs", 0);
        o.addProperty("is_manager_choice", false);
        o.addProperty("number_of_markers", num(ds, "number_of_markers", 1));
        o.addProperty("allow_to_change_markers", true);
        JsonObject markers = ds == null ? new JsonObject() : ds.getAsJsonObject("markers");
        StringBuilder markedBy = new StringBuilder(), marksFor = new StringBuilder();
        JsonArray players = new JsonArray();
        JsonObject hcp = new JsonObject();
        for (JsonObject p : playersOf(fs)) {
            String pid = str(p, "id");
            boolean iMark = markers.has(pid) && markers.get(pid).getAsString().equals(str(me, "id"));
            if (iMark) marksFor.append(marksFor.length() > 0 ? ", " : "").append(fullName(p));
            if (pid.equals(str(me, "id")) && markers.has(pid)) markedBy.append(fullName(player(markers.get(pid).getAsString())));
            if (!pid.equals(str(me, "id"))) players.add(obj("player_id", pid, "player_name", fullName(p), "checked", iMark));
            hcp.add(pid, handicapInfo(p, tee));
        }
        o.add("markers_messages", obj("markers_for", marksFor.length() == 0 ? "" : "You are marking " + marksFor,
                "player_marker", markedBy.length() == 0 ? "" : "Your marker is " + markedBy));
        o.add("players", players);
        o.add("handicap_information", hcp);
    }

    /** A ggid object with every key the parsers read, for a GGID that is not there. */
    JsonObject errorGgid(String code, String message) {
        JsonObject o = obj("ggid_type", "error", "message", message, "ggid", code, "league_name", "", "round_date", "",
                "round_label", "", "round_id", "", "round_name", "", "course_name", "", "scoringRange", "",
                "can_edit", "true", "scoring_type", "", "extra_holes", "", "can_mobile_apps", true,
                "display_existing_scores", "true", "edit_after_verification", "false", "summary_confirmation_button", false,
                "round_type", "", "real_time_mode", true, "customer_region", "us", "use_rules_officials", false,
                "type_of_tournament", new JsonArray(), "distance_units", "yards", "is_walking_scorer", false,
                "show_no_tee_sheet_screen", false, "show_contact_us", false, "use_live_scoring_rn", false,
                "customer_id", "", "member_id", "", "foursome_id", "", "league_id", "", "attester_required", false);
        for (int i = 1; i <= 6; i++) o.addProperty("player" + i, "");
        return o;
    }

    static String prettyDate(String iso) {
        try {
            return LocalDate.parse(iso).format(DateTimeFormatter.ofPattern("EEE, MMM d, yyyy", Locale.US));
        } catch (RuntimeException e) {
            return iso == null ? "" : iso;
        }
    }
}
