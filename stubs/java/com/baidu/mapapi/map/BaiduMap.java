// Stand-in for com.baidu.mapapi.map.BaiduMap: keeps overlays, map status, own-location data and the marker click
// listener; shows the info window's view inside the MapView.
package com.baidu.mapapi.map;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView mapView;
    final List<Marker> overlays = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;
    private MyLocationData locationData;
    private MapStatus mapStatus;
    private InfoWindow infoWindow;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    /**
     * Any options but MarkerOptions throw ClassCastException here; the Baidu SDK adds other
     * overlay types too.
     */
    public Marker addOverlay(OverlayOptions options) {
        Marker marker = new Marker(this, (MarkerOptions) options);
        overlays.add(marker);
        return marker;
    }

    public List<Marker> getOverlays() {
        return overlays;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public OnMarkerClickListener getOnMarkerClickListener() {
        return markerClickListener;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = update.status;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    /**
     * Centres the view in the MapView, ignoring its position; the Baidu SDK anchors it at that map
     * point.
     */
    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        if (window.view.getParent() != null) ((ViewGroup) window.view.getParent()).removeView(window.view);
        window.view.setTranslationY(window.yOffset);
        mapView.addView(window.view, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
    }

    public void hideInfoWindow() {
        if (infoWindow != null) mapView.removeView(infoWindow.view);
        infoWindow = null;
    }

    public InfoWindow getInfoWindow() {
        return infoWindow;
    }
}
