/*
 * Stand-in for GPUImage's base filter (see GPUImage): it leaves a pixel as it is.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageFilter {
    /** The stand-in's CPU form of the filter's shader: one ARGB pixel in, one out. */
    public int filterPixel(int argb) {
        return argb;
    }
}
