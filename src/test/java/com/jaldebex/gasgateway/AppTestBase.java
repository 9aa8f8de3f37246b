/*
 * Shared harness for the Robolectric tests. Before each test class it starts the stub server and
 * sets the http.proxyHost and http.proxyPort properties to it, so the app's HTTP requests reach
 * the stub. Before each test it clears the session token. Its helpers repeatedly idle the main
 * looper until a condition holds, read the latest toast, and take the next activity an activity
 * started. Subclasses read stub data and captured codes through the static server field.
 */
package com.jaldebex.gasgateway;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.jaldebex.gasgateway.common.AppCons;
import com.jaldebex.gasgateway.stub.StubServer;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Starts the stub backend on 127.0.0.1, points the JVM proxy at it, and idles the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        // Port 0 is passed, and the port actually in use is read back from server.port() for the
        // proxy setting below.
        server = StubServer.start(0, StubServer.defaultData());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stopServer() {
        // One server serves every test in the class, so state a test leaves in it is seen by the
        // tests after it.
        server.close();
    }

    @Before
    public void resetSession() {
        // The token is cleared so a login from an earlier test cannot satisfy a later test's wait
        // for a non-empty token at once.
        AppCons.token = "";
    }

    /** Idles the main looper until the condition holds (the server's answer has been shown). */
    public static void waitFor(BooleanSupplier condition) {
        // Polls for up to 10 seconds. Each round idles the main looper so replies posted to it are
        // handled, then sleeps 20 ms so background work can go on, which gives roughly 500 rounds.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes an assertion failure, so the test stops instead of polling
                // on.
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void waitForToast(String text) {
        // The expected text is compared to the toast, so a null toast (none shown yet) just keeps
        // the wait going.
        waitFor(() -> text.equals(toast()));
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
