/*
 * Stand-in for the app's backend REST API (paths api/v1/... of net/RetrofitService.java) and for
 * the IM provider's group API (paths group/... of groupmanage/RetrofitService.java). It keeps its
 * state in memory, seeded from stubs/server/seed/*.json (one object of tables a file) for what the app cannot create itself.
 * Run on its own: mvn -q test-compile exec:java@server (port 8080, or -Dport=N).
 */
package com.calrolio.ybykd.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Backend {

    /** Answers one path; returns the "data" of the envelope, or a Raw to answer as it is. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Thrown by a handler: answered as {"status":0,"message":...}. */
    public static class Fail extends RuntimeException {
        public Fail(String message) {
            super(message);
        }
    }

    /** A reply sent without the envelope (the IM group API answers {"code":200,...}). */
    public static class Raw {
        final Object body;

        public Raw(Object body) {
            this.body = body;
        }
    }

    /** One request: its form fields (or multipart fields) and uploaded files. */
    public class Req {
        public final Map<String, String> form = new LinkedHashMap<>();
        public final List<byte[]> files = new ArrayList<>();

        /** A field the call must carry; a missing or empty one fails the call. */
        public String str(String name) {
            String v = form.get(name);
            if (v == null || v.isEmpty()) throw new Fail("缺少参数" + name);
            return v;
        }

        public String opt(String name, String def) {
            String v = form.get(name);
            return v == null || v.isEmpty() ? def : v;
        }

        public int num(String name) {
            try {
                return Integer.parseInt(str(name).trim());
            } catch (NumberFormatException e) {
                throw new Fail("参数错误" + name);
            }
        }

        /** The logged-in account named by access_user_token; a bad token fails the call. */
        public Row user() {
            String token = form.get("access_user_token");
            Row u = token == null ? null : store.first("user", "token", token);
            if (u == null) throw new Fail("登录已失效,请重新登录");
            return u;
        }
    }

    public final Store store = new Store();
    public final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private final List<byte[]> uploads = new ArrayList<>();
    private final Set<String> nonces = new HashSet<>();
    private HttpServer server;
    /** A path answered with HTTP 500 while it is set, as when the server is down (tests of failed loads). */
    public volatile String down;

    public Backend() {
        File[] seeds = new File("stubs/server/seed").listFiles();
        if (seeds != null) {
            java.util.Arrays.sort(seeds);
            for (File f : seeds) seed(f);
        }
        AccountApi.register(this);
        RegisterApi.register(this);
        SettingsApi.register(this);
        DoctorApi.register(this);
        ClinicApi.register(this);
        HealthInfoApi.register(this);
        CircleApi.register(this);
        RecordApi.register(this);
        PlanApi.register(this);
        ChatApi.register(this);
        ShopApi.register(this);
        ExpertApi.register(this);
    }

    /** Declares the answer of a path, e.g. "api/v1/base/login" or "group/create.json". */
    public void on(String path, Handler h) {
        routes.put(path, h);
    }

    public Handler route(String path) {
        return routes.get(path);
    }

    /** Stores an uploaded file and returns the URL it is served under. */
    public String upload(byte[] bytes) {
        synchronized (uploads) {
            uploads.add(bytes);
            return url() + "uploads/" + (uploads.size() - 1) + ".jpg";
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public Backend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    private void seed(File file) {
        try {
            JsonObject tables = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> t : tables.entrySet()) {
                for (JsonElement row : t.getValue().getAsJsonArray()) {
                    Map<String, Object> values = gson.fromJson(row, Map.class);
                    Row r = new Row();
                    for (Map.Entry<String, Object> e : values.entrySet()) {
                        Object v = e.getValue();
                        r.put(e.getKey(), v instanceof Double && (Double) v == Math.rint((Double) v)
                                ? (Object) ((Double) v).intValue() : v);
                    }
                    store.insert(t.getKey(), r);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        if (path.equals(down) || path.startsWith("group/") && !signed(ex)) {
            ex.sendResponseHeaders(path.equals(down) ? 500 : 401, -1);
            ex.close();
            return;
        }
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            if (path.startsWith("uploads/")) {
                int n = Integer.parseInt(path.substring(8, path.indexOf('.')));
                synchronized (uploads) {
                    out = uploads.get(n);
                }
                type = "image/jpeg";
            } else {
                Req r = new Req();
                parse(ex, r);
                Handler h = routes.get(path);
                Map<String, Object> env = new LinkedHashMap<>();
                Object body = env;
                if (h == null) {
                    env.put("status", 0);
                    env.put("message", "接口不存在");
                } else {
                    try {
                        Object data;
                        synchronized (store) {
                            if (path.startsWith("api/v1/doctauth/")) r.user();
                            data = h.handle(r);
                        }
                        if (data instanceof Raw) {
                            body = ((Raw) data).body;
                        } else {
                            env.put("status", 1);
                            env.put("message", "成功");
                            env.put("data", data);
                        }
                    } catch (Fail f) {
                        env.put("status", 0);
                        env.put("message", f.getMessage());
                    }
                }
                out = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = ("{\"status\":0,\"message\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * The IM group API's signature check: a call whose RC-Timestamp (seconds) is over 5 minutes off
     * or whose RC-Nonce was used before is refused (HTTP 401).
     */
    private boolean signed(HttpExchange ex) {
        // Only the RC-Timestamp and RC-Nonce headers are checked here; the IM provider's own
        // server API also requires its app key and a signature header, a SHA-1 hash of the app
        // secret, nonce and timestamp, and refuses a call whose signature does not match, so a
        // call with a missing or wrong signature is answered here but would get 401 there.
        String nonce = ex.getRequestHeaders().getFirst("RC-Nonce");
        String time = ex.getRequestHeaders().getFirst("RC-Timestamp");
        if (nonce == null || time == null || Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(time)) > 300) {
            return false;
        }
        synchronized (nonces) {
            return nonces.add(nonce);
        }
    }

    private static void parse(HttpExchange ex, Req r) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query, r.form);
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct == null || body.length == 0) return;
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), r.form);
        } else if (ct.startsWith("multipart/")) {
            multipart(body, ct.substring(ct.indexOf("boundary=") + 9), r);
        }
    }

    private static void form(String s, Map<String, String> into) throws IOException {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Splits a multipart body: parts with a filename are files, the others fields. */
    private static void multipart(byte[] body, String boundary, Req r) {
        String latin = new String(body, StandardCharsets.ISO_8859_1);
        String sep = "--" + boundary;
        int at = latin.indexOf(sep);
        while (at >= 0) {
            int start = at + sep.length();
            if (latin.startsWith("--", start)) break;
            int headEnd = latin.indexOf("\r\n\r\n", start);
            int next = latin.indexOf("\r\n" + sep, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = latin.substring(start, headEnd);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
            int n = head.indexOf("name=\"");
            String name = n < 0 ? "" : head.substring(n + 6, head.indexOf('"', n + 6));
            if (head.contains("filename=")) {
                r.files.add(content);
            } else {
                r.form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next + 2;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        Backend b = new Backend().start(Integer.getInteger("port", 8080));
        System.out.println("backend and IM group API on " + b.url());
    }
}
