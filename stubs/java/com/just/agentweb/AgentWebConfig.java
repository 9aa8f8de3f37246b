// Stand-in for com.just.agentweb.AgentWebConfig: clearing the WebView disk cache.
package com.just.agentweb;

import android.content.Context;
import android.webkit.WebView;

import java.io.File;

public class AgentWebConfig {
    public static void clearDiskCache(Context context) {
        new WebView(context).clearCache(true);
        for (String name : new String[]{"WebView", "org.chromium.android_webview", "webviewCache"}) {
            delete(new File(context.getCacheDir(), name));
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        file.delete();
    }
}
