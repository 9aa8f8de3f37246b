/*
 * Robolectric tests of the service stop screen: a stop list, a district popup, a name search and a
 * map with markers and an info window. start simulates a GPS fix before building the screen. It
 * then waits until five stops and four districts have loaded, so every test begins with the fix
 * delivered and the data in place. Helpers scroll a row into view to get it, read the info
 * window's text fields, compare the map centre and zoom, and count stop markers by icon. Tests
 * work through clicks, editor actions and direct listener calls, and they read the screen's public
 * fields.
 */
package com.jaldebex.gasgateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MapStatus;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class ServiceStopTest extends AppTestBase {
    private ServiceStopActivity a;

    @Before
    public void start() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.65);
        here.setLongitude(104.07);
        here.setAccuracy(12f);
        here.setBearing(45f);
        here.setTime(System.currentTimeMillis());
        // LocationClient reads this as the last known GPS location when it starts, and passes
        // accuracy and bearing on as radius and direction.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(here);
        a = Robolectric.buildActivity(ServiceStopActivity.class).setup().get();
        // Both lists load asynchronously, so the test waits for both counts before any test runs.
        waitFor(() -> a.binding.rvStops.getAdapter().getItemCount() == 5 && a.areaList.size() == 4);
    }

    private View row(int position) {
        // Scrolling and then idling makes the RecyclerView lay out and bind the row;
        // findViewHolderForAdapterPosition returns null for positions that are not laid out.
        a.binding.rvStops.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return a.binding.rvStops.findViewHolderForAdapterPosition(position).itemView;
    }

    private List<String> names() {
        List<String> out = new ArrayList<>();
        // Goes through every adapter position, so reading the names scrolls through the whole
        // list.
        for (int i = 0; i < a.binding.rvStops.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return out;
    }

    private String info(int id) {
        return ((TextView) a.mBaiduMap.getInfoWindow().getView().findViewById(id)).getText().toString();
    }

    private static void assertCentre(BaiduMap map, double lat, double lng, float zoom) {
        MapStatus s = map.getMapStatus();
        assertEquals(lat, s.target.latitude, 1e-9);
        assertEquals(lng, s.target.longitude, 1e-9);
        assertEquals(zoom, s.zoom, 0);
    }

    private int stopMarkers() {
        int n = 0;
        for (Marker m : a.mBaiduMap.getOverlays()) {
            // Only overlays with the p_location icon count, so the device's own marker is left
            // out.
            n += m.getIcon().getResourceId() == R.drawable.p_location ? 1 : 0;
        }
        return n;
    }

    /** The fix centres the map; a row shows its marker and info window; "返回" goes back; a stop without position warns. */
    @Test
    public void locateListAndShowStop() {
        BaiduMap map = a.mBaiduMap;
        assertEquals(List.of("东城营业厅", "东城北服务站", "西城营业厅", "南湖服务站", "临江县营业厅"), names());
        // After the fix the map centres on the device at zoom 18, and the location data carries
        // the bearing 45 as its direction.
        assertCentre(map, 30.65, 104.07, 18f);
        assertEquals(30.65, map.getLocationData().latitude, 1e-9);
        assertEquals(104.07, map.getLocationData().longitude, 1e-9);
        assertEquals(45f, map.getLocationData().direction, 0);
        // Choosing a row adds exactly one stop marker, recentres on the stop at zoom 15 and shows
        // its info window.
        row(0).performClick();
        assertEquals(1, stopMarkers());
        assertCentre(map, 30.6598, 104.0810, 15f);
        assertEquals("东城营业厅", info(R.id.tv_name));
        assertEquals("地址：东城区和平路18号", info(R.id.tv_addr));
        assertEquals("距离：1.5km", info(R.id.tv_distance));
        // "返回" puts the fix centre and zoom 18 back, closes the info window and removes the stop
        // marker.
        map.getInfoWindow().getView().findViewById(R.id.tv_back).performClick();
        assertCentre(map, 30.65, 104.07, 18f);
        assertNull(map.getInfoWindow());
        assertEquals(0, stopMarkers());
        // The fourth stop has no position: it gives only a toast and opens no info window.
        row(3).performClick();
        assertEquals("当前网点未上传位置信息", toast());
        assertNull(map.getInfoWindow());
    }

    /** A later fix keeps the search, the chosen stop and the map; the own-location marker opens no popup. */
    @Test
    public void laterFixAndOwnMarker() {
        BaiduMap map = a.mBaiduMap;
        a.binding.etName.setText("营业厅");
        // The search runs on the IME search action, not on each text change.
        a.binding.etName.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> names().equals(List.of("东城营业厅", "西城营业厅", "临江县营业厅")));
        row(0).performClick();
        // A new fix delivered straight to a listener must not reset the chosen stop, the stop's
        // centre or the overlays.
        a.new MyLocationListener().onReceiveLocation(new BDLocation(30.66, 104.08, 5, 0));
        assertEquals("东城营业厅", a.curStop.mingCheng);
        assertCentre(map, 30.6598, 104.0810, 15f);
        // Two overlays: the device marker first at index 0, then the stop marker.
        assertEquals(2, map.getOverlays().size());
        Marker own = map.getOverlays().get(0);
        // The window is closed first, so the null after clicking the device marker shows that no
        // popup was opened.
        map.getInfoWindow().getView().findViewById(R.id.iv_close).performClick();
        map.getOnMarkerClickListener().onMarkerClick(own);
        assertNull(map.getInfoWindow());
        map.getOnMarkerClickListener().onMarkerClick(map.getOverlays().get(1));
        assertEquals("东城营业厅", info(R.id.tv_name));
    }

    /** A screen closed before its fix arrives gets none. */
    @Test
    public void closedBeforeFix() {
        // Only create runs, and the fix posted when the client starts is still waiting on the main
        // looper when destroy runs. Idling afterwards must leave bdLocation null.
        ActivityController<ServiceStopActivity> c = Robolectric.buildActivity(ServiceStopActivity.class).create();
        c.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(c.get().bdLocation);
    }

    /** With no location the list still loads, and "返回" of a stop's info window closes it. */
    @Test
    public void listWithoutLocation() {
        // Removes the last GPS location before rebuilding the screen. With no provider location,
        // the client hands out a fix with latitude, longitude and radius 0, and the list must
        // still load.
        shadowOf(a.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        a = Robolectric.buildActivity(ServiceStopActivity.class).setup().get();
        waitFor(() -> a.binding.rvStops.getAdapter().getItemCount() == 5);
        row(0).performClick();
        a.mBaiduMap.getInfoWindow().getView().findViewById(R.id.tv_back).performClick();
        assertNull(a.mBaiduMap.getInfoWindow());
    }

    /** The district popup filters the list, and the name search filters within the district. */
    @Test
    public void districtAndNameFilters() {
        a.binding.rlType.performClick();
        PopupWindow popup = a.mListPopWindow.getPopupWindow();
        assertTrue(popup.isShowing());
        ListView districts = popup.getContentView().findViewById(R.id.list_view);
        // Five entries against four loaded districts; item 1 is the first district.
        assertEquals(5, districts.getAdapter().getCount());
        assertEquals("东城区", districts.getAdapter().getItem(1));
        // Picking a district closes the popup, puts its name in the label and reloads the list for
        // that district.
        districts.performItemClick(null, 1, 1);
        assertFalse(popup.isShowing());
        assertEquals("东城区", a.binding.tvType.getText().toString());
        waitFor(() -> names().equals(List.of("东城营业厅", "东城北服务站")));
        // The name search keeps the district filter, leaving one stop instead of three.
        a.binding.etName.setText("营业厅");
        a.binding.etName.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> names().equals(List.of("东城营业厅")));
    }

    /** "去这里" needs an installed map app and routes to the stop; the bottom panel toggles its height. */
    @Test
    public void navigationAppsAndPanel() {
        row(0).performClick();
        View go = a.mBaiduMap.getInfoWindow().getView().findViewById(R.id.tv_go);
        // "去这里" reuses the same popup list to offer map apps; item 0 is chosen each time.
        go.performClick();
        ((ListView) a.mListPopWindow.getPopupWindow().getContentView().findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        assertEquals("高德地图未安装", toast());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Installing the package in the shadow package manager turns the same choice into a route
        // intent sent to that package.
        shadowOf(a.getPackageManager()).installPackage(amap);
        go.performClick();
        ((ListView) a.mListPopWindow.getPopupWindow().getContentView().findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        Intent route = nextStarted(a);
        assertEquals("com.autonavi.minimap", route.getPackage());
        assertEquals("东城营业厅", route.getData().getQueryParameter("dname"));
        // The stop's coordinates are converted from bd09 to gcj02 for the route: 30.6598 becomes
        // about 30.65387 and 104.0810 about 104.07447, checked to 1e-5.
        assertEquals(30.65387, Double.parseDouble(route.getData().getQueryParameter("dlat")), 1e-5); // gcj02 of bd09 30.6598
        assertEquals(104.07447, Double.parseDouble(route.getData().getQueryParameter("dlon")), 1e-5); // gcj02 of bd09 104.0810

        int min = a.getResources().getDimensionPixelOffset(R.dimen.serive_stop_bottom_height);
        // Two thirds of the display height, divided first: for an 800 px display, 800 / 3 = 266,
        // and 266 × 2 = 532.
        int max = a.getWindowManager().getDefaultDisplay().getHeight() / 3 * 2;
        a.binding.ivUp.performClick();
        // Moves the main looper clock on 600 ms so the height change has finished before the
        // height is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(max, a.binding.llBottom.getLayoutParams().height);
        // A second click brings the panel back to its collapsed dimension height.
        a.binding.ivUp.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(min, a.binding.llBottom.getLayoutParams().height);
    }
}
