/*
 * Exercises the login screen against the stub server. It covers password login, code login with a
 * picture captcha and an SMS code, their field checks, server refusals, and the privacy link.
 * Static helpers start the activity and open and answer the captcha dialog, and RegisteTest and
 * ServerDownTest reuse them. The stub's lastCaptcha and lastSms supply the correct codes.
 */
package com.jaldebex.gasgateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.jaldebex.gasgateway.common.AppCons;
import com.jaldebex.gasgateway.utils.ACache;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends AppTestBase {
    /**
     * This phone exists in the stub data with password "123456". Other passwords such as "654321"
     * are refused.
     */
    static final String PHONE = "13800000001";

    static LoginActivity start() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Applies pending data-binding changes at once, so views show the bound state before the
        // first check.
        activity.binding.executePendingBindings();
        return activity;
    }

    /** Opens the captcha dialog from the view and waits for the picture; returns the dialog. */
    static Dialog captchaDialog(View getCode) {
        getCode.performClick();
        // The dialog is read right after the click, so it is the one this click opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A set tag on iv_code is taken as the sign that the picture has arrived.
        waitFor(() -> dialog.findViewById(R.id.iv_code).getTag() != null);
        return dialog;
    }

    static void sendCaptcha(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.et_code)).setText(text);
        dialog.findViewById(R.id.tv_sure).performClick();
    }

    /**
     * The token is set asynchronously, so the test waits for it before checking the started
     * screen.
     */
    private static void assertHomeStarted(LoginActivity activity) {
        waitFor(() -> !AppCons.token.isEmpty());
        assertEquals(HomeActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** Password login gives a token, saves the account (the password as its md5 only) and opens home. */
    @Test
    public void passwordLoginOpensHome() {
        LoginActivity activity = start();
        activity.binding.etPhone.setText(PHONE);
        activity.binding.etPassword.setText("123456");
        activity.binding.loginBtn.performClick();
        assertHomeStarted(activity);
        assertEquals(PHONE, ACache.get(activity).getAsString("account"));
        // Only the md5 of the password is cached, never the typed text.
        assertEquals(AppCons.md5("123456"), ACache.get(activity).getAsString("password"));
    }

    /** Empty phone / password warnings; a wrong password shows the server's des. */
    @Test
    public void passwordLoginRules() {
        LoginActivity activity = start();
        // The checks run in order. Each click stops at the first empty field, so the phone warning
        // comes before the password one.
        activity.binding.loginBtn.performClick();
        assertEquals("手机号码是不能为空", toast());
        activity.binding.etPhone.setText(PHONE);
        activity.binding.loginBtn.performClick();
        assertEquals("密码不能为空", toast());
        activity.binding.etPassword.setText("654321");
        activity.binding.loginBtn.performClick();
        waitForToast("密码错误");
        // After a refusal nothing is started and no account is cached.
        assertNull(nextStarted(activity));
        assertNull(ACache.get(activity).getAsString("account"));
    }

    /** Switch to code login, captcha dialog, 1002 SMS code with countdown, code login opens home. */
    @Test
    public void smsLoginOpensHome() {
        LoginActivity activity = start();
        activity.binding.tvChangetype.performClick();
        // Rebinds after the toggle so the visibility checks see the new mode. The fields' parent
        // rows are checked because whole rows are hidden.
        activity.binding.executePendingBindings();
        assertEquals("密码登录", activity.binding.tvChangetype.getText().toString());
        assertEquals(View.GONE, ((View) activity.binding.etPassword.getParent()).getVisibility());
        assertEquals(View.VISIBLE, ((View) activity.binding.etCode.getParent()).getVisibility());
        activity.binding.etPhone.setText(PHONE);
        Dialog dialog = captchaDialog(activity.binding.tvGetcode);
        // An empty captcha is only warned about, and the dialog stays usable for the next attempt.
        sendCaptcha(dialog, "");
        assertEquals("请输入图形验证码", toast());
        sendCaptcha(dialog, server.lastCaptcha());
        waitForToast("验证码已发送成功");
        waitFor(() -> activity.binding.tvGetcode.getText().toString().endsWith("秒后重试"));
        // The countdown is cancelled once its text is seen, so it stops ticking for the rest of
        // the test.
        activity.timer.cancel();
        // The SMS code is the one the stub recorded for this phone.
        activity.binding.etCode.setText(server.lastSms(PHONE));
        activity.binding.loginBtn.performClick();
        assertHomeStarted(activity);
    }

    /** Code login: empty phone / code warnings, wrong picture captcha and wrong SMS code show des. */
    @Test
    public void smsLoginRules() {
        LoginActivity activity = start();
        activity.binding.tvChangetype.performClick();
        // Asking for a code with no phone warns before any dialog opens.
        activity.binding.tvGetcode.performClick();
        assertEquals("手机号码是不能为空", toast());
        activity.binding.etPhone.setText(PHONE);
        activity.binding.loginBtn.performClick();
        assertEquals("验证码不能为空", toast());
        // "?" is an incorrect captcha answer, and the server's message is expected as a toast.
        sendCaptcha(captchaDialog(activity.binding.tvGetcode), "?");
        waitForToast("图形验证码错误");
        // "1" is an incorrect SMS code.
        activity.binding.etCode.setText("1");
        activity.binding.loginBtn.performClick();
        waitForToast("验证码错误");
        assertNull(nextStarted(activity));
    }

    /** The privacy link opens the policy in the browser. */
    @Test
    public void privacyLinkOpensBrowser() {
        LoginActivity activity = start();
        ArrayList<View> links = new ArrayList<>();
        // The link is found by its text anywhere in the window.
        activity.getWindow().getDecorView().findViewsWithText(links, "《隐私政策》", View.FIND_VIEWS_WITH_TEXT);
        links.get(0).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("http://policy.example:7101/privacy/app/"), intent.getData());
    }
}
