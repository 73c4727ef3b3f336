// Stand-in for the claim server, which cannot be had here: see the class comment below.
package claimserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import json.JsonObject;
import json.JsonParser;

/**
 * Stand-in for the claim server, which can't be had here: a small HTTP server on 127.0.0.1 that takes the
 * app's multipart claim POST (a JSON part "schadenmeldung" and one part per photo), keeps what it received
 * and answers from it: 200 with a text holding "Vielen Dank" when the JSON part parses and names a schadenSparte,
 * 400 otherwise. Started by the tests, or beside the app with main().
 */
public final class ClaimServer {

    /** One received claim: the parsed JSON part, and the photo parts by file name. */
    public static final class Claim {
        public final JsonObject json;
        public final Map<String, byte[]> photos;

        Claim(JsonObject json, Map<String, byte[]> photos) {
            this.json = json;
            this.photos = photos;
        }
    }

    public static void main(String[] args) throws IOException {
        new ClaimServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("claim server on 127.0.0.1, POST /api/schadenmeldung");
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer server;
    private final List<Claim> received = Collections.synchronizedList(new ArrayList<>());

    public ClaimServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/schadenmeldung", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public List<Claim> getReceived() {
        return received;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 400;
        String answer;
        try {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (!"POST".equals(exchange.getRequestMethod()) || type == null || !type.startsWith("multipart/form-data"))
                throw new IllegalArgumentException("multipart POST expected");
            String boundary = type.substring(type.indexOf("boundary=") + 9);
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.ISO_8859_1);
            JsonObject json = null;
            Map<String, byte[]> photos = new LinkedHashMap<>();
            for (String part : body.split("--" + Pattern.quote(boundary))) {
                int end = part.indexOf("\r\n\r\n");
                if (end < 0) continue;
                String headers = part.substring(0, end);
                Matcher name = NAME.matcher(headers);
                if (!name.find()) continue;
                Matcher fileName = FILE_NAME.matcher(headers);
                if (fileName.find())
                    photos.put(fileName.group(1), part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                else if ("schadenmeldung".equals(name.group(1))) {
                    String content = part.substring(end + 4, part.length() - 2);
                    json = new JsonParser().parse(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
            if (json == null) throw new IllegalArgumentException("part schadenmeldung missing");
            if (json.getString("schadenSparte") == null) throw new IllegalArgumentException("schadenSparte missing");
            received.add(new Claim(json, photos));
            status = 200;
            answer = "Vielen Dank, Ihre Schadenmeldung mit " + photos.size() + " Fotos ist eingegangen.";
        } catch (RuntimeException e) {
            answer = "Fehler: " + e.getMessage();
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
