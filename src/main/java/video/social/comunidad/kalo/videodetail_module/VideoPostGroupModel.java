/*
 * Binds a group row of the video detail list, a group name and a click handler, into the row
 * layout's data-binding variables through the Epoxy library. Values arrive through setters guarded
 * by onMutation, and are pushed to the binding in full or, when the previous model is the same
 * type, only where they changed. equals and hashCode track that same state, so Epoxy's diff and
 * its check that a model was not changed after being added both work from it.
 */
package video.social.comunidad.kalo.videodetail_module;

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

public  class VideoPostGroupModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  private OnModelBoundListener<VideoPostGroupModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
  private OnModelUnboundListener<VideoPostGroupModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;
  private OnModelVisibilityStateChangedListener<VideoPostGroupModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;
  private OnModelVisibilityChangedListener<VideoPostGroupModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;
  /**
   * May be null; the layout receives it unchanged, and equality treats two nulls as equal.
   */
  private String groupName;
  /**
   * Only its presence matters to equals, hashCode and rebinding, not which listener object it is.
   */
  private View.OnClickListener onClickGroup;

  @Override
  protected int getDefaultLayout() {
    return R.layout.epoxy_layout_item_video_post_group;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout lacks the variable, which turns a model and layout
    // mismatch into an IllegalStateException at the first bind.
    if (!binding.setVariable(BR.groupName, groupName)) {
      throw new IllegalStateException("The attribute groupName was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.onClickGroup, onClickGroup)) {
      throw new IllegalStateException("The attribute onClickGroup was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof VideoPostGroupModel)) {
      setDataBindingVariables(binding);
      return;
    }
    VideoPostGroupModel that = (VideoPostGroupModel) previousModel;
    if ((groupName == null) != (that.groupName == null) || (groupName != null && !groupName.equals(that.groupName))) {
      binding.setVariable(BR.groupName, groupName);
    }
    // A new non-null handler replacing an old non-null one counts as unchanged here, in line with
    // equals.
    if ((onClickGroup == null) != (that.onClickGroup == null)) {
      binding.setVariable(BR.onClickGroup, onClickGroup);
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    // The base unbind runs first, and the listener is called only when one is set.
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }



  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // Listener before validation, so changes made to the model's state during the bound callback
    // are caught by the check that follows.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }



  @Override
  public void handlePreBind(EpoxyViewHolder parent, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // Fails before binding if the model changed after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  public VideoPostGroupModel setId(long id) {
    super.id(id);
    return this;
  }

  public VideoPostGroupModel setSequence(CharSequence key) {
    super.id(key);
    return this;
  }



  @Override
  public void addTo(EpoxyController holder) {
    // The order matters: the model is added through the base class, and only then is its state
    // recorded for the later bind checks.
    super.addTo(holder);
    addWithDebugValidation(holder);
  }

  public VideoPostGroupModel setGroupName(String groupName) {
    // onMutation precedes the write, so a model already added to a controller can be rejected
    // before its state changes.
    onMutation();
    this.groupName = groupName;
    return this;
  }

  public VideoPostGroupModel setOnClickGroup(View.OnClickListener onClickGroup) {
    onMutation();
    this.onClickGroup = onClickGroup;
    return this;
  }



  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VideoPostGroupModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VideoPostGroupModel that = (VideoPostGroupModel) o;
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
    if (groupName != null ? !groupName.equals(that.groupName) : that.groupName != null) {
      return false;
    }
    if ((onClickGroup == null) != (that.onClickGroup == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Keeps hashCode consistent with equals. Each field adds to 31 * previous, and listeners and
    // the handler contribute 1 when set and 0 when null. For example, with no listeners set, a
    // handler adds 1 in the last step.
    int _result = super.hashCode();
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (unboundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityListener != null ? 1 : 0);
    _result = 31 * _result + (groupName != null ? groupName.hashCode() : 0);
    _result = 31 * _result + (onClickGroup != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "ItemVideoPostGroupBindingModel_{"
        + "groupName=" + groupName
        + ", onClickGroup=" + onClickGroup
        + "}"
        + super.toString();
  }

  @Override
  public void onVisibilityStateChanged(int previouslyVisibleId, DataBindingEpoxyModel.DataBindingHolder object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, previouslyVisibleId);
    }
    super.onVisibilityStateChanged(previouslyVisibleId, object);
  }

  @Override
  public void onVisibilityChanged(float intersectingRatio, float intersectedRatio, int contentOffset, int containerHeight, DataBindingEpoxyModel.DataBindingHolder object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, intersectingRatio, intersectedRatio, contentOffset, containerHeight);
    }
    super.onVisibilityChanged(intersectingRatio, intersectedRatio, contentOffset, containerHeight, object);
  }
}
