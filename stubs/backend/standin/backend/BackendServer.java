// Stand-in for the app's backend: a small HTTP server on 127.0.0.1 answering every path the app calls.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start with {@link #start(int)} (0 = a free port); the app's base URL is {@link #baseUrl()}.
 * {@link #store()} gives the stores, {@link #lastRequest(String)} the last body received on a path,
 * {@link #reset()} reloads the seed and {@link #setMaintenance(boolean)} makes getToken answer the maintenance signal.
 */
public final class BackendServer {

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final Api api;

    private BackendServer(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
        this.api = new Api(store, this);
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
    }

    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            BackendServer backend = new BackendServer(http, new Store(Store.loadSeed()));
            http.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Reloads every store from the seed (issued tokens stay valid) and clears maintenance and the recorded requests. */
    public void reset() {
        store.reset();
        api.setMaintenance(false);
    }

    /** While on, getToken answers status "fail", reasonCode "1001" (the app opens its maintenance screen). */
    public void setMaintenance(boolean on) {
        api.setMaintenance(on);
    }

    /** While on, activate puts the OTP in its answer (the app then authorizes by itself, no OTP screen). */
    public void setOtpInActivateAnswer(boolean on) {
        store.settings().addProperty("otpInActivateResponse", on);
    }

    public Store store() {
        return store;
    }

    /** The last JSON body received on a path such as "nmf/savePurchase" (log uploads: the form fields as JSON). */
    public JsonElement lastRequest(String path) {
        return store.lastRequest(trimPath(path));
    }

    public List<JsonElement> requests(String path) {
        return store.requests(trimPath(path));
    }

    private static String trimPath(String path) {
        String p = path.trim();
        while (p.startsWith("/")) p = p.substring(1);
        return p.trim();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = trimPath(URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8"));
            byte[] raw = readAll(ex.getRequestBody());
            String text = new String(raw, StandardCharsets.UTF_8);
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            JsonElement body = null;
            if (contentType != null && contentType.contains("x-www-form-urlencoded")) {
                body = Api.formToJson(text);
            } else if (!text.trim().isEmpty()) {
                try {
                    body = JsonParser.parseString(text);
                } catch (RuntimeException notJson) {
                    body = null;
                }
            }
            Api.Reply reply;
            synchronized (store) {
                if (!ex.getRequestMethod().equalsIgnoreCase("GET")) store.recordRequest(path, body);
                reply = api.handle(ex.getRequestMethod(), path, body, ex.getRequestHeaders());
            }
            byte[] out = reply.body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
            ex.sendResponseHeaders(reply.code, out.length == 0 ? -1 : out.length);
            if (out.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(out);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            byte[] out = ("{\"status\":\"fail\",\"reasonCode\":\"Something went wrong: " + e.getClass().getSimpleName() + "\"}")
                    .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(500, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        int n;
        while ((n = in.read(b)) > 0) buf.write(b, 0, n);
        return buf.toByteArray();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        BackendServer backend = start(port);
        System.out.println("Backend stand-in listening on " + backend.baseUrl());
        Thread.currentThread().join();
    }
}
