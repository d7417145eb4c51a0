// Stand-in for the Google Drive v3 REST API, the part that util/DriveHelper calls through the real Drive client.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.zip.GZIPInputStream;
import java.util.regex.Pattern;

/**
 * Keeps file metadata in memory and file contents in a folder: files.list with the q forms
 * {@code mimeType='x'}, {@code name contains 'x'} and {@code 'id' in parents} joined by "and",
 * files.get (metadata and alt=media), files.create (metadata only, multipart or resumable upload), files.delete.
 * Start by itself: {@code java -cp <classpath> standin.DriveBackend [port] [folder]}.
 */
public class DriveBackend {
    final Map<String, JsonObject> files = new LinkedHashMap<>();
    final File folder;
    HttpServer server;

    public DriveBackend(File folder) {
        this.folder = folder;
        folder.mkdirs();
    }

    public DriveBackend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    /** The root URL to give the Drive client (Drive.Builder.setRootUrl). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * No Authorization header is read, so every request gets an answer, whereas Drive answers 401
     * to a request without valid credentials.
     */
    synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        byte[] body = ("gzip".equals(ex.getRequestHeaders().getFirst("Content-Encoding"))
                ? new GZIPInputStream(ex.getRequestBody()) : ex.getRequestBody()).readAllBytes();
        String id = path.replaceFirst(".*/files/?", "");
        String method = ex.getRequestMethod();
        if (method.equals("PUT")) {
            // second step of a resumable upload: the content of the file that its POST created
            String upload = query.get("upload_id");
            Files.write(new File(folder, upload).toPath(), body);
            send(ex, 200, files.get(upload).toString().getBytes(StandardCharsets.UTF_8), "application/json");
        } else if (method.equals("POST")) {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject meta;
            byte[] content = null;
            if (type != null && type.startsWith("multipart/")) {
                // multipart/related: the metadata part, then the media part
                String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
                String[] parts = new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary));
                meta = JsonParser.parseString(partBody(parts[1])).getAsJsonObject();
                content = partBody(parts[2]).getBytes(StandardCharsets.ISO_8859_1);
            } else {
                meta = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            String newId = UUID.randomUUID().toString().replace("-", "");
            meta.addProperty("id", newId);
            SimpleDateFormat rfc3339 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            rfc3339.setTimeZone(TimeZone.getTimeZone("UTC"));
            meta.addProperty("createdTime", rfc3339.format(new Date()));
            if (content != null) Files.write(new File(folder, newId).toPath(), content);
            files.put(newId, meta);
            if ("resumable".equals(query.get("uploadType"))) {
                ex.getResponseHeaders().set("Location", url() + "upload/drive/v3/files?uploadType=resumable&upload_id=" + newId);
            }
            send(ex, 200, meta.toString().getBytes(StandardCharsets.UTF_8), "application/json");
        } else if (method.equals("DELETE")) {
            files.remove(id);
            new File(folder, id).delete();
            // Deleting an id that is not stored still answers 204, whereas Drive answers 404 for
            // an unknown file.
            ex.sendResponseHeaders(204, -1);
            ex.close();
        } else if (!id.isEmpty()) {
            JsonObject meta = files.get(id);
            if (meta == null) {
                send(ex, 404, "{\"error\":{\"code\":404,\"message\":\"File not found\"}}".getBytes(StandardCharsets.UTF_8), "application/json");
            } else if ("media".equals(query.get("alt"))) {
                send(ex, 200, Files.readAllBytes(new File(folder, id).toPath()), "application/octet-stream");
            } else {
                send(ex, 200, meta.toString().getBytes(StandardCharsets.UTF_8), "application/json");
            }
        } else {
            JsonArray found = new JsonArray();
            // A q term outside the three forms makes matches false, so the list comes back empty,
            // whereas Drive answers 400 to an invalid query. pageSize, pageToken, orderBy and
            // fields are ignored, so every match comes back in one page with its full stored
            // metadata and no nextPageToken.
            for (JsonObject f : files.values()) if (matches(f, query.getOrDefault("q", ""))) found.add(f);
            JsonObject list = new JsonObject();
            list.add("files", found);
            send(ex, 200, list.toString().getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    static String partBody(String part) {
        int start = part.indexOf("\r\n\r\n");
        return part.substring(start + 4).replaceFirst("\r\n$", "");
    }

    static boolean matches(JsonObject file, String q) {
        for (String term : q.isEmpty() ? new String[0] : q.split(" and ")) {
            Matcher m = Pattern.compile("\\s*(?:(\\w+)\\s*(=|contains)\\s*'(.*)'|'(.*)' in parents)\\s*").matcher(term);
            if (!m.matches()) return false;
            if (m.group(4) != null) {
                JsonElement parents = file.get("parents");
                if (parents == null || !parents.toString().contains("\"" + m.group(4) + "\"")) return false;
            } else {
                String value = file.has(m.group(1)) ? file.get(m.group(1)).getAsString() : "";
                // Here contains matches any substring of the value, whereas Drive matches a name
                // term only by prefix.
                if (m.group(2).equals("=") ? !value.equals(m.group(3)) : !value.contains(m.group(3))) return false;
            }
        }
        return true;
    }

    static void send(HttpExchange ex, int status, byte[] b, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    public static void main(String[] args) throws IOException {
        DriveBackend drive = new DriveBackend(new File(args.length > 1 ? args[1] : "target/drive")).start(args.length > 0 ? Integer.parseInt(args[0]) : 8001);
        System.out.println("Drive stand-in listening on " + drive.url());
    }
}
