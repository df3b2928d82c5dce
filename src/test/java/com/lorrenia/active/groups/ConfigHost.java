/*
 * Runs a loopback HTTP server that answers each request path with the file at that path under
 * stubs/config-host, or with text handed to serve(), and publishes its base URL in a system
 * property until close().
 */
package com.lorrenia.active.groups;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/** Serves stubs/config-host on this machine and points the splash's config.host at it. */
class ConfigHost implements AutoCloseable {
    private final HttpServer server;
    private final Map<String, byte[]> served = new HashMap<>();

    ConfigHost() throws IOException {
        Path root = Paths.get("stubs/config-host");
        // Port 0 lets the system pick a free port, which is read back below.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1));
            // Overrides match on file name alone, so a served name replaces that file in any
            // directory.
            byte[] body = served.get(file.getFileName().toString());
            if (body == null) {
                body = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
            }
            // An empty or missing file gets 404 with length -1, meaning no body.
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("config.host", "http://127.0.0.1:" + server.getAddress().getPort()
                + "/apps/JoinActiveGroup2020App1/");
    }

    /** Serves the given text in place of the stub file of that name. */
    void serve(String name, String text) {
        served.put(name, text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void close() {
        // Cleared first so nothing reads the port of a server that is stopping.
        System.clearProperty("config.host");
        server.stop(0);
    }
}
