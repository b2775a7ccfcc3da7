// Stand-in for the publisher's ad settings server (not the real one): answers POST Application/getAdsSettings on
// 127.0.0.1 from ads-settings.json beside this file. Started by the start (src/start/java) and by the tests.
package adsettings;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class AdSettingsServer {
    public static final String SETTINGS = "stubs/server/adsettings/ads-settings.json";

    /** Starts the server on the given port (0: any free one) of 127.0.0.1. */
    public static HttpServer start(int port) throws IOException {
        JsonArray apps = JsonParser.parseString(Files.readString(Paths.get(SETTINGS))).getAsJsonArray();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/Application/getAdsSettings", exchange -> {
            JsonObject request = JsonParser.parseReader(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "0");
            answer.addProperty("message", "No settings for this app and publisher");
            for (JsonElement app : apps) {
                JsonObject entry = app.getAsJsonObject();
                if (entry.get("package").equals(request.get("package"))
                        && entry.get("publisher_id").equals(request.get("publisher_id"))) {
                    answer.addProperty("status", "1");
                    answer.addProperty("message", "Ad settings found");
                    answer.add("data", entry.get("data"));
                }
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
