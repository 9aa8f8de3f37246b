/*
 * Checks the launch screen's routing. With permissions granted, a saved account makes it log in
 * through the stub server and start home, while no saved account or a refused one sends it to
 * login. Refusing the requested permissions shows a toast and finishes it. launch() grants the
 * permissions and fills the cache before building the activity.
 */
package com.jaldebex.gasgateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.jaldebex.gasgateway.common.AppCons;
import com.jaldebex.gasgateway.utils.ACache;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class LauncherTest extends AppTestBase {

    /**
     * Granted up front by launch() so the launcher goes straight on to routing.
     * refusedPermissionFinishes skips launch(), so the request stays open there.
     */
    private static final String[] PERMISSIONS = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * A null account leaves the cache untouched. Otherwise the password is cached as its md5, the
     * same form the login screen saves.
     */
    private static Activity launch(String account, String password) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        if (account != null) {
            ACache cache = ACache.get(RuntimeEnvironment.getApplication());
            cache.put("account", account);
            cache.put("password", AppCons.md5(password));
        }
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    /** A saved account logs in and the home screen opens. */
    @Test
    public void savedAccountLogsInAndOpensHome() {
        Activity activity = launch("13800000001", "123456");
        // The login reply is asynchronous, so the test waits for the token before checking which
        // screen was started.
        waitFor(() -> !AppCons.token.isEmpty());
        assertEquals(HomeActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** No saved account, or a saved one the server refuses (its des shown): the login screen. */
    @Test
    public void otherwiseOpensLogin() {
        Activity activity = launch(null, null);
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The second launch in the same test writes a saved account whose password the stub
        // refuses.
        activity = launch("13800000001", "wrong");
        waitForToast("密码错误");
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // A refused login leaves the token empty.
        assertEquals("", AppCons.token);
    }

    /** Refused permissions: toast and finish. */
    @Test
    public void refusedPermissionFinishes() {
        Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        // A denial is built for every requested permission and delivered with the recorded request
        // code.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        assertEquals("未获取到必须的权限", toast());
        assertTrue(activity.isFinishing());
    }
}
