// Stand-in for com.baidu.mapapi.map.MapStatusUpdate: a change to a new MapStatus.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
