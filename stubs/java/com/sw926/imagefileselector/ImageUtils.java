/*
 * Stand-in for the ImageFileSelector library's image helper (com.sw926.imagefileselector), which
 * no registry serves: only the format lookup the app calls. A path or address ending in .png or
 * .webp keeps that format; anything else is JPEG.
 */
package com.sw926.imagefileselector;

import android.graphics.Bitmap;
import java.util.Locale;

public class ImageUtils {

    public static Bitmap.CompressFormat getCompressFormat(String path) {
        String lower = path == null ? "" : path.toLowerCase(Locale.ENGLISH);
        int query = lower.indexOf('?');
        if (query >= 0) lower = lower.substring(0, query);
        if (lower.endsWith(".png")) return Bitmap.CompressFormat.PNG;
        if (lower.endsWith(".webp")) return Bitmap.CompressFormat.WEBP;
        return Bitmap.CompressFormat.JPEG;
    }
}
