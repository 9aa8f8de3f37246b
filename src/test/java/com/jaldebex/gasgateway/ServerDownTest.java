package com.jaldebex.gasgateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.jaldebex.gasgateway.entity.User;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Its own class: the proxy must point at a closed port before this server gets any pooled connection. */
public class ServerDownTest extends AppTestBase {

    @BeforeClass
    public static void closedProxy() throws IOException {
        // Binding port 0 and closing at once gives a port with nothing listening, so proxied
        // requests fail to connect.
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

    /** Login, registration and modify screens: the failed picture captcha is shown, and confirming a typed code only warns. */
    @Test
    public void captchaFailureOnlyWarns() {
        LoginActivity login = LoginTest.start();
        login.binding.etPhone.setText(LoginTest.PHONE);
        RegisteActivity registe = Robolectric.buildActivity(RegisteActivity.class).setup().get();
        registe.binding.etPhone.setText(LoginTest.PHONE);
        User user = new User();
        user.setShouJiHao(LoginTest.PHONE);
        Intent it = new Intent(RuntimeEnvironment.getApplication(), ModifyInfoActivity.class).putExtra("user", user).putExtra("changeType", 3);
        ModifyInfoActivity modify = Robolectric.buildActivity(ModifyInfoActivity.class, it).setup().get();
        for (View getCode : new View[]{login.binding.tvGetcode, registe.binding.tvGetphonecode, modify.binding.tvGetphonecode}) {
            // Clears earlier toasts so the wait below sees this screen's message, not the previous
            // screen's identical one.
            ShadowToast.reset();
            getCode.performClick();
            waitForToast("图形验证码获取失败");
            // The dialog stays open after the failed picture; confirming a typed code only warns.
            LoginTest.sendCaptcha(ShadowDialog.getLatestDialog(), "abcd");
            assertEquals("图形验证码获取失败，请刷新", toast());
        }
    }

    /** The cut-off notices fall back to their empty view with the generic message. */
    @Test
    public void unreachableServerShowsEmptyCutOffList() {
        CutOffNoticeActivity activity = Robolectric.buildActivity(CutOffNoticeActivity.class).setup().get();
        waitForToast("服务端异常，请稍后再试");
        // The empty view replaces the hidden list.
        assertEquals(View.VISIBLE, activity.binding.emptyView.getVisibility());
        assertEquals(View.GONE, activity.binding.recyclerView.getVisibility());
    }
}
