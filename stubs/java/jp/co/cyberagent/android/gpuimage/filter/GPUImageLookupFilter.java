/*
 * Stand-in for GPUImage's lookup filter (see GPUImage): a 512x512 lookup table of 8x8 tiles of
 * 64x64, the tile chosen by blue and the cell by red (across) and green (down), blending the two
 * tiles around the blue value, as the filter's shader does.
 */
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

public class GPUImageLookupFilter extends GPUImageFilter {
    private int[] table;
    private int size;
    private float intensity = 1f;

    public void setBitmap(Bitmap bitmap) {
        size = bitmap.getWidth();
        table = new int[size * bitmap.getHeight()];
        bitmap.getPixels(table, 0, size, 0, 0, size, bitmap.getHeight());
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    private int lookup(int quad, int r, int g) {
        int cell = size / 8;
        int x = (quad % 8) * cell + r * (cell - 1) / 255;
        int y = (quad / 8) * cell + g * (cell - 1) / 255;
        return table[y * size + x];
    }

    @Override
    public int filterPixel(int argb) {
        if (table == null) {
            return argb;
        }
        int r = (argb >> 16) & 0xff;
        int g = (argb >> 8) & 0xff;
        int b = argb & 0xff;
        float blue = b / 255f * 63f;
        int low = (int) Math.floor(blue);
        int high = (int) Math.ceil(blue);
        float mix = blue - low;
        int c1 = lookup(low, r, g);
        int c2 = lookup(high, r, g);
        int out = argb & 0xff000000;
        for (int shift = 16; shift >= 0; shift -= 8) {
            float looked = ((c1 >> shift) & 0xff) * (1 - mix) + ((c2 >> shift) & 0xff) * mix;
            float value = ((argb >> shift) & 0xff) * (1 - intensity) + looked * intensity;
            out |= (Math.round(value) & 0xff) << shift;
        }
        return out;
    }
}
