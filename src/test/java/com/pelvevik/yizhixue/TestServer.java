/*
 * Gives the tests a fake backend. A MockWebServer dispatcher records every request and answers it
 * by the last path segment before any query string, using replies the test registers through the
 * chained setters. The constructor also points QRequest.BASE_URL at this server, so a TestServer
 * must exist before the code under test builds its requests. OkHttp delivers replies on its own
 * threads and posts callbacks to the main looper, so the static helpers pump Robolectric's main
 * looper and poll a condition instead of assuming when replies arrive.
 */
package com.pelvevik.yizhixue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelvevik.yizhixue.net.QRequest;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The tests' backend: MockWebServer answering API paths with replies the test sets, and waiting on the main looper. */
public class TestServer {
    public final MockWebServer server = new MockWebServer();
    /**
     * The dispatcher adds to this list from the server's threads while the test reads it on the
     * main thread, so it is a copy-on-write list.
     */
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    /**
     * Keys are either a plain API method name or "name|part" for replies that depend on the form
     * body; values are full response bodies.
     */
    private final Map<String, String> replies = new ConcurrentHashMap<>();

    public TestServer() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = request.getPath();
                int q = path.indexOf('?');
                // Takes the text between the last '/' before the query and the query itself. For
                // "/api/user/userInfo?x=1", q is the index of '?', lastIndexOf finds the '/'
                // before "userInfo", and name is "userInfo". Without a query both bounds fall back
                // to the path length.
                String name = path.substring(path.lastIndexOf('/', q < 0 ? path.length() : q) + 1, q < 0 ? path.length() : q);
                String body = replies.get(name);
                // Reads a clone so the recorded body stays unread, and lastBody can read it again
                // later.
                String form = request.getBody().clone().readUtf8();
                for (Map.Entry<String, String> e : replies.entrySet()) {
                    // Any "name|part" key whose part occurs in the form body replaces the plain
                    // reply. If several match, the one the map iterates last wins.
                    if (e.getKey().startsWith(name + "|") && form.contains(e.getKey().substring(name.length() + 1))) {
                        body = e.getValue();
                    }
                }
                // An unregistered name still gets a body: a failure envelope with code "404".
                // MockResponse's HTTP status stays at its default of 200.
                return body == null ? new MockResponse().setBody(fail("404", "none")) : new MockResponse().setBody(body);
            }
        });
        server.start();
        // Each new TestServer repoints the shared base URL, so the most recently built instance is
        // the one that answers.
        QRequest.BASE_URL = server.url("/api/").toString();
        // ButterKnife's click debounce is a static flag re-enabled by a main-looper post, which a test's end may drop.
        try {
            java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            // The field is static and set to true here, so a test starts with clicks enabled even
            // if an earlier test ended before the re-enabling post ran.
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Answers the API method {@code name} with a success envelope around {@code data} (JSON text). */
    public TestServer ok(String name, String data) {
        replies.put(name, "{\"code\":\"0\",\"msg\":\"ok\",\"data\":" + data + "}");
        return this;
    }

    /** Like ok, but only for requests to {@code name} whose form body contains {@code part}; wins over ok. */
    public TestServer okWhen(String name, String part, String data) {
        // Stored under the combined "name|part" key that the dispatcher matches against the form
        // body.
        return ok(name + "|" + part, data);
    }

    /**
     * Answers name with the envelope shape that ok uses, but with the given code and msg and null
     * data.
     */
    public TestServer failure(String name, String code, String msg) {
        replies.put(name, fail(code, msg));
        return this;
    }

    /**
     * Serves body exactly as given, for non-JSON replies or for downloaded files such as
     * "app.apk".
     */
    public TestServer raw(String name, String body) {
        replies.put(name, body);
        return this;
    }

    private static String fail(String code, String msg) {
        // The code and msg values are placed between quotes as they are, with no escaping.
        return "{\"code\":\"" + code + "\",\"msg\":\"" + msg + "\",\"data\":null}";
    }

    /** The form body of the last request made to {@code name}, or null. */
    public String lastBody(String name) {
        // Scans from the end so the most recent matching request wins.
        for (int i = requests.size() - 1; i >= 0; i--) {
            // Matches only paths that end in "/name". Unlike the dispatcher, a path that carries a
            // query string does not match here.
            if (requests.get(i).getPath().endsWith("/" + name)) {
                return requests.get(i).getBody().clone().readUtf8();
            }
        }
        return null;
    }

    public boolean called(String name) {
        for (RecordedRequest r : requests) {
            if (r.getPath().endsWith("/" + name)) return true;
        }
        return false;
    }

    /** Runs the main looper until {@code done} holds (replies arrive from OkHttp's threads), at most 5 s. */
    public static void await(BooleanSupplier done) {
        // Fails the test instead of returning false when five seconds pass without the condition
        // holding.
        if (!await(done, 5000)) throw new AssertionError("timed out waiting");
    }

    /** Runs the main looper until {@code done} holds or {@code millis} pass; says whether it held. */
    public static boolean await(BooleanSupplier done, long millis) {
        // Uses a wall-clock deadline because reply threads run in real time, not on the looper's
        // paused clock.
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // Running the queued main-looper tasks is what lets callbacks posted from OkHttp's
            // threads take effect.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            // The condition is checked before the deadline, so even millis of 0 gives it one
            // chance after a looper pass.
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until no request is in flight and every reply has run on the main looper. */
    public static void drain() {
        // Waits until the OkHttpUtils client's dispatcher has no running calls. It then idles once
        // more for callbacks posted as the last call finished.
        await(() -> com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets pending replies arrive and the main looper settle. */
    public static void settle() {
        // The condition never holds, so this always idles for the full 300 ms and discards the
        // false result.
        await(() -> false, 300);
    }
}
