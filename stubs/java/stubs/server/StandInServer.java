// Stand-in for the app's backend server (not in this repository): a small working replacement of the
// server's endpoints, on the JDK's HTTP server, with state seeded from seed.json that the
// calls change. Start: StandInServer.start(0, "default"|"pro"); or main(port) for both on port, port+1.
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {
    final String flavor;
    private final JsonObject state;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<Api> apis = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService pool;

    private StandInServer(int port, String flavor) throws IOException {
        this.flavor = flavor;
        state = seed();
        state.addProperty("server", flavor);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        Accounts accounts = new Accounts(this);
        Scores scores = new Scores(this);
        apis.add(accounts);
        apis.add(new Leagues(this));
        apis.add(scores);
        apis.add(new Scorecards(this));
        apis.add(new Matches(this));
        apis.add(new Stations(this));
        apis.add(new Club(this, accounts, scores));
        apis.add(new Pages(this));
    }

    /** Starts a server on the loopback port (0 = a free one) with fresh state from the seed. */
    public static StandInServer start(int port, String flavor) {
        try {
            StandInServer s = new StandInServer(port, flavor);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The live state; lock on it to read it while calls may run. */
    public JsonObject state() { return state; }

    /** "METHOD /path?query" of each request received, in order (form bodies appended as " body=..."). */
    public List<String> requests() { synchronized (requests) { return new ArrayList<>(requests); } } // a copy: calls may still arrive

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer d = start(port, "default"), p = start(port + 1, "pro");
        System.out.println("stand-in server: default " + d.baseUrl() + "  pro " + p.baseUrl());
    }

    static JsonObject seed() {
        try (InputStream in = StandInServer.class.getResourceAsStream("/stubs/server/seed.json")) {
            if (in == null) throw new IllegalStateException("stubs/server/seed.json is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req req = new Req(ex);
            requests.add(req.logLine());
            synchronized (state) {
                resp = null;
                for (Api api : apis) {
                    if ((resp = api.handle(req)) != null) break;
                }
            }
            if (resp == null) resp = Resp.json(404, Api.obj("error", "not found: " + req.method + " " + req.path));
        } catch (RuntimeException e) {
            e.printStackTrace();
            resp = Resp.json(500, Api.obj("error", String.valueOf(e)));
        }
        resp.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        if (resp.type != null) ex.getResponseHeaders().set("Content-Type", resp.type);
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(resp.status, head || resp.body.length == 0 ? -1 : resp.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(resp.body);
        }
    }
}
