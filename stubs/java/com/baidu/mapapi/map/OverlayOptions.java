// Stand-in for com.baidu.mapapi.map.OverlayOptions: base of the overlay descriptions (only MarkerOptions here).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
