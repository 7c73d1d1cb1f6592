// Stand-in for the app's backend server (which can't be had): a small HTTP server on localhost that
// answers each API path with the reply envelope around <data folder>/<path>.json, or a failure envelope.
package com.pelvevik.backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class BackendStandIn {

    /** Starts the server on the given port (0 = any free one) and returns it; its base URL is baseUrl(server). */
    public static HttpServer start(int port, Path dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/api/".length());
            Path file = dataDir.resolve(name + ".json").normalize();
            String body;
            if (!name.isEmpty() && file.startsWith(dataDir) && Files.isRegularFile(file)) {
                body = "{\"code\":\"0\",\"msg\":\"ok\",\"data\":" + new String(Files.readAllBytes(file), StandardCharsets.UTF_8).trim() + "}";
            } else {
                body = "{\"code\":\"404\",\"msg\":\"no data for " + name.replace("\"", "") + "\",\"data\":null}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    public static String baseUrl(HttpServer server) {
        return "http://localhost:" + server.getAddress().getPort() + "/api/";
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 1 ? Integer.parseInt(args[1]) : 8080, Path.of(args.length > 0 ? args[0] : "stubs/backend/data").toAbsolutePath().normalize());
        System.out.println("backend stand-in at " + baseUrl(server));
    }
}
