/*
 * Writes a bitmap into the shared image collection through MediaStore. It inserts a row with a
 * name and MIME type, opens the returned Uri for writing and compresses the bitmap into that
 * stream. Any failure along the way surfaces as an IOException.
 */
package com.torvato.lib_base.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

public class DownBitmap {
    /**
     * Saves the bitmap into the gallery (MediaStore) as name + suffix, ".png" or ".jpg"; a null name
     * gets a time-stamped one.
     */
    public static void saveBitmap2File(Context context, Bitmap bitmap, String name, String suffix) throws IOException {
        // Any suffix other than .png, in any letter case, is written as JPEG: ".webp" still gets
        // image/jpeg and JPEG data.
        boolean png = ".png".equalsIgnoreCase(suffix);
        ContentValues values = new ContentValues();
        // A null name becomes IMG_ followed by the current epoch milliseconds, then the suffix.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, (name == null ? "IMG_" + System.currentTimeMillis() : name) + suffix);
        values.put(MediaStore.MediaColumns.MIME_TYPE, png ? "image/png" : "image/jpeg");
        // RELATIVE_PATH exists from Android 10 (Q). Older versions leave the folder to the
        // provider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // insert returns null when the provider creates no row, and there is then nothing to write
        // to.
        if (uri == null) {
            throw new IOException("the gallery refused the picture");
        }
        // try-with-resources closes the stream even when compress fails or the IOException below
        // is thrown.
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // PNG is lossless and ignores the quality of 100. compress reports failure by
            // returning false, which is turned into an IOException here.
            if (out == null || !bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("the picture could not be written");
            }
        }
    }
}
