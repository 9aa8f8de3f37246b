/*
 * Initializes the Fresco image pipeline and the map SDK when the process starts, both before
 * super.onCreate runs.
 */
package com.jaldebex.gasgateway;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.facebook.drawee.backends.pipeline.Fresco;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        Fresco.initialize(getApplicationContext());
        SDKInitializer.initialize(this);
        super.onCreate();
    }
}
