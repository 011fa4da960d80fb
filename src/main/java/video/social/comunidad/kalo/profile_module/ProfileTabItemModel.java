/*
 * Describes a profile tab row for the epoxy_layout_item_profile_tab layout. It holds a
 * current-is-posts flag, an Integer tab text value, a posts title and two click listeners. It
 * implements ProfileTabModelBuilder: each interface setter delegates to a concrete setter, which
 * calls onMutation and assigns the field, and then returns the model as the interface type.
 * Binding, diffing, equality and the add and bind validation work as in the profile group row,
 * with listeners counted only by presence. setTitle never reaches the layout, because it becomes
 * the model id.
 */
package video.social.comunidad.kalo.profile_module;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class ProfileTabItemModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>,
        ProfileTabModelBuilder {
  /**
   * Optional lifecycle callbacks. Each is called only when non-null, and only whether it is set
   * counts in equals and hashCode.
   */
  private OnModelBoundListener<ProfileTabItemModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;

  private OnModelUnboundListener<ProfileTabItemModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<ProfileTabItemModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;

  private OnModelVisibilityChangedListener<ProfileTabItemModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

  /**
   * Primitive, so it defaults to false and is compared with != and hashed as 1 or 0.
   */
  private boolean currentIsPosts;

  /**
   * May be null; the value, null included, goes to the layout unchanged.
   */
  private Integer showTabText;

  private String postsTitle;

  private View.OnClickListener onClickMyPosts;

  private View.OnClickListener onClickMyLikedPosts;

  @Override
  protected int getDefaultLayout() {
    return R.layout.epoxy_layout_item_profile_tab;
  }

  /**
   * The text becomes the model id through setTitleText rather than a layout variable, so two tabs
   * built with the same title get the same id.
   */
  @Override
  public ProfileTabModelBuilder setTitle(CharSequence title) {
    this.setTitleText(title);
        return this;
  }

  /**
   * Stores the callback in the base model, where it can override the row's span size in a grid.
   */
  @Override
  public ProfileTabModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    this.setSpanSizeOverrideCallback(spanSizeOverrideCallback);
        return this;
  }

  /**
   * Routes the base id setter through setId, so a chained call still returns this model.
   */
  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ProfileTabItemModel)) {
      return false;
    }
    // The base model's own state must match before the tab fields are compared.
    if (!super.equals(o)) {
      return false;
    }
    ProfileTabItemModel that = (ProfileTabItemModel) o;
    // Listeners are compared only by presence, not by identity.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if (currentIsPosts != that.currentIsPosts) {
      return false;
    }
    if (showTabText != null ? !showTabText.equals(that.showTabText) : that.showTabText != null) {
      return false;
    }
    if (postsTitle != null ? !postsTitle.equals(that.postsTitle) : that.postsTitle != null) {
      return false;
    }
    // Replacing either tab listener with another non-null one does not make two models unequal.
    if ((onClickMyPosts == null) != (that.onClickMyPosts == null)) {
      return false;
    }
    if ((onClickMyLikedPosts == null) != (that.onClickMyLikedPosts == null)) {
      return false;
    }
    return true;
  }

  /**
   * Interface form of setCurrentIsPostsValue. It returns the builder type so chains typed as the
   * interface keep working.
   */
  @Override
  public ProfileTabModelBuilder setCurrentIsPosts(boolean currentIsPosts) {
    this.setCurrentIsPostsValue(currentIsPosts);
        return this;
  }

  /**
   * Binds every field and fails fast. setVariable returns false when the layout has no variable
   * with that BR id, and that becomes an IllegalStateException naming the attribute. The primitive
   * flag is boxed for the call.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(BR.currentIsPosts, currentIsPosts)) {
      throw new IllegalStateException(
          "The attribute currentIsPosts was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showTabText, showTabText)) {
      throw new IllegalStateException(
          "The attribute showTabText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.postsTitle, postsTitle)) {
      throw new IllegalStateException(
          "The attribute postsTitle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.onClickMyPosts, onClickMyPosts)) {
      throw new IllegalStateException(
          "The attribute onClickMyPosts was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.onClickMyLikedPosts, onClickMyLikedPosts)) {
      throw new IllegalStateException(
          "The attribute onClickMyLikedPosts was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Mirrors equals so equal models hash alike. currentIsPosts adds 1 when true and 0 when false.
   * Listeners add 1 only when set, and null Integer or String fields add 0.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (currentIsPosts ? 1 : 0);
    result = 31 * result + (showTabText != null ? showTabText.hashCode() : 0);
    result = 31 * result + (postsTitle != null ? postsTitle.hashCode() : 0);
    result = 31 * result + (onClickMyPosts != null ? 1 : 0);
    result = 31 * result + (onClickMyLikedPosts != null ? 1 : 0);
    return result;
  }

  /**
   * Partial rebind against the model previously shown in this view. A model of another type falls
   * back to the full bind. Otherwise each field is set only when it differs by the equals test,
   * and setVariable's result is not checked.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof ProfileTabItemModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ProfileTabItemModel that = (ProfileTabItemModel) previousModel;
    if (currentIsPosts != that.currentIsPosts) {
      binding.setVariable(BR.currentIsPosts, currentIsPosts);
    }
    if (showTabText != null ? !showTabText.equals(that.showTabText) : that.showTabText != null) {
      binding.setVariable(BR.showTabText, showTabText);
    }
    if (postsTitle != null ? !postsTitle.equals(that.postsTitle) : that.postsTitle != null) {
      binding.setVariable(BR.postsTitle, postsTitle);
    }
    // Tab listeners are set only when their presence changes, so a different non-null listener
    // leaves the binding's current one in place.
    if ((onClickMyPosts == null) != (that.onClickMyPosts == null)) {
      binding.setVariable(BR.onClickMyPosts, onClickMyPosts);
    }
    if ((onClickMyLikedPosts == null) != (that.onClickMyLikedPosts == null)) {
      binding.setVariable(BR.onClickMyLikedPosts, onClickMyLikedPosts);
    }
  }

  /**
   * The base unbind runs before the unbound listener is notified.
   */
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Interface form of setShowTabTextValue, returning the builder type.
   */
  @Override
  public ProfileTabModelBuilder setShowTabText(Integer showTabText) {
    this.setShowTabTextValue(showTabText);
        return this;
  }

  /**
   * Concrete setters call onMutation first, so Epoxy can reject changes to an added model, then
   * assign the field and return this model's own type.
   */
  public ProfileTabItemModel setCurrentIsPostsValue(boolean currentIsPosts) {
    onMutation();
    this.currentIsPosts = currentIsPosts;
    return this;
  }

  public ProfileTabItemModel setShowTabTextValue(Integer showTabText) {
    onMutation();
    this.showTabText = showTabText;
    return this;
  }

  public ProfileTabItemModel setPostsTitleValue(String postsTitle) {
    onMutation();
    this.postsTitle = postsTitle;
    return this;
  }

  /**
   * Field names and setter names differ here. The interface methods setOnClickMyPosts and
   * setOnClickMyLikedPosts both route to these two setters.
   */
  public ProfileTabItemModel setMyPostsClickListener(View.OnClickListener onClickMyPosts) {
    onMutation();
    this.onClickMyPosts = onClickMyPosts;
        return this;
  }

  public ProfileTabItemModel setMyLikedPostsClickListener(
      View.OnClickListener onClickMyLikedPosts) {
    onMutation();
    this.onClickMyLikedPosts = onClickMyLikedPosts;
        return this;
  }

  /**
   * After binding, notifies the bound listener with the position. It then checks that the bind
   * left the model's state as it was when added.
   */
  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Before binding, checks that the model was not changed since addTo recorded it.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public ProfileTabItemModel setId(long id) {
    super.id(id);
    return this;
  }

  /**
   * Adds the model and then records its state for the bind-time validation checks.
   */
  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  @Override
  public ProfileTabModelBuilder setOnClickMyPosts(View.OnClickListener onClickMyPosts) {
    this.setMyPostsClickListener(onClickMyPosts);
        return this;
  }

  /**
   * The listener is told before the base class, and visibility state changes follow the same
   * order.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public ProfileTabModelBuilder setOnClickMyLikedPosts(View.OnClickListener onClickMyLikedPosts) {
    this.setMyLikedPostsClickListener(onClickMyLikedPosts);
        return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  /**
   * The prefix names the binding model type, and the base model's text follows the closing brace.
   */
  @Override
  public String toString() {
    return "ItemProfileTabBindingModel_{"
        + "currentIsPosts=" + currentIsPosts
        + ", showTabText=" + showTabText
        + ", postsTitle=" + postsTitle
        + ", onClickMyPosts=" + onClickMyPosts
        + ", onClickMyLikedPosts=" + onClickMyLikedPosts
        + "}"
        + super.toString();
  }

  /**
   * Uses the base id(CharSequence) overload, which derives a numeric id from the text. It replaces
   * any id set earlier through setId.
   */
  public ProfileTabItemModel setTitleText(CharSequence titleText) {
    super.id(titleText);
    return this;
  }

  /**
   * Hands the callback to the base spanSizeOverride, which then controls the row's span in a grid.
   */
  public ProfileTabItemModel setSpanSizeOverrideCallback(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  /**
   * Interface form of setPostsTitleValue, returning the builder type.
   */
  @Override
  public ProfileTabModelBuilder setPostsTitle(String postsTitle) {
    this.setPostsTitleValue(postsTitle);
        return this;
  }
}
