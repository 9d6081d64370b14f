package com.DraneTor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import standin.backend.BackendServer;

/** The host's part in tests: the backend stand-in, launching activities and following the ones they start. */
public final class Host {

    private Host() {
    }

    /** The app's static fields that are not final, with the values a newly loaded class gives them (found once). */
    private static Map<Field, Object> initialValues;

    /**
     * The start of the app's process (HostApplication.onCreate): Robolectric gives each test a new application and new
     * files but keeps the loaded classes, so the host gives the app's static fields the values a newly loaded class
     * has (and the process's LocalBroadcastManager goes with them), as a new process has them.
     */
    static void processStarting() {
        try {
            for (Map.Entry<Field, Object> initial : initialValues().entrySet()) {
                Object value = initial.getValue();
                // a new process has its own empty lists and maps and its own lock objects
                if (value instanceof Collection || value instanceof Map || value != null && value.getClass() == Object.class) {
                    value = value.getClass().getDeclaredConstructor().newInstance();
                }
                initial.getKey().set(null, value);
            }
            Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
            broadcasts.setAccessible(true);
            broadcasts.set(null, null);
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new AssertionError("cannot reset the app's static fields", e);
        }
    }

    /**
     * The end of the app's process (after each test): its windows go (a timer thread of the app that closes a dialog
     * later then finds it closed), its requests still in flight are cancelled, their threads let go and the answers
     * they posted to the main looper are dropped, so none reaches the next test.
     */
    static void processEnding() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) d.dismiss();
        List<Retrofit> clients = new ArrayList<>();
        synchronized (ApiManager.INSTANCES) {
            for (ApiManager api : ApiManager.INSTANCES.values()) clients.add(retrofitOf(api));
            ApiManager.INSTANCES.clear();
        }
        for (Retrofit r : clients) ((OkHttpClient) r.callFactory()).dispatcher().cancelAll();
        long end = System.currentTimeMillis() + 10000;
        for (Retrofit r : clients) {
            Dispatcher d = ((OkHttpClient) r.callFactory()).dispatcher();
            while (d.runningCallsCount() > 0 && System.currentTimeMillis() < end) sleep(2);
        }
        for (Retrofit r : clients) {
            try {
                Field handler = r.callbackExecutor().getClass().getDeclaredField("handler");
                handler.setAccessible(true);
                ((Handler) handler.get(r.callbackExecutor())).removeCallbacksAndMessages(null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            OkHttpClient client = (OkHttpClient) r.callFactory();
            client.dispatcher().executorService().shutdown();
            client.connectionPool().evictAll();
        }
    }

    private static Retrofit retrofitOf(ApiManager api) {
        try {
            Object handler = Proxy.getInvocationHandler(api);
            Field outer = handler.getClass().getDeclaredField("this$0");
            outer.setAccessible(true);
            return (Retrofit) outer.get(handler);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether every request the app has made is answered and its answer handled on the main looper. */
    public static boolean networkIdle() {
        synchronized (ApiManager.INSTANCES) {
            for (ApiManager api : ApiManager.INSTANCES.values()) {
                Dispatcher d = ((OkHttpClient) retrofitOf(api).callFactory()).dispatcher();
                if (d.runningCallsCount() + d.queuedCallsCount() > 0) return false;
            }
        }
        return shadowOf(Looper.getMainLooper()).isIdle();
    }

    /**
     * The static fields of the app's classes (package com.DraneTor as built) that are not final, each with the value
     * the class's static initializer gives a copy of the class loaded anew. A value that is an instance of the copy
     * itself (a constant such as ColorGenerator.MATERIAL) is left out, and so is its field.
     */
    private static Map<Field, Object> initialValues() throws IOException, URISyntaxException, ReflectiveOperationException {
        if (initialValues != null) return initialValues;
        ClassLoader loader = Host.class.getClassLoader();
        Path root = Paths.get(OFAApplication.class.getResource("OFAApplication.class").toURI()).getParent().getParent();
        Path classes = root.getParent().getParent();
        Map<Field, Object> found = new LinkedHashMap<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                String name = classes.relativize(f).toString();
                if (!name.endsWith(".class") || f.getFileName().toString().matches("R(\\$.*)?\\.class")) continue;
                Class<?> c = Class.forName(name.substring(0, name.length() - 6).replace(File.separatorChar, '.'), false, loader);
                Class<?> copy = null;
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) continue;
                    if (copy == null) copy = loadAnew(c);
                    Field initial = copy.getDeclaredField(field.getName());
                    initial.setAccessible(true);
                    Object value = initial.get(null);
                    if (value != null && value.getClass().getClassLoader() == copy.getClassLoader()) continue;
                    if ((value instanceof Collection && !((Collection<?>) value).isEmpty()) || (value instanceof Map && !((Map<?, ?>) value).isEmpty())) {
                        throw new AssertionError("a new process's value of " + field + " is not an empty one");
                    }
                    field.setAccessible(true);
                    found.put(field, value);
                }
            }
        }
        return initialValues = found;
    }

    /** The class loaded and initialized anew, by a class loader of its own. */
    private static Class<?> loadAnew(Class<?> c) throws IOException, ClassNotFoundException {
        byte[] bytes;
        try (InputStream in = c.getClassLoader().getResourceAsStream(c.getName().replace('.', '/') + ".class")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            bytes = out.toByteArray();
        }
        ClassLoader fresh = new ClassLoader(c.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (!name.equals(c.getName())) return super.loadClass(name, resolve);
                synchronized (this) {
                    Class<?> loaded = findLoadedClass(name);
                    return loaded != null ? loaded : defineClass(name, bytes, 0, bytes.length);
                }
            }
        };
        return Class.forName(c.getName(), true, fresh);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The backend stand-in's port, one for the whole run: a class of the app may read the base-URL setting once, when
     * it is loaded (LogCollectionWebDataSync), and the host keeps that value for every new process.
     */
    private static final int BACKEND_PORT = freePort();

    static {
        System.setProperty("ofa.api.base.url", "http://127.0.0.1:" + BACKEND_PORT + "/");
    }

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the backend stand-in on the port the app's base-URL setting points at. */
    public static BackendServer startBackend() {
        return BackendServer.start(BACKEND_PORT);
    }

    /** Stops the backend stand-in and serves its port with the handler instead; the caller stops the server it gets. */
    public static HttpServer serveInstead(BackendServer backend, HttpHandler handler) throws IOException {
        int port = backend.port();
        backend.stop();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", handler);
        server.start();
        return server;
    }

    /** Answers getToken with a token and every other request with an error status and no body. */
    public static void tokenThenServerError(HttpExchange ex) throws IOException {
        boolean token = ex.getRequestURI().getPath().contains("/security/getToken/");
        byte[] out = "{\"status\":\"Success\",\"responseObject\":\"T1\"}".getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(token ? 200 : 500, token ? out.length : -1);
        if (token) ex.getResponseBody().write(out);
        ex.close();
    }

    /** Runs the main looper, moving its clock on, until the condition holds (network answers arrive meanwhile). */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** Creates, starts, resumes and shows an activity, as the host does. */
    public static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** The next activity the app starts (within the time given), launched with the app's intent; null if none. */
    @SuppressWarnings("unchecked")
    public static Activity follow(long millis) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, millis);
        if (next[0] == null) return null;
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            return launch(c, next[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the visible text views of a screen, one per line. */
    public static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.append(text.toString().trim()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
