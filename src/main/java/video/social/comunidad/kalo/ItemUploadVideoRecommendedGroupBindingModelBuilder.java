package video.social.comunidad.kalo;

import android.view.View;

/**
 * Chainable setters for the recommended-group upload row (click listener, id numbers and title),
 * each returning the builder.
 */
public interface ItemUploadVideoRecommendedGroupBindingModelBuilder {
    ItemUploadVideoRecommendedGroupBindingModelBuilder setOnClickListener(View.OnClickListener listener);

    ItemUploadVideoRecommendedGroupBindingModelBuilder setValues(Number... numbers);

    ItemUploadVideoRecommendedGroupBindingModelBuilder setTitle(String title);
}
