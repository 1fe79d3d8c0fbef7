// Stand-in for the app's backend server (not in this repository): one parsed request.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    /** One part of a multipart body that carried a file. */
    static final class Part {
        final String filename, contentType;
        final byte[] data;
        Part(String filename, String contentType, byte[] data) {
            this.filename = filename; this.contentType = contentType; this.data = data;
        }
    }

    final String method, path, query;
    final String[] segs;
    final Map<String, List<String>> params = new LinkedHashMap<>();
    final Map<String, Part> files = new LinkedHashMap<>();
    final HttpExchange ex;
    final byte[] body;
    String[] vars = new String[0];
    JsonElement json;

    Req(HttpExchange ex) throws IOException {
        this.ex = ex;
        method = ex.getRequestMethod().toUpperCase();
        String raw = ex.getRequestURI().getRawPath();
        query = ex.getRequestURI().getRawQuery();
        List<String> s = new ArrayList<>();
        for (String p : raw.split("/")) if (!p.isEmpty()) s.add(decode(p));
        segs = s.toArray(new String[0]);
        path = String.join("/", segs);
        parseForm(query);
        body = readAll(ex.getRequestBody());
        String type = header("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            parseMultipart(type, ex.getRequestHeaders().getFirst("Content-Type"));
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                try { json = JsonParser.parseString(text); } catch (RuntimeException ignored) { }
            } else if (text.contains("=")) {
                parseForm(text);
            }
        }
    }

    /** Matches the path against a pattern of segments, "*" taking any one segment (kept in vars). */
    boolean is(String method, String pattern) {
        if (method != null && !method.equals(this.method)) return false;
        String[] p = pattern.split("/");
        if (p.length != segs.length) return false;
        List<String> v = new ArrayList<>();
        for (int i = 0; i < p.length; i++) {
            if (p[i].equals("*")) v.add(segs[i]);
            else if (!p[i].equals(segs[i])) return false;
        }
        vars = v.toArray(new String[0]);
        return true;
    }

    String var(int i) { return vars[i]; }

    String header(String name) { return ex.getRequestHeaders().getFirst(name); }

    /** A parameter: "name" or "name[]"; the first value, or null. */
    String p(String name) {
        List<String> l = all(name);
        return l.isEmpty() ? null : l.get(0);
    }

    String p(String name, String dflt) {
        String v = p(name);
        return v == null ? dflt : v;
    }

    List<String> all(String name) {
        List<String> out = new ArrayList<>();
        List<String> a = params.get(name);
        if (a != null) out.addAll(a);
        if (!name.endsWith("[]")) {
            a = params.get(name + "[]");
            if (a != null) out.addAll(a);
        }
        return out;
    }

    /** The user name and password of an HTTP Basic Authorization header, or null. */
    String[] basicAuth() {
        String h = header("Authorization");
        if (h == null || !h.regionMatches(true, 0, "Basic ", 0, 6)) return null;
        try {
            String s = new String(Base64.getDecoder().decode(h.substring(6).trim()), StandardCharsets.UTF_8);
            int i = s.indexOf(':');
            return i < 0 ? new String[] {s, ""} : new String[] {s.substring(0, i), s.substring(i + 1)};
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The value of a cookie from the "cookie" header (the app sends it under that name, lower case). */
    String cookie(String name) {
        List<String> hs = ex.getRequestHeaders().get("Cookie");
        if (hs == null) return null;
        for (String h : hs) {
            for (String c : h.split(";")) {
                int i = c.indexOf('=');
                if (i > 0 && c.substring(0, i).trim().equals(name)) return c.substring(i + 1).trim();
            }
        }
        return null;
    }

    /** "METHOD /path?query" plus " body=..." for a form body, as the server's request log keeps it. */
    String logLine() {
        StringBuilder sb = new StringBuilder(method).append(' ').append(ex.getRequestURI().getRawPath());
        if (query != null) sb.append('?').append(query);
        String type = header("Content-Type");
        if (body.length > 0 && type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            sb.append(" body=").append(new String(body, StandardCharsets.UTF_8));
        } else if (json != null) {
            sb.append(" body=").append(json);
        } else if (!files.isEmpty()) {
            sb.append(" body=").append(files.keySet());
        }
        return sb.toString();
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = decode(i < 0 ? kv : kv.substring(0, i));
            String v = i < 0 ? "" : decode(kv.substring(i + 1));
            params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private void parseMultipart(String lowerType, String type) {
        int b = lowerType.indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).split(";")[0].trim();
        if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            String name = attr(head, "name"), filename = attr(head, "filename"), ctype = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) ctype = line.substring(13).trim();
            }
            if (name != null) {
                if (filename != null) files.put(name, new Part(filename, ctype, data));
                else params.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
