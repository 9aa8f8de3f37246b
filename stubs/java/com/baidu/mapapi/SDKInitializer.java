// Stand-in for com.baidu.mapapi.SDKInitializer: the map stand-in needs no initialisation.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    /**
     * Empty here; Baidu's initialises the map SDK.
     */
    public static void initialize(Context context) {
    }
}
