/*
 * Stand-in for the ImageFileSelector library's image helper (com.sw926.imagefileselector), which
 * no registry serves: only the format lookup and the sampled decode the app calls. A path or
 * address ending in .png or .webp keeps that format; anything else is JPEG.
 */
package com.sw926.imagefileselector;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

    /**
     * Decodes the picture file, halving its size until it fits maxWidth x maxHeight; null when
     * the file is not a picture.
     */
    public static Bitmap decodeSampledBitmap(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) return null;
        int sample = 1;
        while (options.outWidth / sample > maxWidth || options.outHeight / sample > maxHeight) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
