/*
 * Drives one cold start of the app under Robolectric against a local stub backend and prints what
 * each screen shows. start launches LauncherActivity and answers its permission request. It then
 * loops: awaitStarted idles the main looper until the app starts another activity, which is built
 * and passed to show. show idles again and prints the visible texts gathered by collect, plus any
 * toast.
 */
package com.jaldebex.gasgateway;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldebex.gasgateway.stub.StubServer;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: runs the app as its host would (mvn -B test -Dtest=AppStart). Robolectric creates
 * MyApplication and LauncherActivity; this class plays the user who grants the permissions and the
 * activity manager that starts each activity the app starts, printing every screen, and stops at the
 * first screen that starts nothing more, i.e. waits for input. The stub backend runs on 127.0.0.1
 * (data file: -Dstub.data, default stubs/data.json), reached through the JVM proxy settings.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        String data = System.getProperty("stub.data");
        // Without -Dstub.data the stub uses its default data; when the property is given, it is
        // read as a filesystem path.
        StubServer server = StubServer.start(0, data == null ? StubServer.defaultData() : Paths.get(data));
        System.setProperty("http.proxyHost", "127.0.0.1");
        // Setting the proxy before the launcher is built means the app's first plain-HTTP request
        // already goes to the stub, while AppCons.BASE_URL stays unchanged.
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.out.println("stub backend on 127.0.0.1:" + server.port());
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(RuntimeEnvironment.getApplication(), LauncherActivity.class.getName());
            // setup() drives create, start and resume, so a permission request made during those
            // steps has been recorded when it returns.
            Activity activity = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
            show(activity);
            // Only the most recent request is answered; an earlier request in the same launch
            // would stay pending.
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null) {
                System.out.println("host: granting " + Arrays.toString(request.requestedPermissions));
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                int[] granted = new int[request.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                // The result is delivered directly with every entry GRANTED, because no system
                // dialog exists to answer it.
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            }
            Intent next;
            while ((next = awaitStarted()) != null) {
                // An intent with no component cannot be built as an activity, so it is only
                // logged.
                if (next.getComponent() == null) {
                    System.out.println("host: handled " + next.getAction());
                    continue;
                }
                // asSubclass throws ClassCastException if the named class is not an Activity.
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(cls, next).setup().get();
                show(activity);
            }
            System.out.println("waiting for input at " + activity.getClass().getSimpleName());
        } finally {
            // The stub is closed even when building a screen throws.
            server.close();
        }
    }

    /** Idles the main looper (network answers arrive on it) until an activity is started, or 3 s pass. */
    private static Intent awaitStarted() throws InterruptedException {
        // 150 rounds with a 20 ms sleep each make up the 3 s, not counting the time spent idling.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static void show(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("screen " + activity.getClass().getSimpleName() + ": " + texts);
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            // Reset after printing so that the same toast is not printed again for the next
            // screen.
            ShadowToast.reset();
        }
    }

    private static void collect(View view, List<String> texts) {
        // Returning here for a non-visible view also skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                texts.add(text.toString());
            } else if (((TextView) view).getHint() != null) {
                texts.add("[" + ((TextView) view).getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
