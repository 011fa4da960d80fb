/*
 * Stand-in for the Qiniu short-video SDK's PLTextView (native library, not served): the editable
 * text view the SDK draws as a text sticker; here a plain EditText.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PLTextView extends TextView {
    public PLTextView(Context context) {
        super(context);
    }

    public PLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
