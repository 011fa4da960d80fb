/*
 * Stand-in for the Qiniu short-video SDK's PLImageView (native library, not served): the image
 * view the SDK draws as an image sticker; here a plain ImageView.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PLImageView extends ImageView {
    public PLImageView(Context context) {
        super(context);
    }

    public PLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
