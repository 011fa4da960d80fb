/*
 * Builds one Epoxy row that binds a sign text, a click listener and two Integer values into the
 * epoxy_layout_item_social_sign data-binding layout. Callers fill it through the chained setters
 * or through the ProfileGroupModelBuilder2 methods, which forward to those setters. Each setter
 * calls onMutation first, so Epoxy can reject changes once the model is in a controller. equals
 * and hashCode feed Epoxy's diffing and mutation checks. The two setDataBindingVariables overloads
 * push either every variable or only those that differ from the previously bound model, and bind,
 * unbind and visibility events are passed on to optional listeners.
 */
package video.social.comunidad.kalo.profile_module;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class ItemSocialSignBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ProfileGroupModelBuilder2 {

  /**
   * The four bound values below are written only through setters that call onMutation, which is
   * what lets the hash checks in handlePreBind and handlePostBind catch edits made after the model
   * was added.
   */
  private String socialSign;
  private View.OnClickListener clickListener;
  private Integer showSelected;
  private Integer textColor;
  private OnModelBoundListener<ItemSocialSignBindingModel, DataBindingHolder> onBoundListener;
  private OnModelUnboundListener<ItemSocialSignBindingModel, DataBindingHolder> onUnboundListener;
  /**
   * Called from onVisibilityChanged with the percent and pixel sizes of the visible area.
   */
  private OnModelVisibilityChangedListener<ItemSocialSignBindingModel, DataBindingHolder> onVisibilityStateChangedListener;
  /**
   * Called from onVisibilityStateChanged with the visibility state int.
   */
  private OnModelVisibilityStateChangedListener<ItemSocialSignBindingModel, DataBindingHolder> onVisibilityChangedListener;

  @Override
  public ProfileGroupModelBuilder2 setOnClick(View.OnClickListener onClickListener) {
    return setOnClickListener(onClickListener);
  }

  @Override
  public ProfileGroupModelBuilder2 setIds(Number[] ids) {
    return ids(ids);
  }

  /**
   * Routes the builder's icon value into textColor, so the Integer passed here reaches the
   * layout's textColor variable.
   */
  @Override
  public ProfileGroupModelBuilder2 setIconResId(Integer integer) {
    return setTextColor(integer);
  }

  /**
   * Epoxy's differ treats two models as having the same content when this returns true. Listeners
   * count only by whether they are null, so swapping one non-null click listener for another
   * leaves the models equal and causes no rebind. socialSign, showSelected and textColor are
   * compared by value, with null equal only to null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemSocialSignBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemSocialSignBindingModel that = (ItemSocialSignBindingModel) o;
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null)
        != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if (socialSign != null ? !socialSign.equals(that.socialSign) : that.socialSign != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if (showSelected != null
        ? !showSelected.equals(that.showSelected)
        : that.showSelected != null) {
      return false;
    }
    if (textColor != null ? !textColor.equals(that.textColor) : that.textColor != null) {
      return false;
    }
    return true;
  }

  /**
   * Full bind writes all four variables. setVariable returns false when the layout declares no
   * variable with that id, so a layout lacking any of them fails here with IllegalStateException
   * instead of rendering without it.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    if (!dataBinding.setVariable(BR.socialSign, socialSign)) {
      throw new IllegalStateException(
          "The attribute socialSign was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(BR.onClick, clickListener)) {
      throw new IllegalStateException(
          "The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(BR.showSelected, showSelected)) {
      throw new IllegalStateException(
          "The attribute showSelected was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(BR.textColor, textColor)) {
      throw new IllegalStateException(
          "The attribute textColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Must agree with equals, so each listener adds only 1 or 0 for its presence. Example: with
   * super hash h and all four listeners null, the first four steps leave h*31^4 before socialSign,
   * clickListener, showSelected and textColor are folded in.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (socialSign != null ? socialSign.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (showSelected != null ? showSelected.hashCode() : 0);
    result = 31 * result + (textColor != null ? textColor.hashCode() : 0);
    return result;
  }

  /**
   * Partial rebind for a holder that last showed another model. If that model is of a different
   * class, every variable is set. Otherwise each one is set only when it differs: socialSign "A"
   * against a previous "A" is skipped, while showSelected 1 against a previous null is written.
   * The click listener is reset only when its null-ness changes, matching equals.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previouslyBoundModel) {
    if (!(previouslyBoundModel instanceof ItemSocialSignBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    ItemSocialSignBindingModel that = (ItemSocialSignBindingModel) previouslyBoundModel;
    if (socialSign != null ? !socialSign.equals(that.socialSign) : that.socialSign != null) {
      dataBinding.setVariable(BR.socialSign, socialSign);
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      dataBinding.setVariable(BR.onClick, clickListener);
    }
    if (showSelected != null
        ? !showSelected.equals(that.showSelected)
        : that.showSelected != null) {
      dataBinding.setVariable(BR.showSelected, showSelected);
    }
    if (textColor != null ? !textColor.equals(that.textColor) : that.textColor != null) {
      dataBinding.setVariable(BR.textColor, textColor);
    }
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * The bound listener runs first, then the hash is checked again, so state changed during the
   * bind is reported with this message.
   */
  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Compares the current hash with the one recorded at addTo, catching setter calls made between
   * adding and binding.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder controller, DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public ItemSocialSignBindingModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Routes the builder's count value into showSelected, which is bound to the layout variable of
   * that name.
   */
  @Override
  public ProfileGroupModelBuilder2 setCountResId(Integer integer) {
    return setShowSelected(integer);
  }

  /**
   * Forms the id from several numbers through Epoxy's varargs id. setIds forwards here.
   */
  public ItemSocialSignBindingModel ids(Number... ids) {
    super.id(ids);
    return this;
  }

  public ItemSocialSignBindingModel setOnClickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  /**
   * After the normal add, addWithDebugValidation records the state that the pre-bind and post-bind
   * checks validate against.
   */
  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  /**
   * The listener sees the event before the superclass handling runs.
   */
  @Override
  public void onVisibilityChanged(
      float percentVisibleHeight,
      float percentVisibleWidth,
      int visibleHeight,
      int visibleWidth,
      DataBindingHolder holder) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityChanged(
          this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  public ItemSocialSignBindingModel setShowSelected(Integer showSelected) {
    onMutation();
    this.showSelected = showSelected;
    return this;
  }

  public ItemSocialSignBindingModel setSocialSign(String socialSign) {
    onMutation();
    this.socialSign = socialSign;
    return this;
  }

  @Override
  public String toString() {
    return "ItemSocialSignBindingModel_{"
        + "socialSign="
        + socialSign
        + ", onClick="
        + clickListener
        + ", showSelected="
        + showSelected
        + ", textColor="
        + textColor
        + "}"
        + super.toString();
  }

  public ItemSocialSignBindingModel setTextColor(Integer textColor) {
    onMutation();
    this.textColor = textColor;
    return this;
  }

  /**
   * Used when no other layout is chosen. It must declare the socialSign, onClick, showSelected and
   * textColor variables, or the full bind throws.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.epoxy_layout_item_social_sign;
  }

  /**
   * The title string becomes socialSign.
   */
  @Override
  public ProfileGroupModelBuilder2 setTitle(String string) {
    return setSocialSign(string);
  }
}
