// Stand-in for the app's two servers (the trending feed host and the tracking host of api/RetrofitService):
// one HTTP server on 127.0.0.1 serving server/trendingvideo.json, its thumbnails and videos from the class
// path, and answering the tracking POST/PUT. start() binds a free port and points the app's base URL
// settings (system properties) at it; every request is recorded for tests to read.
package com.master.timewarp.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public final class StubServer {
    public static final String API_URL_PROPERTY = "timewarp.api.url";
    public static final String TRACKING_URL_PROPERTY = "timewarp.tracking.url";
    private static final String FILES = "/server";
    private static final String FEED = "/trendingvideo.json";
    private static final String TRACKING = "/now/v1/ip";
    private static StubServer running;

    private final HttpServer server;
    private final String baseUrl;
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    public static final class RecordedRequest {
        public final String method;
        public final String path;
        public final String body;

        RecordedRequest(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }
    }

    private StubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            running = new StubServer();
            running.server.start();
            System.setProperty(API_URL_PROPERTY, running.baseUrl);
            System.setProperty(TRACKING_URL_PROPERTY, running.baseUrl);
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            System.clearProperty(API_URL_PROPERTY);
            System.clearProperty(TRACKING_URL_PROPERTY);
            running = null;
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public List<RecordedRequest> getRequests() {
        return new ArrayList<>(requests);
    }

    public String lastBody(String method, String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            RecordedRequest request = requests.get(i);
            if (request.method.equals(method) && request.path.equals(path)) {
                return request.body;
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        requests.add(new RecordedRequest(method, path, body));
        try {
            if ((method.equals("POST") && path.equals(TRACKING)) || (method.equals("PUT") && path.equals(TRACKING + "/endpoint"))) {
                send(exchange, 200, "application/json", "{\"message\":\"ok\",\"code\":200}".getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("GET") && !path.contains("..")) {
                byte[] file = readFile(path);
                if (file == null) {
                    send(exchange, 404, "text/plain", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
                } else if (path.equals(FEED)) {
                    String feed = new String(file, StandardCharsets.UTF_8).replace("${BASE_URL}", baseUrl);
                    send(exchange, 200, "application/json", feed.getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, contentType(path), file);
                }
            } else {
                send(exchange, 405, "text/plain", ("Not allowed: " + method + " " + path).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private static byte[] readFile(String path) throws IOException {
        try (InputStream stream = StubServer.class.getResourceAsStream(FILES + path)) {
            return stream == null ? null : readAll(stream);
        }
    }

    private static byte[] readAll(InputStream stream) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        stream.transferTo(bytes);
        return bytes.toByteArray();
    }

    private static String contentType(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
