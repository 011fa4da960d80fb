/*
 * Declares the chainable setters for an image preview cell, each returning the builder;
 * ImageEditPreviewItemViewModel implements them.
 */
package video.social.comunidad.kalo.shortvideo.activity.imagepreview;

import android.net.Uri;

/**
 * Builder for {@link ImageEditPreviewItemViewModel}.
 */
public interface ImageEditPreviewModelBuilder {
  ImageEditPreviewModelBuilder imageUri(Uri imageUri);

  ImageEditPreviewModelBuilder id(CharSequence key);

  ImageEditPreviewModelBuilder filterName(String filterName);
}
