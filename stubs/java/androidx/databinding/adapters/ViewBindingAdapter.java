/*
 * Stand-in for androidx.databinding:databinding-adapters' ViewBindingAdapter (not served): the
 * binding adapters for a view's background and its top and bottom padding (in pixels).
 */
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Applies background and padding; a nonzero pixel value never rounds to zero padding, becoming 1
 * or -1 instead.
 */
public class ViewBindingAdapter {
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void setPaddingTop(View view, float paddingFloat) {
        view.setPaddingRelative(view.getPaddingStart(), pixelsToDimensionPixelSize(paddingFloat),
                view.getPaddingEnd(), view.getPaddingBottom());
    }

    public static void setPaddingBottom(View view, float paddingFloat) {
        view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), view.getPaddingEnd(),
                pixelsToDimensionPixelSize(paddingFloat));
    }

    private static int pixelsToDimensionPixelSize(float pixels) {
        int result = (int) (pixels + 0.5f);
        if (result != 0) {
            return result;
        } else if (pixels == 0) {
            return 0;
        }
        return pixels > 0 ? 1 : -1;
    }
}
