/*
 * Robolectric tests of the user tab and the screens it opens: editing fields, binding an account,
 * clearing the cache, logging out and picking an avatar. Results are checked against the server's
 * user record, looked up by phone number. The static token and phone carry over between tests in
 * the class: login runs once, later tests reuse its token, and the phone changes once the number
 * is modified. Rows are found by label text, and values are read from the row's second child.
 * modify follows the system path: it parcels the start intent, runs the screen, then hands its
 * result back to the home screen.
 */
package com.jaldebex.gasgateway;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jaldebex.gasgateway.common.AppCons;
import com.jaldebex.gasgateway.entity.User;
import com.jaldebex.gasgateway.utils.ACache;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Objects;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class UserCentreTest extends AppTestBase {
    /** One login per class: the modify test changes the phone and password, the token stays valid. */
    private static String token;
    /**
     * userCentreStoresModifications replaces this with the new number, so tests running after it
     * look the user up under that number.
     */
    private static String phone = "13800000001";

    @Before
    public void login() {
        // Only the first test logs in; each test then restores the token, because some tests set
        // it to "" or log out.
        if (token == null) {
            ServiceCentreTest.login();
            token = AppCons.token;
        }
        AppCons.token = token;
    }

    private static HomeActivity userTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.navigation_user).performClick();
        // A non-empty nickname means the user info has arrived from the server.
        waitFor(() -> !value(home, "昵称").isEmpty());
        return home;
    }

    private static View row(Activity a, String label) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the label, so the first match is
        // used and its parent is taken as the row; a label with no match makes get(0) throw.
        a.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        return (View) found.get(0).getParent();
    }

    private static String value(Activity a, String label) {
        // The value is the row's second child, at index 1.
        return ((TextView) ((ViewGroup) row(a, label)).getChildAt(1)).getText().toString();
    }

    /** Types the picture captcha of the dialog just shown and waits until the SMS code to phone is sent. */
    private static void sendCode(String to) {
        // Records the last code sent to the number, so the wait below ends only when a different
        // one has been sent.
        String before = server.lastSms(to);
        Dialog d = ShadowDialog.getLatestDialog();
        // The tag on the captcha image is set once the image has loaded, and only then can the
        // typed captcha match.
        waitFor(() -> d.findViewById(R.id.iv_code).getTag() != null);
        ((EditText) d.findViewById(R.id.et_code)).setText(server.lastCaptcha());
        d.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> !Objects.equals(before, server.lastSms(to)));
    }

    /** Opens the modify screen from the row with a parcelled copy of its intent, fills it, confirms unless closed and delivers its result as the system does. */
    private static void modify(HomeActivity home, String label, Consumer<ModifyInfoActivity> fill) {
        row(home, label).performClick();
        Intent started = ServiceCentreTest.started();
        Parcel parcel = Parcel.obtain();
        started.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The parcel round trip makes extras such as the User go through serialization, as they do
        // when the system starts a screen.
        ModifyInfoActivity m = Robolectric.buildActivity(ModifyInfoActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
        fill.accept(m);
        // Resetting toasts here means later toast waits see only the message this change produces.
        ShadowToast.reset();
        // fill may already have closed the screen; it is confirmed only if still open.
        if (!m.isFinishing()) {
            m.binding.sureBtn.performClick();
        }
        // Hands the result code and intent to the home screen as if it came back from the started
        // screen.
        shadowOf(home).receiveResult(started, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
    }

    @Test // The user centre shows the server's user info
    public void userCentreShowsUserInfo() {
        HomeActivity home = userTab();
        // The shown values must match the server record for the current phone.
        JSONObject u = server.user(phone);
        assertEquals(u.getString("xingMing"), value(home, "昵称"));
        assertEquals(u.getString("youXiang"), value(home, "邮箱"));
        assertEquals(phone, value(home, "手机号"));
    }

    @Test // Without a login the server's des is shown, and the avatar row, which needs the user info, only warns
    public void userCentreWithoutLoginShowsServerMessage() {
        // An empty token stands for no login: the tab shows the server's message, and the avatar
        // row, having no user info, only warns.
        AppCons.token = "";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.navigation_user).performClick();
        waitForToast("未登录或登录已过期");
        row(home, "头像").performClick();
        assertEquals("未获取到用户信息，请稍后再试", toast());
    }

    @Test // The avatar row uploads the picked picture and saves its url, keeping an email changed before
    public void avatarRowUploadsAndSavesPicture() throws Exception {
        HomeActivity home = userTab();
        // The email is changed first, so the avatar upload must save only the picture url without
        // writing back an older email.
        modify(home, "邮箱", m -> m.binding.etEmail.setText("round1@example.com"));
        waitForToast("修改成功");
        ShadowToast.reset();
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        byte[] bytes = Files.readAllBytes(Paths.get("stubs/files/icon_red.png"));
        Files.write(new File(dir, "me.png").toPath(), bytes);
        String old = server.user(phone).getString("touXiangLianJie");
        row(home, "头像").performClick();
        waitForToast("修改成功");
        String url = server.user(phone).getString("touXiangLianJie");
        // A new avatar url must be stored, and downloading it must give back the picked PNG byte
        // for byte.
        assertFalse(url.equals(old));
        assertEquals("round1@example.com", server.user(phone).getString("youXiang"));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test // Clear cache toast; logout dialog clears the token and saved account and opens the login screen
    public void clearCacheAndLogout() {
        HomeActivity home = userTab();
        row(home, "清除缓存").performClick();
        assertEquals("缓存已清空", toast());
        // A saved account is put in the cache so the logout can be seen removing it.
        ACache.get(home).put("account", phone);
        row(home, "退出登录").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals("", AppCons.token);
        assertEquals(LoginActivity.class.getName(), ServiceCentreTest.started().getComponent().getClassName());
        assertNull(ACache.get(home).getAsString("account"));
        assertTrue(home.isFinishing());
    }

    @Test // Title and section by change type, the current name shown, the new one returned, password mismatch warned
    public void modifyScreenByChangeType() {
        String[] titles = {"修改名称", "修改邮箱", "修改手机号", "修改密码"};
        User user = new User();
        user.setXingMing("张三");
        ModifyInfoActivity m = null;
        // The loop counts down, so the last screen built is type 1, the name screen used after the
        // loop.
        for (int type = 4; type >= 1; type--) {
            Intent it = new Intent(RuntimeEnvironment.getApplication(), ModifyInfoActivity.class);
            m = Robolectric.buildActivity(ModifyInfoActivity.class, it.putExtra("user", user).putExtra("changeType", type)).setup().get();
            m.binding.executePendingBindings();
            // The title is the second child of the back button's parent.
            assertEquals(titles[type - 1], ((TextView) ((ViewGroup) m.binding.ivBack.getParent()).getChildAt(1)).getText().toString());
            View[] sections = {m.binding.etName, m.binding.etEmail, m.binding.etPhone, m.binding.etPassword};
            for (int i = 0; i < 4; i++) {
                // Section i belongs to change type i + 1; only that section is visible.
                assertEquals(i == type - 1 ? View.VISIBLE : View.GONE, ((View) sections[i].getParent()).getVisibility());
            }
            if (type == 4) {
                // Different passwords are refused with a toast, and the screen stays open.
                m.binding.etPassword.setText("111111");
                m.binding.etSecpassword.setText("222222");
                m.binding.sureBtn.performClick();
                assertEquals("两次密码输入不一致", toast());
                assertFalse(m.isFinishing());
            }
        }
        assertEquals("张三", m.binding.etName.getText().toString());
        m.binding.etName.setText("李四");
        m.binding.sureBtn.performClick();
        // Confirming a name returns RESULT_OK with a User that carries the new name.
        assertEquals(Activity.RESULT_OK, shadowOf(m).getResultCode());
        assertEquals("李四", ((User) shadowOf(m).getResultIntent().getSerializableExtra("user")).getXingMing());
    }

    @Test // Name, email, phone and password (md5) changes, the last two with a 1003 code, stored on the server
    public void userCentreStoresModifications() {
        HomeActivity home = userTab();
        modify(home, "昵称", m -> m.binding.etName.setText("李四"));
        waitForToast("修改成功");
        assertEquals("李四", server.user(phone).getString("xingMing"));
        modify(home, "邮箱", m -> m.binding.etEmail.setText("lisi@example.com"));
        waitForToast("修改成功");
        assertEquals("lisi@example.com", server.user(phone).getString("youXiang"));
        String newPhone = "13900000002";
        modify(home, "手机号", m -> {
            m.binding.tvGetphonecode.performClick();
            // The code for a phone change goes to the old number, after the captcha dialog is
            // answered.
            sendCode(phone);
            m.binding.etPhone.setText(newPhone);
            m.binding.etPhonecode.setText(server.lastSms(phone));
        });
        waitForToast("修改成功");
        // The record moves to the new number, keeping the name changed before.
        assertNull(server.user(phone));
        phone = newPhone;
        assertEquals("李四", server.user(phone).getString("xingMing"));
        // The saved account is set to the current number so the password change can be seen
        // clearing it.
        ACache.get(home).put("account", phone);
        modify(home, "修改密码", m -> {
            m.binding.tvGetpswcode.performClick();
            sendCode(phone);
            m.binding.etPassword.setText("654321");
            m.binding.etSecpassword.setText("654321");
            m.binding.etPswcode.setText(server.lastSms(phone));
        });
        waitForToast("修改成功");
        // The server stores the password as md5, not as typed.
        assertEquals(AppCons.md5("654321"), server.user(phone).getString("miMa"));
        assertNull(ACache.get(home).getAsString("account"));
    }

    @Test // The bind row's screen warns on an empty number, stores the number and closes
    public void bindAccountStoresNumber() {
        HomeActivity home = userTab();
        row(home, "绑定户号").performClick();
        BindAccountActivity bind = Robolectric.buildActivity(BindAccountActivity.class, ServiceCentreTest.started()).setup().get();
        // An empty number gives a warning and nothing is stored.
        bind.binding.sureBtn.performClick();
        assertEquals("请输入户号", toast());
        bind.binding.etHuhao.setText("880012345");
        bind.binding.sureBtn.performClick();
        waitForToast("绑定成功");
        assertTrue(bind.isFinishing());
        assertEquals("880012345", server.user(phone).getString("huHao"));
    }
}
