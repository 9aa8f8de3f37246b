/*
 * Robolectric tests that drive the home screen's service tab and the web page screen through their
 * WebView and the JavaScript bridge registered under "androidJs". Helpers find the first WebView
 * in a window's view tree and read its shadow. From that shadow they take the bridge and the last
 * script the screen evaluated, so a test can call bridge methods as the page would and check what
 * the native side answers. login stores the token in the static AppCons.token, which both the
 * service tab URL and the user-info callback read, so tests that need a user call it first.
 */
package com.jaldebex.gasgateway;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.jaldebex.gasgateway.common.AppCons;
import com.jaldebex.gasgateway.js.SpecialJsBridge;
import com.jaldebex.gasgateway.okhttp.HttpCallback;
import com.jaldebex.gasgateway.okhttp.OkHttpHelper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

public class ServiceCentreTest extends AppTestBase {

    /**
     * Posts fixed credentials with the md5 of the password, and the success callback stores the
     * token from the response. error does nothing, so a failed login shows only as the wait below
     * never being met.
     */
    static void login() {
        OkHttpHelper.getInstance().sendPostRequest(AppCons.ApiMethod.MMDENGLU,
                Map.of("zhangHao", "13800000001", "miMa", AppCons.md5("123456")), new HttpCallback() {
                    public void success(String res) {
                        AppCons.token = JSON.parseObject(res).getString("token");
                    }

                    public void error(String res) {
                    }
                });
        // The wait checks the shared static token, so a token left over from an earlier login
        // satisfies it at once.
        waitFor(() -> !AppCons.token.isEmpty());
    }

    /**
     * Depth-first search that returns the view itself if it is a WebView. Otherwise it recurses
     * into each child in order and returns the first hit; leaves and groups holding no WebView
     * give null.
     */
    static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        // The instanceof test sits in the loop condition, so a view that is not a group ends the
        // loop before any cast is reached.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    /**
     * Pops the next queued start intent from the application's shadow. Each call consumes one, and
     * it returns null when none is queued, which the jsopenview check without a url relies on.
     */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * setup runs create, start and resume, so the screen has read its title and url extras before
     * it is returned.
     */
    private static WebviewActivity page(String title, String url) {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class);
        return Robolectric.buildActivity(WebviewActivity.class, it.putExtra("title", title).putExtra("url", url)).setup().get();
    }

    private static ShadowWebView web(Activity a) {
        return shadowOf(webView(a.getWindow().getDecorView()));
    }

    private static SpecialJsBridge bridge(Activity a) {
        // The bridge is looked up by the name the page uses for it, then cast to the bridge type
        // these tests call.
        return (SpecialJsBridge) web(a).getJavascriptInterface("androidJs");
    }

    /** The argument the page's callback received (quickCallJs quotes it). */
    private static String callbackArg(Activity a, String callback) {
        // Waits until the last evaluated script is a call to this callback; String.valueOf turns a
        // still-null script into "null" instead of throwing.
        waitFor(() -> String.valueOf(web(a).getLastEvaluatedJavascript()).startsWith(callback + "("));
        String js = web(a).getLastEvaluatedJavascript();
        // For callback "onUser" and script onUser("abc"), the substring starts after onUser( plus
        // the opening quote (length + 2) and drops the closing quote and parenthesis, giving abc.
        // Removing backslashes then turns escaped JSON such as {\"url_open\":...} back into
        // parseable JSON.
        return js.substring(callback.length() + 2, js.length() - 2).replace("\\", "");
    }

    /**
     * Downloads every byte at the url_open address in the callback's JSON, so the uploaded file
     * can be compared with what the server stores.
     */
    private static byte[] fetch(String json) throws Exception {
        try (InputStream in = new URL(JSON.parseObject(json).getString("url_open")).openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * The fixed seed 1 gives the same pixel noise on every run. Noise compresses poorly, which
     * keeps the PNG above the 1024-byte limit the test asserts.
     */
    private static File picture(String folder, String name, long time) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(folder);
        dir.mkdirs();
        File f = new File(dir, name);
        BufferedImage img = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        Random r = new Random(1);
        // 1600 is 40 × 40; i % 40 is the column and i / 40 the row, so i = 41 paints pixel (1, 1).
        for (int i = 0; i < 1600; i++) {
            img.setRGB(i % 40, i / 40, r.nextInt());
        }
        ImageIO.write(img, "png", f);
        f.setLastModified(time);
        return f;
    }

    @Test // The service tab loads the daiMa 11 URL with the token, the bridge is registered, links open a web page screen
    public void serviceTabLoadsFunctionUrlWithTokenAndBridge() {
        login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.navigation_service).performClick();
        // The tab's page appears only after the click, so the test waits until a WebView is in the
        // window.
        waitFor(() -> webView(home.getWindow().getDecorView()) != null);
        ShadowWebView web = web(home);
        // The expected URL ends with the token from login, which is why login runs before the tab
        // is opened.
        assertEquals("http://203.0.113.10:3003/app/service.html?token=" + AppCons.token, web.getLastLoadedUrl());
        assertNotNull(bridge(home));
        String link = "http://203.0.113.10:3003/app/func.html";
        // true means the client takes over the link; the test then expects a web page screen
        // started with that url.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(webView(home.getWindow().getDecorView()), link));
        Intent next = started();
        assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(link, next.getStringExtra("url"));
    }

    @Test // User info, open view, bind (callback when bound), login and logout as the page calls them
    public void bridgeAnswersThePage() {
        login();
        // The token is copied here because jslogout at the end clears AppCons.token.
        String token = AppCons.token;
        WebviewActivity page = page("服务", "http://203.0.113.10:3003/app/service.html");
        SpecialJsBridge js = bridge(page);
        js.jsgetuserinfo("{\"callback\":\"onUser\"}");
        assertEquals(token, callbackArg(page, "onUser"));
        WebviewActivity outside = page("外部", "http://pages.example/info.html");
        bridge(outside).jsgetuserinfo("{\"callback\":\"onUser\"}");
        // Idling runs anything posted to the main looper, so a null last script below means no
        // callback was queued, not one still pending.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(web(outside).getLastEvaluatedJavascript());
        js.jsopenview("{\"title\":\"账单\",\"url\":\"http://203.0.113.10:3003/app/func.html\"}");
        Intent view = started();
        assertEquals(WebviewActivity.class.getName(), view.getComponent().getClassName());
        assertEquals("账单", view.getStringExtra("title"));
        assertEquals("http://203.0.113.10:3003/app/func.html", view.getStringExtra("url"));
        // An openview request without a url starts no screen.
        js.jsopenview("{\"title\":\"无链接\"}");
        assertNull(started());
        js.gobinduser("{\"callback\":\"onBound\"}");
        // The bind screen is built from the intent gobinduser started. Once a number is confirmed,
        // the page must get onBound() with no argument, and the bind screen must finish.
        BindAccountActivity bind = Robolectric.buildActivity(BindAccountActivity.class, started()).setup().get();
        bind.binding.etHuhao.setText("880001");
        bind.binding.sureBtn.performClick();
        waitFor(() -> "onBound()".equals(web(page).getLastEvaluatedJavascript()));
        assertTrue(bind.isFinishing());
        js.jslogin("{}");
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        // jslogout empties the token and, like jslogin, opens the login screen.
        js.jslogout();
        assertEquals("", AppCons.token);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test // Album and camera pictures over 1024 bytes are compressed to JPEG, small ones uploaded as they are
    public void bridgeUploadsPickedPictures() throws Exception {
        WebviewActivity page = page("服务", "http://203.0.113.10:3003/app/service.html");
        SpecialJsBridge js = bridge(page);
        // now is used for the modification times, which decide which picture is picked.
        long now = System.currentTimeMillis();
        assertTrue(picture(Environment.DIRECTORY_PICTURES, "big.png", now).length() > 1024);
        js.jsopenphotoalbum("{\"callback\":\"onAlbum\"}");
        byte[] jpeg = fetch(callbackArg(page, "onAlbum"));
        // FF D8 is the JPEG start-of-image marker, which shows the large PNG was re-encoded.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        File small = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "small.png");
        byte[] bytes = Files.readAllBytes(Paths.get("stubs/files/avatar.png"));
        Files.write(small.toPath(), bytes);
        // small.png is set 5 seconds newer than big.png, and the next album call returns it, so
        // the newest picture is the one picked.
        small.setLastModified(now + 5000);
        js.jsopenphotoalbum("{\"callback\":\"onSmall\"}");
        // The small picture comes back byte for byte and stays on disk.
        assertArrayEquals(bytes, fetch(callbackArg(page, "onSmall")));
        assertTrue(small.exists());
        // The camera call is served from the DCIM folder; only the first JPEG byte is checked.
        picture(Environment.DIRECTORY_DCIM, "photo.png", now);
        js.jsopencamer("{\"callback\":\"onCamera\"}");
        assertEquals((byte) 0xFF, fetch(callbackArg(page, "onCamera"))[0]);
    }

    @Test // Title and URL from the intent, bridge registered, a link opens a new page
    public void webPageShowsTitleLoadsUrlAndOpensLinks() {
        WebviewActivity page = page("燃气知识", "http://203.0.113.10:3003/app/func.html");
        assertEquals("燃气知识", page.binding.tvTitle.getText().toString());
        assertEquals("http://203.0.113.10:3003/app/func.html", web(page).getLastLoadedUrl());
        assertNotNull(bridge(page));
        WebView view = webView(page.getWindow().getDecorView());
        // Clicking a link inside a page is taken over as well, and it opens another web page
        // screen.
        assertTrue(web(page).getWebViewClient().shouldOverrideUrlLoading(view, "http://203.0.113.10:3003/app/index.html"));
        // The new screen, built from the started intent, loads the link and registers its own
        // bridge.
        WebviewActivity next = Robolectric.buildActivity(WebviewActivity.class, started()).setup().get();
        assertEquals("http://203.0.113.10:3003/app/index.html", web(next).getLastLoadedUrl());
        assertNotNull(bridge(next));
    }
}
