/*
 * Describes one profile group row for an Epoxy RecyclerView list. It holds an icon string, a
 * member count text, a title, a click listener and a boxed admin flag, and pushes them into the
 * epoxy_layout_item_profile_group data binding layout. Callers chain the setters, give the model
 * an id and add it to an EpoxyController; addTo records the model's state so the pre-bind and
 * post-bind checks can detect later changes. The full bind sets every layout variable, while the
 * diffing bind sets only fields that differ from the previously bound model.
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

public class ProfileGroupItemModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Optional lifecycle callbacks. Each is called only when non-null, and only whether it is set
   * counts in equals and hashCode.
   */
  private OnModelBoundListener<ProfileGroupItemModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;

  private OnModelUnboundListener<ProfileGroupItemModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<ProfileGroupItemModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;

  private OnModelVisibilityChangedListener<ProfileGroupItemModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

  private String groupIcon;

  private String groupMemberCountText;

  private String title;

  private View.OnClickListener onClick;

  /**
   * Boxed, so it can be null; null equals only null in equals, and a null is passed to the layout
   * unchanged.
   */
  private Boolean isAdmin;

  @Override
  protected int getDefaultLayout() {
    return R.layout.epoxy_layout_item_profile_group;
  }

  /**
   * Routes the base id setter through setId, which calls the base id, so a chained call still
   * returns this model.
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
    if (!(o instanceof ProfileGroupItemModel)) {
      return false;
    }
    // The base model's own state must match before any field of this row is compared.
    if (!super.equals(o)) {
      return false;
    }
    ProfileGroupItemModel that = (ProfileGroupItemModel) o;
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
    if (groupIcon != null ? !groupIcon.equals(that.groupIcon) : that.groupIcon != null) {
      return false;
    }
    if (groupMemberCountText != null
        ? !groupMemberCountText.equals(that.groupMemberCountText)
        : that.groupMemberCountText != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    // Two models holding different non-null click listeners are equal here, so swapping one
    // listener for another does not count as a change.
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    if (isAdmin != null ? !isAdmin.equals(that.isAdmin) : that.isAdmin != null) {
      return false;
    }
    return true;
  }

  /**
   * Binds every field and fails fast. setVariable returns false when the layout declares no
   * variable with that BR id, and that becomes an IllegalStateException naming the attribute.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(BR.groupIcon, groupIcon)) {
      throw new IllegalStateException(
          "The attribute groupIcon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.groupMemberCountText, groupMemberCountText)) {
      throw new IllegalStateException(
          "The attribute groupMemberCountText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.title, title)) {
      throw new IllegalStateException(
          "The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.onClick, onClick)) {
      throw new IllegalStateException(
          "The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.isAdmin, isAdmin)) {
      throw new IllegalStateException(
          "The attribute isAdmin was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Mirrors equals field by field, so equal models hash alike. Listeners add 1 when set and 0 when
   * null, and a null string or isAdmin adds 0. For example, two models that differ only in which
   * non-null onClick they hold get the same hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (groupIcon != null ? groupIcon.hashCode() : 0);
    result = 31 * result + (groupMemberCountText != null ? groupMemberCountText.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    result = 31 * result + (isAdmin != null ? isAdmin.hashCode() : 0);
    return result;
  }

  /**
   * Partial rebind for when Epoxy passes the model previously shown in this view. If that model is
   * of another type, everything goes through the full bind. Otherwise each field is set only when
   * it differs by the same test equals uses, and unlike the full bind, setVariable's result is not
   * checked.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof ProfileGroupItemModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ProfileGroupItemModel that = (ProfileGroupItemModel) previousModel;
    if (groupIcon != null ? !groupIcon.equals(that.groupIcon) : that.groupIcon != null) {
      binding.setVariable(BR.groupIcon, groupIcon);
    }
    if (groupMemberCountText != null
        ? !groupMemberCountText.equals(that.groupMemberCountText)
        : that.groupMemberCountText != null) {
      binding.setVariable(BR.groupMemberCountText, groupMemberCountText);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      binding.setVariable(BR.title, title);
    }
    // The listener is set only when it goes from null to set or back, so replacing one non-null
    // listener with another leaves the binding's current listener in place.
    if ((onClick == null) != (that.onClick == null)) {
      binding.setVariable(BR.onClick, onClick);
    }
    if (isAdmin != null ? !isAdmin.equals(that.isAdmin) : that.isAdmin != null) {
      binding.setVariable(BR.isAdmin, isAdmin);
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
   * Each setter calls onMutation before assigning, which lets Epoxy reject a change to a model
   * already added to a controller, and then returns this for chaining.
   */
  public ProfileGroupItemModel setGroupIcon(String groupIcon) {
    onMutation();
    this.groupIcon = groupIcon;
        return this;
  }

  public ProfileGroupItemModel setGroupMemberCountText(String groupMemberCountText) {
    onMutation();
    this.groupMemberCountText = groupMemberCountText;
        return this;
  }

  public ProfileGroupItemModel setTitle(String title) {
    onMutation();
    this.title = title;
        return this;
  }

  public ProfileGroupItemModel setOnClick(View.OnClickListener onClick) {
    onMutation();
    this.onClick = onClick;
        return this;
  }

  public ProfileGroupItemModel setIsAdmin(Boolean isAdmin) {
    onMutation();
    this.isAdmin = isAdmin;
        return this;
  }

  /**
   * After binding, notifies the bound listener with the adapter position. It then verifies that
   * neither the bind nor the listener changed the model's state since it was added.
   */
  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Before binding, checks that the model was not changed between addTo and this bind. The message
   * tells this case apart from the post-bind check.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public ProfileGroupItemModel setId(long id) {
    super.id(id);
    return this;
  }

  /**
   * Adds the model and then records it for debug validation. That record is what the pre-bind and
   * post-bind checks compare against.
   */
  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  /**
   * Builds one id from several numbers through the base id(Number...) overload, for rows keyed by
   * more than one value.
   */
  public ProfileGroupItemModel setIds(Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * The listener is told before the base class, and the same order holds for visibility state
   * changes below.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  /**
   * The prefix names the binding model type rather than this class, and the base model's own text
   * is appended after the closing brace.
   */
  @Override
  public String toString() {
    return "ItemProfileGroupBindingModel_{"
        + "groupIcon=" + groupIcon
        + ", groupMemberCountText=" + groupMemberCountText
        + ", title=" + title
        + ", onClick=" + onClick
        + ", isAdmin=" + isAdmin
        + "}"
        + super.toString();
  }
}
