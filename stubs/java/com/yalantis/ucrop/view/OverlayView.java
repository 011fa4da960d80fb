/*
 * Stand-in for uCrop (com.yalantis.ucrop, the app's fork; not served): the crop frame drawn over
 * the picture, only shown or hidden here.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.view.View;

public class OverlayView extends View {

    public OverlayView(Context context) {
        super(context);
    }
}
