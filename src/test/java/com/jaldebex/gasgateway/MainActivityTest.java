/*
 * Checks the older main screen against the stub data. It covers the banner, a paged function grid
 * that mixes fixed and fetched functions, the bottom shortcuts with their icons, and the web pages
 * that a function and a banner image open.
 */
package com.jaldebex.gasgateway;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends AppTestBase {

    /** 4 fixed + 9 fetched functions on two pages, bottom functions with their icons, banner click opens a page. */
    @Test
    public void olderHomeScreen() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        Activity a = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        ViewGroup banner = a.findViewById(R.id.banner);
        ViewPager pager = a.findViewById(R.id.vp_funclist);
        ViewGroup bottom = a.findViewById(R.id.gl_bottom_fun);
        // The wait needs all three parts filled, since each one arrives separately.
        waitFor(() -> banner.getChildCount() == 3 && pager.getChildCount() == 2 && bottom.getChildCount() == 4);
        List<Integer> sizes = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            sizes.add(((ViewGroup) pager.getChildAt(i).findViewById(R.id.gl_func)).getChildCount());
        }
        sizes.sort(null);
        // 4 fixed plus 9 fetched functions make 13, split into one page of 8 and one of 5. The
        // list is sorted because child order need not follow page order.
        assertEquals(Arrays.asList(5, 8), sizes);
        HomeTest.click(pager, "自助开户");
        // This function's url points at a fixed web path, not at the stub's func.html form that
        // HomeTest checks.
        assertEquals("http://203.0.113.10/cqrq-h5/#/selfhelp/openanaccount", nextStarted(a).getStringExtra("url"));
        // Expected icons in the bottom children's order. The item's name is used as the assertion
        // message, so a failure names the item.
        int[] icons = {R.drawable.wd, R.drawable.tz, R.drawable.zs, R.drawable.gs};
        for (int i = 0; i < 4; i++) {
            View item = bottom.getChildAt(i);
            ImageView icon = item.findViewById(R.id.iv_icon);
            assertEquals(((TextView) item.findViewById(R.id.tv_name)).getText().toString(), icons[i],
                    shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // The first banner image opens a WebviewActivity with the url checked below.
        banner.getChildAt(0).performClick();
        Intent web = nextStarted(a);
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://203.0.113.10/app/index.html", web.getStringExtra("url"));
    }
}
