/*
 * Epoxy list-item model that binds a text, an icon resource id and a click listener into the
 * epoxy_layout_item_video_resource data-binding layout. Each setter calls onMutation and then
 * stores its value. equals and hashCode feed Epoxy's diffing, which decides whether a row changed.
 * The two setDataBindingVariables overloads push either all values or only the changed ones into
 * the binding. Bind-time hooks fire the optional lifecycle and visibility listeners, and check
 * before and after binding that the model was not changed since it was added to a controller.
 */
package video.social.comunidad.kalo.videodetail_module;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class VideoResourceItemModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  private OnModelBoundListener<VideoResourceItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> boundListener_Epoxy_GeneratedModel;

  private OnModelUnboundListener<VideoResourceItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> unboundListener_Epoxy_GeneratedModel;

  /**
   * Holds the visibility-state listener; onVisibilityStateChanged is the method that reads it.
   */
  private OnModelVisibilityStateChangedListener<VideoResourceItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener_Epoxy_GeneratedModel;

  /**
   * Holds the percentage-and-pixel visibility listener; onVisibilityChanged is the method that
   * reads it.
   */
  private OnModelVisibilityChangedListener<VideoResourceItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> visibilityStateChangedListener_Epoxy_GeneratedModel;

  private String text_String;

  /**
   * Any int is accepted and it goes into equals and hashCode by value, so a different icon makes
   * Epoxy see the row as changed.
   */
  private int iconResId_Int;

  private View.OnClickListener onClick_OnClickListener;

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * The superclass check runs first; then text and iconResId are compared by value. Two rows with
   * equal text and icon but different non-null click listeners therefore still count as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VideoResourceItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VideoResourceItemModel that = (VideoResourceItemModel) o;
    // Listeners are compared only by whether they are set.
    if ((boundListener_Epoxy_GeneratedModel == null) != (that.boundListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((unboundListener_Epoxy_GeneratedModel == null) != (that.unboundListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((visibilityChangedListener_Epoxy_GeneratedModel == null) != (that.visibilityChangedListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((visibilityStateChangedListener_Epoxy_GeneratedModel == null) != (that.visibilityStateChangedListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if (text_String != null ? !text_String.equals(that.text_String) : that.text_String != null) {
      return false;
    }
    if (iconResId_Int != that.iconResId_Int) {
      return false;
    }
    if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Full bind: setVariable returns false when the layout has no variable of that name, and each
   * throw turns that into an immediate failure. The layout must declare text, iconResId and
   * onClick.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(BindingVariables.text, text_String)) {
      throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BindingVariables.iconResId, iconResId_Int)) {
      throw new IllegalStateException("The attribute iconResId was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BindingVariables.onClick, onClick_OnClickListener)) {
      throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Mirrors equals so that equal models hash alike, with each listener adding only 0 or 1.
   * Example: with super hash h, no lifecycle listeners, null text, iconResId 5 and a click
   * listener set, the steps give 31^7·h + 156, wrapping on int overflow.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (unboundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (text_String != null ? text_String.hashCode() : 0);
    result = 31 * result + iconResId_Int;
    result = 31 * result + (onClick_OnClickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Partial rebind: if the previous model is of another type, it falls back to the full bind.
   * Otherwise it sets only the variables that differ. The click listener is set again only when it
   * goes from null to set or back.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof VideoResourceItemModel)) {
      setDataBindingVariables(binding);
      return;
    }
    VideoResourceItemModel that = (VideoResourceItemModel) previousModel;
    if (text_String != null ? !text_String.equals(that.text_String) : that.text_String != null) {
      binding.setVariable(BindingVariables.text, text_String);
    }
    if (iconResId_Int != that.iconResId_Int) {
      binding.setVariable(BindingVariables.iconResId, iconResId_Int);
    }
    if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
      binding.setVariable(BindingVariables.onClick, onClick_OnClickListener);
    }
  }

  /**
   * The superclass unbind runs first, so the unbound listener runs after that work is done.
   */
  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    OnModelUnboundListener<VideoResourceItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener = unboundListener_Epoxy_GeneratedModel;
    if (listener != null)  {
      listener.onModelUnbound(this, holder);
    }
  }

  /**
   * The bound listener runs before the check, so a listener that changes this model makes the
   * check report a change during the bind call.
   */
  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    OnModelBoundListener<VideoResourceItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener = boundListener_Epoxy_GeneratedModel;
    if (listener != null)  {
      listener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Runs before binding, so a change made between addTo and bind is reported together with the
   * row's position.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder parent, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * onMutation runs before the write, which lets Epoxy's debug validation flag a change to a model
   * that is already added.
   */
  public VideoResourceItemModel iconResId(int iconResId) {
    {
      onMutation();
      this.iconResId_Int = iconResId;
    }
    return this;
  }

  /**
   * Sets the Epoxy id from a CharSequence by passing it to super.id.
   */
  public VideoResourceItemModel summary(CharSequence summary) {
    super.id(summary);
    return this;
  }

  /**
   * After the superclass adds the model, addWithDebugValidation gives the later
   * validateStateHasNotChangedSinceAdded checks their baseline.
   */
  @Override
  public void addTo(
      com.airbnb.epoxy.EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  /**
   * Only whether a listener is set affects equals, hashCode and partial rebinding, so swapping one
   * listener for another does not by itself mark the row as changed.
   */
  public VideoResourceItemModel onClick(View.OnClickListener onClick) {
    {
      onMutation();
      this.onClick_OnClickListener = onClick;
    }
    return this;
  }

  /**
   * The registered listener receives the visible sizes before the superclass handles them.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object) {
    OnModelVisibilityChangedListener<VideoResourceItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener = visibilityStateChangedListener_Epoxy_GeneratedModel;
    if (listener != null)  {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object) {
    OnModelVisibilityStateChangedListener<VideoResourceItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener = visibilityChangedListener_Epoxy_GeneratedModel;
    if (listener != null)  {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * null is allowed: equals treats two null texts as equal, and hashCode counts null as 0.
   */
  public VideoResourceItemModel text(String text) {
    {
      onMutation();
      this.text_String = text;
    }
    return this;
  }

  /**
   * Prints the three bound values, followed by the superclass's own string.
   */
  @Override
  public String toString() {
    return "ItemVideoResourceBindingModel_{"
        + "text=" + text_String
        + ", iconResId=" + iconResId_Int
        + ", onClick=" + onClick_OnClickListener
        + "}"
        + super.toString();
  }

  /**
   * The layout the row inflates; it must declare the text, iconResId and onClick variables that
   * the full bind sets.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.epoxy_layout_item_video_resource;
  }
}
