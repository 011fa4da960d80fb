/*
 * Epoxy list-item model that binds two strings, views and time, into the
 * epoxy_layout_item_video_views layout. Both strings take part by value in equals and hashCode,
 * which Epoxy's diffing uses to spot changed rows. The partial setDataBindingVariables pushes only
 * the string that differs from the previous model. Setters call onMutation before writing, and the
 * pre- and post-bind hooks check that the state has not changed since the model was added. The
 * lifecycle and visibility listeners are invoked only when set.
 */
package video.social.comunidad.kalo.videodetail_module;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class VideoViewsItemModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  private OnModelBoundListener<VideoViewsItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> boundListener_Epoxy_GeneratedModel;

  private OnModelUnboundListener<VideoViewsItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> unboundListener_Epoxy_GeneratedModel;

  private OnModelVisibilityStateChangedListener<VideoViewsItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener_Epoxy_GeneratedModel;

  private OnModelVisibilityChangedListener<VideoViewsItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> visibilityStateChangedListener_Epoxy_GeneratedModel;

  /**
   * Bound to the layout variable views; null is allowed.
   */
  private String views_String;

  /**
   * Bound to the layout variable time; null is allowed.
   */
  private String _time_String;

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * After the superclass check and the listener-presence checks, only the two strings decide
   * equality, each compared by value with null equal to null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VideoViewsItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VideoViewsItemModel that = (VideoViewsItemModel) o;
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
    if (views_String != null ? !views_String.equals(that.views_String) : that.views_String != null) {
      return false;
    }
    if (_time_String != null ? !_time_String.equals(that._time_String) : that._time_String != null) {
      return false;
    }
    return true;
  }

  /**
   * Full bind: each setVariable that returns false means the layout lacks the variable, and it
   * throws. The layout must declare views and time.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(BindingVariables.views, views_String)) {
      throw new IllegalStateException("The attribute views was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BindingVariables.time, _time_String)) {
      throw new IllegalStateException("The attribute time was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Hashes the same fields equals compares. Example: with super hash h, no listeners and both
   * strings null, every step multiplies by 31 and adds 0, giving 31^6·h under int overflow.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (unboundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (views_String != null ? views_String.hashCode() : 0);
    result = 31 * result + (_time_String != null ? _time_String.hashCode() : 0);
    return result;
  }

  /**
   * Partial rebind: if the previous model is of another type, it falls back to the full bind.
   * Otherwise it sets only the strings whose value differs from the previous model.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof VideoViewsItemModel)) {
      setDataBindingVariables(binding);
      return;
    }
    VideoViewsItemModel that = (VideoViewsItemModel) previousModel;
    if (views_String != null ? !views_String.equals(that.views_String) : that.views_String != null) {
      binding.setVariable(BindingVariables.views, views_String);
    }
    if (_time_String != null ? !_time_String.equals(that._time_String) : that._time_String != null) {
      binding.setVariable(BindingVariables.time, _time_String);
    }
  }

  /**
   * The superclass unbind runs before the optional unbound listener.
   */
  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    OnModelUnboundListener<VideoViewsItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener = unboundListener_Epoxy_GeneratedModel;
    if (listener != null)  {
      listener.onModelUnbound(this, holder);
    }
  }

  /**
   * The bound listener runs before the check, so a change it makes to this model is reported as a
   * change during the bind call.
   */
  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    OnModelBoundListener<VideoViewsItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener = boundListener_Epoxy_GeneratedModel;
    if (listener != null)  {
      listener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Reports a change made between addTo and binding, together with the row's position.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder parent, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Sets the Epoxy id from a CharSequence by passing it to super.id.
   */
  public VideoViewsItemModel summary(CharSequence summary) {
    super.id(summary);
    return this;
  }

  /**
   * After the superclass adds the model, addWithDebugValidation sets the baseline that the
   * bind-time checks compare against.
   */
  @Override
  public void addTo(
      com.airbnb.epoxy.EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  /**
   * The registered listener hears the visible sizes before the superclass does.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object) {
    OnModelVisibilityChangedListener<VideoViewsItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener = visibilityStateChangedListener_Epoxy_GeneratedModel;
    if (listener != null)  {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * The registered state listener is told first, then the superclass.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object) {
    OnModelVisibilityStateChangedListener<VideoViewsItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener = visibilityChangedListener_Epoxy_GeneratedModel;
    if (listener != null)  {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * onMutation precedes the write, so a change to an already added model can be flagged.
   */
  public VideoViewsItemModel time(String _time) {
    {
      onMutation();
      this._time_String = _time;
    }
    return this;
  }

  /**
   * onMutation precedes the write; the value is compared by value in equals and in partial
   * rebinding.
   */
  public VideoViewsItemModel views(String views) {
    {
      onMutation();
      this.views_String = views;
    }
    return this;
  }

  /**
   * Prints both strings, followed by the superclass's own string.
   */
  @Override
  public String toString() {
    return "ItemVideoViewsBindingModel_{"
        + "views=" + views_String
        + ", time=" + _time_String
        + "}"
        + super.toString();
  }

  /**
   * The layout the row inflates; it must declare the views and time variables.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.epoxy_layout_item_video_views;
  }
}
