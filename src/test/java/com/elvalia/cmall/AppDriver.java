/*
 * Test helper that drives the app under Robolectric the way a user on a device would. device
 * resets shared state before each test; launch and follow open the activities the app starts.
 * runUntil and idle move the paused main looper along with real time so that server answers get
 * through, and texts reads what a screen shows. Calls come in order: device first, then start or
 * launch. nextStarted consumes each started intent, so only one caller may read a given intent.
 */
package com.elvalia.cmall;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elvalia.cmall.app.login.LoginActivity;
import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.stub.WebServiceStandIn;
import com.elvalia.cmall.util.ObjectCacher;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * Plays Android's and the device's part for the launcher and the screen tests: the stand-in server
 * behind cmall.server, a granted location permission with a GPS position, the paused main looper
 * run while answers arrive, and each activity that the app starts built as Android would.
 */
public final class AppDriver {
    /** A position in the middle of the stand-in's shops. */
    public static final double LAT = 13.747301, LNG = 100.539003;
    private static WebServiceStandIn standIn;

    private AppDriver() {
    }

    /** Starts the stand-in once per JVM, points the app at it and sets up a fresh device. */
    public static Application device() throws Exception {
        if (standIn == null) {
            standIn = WebServiceStandIn.start(0);
        }
        System.setProperty("cmall.server", standIn.getUrl());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager location = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // With GPS enabled, CheckGPS.checkGPS answers true and no settings alert appears.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(LAT);
        here.setLongitude(LNG);
        // Stamped with the current time so that the fix is not dated at the epoch.
        here.setTime(System.currentTimeMillis());
        location.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // Dropping the singleton before getInstance makes a new one for this application, so no
        // state from an earlier test carries over.
        GlobalVar.instance = null;
        GlobalVar.getInstance(app);
        ObjectCacher.reset();
        return app;
    }

    /**
     * Starts a server of the test's own on 127.0.0.1 that answers one cm_service path with the XML
     * that xml makes of each request's query; the caller points cmall.server at it and stops it.
     */
    public static HttpServer serve(String service, Function<String, String> xml) throws IOException {
        // Port 0 picks a free port and a backlog of 0 uses the system default; the caller reads
        // the port from the server's address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/cm_service/" + service, exchange -> {
            // getQuery is null for a request with no query string, so xml must accept null.
            byte[] body = xml.apply(exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8);
            // The length is known in advance, so the body goes out with a fixed Content-Length,
            // and exactly that many bytes must be written.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** Runs the main looper, moving its clock on, until done answers true or 10 s have passed. */
    public static boolean runUntil(BooleanSupplier done) {
        // The deadline is in real time. Each round sleeps and idles for 10 ms, so about 1000
        // rounds fit in 10 s.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            if (done.getAsBoolean()) {
                return true;
            }
            idle(10);
        }
        // One last check after the deadline, so a condition met during the final idle still
        // counts.
        return done.getAsBoolean();
    }

    /** Waits ms of real time while the main looper runs and its clock moves on as much. */
    public static void idle(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // idleFor moves the paused looper's clock ahead and runs the tasks that fall due, such as
        // delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        // Each intent is taken off the queue as it is read, so a second call returns the next
        // intent or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds, creates, starts and resumes the activity an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        // The intent must name a component; an implicit intent has none and fails here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs until the app starts an activity, then opens it; null when none came within 10 s. */
    public static Activity follow() throws ClassNotFoundException {
        // The one-slot array lets the lambda keep the intent it took, since nextStarted removes
        // that intent from the queue.
        Intent[] next = new Intent[1];
        return runUntil(() -> (next[0] = nextStarted()) != null) ? launch(next[0]) : null;
    }

    /** Opens the app from the manifest's launcher activity and follows it to its next screen. */
    public static Activity start() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return follow();
    }

    /** Types an email into the login screen and presses continue. */
    public static void login(Activity login, String email) {
        ((EditText) login.findViewById(R.id.edt_email)).setText(email);
        login.findViewById(R.id.btn_continue).performClick();
    }

    /** Starts the app and, when it asks, logs in with the email, up to the main screen. */
    public static MainActivity signIn(String email) throws ClassNotFoundException {
        Activity screen = start();
        // Screens other than login are followed without input until the main screen opens.
        while (!(screen instanceof MainActivity)) {
            if (screen instanceof LoginActivity) {
                login(screen, email);
            }
            screen = follow();
        }
        return (MainActivity) screen;
    }

    /** The texts that are shown on the activity's screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view hides its whole subtree, so none of its children are visited.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their text counts; empty texts are left
        // out. Children are visited depth first, which gives layout order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
