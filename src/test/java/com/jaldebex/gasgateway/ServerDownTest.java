package com.jaldebex.gasgateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Its own class: the proxy must point at a closed port before this server gets any pooled connection. */
public class ServerDownTest extends AppTestBase {

    @BeforeClass
    public static void closedProxy() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
        }
    }

    /** An unreachable server gives the login screen's generic message. */
    @Test
    public void unreachableServerShowsGenericMessage() {
        LoginActivity activity = LoginTest.start();
        activity.binding.etPhone.setText(LoginTest.PHONE);
        activity.binding.etPassword.setText("123456");
        activity.binding.loginBtn.performClick();
        waitForToast("服务端异常，请稍后再试");
        assertNull(nextStarted(activity));
    }

    /** The cut-off notices fall back to their empty view with the generic message. */
    @Test
    public void unreachableServerShowsEmptyCutOffList() {
        CutOffNoticeActivity activity = Robolectric.buildActivity(CutOffNoticeActivity.class).setup().get();
        waitForToast("服务端异常，请稍后再试");
        assertEquals(View.VISIBLE, activity.binding.emptyView.getVisibility());
        assertEquals(View.GONE, activity.binding.recyclerView.getVisibility());
    }
}
