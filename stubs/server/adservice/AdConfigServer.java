/*
 * Stand-in for the app's ad/app-config web server (AppStreet_Const.HOST_URL and HOST_URL1), which
 * can't be had here. Plain HTTP on loopback only, from the JDK's com.sun.net.httpserver:
 *   POST api.php                   answers <dir>/api.php.json
 *   POST newgetalladswithadid.php  answers <dir>/newgetalladswithadid.php.json
 *   POST updatedownloadcount.php   counts the calls per packagename and answers the count
 *   GET  icon.png                  answers <dir>/icon.png, the placeholder app icon
 * In the JSON files "{host}" stands for this server's base URL. The data files lie beside this
 * one; tests may hand it another folder with other answers.
 */
package adservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdConfigServer {
    public static final Path DATA = Paths.get("stubs", "server", "adservice");

    private final HttpServer server;
    private final Path dir;
    private final Map<String, Integer> downloads = new ConcurrentHashMap<>();

    public AdConfigServer(Path dir) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Base URL with a trailing slash, as HOST_URL1 is written. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public int downloadCount(String packageName) {
        return downloads.getOrDefault(packageName, 0);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        byte[] answer;
        String type = "application/json";
        if (name.equals("updatedownloadcount.php")) {
            String packageName = formValue(body, "packagename");
            answer = String.valueOf(downloads.merge(packageName, 1, Integer::sum)).getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        } else if (name.equals("icon.png")) {
            answer = Files.readAllBytes(dir.resolve(name));
            type = "image/png";
        } else if (Files.exists(dir.resolve(name + ".json"))) {
            answer = new String(Files.readAllBytes(dir.resolve(name + ".json")), StandardCharsets.UTF_8)
                    .replace("{host}", baseUrl()).getBytes(StandardCharsets.UTF_8);
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static String formValue(String form, String key) {
        for (String pair : form.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && URLDecoder.decode(parts[0], StandardCharsets.UTF_8).equals(key)) {
                return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
            }
        }
        return "";
    }
}
