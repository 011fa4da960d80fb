/*
 * Describes one image preview cell for an Epoxy list. A controller fills it through the chainable
 * setters or the ImageEditPreviewModelBuilder methods, and each of these calls onMutation before
 * changing state. On bind, the URI and filter name are copied into public fields of an
 * ImageEditPreviewItemView created in code, and afterPropsSet runs once the bound listener has
 * been called. Optional bound, unbound and visibility listeners are forwarded from Epoxy's
 * callbacks. equals and hashCode cover the two properties and only whether each listener is set,
 * which is what Epoxy's diffing compares.
 */
package video.social.comunidad.kalo.shortvideo.activity.imagepreview;

import android.net.Uri;
import android.view.ViewGroup;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model that binds an image URI and a filter name to an {@link ImageEditPreviewItemView}.
 */
public class ImageEditPreviewItemViewModel extends EpoxyModel<ImageEditPreviewItemView>
    implements GeneratedModel<ImageEditPreviewItemView>, ImageEditPreviewModelBuilder {
  /**
   * Each listener is called only when non-null; equals and hashCode look only at whether it is
   * set, not at which instance it is.
   */
  private OnModelBoundListener<ImageEditPreviewItemViewModel, ImageEditPreviewItemView> boundListener;
  private OnModelUnboundListener<ImageEditPreviewItemViewModel, ImageEditPreviewItemView> detachListener;
  private OnModelVisibilityStateChangedListener<ImageEditPreviewItemViewModel, ImageEditPreviewItemView> visibilityStateListener;
  private OnModelVisibilityChangedListener<ImageEditPreviewItemViewModel, ImageEditPreviewItemView> visibilityChangedListener;

  /**
   * Both properties default to null, and null is copied to the view like any other value.
   */
  private Uri imageUri = null;
  private String filterName = null;

  public ImageEditPreviewItemViewModel setImageUri(Uri imageUri) {
    // onMutation runs before the assignment so Epoxy can reject a change made after the model was
    // added to a controller.
    onMutation();
    this.imageUri = imageUri;
    return this;
  }

  public ImageEditPreviewItemViewModel setFilterName(String filterName) {
    onMutation();
    this.filterName = filterName;
    return this;
  }

  /**
   * Sets the id from a CharSequence key through EpoxyModel.id and returns this concrete type for
   * chaining.
   */
  public ImageEditPreviewItemViewModel setIdText(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Returns its first argument unchanged and ignores the other two.
   */
  @Override
  public int getSpanSize(int width, int height, int spanSize) {
    return width;
  }

  @Override
  public ImageEditPreviewItemView buildView(ViewGroup parent) {
    // The view is created in code and fills its parent in both directions. This is why getDefaultLayout() throws
    // rather than naming a layout resource.
    ImageEditPreviewItemView view = new ImageEditPreviewItemView(parent.getContext());
    // MATCH_PARENT in both directions makes each cell fill its parent's width and height.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT,
        ViewGroup.MarginLayoutParams.MATCH_PARENT));
    return view;
  }

  @Override
  public void handlePostBind(ImageEditPreviewItemView view, int position) {
    // The bound listener runs before the state check, so a listener that mutates the model is
    // caught by validateStateHasNotChangedSinceAdded.
    if (boundListener != null) {
      boundListener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // afterPropsSet runs after the bound listener and after validateStateHasNotChangedSinceAdded.
    view.afterPropsSet();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ImageEditPreviewItemView view, int position) {
    // Catches a setter call made after the model was added but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Overridden because EpoxyModel derives the view type from the layout, which would call
   * getDefaultLayout and throw; every instance shares view type 0.
   */
  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ImageEditPreviewItemViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void onVisibilityChanged(float previouslyVisibleDx, float previouslyVisibleDy,
      int visibleWidth, int visibleHeight, ImageEditPreviewItemView view) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, view, previouslyVisibleDx, previouslyVisibleDy, visibleWidth, visibleHeight);
    }
    super.onVisibilityChanged(previouslyVisibleDx, previouslyVisibleDy, visibleWidth, visibleHeight, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ImageEditPreviewItemView view) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void bind(ImageEditPreviewItemView view) {
    // EpoxyModel's bind runs first, then both fields are copied unconditionally.
    super.bind(view);
    view.imageUri =  imageUri;
    view.filterName =  filterName;
  }

  @Override
  public void bind(ImageEditPreviewItemView view, EpoxyModel<?> previousModel) {
    // A previous model of another type gets a full bind through bind(view).
    if (!(previousModel instanceof ImageEditPreviewItemViewModel)) {
      bind(view);
      return;
    }
    ImageEditPreviewItemViewModel that = (ImageEditPreviewItemViewModel) previousModel;
    // Calls super.bind rather than bind so that only the fields that changed are reassigned below. Two
    // nulls count as unchanged.
    super.bind(view);
    // A null URI after a non-null one still counts as changed and clears the view's field to null.
    if ((imageUri != null ? !imageUri.equals(that.imageUri) : that.imageUri != null)) {
      view.imageUri =  imageUri;
    }
    if ((filterName != null ? !filterName.equals(that.filterName) : that.filterName != null)) {
      view.filterName =  filterName;
    }
  }

  @Override
  public void unbind(ImageEditPreviewItemView view) {
    // EpoxyModel's unbind runs before the detach listener is told.
    super.unbind(view);
    if (detachListener != null) {
      detachListener.onModelUnbound(this, view);
    }
  }

  @Override
  public boolean equals(Object o) {
    // Checks go from identity, through type and EpoxyModel's equality, to listeners and then
    // properties.
    if (this == o) {
      return true;
    }
    if (!(o instanceof ImageEditPreviewItemViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ImageEditPreviewItemViewModel that = (ImageEditPreviewItemViewModel) o;
    // Listeners are compared by presence only, so two models with different non-null bound
    // listeners are still equal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((detachListener == null) != (that.detachListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if (imageUri != null ? !imageUri.equals(that.imageUri) : that.imageUri != null) {
      return false;
    }
    if (filterName != null ? !filterName.equals(that.filterName) : that.filterName != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 and each property its own hash, so equal models
    // hash alike.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (detachListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (imageUri != null ? imageUri.hashCode() : 0);
    result = 31 * result + (filterName != null ? filterName.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // EpoxyModel's own description is appended after the closing brace.
    return "ImageEditPreviewItemViewModel_{"
        + "imageUri_Uri=" + imageUri
        + ", filterName_String=" + filterName
        + "}"
      + super.toString();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public ImageEditPreviewModelBuilder imageUri(Uri imageUri) {
    setImageUri(imageUri);
    return this;
  }

  @Override
  public ImageEditPreviewModelBuilder filterName(String filterName) {
    setFilterName(filterName);
    return this;
  }

  @Override
  public ImageEditPreviewItemViewModel id(CharSequence key) {
    setIdText(key);
    return this;
  }
}
