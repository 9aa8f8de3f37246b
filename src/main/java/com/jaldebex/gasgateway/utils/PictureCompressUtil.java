package com.jaldebex.gasgateway.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class PictureCompressUtil {

    /**
     * Writes the image as JPEG to outPath, lowering the quality by 10 until it fits in maxSize KB.
     */
    public void compressAndGenImage(Bitmap image, String outPath, int maxSize) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, os);
        // maxSize 200 means 204800 bytes; quality stops at 10, so the file can still exceed
        // maxSize.
        while (os.size() > maxSize * 1024 && quality > 10) {
            os.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }
        // Only the last, smallest attempt is written; an existing file at outPath is replaced.
        try (FileOutputStream fos = new FileOutputStream(outPath)) {
            os.writeTo(fos);
        }
    }
}
