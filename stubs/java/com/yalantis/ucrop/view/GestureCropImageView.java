/*
 * Stand-in for uCrop (com.yalantis.ucrop, the app's fork; not served): the picture to crop. No
 * gestures are followed; a crop takes the centred region of the target ratio (the whole picture
 * for the source ratio, 0) and writes it to the output file.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Crops on the calling thread, decoding the file again rather than using the shown bitmap, so the
 * callback runs before cropAndSaveImage returns. For 4000x3000 at ratio 1 the wider side is cut:
 * width 3000, offsetX 500, offsetY 0. The rotate, scale and move flags are only stored.
 */
public class GestureCropImageView extends ImageView {
    public static final float SOURCE_IMAGE_ASPECT_RATIO = 0f;

    private Uri imageUri;
    private Uri outputUri;
    private float targetAspectRatio = SOURCE_IMAGE_ASPECT_RATIO;
    private boolean rotateEnabled = true;
    private boolean scaleEnabled = true;
    private boolean moveEnabled = true;

    public GestureCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setImageUri(Uri imageUri, Uri outputUri) {
        this.imageUri = imageUri;
        this.outputUri = outputUri;
        setImageBitmap(BitmapFactory.decodeFile(imageUri.getPath()));
    }

    public float getTargetAspectRatio() {
        return targetAspectRatio;
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
    }

    /** Puts the picture back to fill the crop frame: here it is always shown whole. */
    public void resetImageToWrapCropBounds() {
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        this.rotateEnabled = rotateEnabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public void setIsMoveEnable(boolean moveEnabled) {
        this.moveEnabled = moveEnabled;
    }

    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        try {
            Bitmap source = BitmapFactory.decodeFile(imageUri.getPath());
            if (source == null) throw new IllegalStateException("Cannot decode " + imageUri);
            int width = source.getWidth();
            int height = source.getHeight();
            if (targetAspectRatio > 0) {
                if (width > height * targetAspectRatio) {
                    width = Math.round(height * targetAspectRatio);
                } else {
                    height = Math.round(width / targetAspectRatio);
                }
            }
            int offsetX = (source.getWidth() - width) / 2;
            int offsetY = (source.getHeight() - height) / 2;
            Bitmap cropped = Bitmap.createBitmap(source, offsetX, offsetY, width, height);
            File output = new File(outputUri.getPath());
            output.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(output)) {
                cropped.compress(format, quality, out);
            }
            callback.onBitmapCropped(outputUri, offsetX, offsetY, width, height);
        } catch (Exception e) {
            callback.onCropFailure(e);
        }
    }
}
