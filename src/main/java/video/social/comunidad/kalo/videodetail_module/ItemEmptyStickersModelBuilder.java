package video.social.comunidad.kalo.videodetail_module;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * Builder-style setters for {@link ItemEmptyStickersBindingModel}.
 */
public interface ItemEmptyStickersModelBuilder {
    /**
     * Stable Id for the model
     *
     * @param key Some string to uniquely identify the model
     */
    ItemEmptyStickersModelBuilder id(CharSequence key);

    /**
     * Override the size of this model as it appears in a grid layout.
     *
     * @param spanSizeOverride Callback that gives the span size
     */
    ItemEmptyStickersModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Set the value to bind to BindingVariable.onClickItem of the item layout for this model.
     */
    ItemEmptyStickersModelBuilder onClickListener(
            OnModelClickListener<ItemEmptyStickersBindingModel, DataBindingEpoxyModel.DataBindingHolder> onClickItem);

    /**
     * Set the value to bind to BindingVariable.text of the item layout for this model.
     */
    ItemEmptyStickersModelBuilder text(String text);
}
