/*
 * Binds a single text, memberCountText, into the epoxy_layout_item_group_member_count layout as an
 * Epoxy model. Callers fill it through the GroupMemberCountBuilder methods or the matching
 * setters, then add it to an EpoxyController. After that, the pre-bind and post-bind hooks check
 * that the model has not changed since it was added. A rebind against an earlier model of the same
 * type writes the text only when it differs. equals and hashCode compare the text by value and the
 * lifecycle listeners only by whether they are set.
 */
package video.social.comunidad.kalo;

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

/**
 * Implementing GroupMemberCountBuilder lets callers fill the model through that interface. Its
 * methods return the interface, so calls can be chained.
 */
public class GroupMemberCountBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, GroupMemberCountBuilder {
  private OnModelBoundListener<GroupMemberCountBindingModel, DataBindingHolder> boundListener;

  private OnModelUnboundListener<GroupMemberCountBindingModel, DataBindingHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<GroupMemberCountBindingModel, DataBindingHolder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<GroupMemberCountBindingModel, DataBindingHolder> visibilityChangedListener;

  /**
   * This is the only value written into the layout. null is passed through to the layout as null.
   */
  private String memberCountText;

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model first. The debug step then records it, so that later changes
    // made outside a bind are caught by the validation in the bind hooks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingHolder object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void handlePostBind(DataBindingHolder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // The validation runs after the optional listener, so it also covers changes made by that
    // listener.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // Throws when the layout declares no variable with this id. The id must be the same one used
    // in the diff overload below.
    if (!dataBinding.setVariable(48, memberCountText)) {
      throw new IllegalStateException("The attribute memberCountText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  // Rebinds the text only when it differs from the previously bound model.
  @SuppressWarnings("unchecked")
  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to compare, so the full bind runs,
    // including its missing-variable check.
    if (!(previousModel instanceof GroupMemberCountBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    GroupMemberCountBindingModel that = (GroupMemberCountBindingModel) previousModel;
    // For example, "12 members" followed by "12 members" writes nothing, and "12 members" followed
    // by null writes null.
    if ((memberCountText == null) != (that.memberCountText == null) || (memberCountText != null && !memberCountText.equals(that.memberCountText))) {
      dataBinding.setVariable(48, memberCountText);
    }
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GroupMemberCountBindingModel)) return false;
    // Superclass equality is checked before the listener presence and the text, so a model of any
    // other class is never equal to this one.
    if (!super.equals(o)) return false;
    GroupMemberCountBindingModel that = (GroupMemberCountBindingModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if (memberCountText != null ? !memberCountText.equals(that.memberCountText) : that.memberCountText != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listeners add 1 or 0 to the hash, so it agrees with the presence-only equality in equals.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (memberCountText != null ? memberCountText.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ItemGroupMemberCountBindingModel_{"
        + "memberCountText=" + memberCountText
        + "}"
        + super.toString();
  }

  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  public GroupMemberCountBindingModel setId(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GroupMemberCountBuilder bindMemberCountSequence(CharSequence memberCountSequence) {
    // The sequence only sets the model id and is never written to the layout.
    setMemberCountSequence(memberCountSequence);
    return this;
  }

  public GroupMemberCountBindingModel setMemberCountSequence(CharSequence memberCountSequence) {
    // Goes to the inherited id(CharSequence), which derives the model id from the text. Unlike
    // setMemberCountText, it does not call onMutation().
    super.id(memberCountSequence);
    return this;
  }

  @Override
  public GroupMemberCountBuilder bindMemberCountText(String memberCountText) {
    setMemberCountText(memberCountText);
    return this;
  }

  public GroupMemberCountBindingModel setMemberCountText(String memberCountText) {
    // onMutation() runs before the assignment, so that a change made after the model was added can
    // be detected.
    onMutation();
    this.memberCountText = memberCountText;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // This layout must declare the variable that both setDataBindingVariables overloads write.
    return R.layout.epoxy_layout_item_group_member_count;
  }
}
