// Stand-in for the app's backend server (not in this repository): the web pages the app shows in its
// web views (leaderboards, tee sheets, pages, terms, privacy, pace-of-play summary, registration),
// each a plain HTML page built from the state.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Pages extends Api {
    Pages(StandInServer srv) { super(srv); }

    @Override
    Resp handle(Req r) {
        if (!r.method.equals("GET") || r.segs.length == 0 || r.segs[0].equals("api")) return null;
        if (r.is(null, "lb")) {
            if (r.p("round_id") != null) return roundLeaderboard(round(r.p("round_id")));
            return leagueLeaderboard(league(r.p("league_id")));
        }
        if (r.is(null, "leagues/*/widgets/next_round")) return teeSheet(r.var(0), r.p("round_id"));
        if (r.is(null, "leagues/*/rounds/*/tvtournaments")) {
            JsonObject rd = round(r.var(1));
            return rd != null && str(rd, "league_id").equals(r.var(0)) ? roundLeaderboard(rd) : notFound("The round");
        }
        if (r.is(null, "pages/*/mobile") || r.is(null, "pagelets/*/mobile") || r.is(null, "pages/*")) return page(byId("pages", r.var(0)), r.p("gcat_mobile_app") != null);
        if (r.is(null, "terms_and_conditions")) return Resp.html("Terms and Conditions",
                "<p>These are the terms of use of the scoring service. Scores you enter are shared with your league.</p>");
        if (r.is(null, "privacy_policy")) return Resp.html("Privacy Policy",
                "<p>We keep your name, email and scores to run your league, and share them with no one else.</p>");
        if (r.is(null, "rounds/*/pace_of_plays/checkpoint_summary")) return paceSummary(r.var(0));
        if (r.is(null, "mobile_pages/*") || r.is(null, "mobile_banners/*")) {
            JsonObject p = find("pages", "title", r.var(0));
            return p != null ? page(p, false) : Resp.html(r.var(0), "<p>" + Html.esc(r.var(0)) + "</p>");
        }
        if (r.is(null, "register")) return register(league(r.p("league_id")));
        return null;
    }

    private Resp notFound(String what) {
        Resp x = Resp.html("Not found", "<p>" + Html.esc(what) + " was not found.</p>");
        x.status = 404;
        return x;
    }

    /** A round's players by gross score to par (fewest first), with holes played. */
    private Resp roundLeaderboard(JsonObject rd) {
        if (rd == null) return notFound("The round");
        List<Object[]> rows = new ArrayList<>();
        for (JsonObject f : foursomesOf(str(rd, "id"))) {
            JsonObject tee = teeOf(f);
            for (JsonObject p : playersOf(f)) {
                int[] g = gross(scores(f, str(p, "id")));
                int parPlayed = 0, i = 0;
                for (JsonElement s : scores(f, str(p, "id"))) {
                    if (!s.isJsonNull() && s.getAsInt() > 0) parPlayed += par(tee, i);
                    i++;
                }
                rows.add(new Object[] {fullName(p), g[0], g[1], g[0] - parPlayed, str(p, "disposition")});
            }
        }
        rows.sort((a, b) -> (a[4] == null) != (b[4] == null) ? (a[4] == null ? -1 : 1)
                : (int) b[2] == 0 || (int) a[2] == 0 ? (int) b[2] - (int) a[2] : (int) a[3] - (int) b[3]);
        StringBuilder sb = new StringBuilder("<h2>" + Html.esc(str(rd, "name")) + "</h2><table id=\"leaderboard\"><tr><th>Pos</th><th>Player</th><th>To par</th><th>Thru</th><th>Total</th></tr>");
        int pos = 0;
        for (Object[] row : rows) {
            pos++;
            String toPar = row[4] != null ? ((String) row[4]).toUpperCase() : (int) row[2] == 0 ? "-" : (int) row[3] == 0 ? "E" : ((int) row[3] > 0 ? "+" : "") + row[3];
            sb.append("<tr><td>").append(pos).append("</td><td>").append(Html.esc((String) row[0])).append("</td><td>").append(toPar)
                    .append("</td><td>").append(row[2]).append("</td><td>").append(row[1]).append("</td></tr>");
        }
        return Resp.html("Leaderboard", sb.append("</table>").toString());
    }

    /** A league's players by total gross over the season's rounds. */
    private Resp leagueLeaderboard(JsonObject lg) {
        if (lg == null) return notFound("The league");
        Map<String, int[]> totals = new LinkedHashMap<>();
        for (JsonObject rd : where("rounds", "league_id", str(lg, "id"))) {
            for (JsonObject f : foursomesOf(str(rd, "id"))) {
                for (JsonObject p : playersOf(f)) {
                    int[] g = gross(scores(f, str(p, "id")));
                    int[] t = totals.computeIfAbsent(fullName(p), k -> new int[2]);
                    t[0] += g[0];
                    t[1] += g[1];
                }
            }
        }
        List<Map.Entry<String, int[]>> rows = new ArrayList<>(totals.entrySet());
        rows.sort((a, b) -> b.getValue()[1] - a.getValue()[1] != 0 && (a.getValue()[1] == 0 || b.getValue()[1] == 0)
                ? b.getValue()[1] - a.getValue()[1] : a.getValue()[0] - b.getValue()[0]);
        StringBuilder sb = new StringBuilder("<h2>" + Html.esc(str(lg, "name")) + "</h2><table id=\"leaderboard\"><tr><th>Player</th><th>Holes</th><th>Total</th></tr>");
        for (Map.Entry<String, int[]> e : rows) {
            sb.append("<tr><td>").append(Html.esc(e.getKey())).append("</td><td>").append(e.getValue()[1]).append("</td><td>")
                    .append(e.getValue()[0]).append("</td></tr>");
        }
        return Resp.html("Season Leaderboard", sb.append("</table>").toString());
    }

    private Resp teeSheet(String leagueId, String roundId) {
        JsonObject rd = round(roundId);
        if (rd == null || !str(rd, "league_id").equals(leagueId)) return notFound("The round");
        StringBuilder sb = new StringBuilder("<h2>" + Html.esc(str(rd, "name")) + " - " + Html.esc(Accounts.prettyDate(str(rd, "date")))
                + "</h2><table id=\"tee_sheet\"><tr><th>Time</th><th>Hole</th><th>Players</th></tr>");
        for (JsonObject f : foursomesOf(roundId)) {
            List<String> names = new ArrayList<>();
            for (JsonObject p : playersOf(f)) names.add(Html.esc(fullName(p)));
            sb.append("<tr><td>").append(Html.esc(str(f, "tee_at"))).append("</td><td>").append(Html.esc(str(f, "hole")))
                    .append("</td><td>").append(String.join(", ", names)).append("</td></tr>");
        }
        return Resp.html("Tee Sheet", sb.append("</table>").toString());
    }

    /** A page; in the club app it carries the hidden values the club web view reads. */
    private Resp page(JsonObject p, boolean clubApp) {
        if (p == null) return notFound("The page");
        StringBuilder sb = new StringBuilder("<div id=\"page_body\"><p>" + Html.esc(str(p, "body")) + "</p></div>");
        JsonObject lg = null;
        for (JsonElement s : coll("sections")) {
            for (JsonElement id : s.getAsJsonObject().getAsJsonArray("pages")) {
                if (id.getAsString().equals(str(p, "id"))) lg = league(str(s.getAsJsonObject(), "league_id"));
            }
        }
        if (clubApp && lg != null) {
            JsonObject recent = null;
            for (JsonObject rd : where("rounds", "league_id", str(lg, "id"))) if (flag(rd, "most_recent")) recent = rd;
            sb.append(hidden("current_league_id", str(lg, "id"))).append(hidden("current_league_name", str(lg, "name")));
            if (recent != null) {
                sb.append(hidden("tee_sheet_button", "leagues/" + str(lg, "id") + "/widgets/next_round?round_id=" + str(recent, "id") + "&teesheet_mobile=true&shared=false"));
                sb.append(hidden("results_button", "lb?round_id=" + str(recent, "id") + "&is_mobile=true"));
            }
            sb.append(hidden("register", "register?autoregister=true&league_id=" + str(lg, "id") + "&gcat_mobile_app=true"));
        }
        return Resp.html(str(p, "title"), sb.toString());
    }

    private static String hidden(String id, String value) {
        return "<input type=\"hidden\" id=\"" + id + "\" value=\"" + Html.esc(value) + "\">";
    }

    private Resp paceSummary(String roundId) {
        JsonObject rd = round(roundId);
        if (rd == null) return notFound("The round");
        StringBuilder sb = new StringBuilder("<table id=\"checkpoint_summary\"><tr><th>Group</th><th>Hole</th><th>Time</th><th>Status</th></tr>");
        for (JsonObject f : foursomesOf(roundId)) {
            for (JsonObject o : where("pace_of_play_observations", "foursome_id", str(f, "id"))) {
                sb.append("<tr><td>").append(Html.esc(str(f, "tee_at"))).append("</td><td>").append(Html.esc(str(o, "hole")))
                        .append("</td><td>").append(Html.esc(str(o, "time"))).append("</td><td>").append(flag(o, "is_miss") ? "Late" : "On time")
                        .append("</td></tr>");
            }
        }
        return Resp.html("Pace of Play - " + str(rd, "name"), sb.append("</table>").toString());
    }

    private Resp register(JsonObject lg) {
        if (lg == null) return notFound("The league");
        return Resp.html("Register for " + str(lg, "name"), "<form id=\"registration\"><p>Register for " + Html.esc(str(lg, "name"))
                + ".</p></form>" + hidden("current_league_id", str(lg, "id")) + hidden("current_league_name", str(lg, "name")));
    }
}
