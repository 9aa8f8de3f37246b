/*
 * Drives the home activity with the stub server's data. It covers bottom navigation between tabs,
 * the back-press warning, and the home tab's banner, notice marquee, paged function grid and
 * bottom shortcuts, each with the screen or web page it opens. Two tests check lifecycle handling:
 * leaving tabs and the activity before replies arrive, and recreating the activity. One test edits
 * the server's function list through reflection to check the page count, then restores it.
 */
package com.jaldebex.gasgateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jaldebex.gasgateway.stub.StubServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class HomeTest extends AppTestBase {

    /**
     * Uses the application's shadow, which records starts made from any context of the app, so
     * starts made from fragment views are caught too. Each call takes one recorded intent.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static int destination(Activity a) {
        return Navigation.findNavController(a, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    /**
     * Takes the first view whose text matches, then climbs to the nearest ancestor with a click
     * listener, since the label sits inside the clickable item. With no match, found.get(0)
     * throws.
     */
    static void click(View parent, String text) {
        ArrayList<View> found = new ArrayList<>();
        parent.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.get(0);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The bottom navigation switches destinations; one back press only warns. */
    @Test
    public void navigationAndBack() {
        Activity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(R.id.navigation_home, destination(a));
        a.findViewById(R.id.navigation_service).performClick();
        assertEquals(R.id.navigation_service, destination(a));
        a.findViewById(R.id.navigation_user).performClick();
        assertEquals(R.id.navigation_user, destination(a));
        a.findViewById(R.id.navigation_home).performClick();
        assertEquals(R.id.navigation_home, destination(a));
        // A single back press must only show the warning toast and leave the activity running.
        a.onBackPressed();
        assertEquals("再按一次退出", toast());
        assertFalse(a.isFinishing());
    }

    /** Banner images, first notice, two function pages of 8; a function opens its web page. */
    @Test
    public void homeTab() {
        Activity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup banner = a.findViewById(R.id.banner);
        ViewPager pager = a.findViewById(R.id.vp_funclist);
        // Three banner images and two function pages come from the stub's default data.
        waitFor(() -> banner.getChildCount() == 3 && pager.getChildCount() == 2);
        assertTrue(banner.getChildAt(0) instanceof ImageView);
        assertEquals("关于调整燃气营业厅服务时间的通知", ((TextView) a.findViewById(R.id.tv_name1)).getText().toString());
        // [1, 8] means the nine fetched functions fill one page of 8 and put 1 on a second page.
        assertEquals(Arrays.asList(1, 8), pageSizes(pager));
        click(pager, "账单查询");
        Intent web = started();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("账单查询", web.getStringExtra("title"));
        assertEquals("http://203.0.113.10:3003/app/func.html?daiMa=02", web.getStringExtra("url"));
    }

    /**
     * The sizes are sorted because the ViewPager's child order need not follow the page order.
     */
    private static List<Integer> pageSizes(ViewPager pager) {
        List<Integer> sizes = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            sizes.add(((ViewGroup) pager.getChildAt(i).findViewById(R.id.gl_func)).getChildCount());
        }
        sizes.sort(null);
        return sizes;
    }

    /** Tabs and the screen left before the server answers take the late answers without a crash. */
    @Test
    public void leavingBeforeRepliesDoesNotCrash() {
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        // The tab fragments live in the nav host's child fragment manager. Running its pending
        // transactions after each click creates each tab at once, so each one starts its requests
        // before the next switch.
        FragmentManager tabs = c.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager();
        for (int tab : new int[]{R.id.navigation_service, R.id.navigation_home, R.id.navigation_user}) {
            c.get().findViewById(tab).performClick();
            tabs.executePendingTransactions();
        }
        // The activity is destroyed while replies may still be pending. The main looper is then
        // idled for about one second so those replies arrive after destruction, and the test
        // passes if nothing throws.
        c.pause().stop().destroy();
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The home tab of a re-created activity restores its function pages. */
    @Test
    public void homeTabRecreated() {
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        // Waits for the first instance to fill its pages, so the recreated activity must restore
        // or refill them itself.
        waitFor(() -> ((ViewPager) c.get().findViewById(R.id.vp_funclist)).getChildCount() == 2);
        c.recreate();
        // The pager is looked up again because recreate() swaps in a new activity instance.
        ViewPager pager = c.get().findViewById(R.id.vp_funclist);
        waitFor(() -> pager.getChildCount() == 2);
        assertEquals(Arrays.asList(1, 8), pageSizes(pager));
    }

    /** Exactly 8 home functions fill one page. */
    @Test
    public void eightFunctionsFillOnePage() throws Exception {
        // Reflection reaches the stub server's private data object. That server is shared by every
        // test in the class, so the change must be undone.
        Field data = StubServer.class.getDeclaredField("data");
        data.setAccessible(true);
        JSONArray funcs = ((JSONObject) data.get(server)).getJSONArray("gongNeng");
        // Removing the element at index 8 leaves exactly 8 functions.
        Object ninth = funcs.remove(8);
        try {
            Activity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
            ViewPager pager = a.findViewById(R.id.vp_funclist);
            waitFor(() -> pager.getAdapter() != null);
            // Eight functions must give one page, not a second empty one.
            assertEquals(1, pager.getAdapter().getCount());
        } finally {
            // Puts the ninth function back at the same index, even when the assertion fails, so
            // later tests again see 9.
            funcs.add(8, ninth);
        }
    }

    /** The notice bar opens the notice list, which shows the server's notices. */
    @Test
    public void noticeBarOpensNotices() {
        Activity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView first = a.findViewById(R.id.tv_name1);
        // Waits for the first notice text so the marquee has data before it is clicked.
        waitFor(() -> first.getText().length() > 0);
        a.findViewById(R.id.marquee_view).performClick();
        Intent intent = started();
        assertEquals(NoticesActivity.class.getName(), intent.getComponent().getClassName());
        Activity notices = Robolectric.buildActivity(NoticesActivity.class, intent).setup().get();
        RecyclerView list = notices.findViewById(R.id.recycler_view);
        // Three rows match the stub's notices.
        waitFor(() -> list.getChildCount() == 3);
        assertEquals(View.GONE, notices.findViewById(R.id.emptyView).getVisibility());
        View row = list.getChildAt(0);
        assertEquals("关于调整燃气营业厅服务时间的通知", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2024-05-20 09:00", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
    }

    /** The four bottom functions open their screens; the rich text pages load the server's HTML. */
    @Test
    public void bottomFunctions() {
        Activity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup bottom = a.findViewById(R.id.gl_bottom_fun);
        waitFor(() -> bottom.getChildCount() == 4);
        click(bottom, "服务网点");
        assertEquals(ServiceStopActivity.class.getName(), started().getComponent().getClassName());
        click(bottom, "停气通知");
        assertEquals(CutOffNoticeActivity.class.getName(), started().getComponent().getClassName());
        // Each entry holds the label to click, the expected "type" extra, and the start of the
        // HTML the page must load.
        String[][] pages = {{"燃气知识", "2", "<h3>安全用气常识</h3>"}, {"价格公示", "1", "<h3>居民用气价格</h3>"}};
        for (String[] page : pages) {
            click(bottom, page[0]);
            Intent intent = started();
            assertEquals(Integer.parseInt(page[1]), intent.getIntExtra("type", 0));
            RichTextWebActivity rich = Robolectric.buildActivity(RichTextWebActivity.class, intent).setup().get();
            assertEquals(page[0], rich.binding.tvTitle.getText().toString());
            // The HTML arrives asynchronously, so the test waits until the WebView shadow records
            // a loadDataWithBaseURL call.
            waitFor(() -> shadowOf(rich.binding.webView).getLastLoadDataWithBaseURL() != null);
            assertTrue(shadowOf(rich.binding.webView).getLastLoadDataWithBaseURL().data.startsWith(page[2]));
        }
    }
}
