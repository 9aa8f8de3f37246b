/*
 * Exercises registration against the stub server. The screen is reached from login, a picture
 * captcha and an SMS code are sent, and registering stores the user on the server and sets a
 * token, after which the resumed login screen goes home. It also checks the empty-field warnings
 * in their order, the password mismatch, and the refusal of an already registered phone when a
 * code is requested.
 */
package com.jaldebex.gasgateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.jaldebex.gasgateway.common.AppCons;
import com.jaldebex.gasgateway.databinding.ActivityRegisteBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class RegisteTest extends AppTestBase {

    private static RegisteActivity start() {
        return Robolectric.buildActivity(RegisteActivity.class).setup().get();
    }

    /** From login to registration, captcha + 1001 code, register stores the user; login then goes home. */
    @Test
    public void registerStoresUserAndGoesHome() {
        // A phone absent from the stub data, so it can register. The other test uses a different
        // number, so the shared server keeps them apart.
        String phone = "13900000077";
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().binding.executePendingBindings();
        login.get().binding.tvToregiste.performClick();
        Intent intent = nextStarted(login.get());
        assertEquals(RegisteActivity.class.getName(), intent.getComponent().getClassName());
        RegisteActivity activity = Robolectric.buildActivity(RegisteActivity.class, intent).setup().get();
        ActivityRegisteBinding b = activity.binding;
        b.etPhone.setText(phone);
        b.etPassword.setText("pw1234");
        b.etSecpsw.setText("pw1234");
        b.etEmail.setText("li@example.com");
        b.etName.setText("李四");
        // Reuses LoginTest's captcha helpers with the captcha the stub last issued.
        LoginTest.sendCaptcha(LoginTest.captchaDialog(b.tvGetphonecode), server.lastCaptcha());
        waitForToast("验证码已发送成功");
        // Stops the countdown so it does not keep ticking for the rest of the test.
        activity.timer.cancel();
        b.etPhonecode.setText(server.lastSms(phone));
        b.registeBtn.performClick();
        // Registering also sets the token, which the test waits for before checking that the
        // screen finished.
        waitFor(() -> !AppCons.token.isEmpty());
        assertTrue(activity.isFinishing());
        JSONObject user = server.user(phone);
        assertEquals("李四", user.getString("xingMing"));
        assertEquals("li@example.com", user.getString("youXiang"));
        // The server stores the md5 of the password, not the typed text.
        assertEquals(AppCons.md5("pw1234"), user.getString("miMa"));
        // Pausing and resuming the login screen with a token set makes it start home.
        login.pause().resume();
        assertEquals(HomeActivity.class.getName(), nextStarted(login.get()).getComponent().getClassName());
    }

    /** Empty-field warnings in order, then the password mismatch. */
    @Test
    public void registerFieldRules() {
        RegisteActivity activity = start();
        ActivityRegisteBinding b = activity.binding;
        // Each pair holds the warning expected while that field is empty and the value typed next.
        // The order matches the order of the screen's checks.
        String[][] steps = {{"手机号码不能为空", "13900000078"}, {"密码不能为空", "pw1"}, {"邮箱不能为空", "a@b.c"},
                {"姓名不能为空", "王五"}, {"验证码不能为空", "123456"}};
        EditText[] fields = {b.etPhone, b.etPassword, b.etEmail, b.etName, b.etPhonecode};
        for (int i = 0; i < fields.length; i++) {
            b.registeBtn.performClick();
            assertEquals(steps[i][0], toast());
            fields[i].setText(steps[i][1]);
        }
        // The confirmation differs from "pw1" typed above. Only local checks run, so no code is
        // requested.
        b.etSecpsw.setText("pw2");
        b.registeBtn.performClick();
        assertEquals("两次密码输入不一致", toast());
        // The mismatch stops registration before anything is sent, so no user is stored.
        assertNull(server.user("13900000078"));
    }

    /** The 1001 code for a registered phone shows the server's des. */
    @Test
    public void existingPhoneRefused() {
        RegisteActivity activity = start();
        // This phone is already registered in the stub data, so the code request is refused.
        activity.binding.etPhone.setText(LoginTest.PHONE);
        LoginTest.sendCaptcha(LoginTest.captchaDialog(activity.binding.tvGetphonecode), server.lastCaptcha());
        waitForToast("该手机号已注册");
    }
}
