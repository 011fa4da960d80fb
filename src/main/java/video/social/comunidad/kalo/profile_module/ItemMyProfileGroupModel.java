/*
 * Describes one data-bound list row for Epoxy. Callers chain builder methods to set an id, span
 * size, click listener and text, and Epoxy then inflates the row layout and binds the text and
 * click listener as layout variables. The text lives in the title field, while id(CharSequence)
 * and setTitle only set the base model id. equals and hashCode decide what Epoxy treats as a
 * changed row, and the two setDataBindingVariables overloads pick between binding everything and
 * binding only what differs.
 */
package video.social.comunidad.kalo.profile_module;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

public class ItemMyProfileGroupModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ProfileGroupModelBuilder {
  private OnModelBoundListener<ItemMyProfileGroupModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
  private OnModelUnboundListener<ItemMyProfileGroupModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;
  private OnModelVisibilityStateChangedListener<ItemMyProfileGroupModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ItemMyProfileGroupModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;

  public ItemMyProfileGroupModel() {
  }

  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  /**
   * A CharSequence id goes through setTitle to the base id, so it keys the model for diffing and
   * never reaches the title field shown in the layout.
   */
  @Override
  public ItemMyProfileGroupModel id(CharSequence id) {
    setTitle(id);
    return this;
  }

  @Override
  public ItemMyProfileGroupModel spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    setSpanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ProfileGroupModelBuilder onClick(
      View.OnClickListener onClick) {
    setOnClick(onClick);
    return this;
  }

  @Override
  public ProfileGroupModelBuilder text(String text) {
    setText(text);
    return this;
  }

  /**
   * Epoxy's diffing relies on this check. It compares base state first, then listeners by presence
   * only, title by value and onClick by presence, so two models holding different non-null click
   * listeners compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemMyProfileGroupModel)) return false;
    if (!super.equals(o)) return false;
    ItemMyProfileGroupModel that = (ItemMyProfileGroupModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  /**
   * This is the full bind. setVariable returns false when the layout declares no such variable,
   * and each false becomes an IllegalStateException, so a layout lacking title or onClick fails on
   * first bind.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(BindingVariables.title, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BindingVariables.onClick, onClick)) {
      throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Mirrors equals so equal models hash alike, adding one term per field as 31 * result + term.
   * With a base hash of 1, no listeners, a null title and a click listener set, the value runs
   * 923521, 28629151, then 887503682; larger values wrap around int silently.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  /**
   * Rebinds against the model the holder last showed. One of another class gets the full bind;
   * otherwise title is resent only when its value differs and onClick only when exactly one side
   * is null, so replacing one non-null listener with another is not pushed here.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof ItemMyProfileGroupModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemMyProfileGroupModel that = (ItemMyProfileGroupModel) previousModel;
    if (title != null ? !title.equals(that.title) : that.title != null) {
      binding.setVariable(BindingVariables.title, title);
    }
    if ((onClick == null) != (that.onClick == null)) {
      binding.setVariable(BindingVariables.onClick, onClick);
    }
  }

  /**
   * The optional bound listener runs first, then Epoxy compares the model with the state recorded
   * when it was added and reports any change made during binding.
   */
  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    OnModelBoundListener<ItemMyProfileGroupModel, DataBindingEpoxyModel.DataBindingHolder> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    OnModelUnboundListener<ItemMyProfileGroupModel, DataBindingEpoxyModel.DataBindingHolder> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  public ItemMyProfileGroupModel setId(long id) {
    super.id(id);
    return this;
  }

  public ItemMyProfileGroupModel setTitle(CharSequence title) {
    super.id(title);
    return this;
  }

  private String title;
  /**
   * onMutation comes before the write so Epoxy can reject changing a model already added to a
   * controller.
   */
  public ItemMyProfileGroupModel setOnClick(View.OnClickListener onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  private View.OnClickListener onClick;

  /**
   * addWithDebugValidation follows the base add so the pre- and post-bind checks have an added
   * state to compare against.
   */
  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    OnModelVisibilityChangedListener<ItemMyProfileGroupModel, DataBindingEpoxyModel.DataBindingHolder> listener = visibilityChangedListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth,
        visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
    OnModelVisibilityStateChangedListener<ItemMyProfileGroupModel, DataBindingEpoxyModel.DataBindingHolder> listener = visibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  public ItemMyProfileGroupModel setSpanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public ItemMyProfileGroupModel setText(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public String toString() {
    return "ItemMyProfileGroupBindingModel_{"
        + "title=" + title
        + ", onClick=" + onClick
        + "}"
        + super.toString();
  }

  /**
   * Layout Epoxy inflates for this row; it must declare title and onClick variables for the full
   * bind to pass.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.epoxy_layout_item_my_profile_group;
  }
}
