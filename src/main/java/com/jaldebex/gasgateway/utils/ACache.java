/*
 * Stores Strings as UTF-8 files, one file per key, in an "ACache" folder under the app's cache
 * directory. get returns one shared instance per folder path. The instance lock serializes put,
 * getAsString and remove on that instance.
 */
package com.jaldebex.gasgateway.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class ACache {

    private static final Map<String, ACache> instances = new HashMap<>();

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        ACache cache = instances.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            instances.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    public synchronized void put(String key, String value) {
        // The folder is created on every write, so writes still work after the cache directory has
        // been emptied. An existing file for the key is overwritten, and an IOException is printed
        // and then dropped.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public synchronized String getAsString(String key) {
        File file = new File(dir, key);
        // A missing key and an unreadable file both return null, so callers cannot tell the two
        // apart.
        if (!file.exists()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public synchronized void remove(String key) {
        new File(dir, key).delete();
    }
}
