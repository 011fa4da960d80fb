/*
 * Stand-in for the youth Banner library (com.youth.banner), which no registry serves: how a
 * banner shows each page's image.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;
import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
