// Stand-in for com.yanzhenjie.album.Album: the gallery picks the newest image in the device's Pictures folder, the
// camera the newest photo in its DCIM folder; onCancel("") when there is none. Results are delivered at once.
package com.yanzhenjie.album;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public final class Album {
    private Album() {
    }

    public static Picker<ArrayList<AlbumFile>> image(Context context) {
        return new Picker<>(Environment.DIRECTORY_PICTURES,
                f -> new ArrayList<>(Collections.singletonList(new AlbumFile(f.getAbsolutePath()))));
    }

    public static Picker<String> camera(Context context) {
        return new Picker<>(Environment.DIRECTORY_DCIM, File::getAbsolutePath);
    }

    private interface Result<T> {
        T of(File file);
    }

    public static class Picker<T> {
        private final String folder;
        private final Result<T> toResult;
        private Action<T> result;
        private Action<String> cancel;

        Picker(String folder, Result<T> toResult) {
            this.folder = folder;
            this.toResult = toResult;
        }

        /**
         * image, singleChoice, columnCount and camera(boolean) just return the picker; in the
         * Album library they configure the screen the user picks from.
         */
        public Picker<T> image() {
            return this;
        }

        public Picker<T> singleChoice() {
            return this;
        }

        public Picker<T> columnCount(int count) {
            return this;
        }

        public Picker<T> camera(boolean camera) {
            return this;
        }

        public Picker<T> onResult(Action<T> result) {
            this.result = result;
            return this;
        }

        public Picker<T> onCancel(Action<String> cancel) {
            this.cancel = cancel;
            return this;
        }

        public void start() {
            File file = newest(Environment.getExternalStoragePublicDirectory(folder), null);
            if (file != null) {
                if (result != null) result.onAction(0, toResult.of(file));
            } else if (cancel != null) {
                cancel.onAction(0, "");
            }
        }

        private static File newest(File dir, File best) {
            File[] files = dir.listFiles();
            if (files == null) return best;
            for (File f : files) {
                String name = f.getName().toLowerCase();
                if (f.isDirectory()) {
                    best = newest(f, best);
                } else if ((name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))
                        && (best == null || f.lastModified() > best.lastModified())) {
                    best = f;
                }
            }
            return best;
        }
    }
}
