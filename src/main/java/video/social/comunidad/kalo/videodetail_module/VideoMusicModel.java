/*
 * Binds a music row of the video detail list to its layout through the Epoxy library, passing one
 * text and one click handler in as data-binding variables. Setters store each value after
 * onMutation. On binding, Epoxy pushes either every variable or only the ones that changed since
 * the previous model. equals and hashCode describe exactly that state, so diffing and the checks
 * against changes after the model was added match what is bound.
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

public  class VideoMusicModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  private OnModelBoundListener<VideoMusicModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
  private OnModelUnboundListener<VideoMusicModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;
  private OnModelVisibilityStateChangedListener<VideoMusicModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;
  private OnModelVisibilityChangedListener<VideoMusicModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;
  /**
   * Nullable, and compared by value in equals, in hashCode and on rebind.
   */
  private String text;
  private View.OnClickListener onClick;

  @Override
  protected int getDefaultLayout() {
    return R.layout.epoxy_layout_item_video_music;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // A false result means the layout has no variable with that id, so a layout that does not
    // match this model fails on the first bind.
    if (!binding.setVariable(BR.text, text)) {
      throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.onClick, onClick)) {
      throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof VideoMusicModel)) {
      setDataBindingVariables(binding);
      return;
    }
    VideoMusicModel that = (VideoMusicModel) previousModel;
    if ((text == null) != (that.text == null) || (text != null && !text.equals(that.text))) {
      binding.setVariable(BR.text, text);
    }
    // The handler is pushed only when it switches between null and non-null, the same rule equals
    // applies.
    if ((onClick == null) != (that.onClick == null)) {
      binding.setVariable(BR.onClick, onClick);
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }



  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // The bound listener is notified before the check, so any state it changes after the model was
    // added makes the check fail.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }



  @Override
  public void handlePreBind(EpoxyViewHolder parent, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  public VideoMusicModel setId(long id) {
    super.id(id);
    return this;
  }

  public VideoMusicModel setSequence(CharSequence key) {
    super.id(key);
    return this;
  }

  public VideoMusicModel setOnClick(View.OnClickListener onClick) {
    // onMutation runs before the store, so Epoxy can refuse a change to a model that is already in
    // a controller.
    onMutation();
    this.onClick = onClick;
    return this;
  }



  @Override
  public void addTo(EpoxyController holder) {
    // Registration in the base addTo comes first, and addWithDebugValidation then records the
    // state that handlePreBind and handlePostBind compare with.
    super.addTo(holder);
    addWithDebugValidation(holder);
  }

  public VideoMusicModel setText(String text) {
    onMutation();
    this.text = text;
    return this;
  }



  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VideoMusicModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VideoMusicModel that = (VideoMusicModel) o;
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
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (unboundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityListener != null ? 1 : 0);
    _result = 31 * _result + (text != null ? text.hashCode() : 0);
    _result = 31 * _result + (onClick != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "ItemVideoMusicBindingModel_{"
        + "text=" + text
        + ", onClick=" + onClick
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
