// Stand-in for the app's REST backend (network/rest/service/bip_app): a small HTTP server on 127.0.0.1.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

/**
 * Stores what the app sends, per user, and answers from what it stored: registration, OAuth password
 * and refresh_token grants, the data uploads and lists, buddy and doctor pairing, PDF reports.
 * Start by itself: {@code java -cp <classpath> standin.RestBackend [port]}.
 */
public class RestBackend {
    static final long DAY = 86_400_000L;
    static final long CODE_VALIDITY = 7 * DAY;
    final Gson gson = new Gson();
    final Map<String, String> passwords = new HashMap<>();
    /** user -> id, numbered in the order of registration */
    final Map<String, Integer> userIds = new HashMap<>();
    final Map<String, String> accessTokens = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    /** user -> resource -> stored objects */
    final Map<String, Map<String, List<JsonObject>>> data = new HashMap<>();
    /** doctor codes that doctors created, by code */
    final Map<String, JsonObject> doctorCodes = new LinkedHashMap<>();
    HttpServer server;
    long nextId = 1;

    public RestBackend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (RuntimeException e) {
                send(ex, 500, "{\"detail\":\"" + e + "\"}");
            }
        });
        server.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** A doctor creates a pairing code in the practice's portal; a patient's app then checks and pairs it. */
    public synchronized void addDoctorCode(String code, int codeType) {
        JsonObject p = new JsonObject();
        p.addProperty("code", code);
        p.addProperty("code_type", codeType);
        p.addProperty("is_paired", false);
        p.addProperty("is_revoked", false);
        p.addProperty("pairing_ts", 0);
        p.addProperty("valid_ts", System.currentTimeMillis() + CODE_VALIDITY);
        doctorCodes.put(code, p);
    }

    synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        String method = ex.getRequestMethod();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (path.equals("auth/register/") && method.equals("POST")) {
            JsonObject user = gson.fromJson(body, JsonObject.class);
            String name = user.get("username").getAsString();
            if (passwords.containsKey(name)) {
                send(ex, 400, "{\"username\":\"A user with that username already exists.\"}");
                return;
            }
            passwords.put(name, user.get("password").getAsString());
            userIds.put(name, userIds.size() + 1);
            user.remove("password");
            send(ex, 201, user.toString());
            return;
        }
        if (path.equals("auth/token/") && method.equals("POST")) {
            Map<String, String> form = form(body);
            String user = null;
            if ("password".equals(form.get("grant_type")) && form.get("password") != null
                    && form.get("password").equals(passwords.get(form.get("username")))) {
                user = form.get("username");
            } else if ("refresh_token".equals(form.get("grant_type"))) {
                user = refreshTokens.remove(form.get("refresh_token"));
            }
            if (user == null) {
                send(ex, 401, "{\"error\":\"invalid_grant\",\"error_description\":\"Invalid credentials given.\"}");
                return;
            }
            JsonObject token = new JsonObject();
            token.addProperty("access_token", issue(accessTokens, user));
            token.addProperty("refresh_token", issue(refreshTokens, user));
            // No token stored here ever expires, although expires_in is sent; an OAuth 2.0 server
            // refuses an access token once that many seconds have passed.
            token.addProperty("expires_in", 36000);
            token.addProperty("token_type", "Bearer");
            token.addProperty("scope", "read write");
            send(ex, 200, token.toString());
            return;
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String user = auth == null ? null : accessTokens.get(auth.replaceFirst("^Bearer ", ""));
        if (user == null) {
            send(ex, 401, "{\"detail\":\"Authentication credentials were not provided.\"}");
            return;
        }
        String[] parts = path.split("/");
        String resource = parts[0];
        String key = parts.length > 1 ? parts[1] : null;
        Map<String, List<JsonObject>> mine = data.computeIfAbsent(user, u -> new HashMap<>());
        List<JsonObject> list = mine.computeIfAbsent(resource, r -> new ArrayList<>());
        switch (resource) {
            case "user_report":
                sendPdf(ex, report(user, Integer.parseInt(key)));
                return;
            case "testview": // the app's test screen shows the third word as the user id
                StringBuilder text = new StringBuilder("User id: " + userIds.get(user) + " (" + user + "), stored:");
                for (Map.Entry<String, List<JsonObject>> e : mine.entrySet())
                    text.append(' ').append(e.getKey()).append(' ').append(e.getValue().size());
                send(ex, 200, text.toString());
                return;
            case "check_doctor_pairing":
                JsonObject code = doctorCodes.get(key);
                if (code == null || code.get("valid_ts").getAsLong() < System.currentTimeMillis()) {
                    send(ex, 404, "{\"detail\":\"Not found.\"}");
                } else {
                    send(ex, 200, code.toString());
                }
                return;
            case "doctor_pairing":
                if (method.equals("POST")) {
                    JsonObject sent = gson.fromJson(body, JsonObject.class);
                    JsonObject known = doctorCodes.get(sent.get("code").getAsString());
                    if (known == null || known.get("is_paired").getAsBoolean()) {
                        send(ex, 400, "{\"code\":\"Invalid code.\"}");
                        return;
                    }
                    merge(known, sent);
                    known.addProperty("is_paired", true);
                    known.addProperty("pairing_ts", System.currentTimeMillis());
                    list.add(known);
                    send(ex, 201, known.toString());
                    return;
                }
                break;
            case "buddy_pairing":
                if (method.equals("POST")) {
                    JsonObject p = gson.fromJson(body, JsonObject.class);
                    long now = System.currentTimeMillis();
                    p.addProperty("code", UUID.randomUUID().toString().substring(0, 8).toUpperCase());
                    p.addProperty("shared_ts", now);
                    p.addProperty("valid_ts", now + CODE_VALIDITY);
                    p.addProperty("is_paired", false);
                    p.addProperty("is_revoked", false);
                    list.add(p);
                    send(ex, 201, p.toString());
                    return;
                }
                break;
            default:
        }
        String idField = resource.endsWith("_pairing") ? "code" : "id";
        JsonObject found = null;
        for (JsonObject o : list)
            if (key != null && o.has(idField) && o.get(idField).getAsString().equals(key)) found = o;
        if (key != null && found == null) {
            send(ex, 404, "{\"detail\":\"Not found.\"}");
        } else if (method.equals("GET")) {
            JsonArray all = new JsonArray();
            list.forEach(all::add);
            JsonElement answer = found != null ? found : all;
            if (found == null && resource.endsWith("_pairing")) {
                JsonObject page = new JsonObject();
                page.add("results", all);
                answer = page;
            }
            send(ex, 200, answer.toString());
        } else if (method.equals("PUT")) {
            merge(found, gson.fromJson(body, JsonObject.class));
            send(ex, 200, found.toString());
        } else if (method.equals("DELETE")) {
            list.remove(found);
            send(ex, 204, null);
        } else {
            JsonObject o = gson.fromJson(body, JsonObject.class);
            if (!o.has("id")) o.addProperty("id", nextId++);
            list.add(o);
            send(ex, 201, o.toString());
        }
    }

    static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) into.add(e.getKey(), e.getValue());
    }

    static String issue(Map<String, String> tokens, String user) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, user);
        return t;
    }

    static Map<String, String> form(String body) {
        Map<String, String> m = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) m.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return m;
    }

    /**
     * The moods and diary entries of the last {@code days} days, one line each, with the mean mood.
     * The app uploads moods inside its diary entries (sensordata/ diary_entry_list, and diary_entry/
     * for deletions); mood/ and sensordata/ mood_list are counted too. An entry uploaded again
     * counts once (by entry_id, its mood by local_id); one with status_flag -1 is deleted.
     */
    byte[] report(String user, int days) throws IOException {
        long from = System.currentTimeMillis() - days * DAY;
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        List<String> lines = new ArrayList<>();
        lines.add("Health report of " + user + ", last " + days + " days");
        Map<String, List<JsonObject>> mine = data.getOrDefault(user, new HashMap<>());
        List<JsonObject> sensordata = mine.getOrDefault("sensordata", new ArrayList<>());
        List<JsonObject> entries = new ArrayList<>(), loose = new ArrayList<>(mine.getOrDefault("mood", new ArrayList<>()));
        for (JsonObject s : sensordata) {
            entries.addAll(objects(s, "diary_entry_list"));
            loose.addAll(objects(s, "mood_list"));
        }
        entries.addAll(mine.getOrDefault("diary_entry", new ArrayList<>()));
        Map<String, JsonObject> moods = new LinkedHashMap<>(), diary = new LinkedHashMap<>();
        for (JsonObject m : loose) moods.put(key(m, "local_id"), m);
        for (JsonObject d : entries) {
            JsonObject m = d.has("mood") && d.get("mood").isJsonObject() ? d.getAsJsonObject("mood") : null;
            if (d.has("status_flag") && d.get("status_flag").getAsInt() == -1) {
                diary.remove(key(d, "entry_id"));
                if (m != null) moods.remove(key(m, "local_id"));
            } else {
                diary.put(key(d, "entry_id"), d);
                if (m != null) moods.put(key(m, "local_id"), m);
            }
        }
        double sum = 0;
        int n = 0;
        for (JsonObject m : moods.values()) {
            long ts = m.has("answered_ts") ? m.get("answered_ts").getAsLong() : 0;
            if (ts < from || !m.has("value")) continue;
            sum += m.get("value").getAsDouble();
            n++;
            lines.add("Mood " + day.format(new Date(ts)) + ": " + m.get("value").getAsString());
        }
        for (JsonObject d : diary.values()) {
            long ts = d.has("data_ts") ? d.get("data_ts").getAsLong() : 0;
            if (ts < from) continue;
            StringBuilder line = new StringBuilder("Diary " + day.format(new Date(ts)) + ":");
            for (String part : new String[]{"mood", "anxiety", "energy_level", "self_confidence"})
                if (d.has(part) && d.get(part).isJsonObject()) line.append(' ').append(part).append(' ').append(d.getAsJsonObject(part).get("value"));
            if (d.has("note") && d.get("note").isJsonObject()) line.append(", ").append(d.getAsJsonObject("note").get("content").getAsString());
            lines.add(line.toString());
        }
        lines.add(1, n == 0 ? "No moods recorded" : String.format(java.util.Locale.ROOT, "Moods recorded: %d, mean %.1f", n, sum / n));
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage();
            doc.addPage(page);
            try (PDPageContentStream text = new PDPageContentStream(doc, page)) {
                text.beginText();
                text.setFont(PDType1Font.HELVETICA, 10);
                text.setLeading(14);
                text.newLineAtOffset(50, 740);
                for (String line : lines.subList(0, Math.min(lines.size(), 50))) {
                    text.showText(line.replaceAll("[^\\x20-\\x7e]", "?"));
                    text.newLine();
                }
                text.endText();
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.save(out);
            return out.toByteArray();
        }
    }

    static List<JsonObject> objects(JsonObject o, String listName) {
        List<JsonObject> list = new ArrayList<>();
        if (o.has(listName) && o.get(listName).isJsonArray())
            for (JsonElement e : o.getAsJsonArray(listName)) if (e.isJsonObject()) list.add(e.getAsJsonObject());
        return list;
    }

    /** The app's own id of a record; a record without one gets a key no other record has. */
    static String key(JsonObject o, String idField) {
        long id = o.has(idField) && o.get(idField).isJsonPrimitive() ? o.get(idField).getAsLong() : 0;
        return id > 0 ? String.valueOf(id) : UUID.randomUUID().toString();
    }

    static void sendPdf(HttpExchange ex, byte[] pdf) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/pdf");
        ex.sendResponseHeaders(200, pdf.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(pdf);
        }
    }

    static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] b = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", json == null || json.startsWith("{") || json.startsWith("[") ? "application/json" : "text/plain");
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    public static void main(String[] args) throws IOException {
        RestBackend backend = new RestBackend().start(args.length > 0 ? Integer.parseInt(args[0]) : 8000);
        System.out.println("REST stand-in listening on " + backend.url());
    }
}
