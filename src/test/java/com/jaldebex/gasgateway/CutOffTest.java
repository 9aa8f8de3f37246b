/*
 * Checks the cut-off notice screen against the stub server. The list shows the notices of the
 * selected tab, switching tabs refills it, and tapping a row starts the detail screen. The detail
 * screen's whole view tree is then searched for the notice's title, time and body text.
 */
package com.jaldebex.gasgateway;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CutOffTest extends AppTestBase {

    /**
     * Reads only the rows currently laid out as children, so it shows what is on screen rather
     * than everything the adapter holds.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return out;
    }

    /**
     * Depth-first walk. A TextView, including its subclasses, adds its text and is not descended
     * into, while any other ViewGroup is walked child by child.
     */
    private static void texts(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Tab 1 lists the type-1 notices, tab 2 the type-2 one, back again; a row opens its detail screen. */
    @Test
    public void tabsFilterAndDetail() {
        Activity a = Robolectric.buildActivity(CutOffNoticeActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // The rows appear only after the server's reply has been handled, hence the wait instead
        // of a direct check.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(List.of("停气通知-东城区", "停气通知-西城区"), titles(list));
        a.findViewById(R.id.tv_qx).performClick();
        // Switching to tv_qx is expected to leave only the single type-2 notice, and tv_zc brings
        // back the two type-1 ones.
        waitFor(() -> titles(list).equals(List.of("停气通知-临江县")));
        a.findViewById(R.id.tv_zc).performClick();
        waitFor(() -> titles(list).equals(List.of("停气通知-东城区", "停气通知-西城区")));
        a.findViewById(R.id.tv_qx).performClick();
        waitFor(() -> list.getChildCount() == 1);
        // With a row present, the empty view must stay hidden.
        assertEquals(View.GONE, a.findViewById(R.id.emptyView).getVisibility());
        list.getChildAt(0).performClick();
        Intent detail = nextStarted(a);
        assertEquals(CutOffDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is built from the captured intent, so it gets the extras that the row
        // click put there.
        Activity d = Robolectric.buildActivity(CutOffDetailActivity.class, detail).setup().get();
        List<String> shown = new ArrayList<>();
        // The condition runs on every polling round, so the list is cleared first. containsAll
        // lets other labels on the screen be present.
        waitFor(() -> {
            shown.clear();
            texts(d.getWindow().getDecorView(), shown);
            return shown.containsAll(List.of("停气通知-临江县", "2024-06-01 09:30", "因管线迁移，6月8日全天临江县城北片区停止供气。"));
        });
    }
}
