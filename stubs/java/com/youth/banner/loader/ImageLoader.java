/*
 * Stand-in for the youth Banner library (com.youth.banner), which no registry serves: the image
 * loader of plain ImageView pages.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
