/*
 * Describes one tab row of a video detail list for the Epoxy library. The model holds two tab
 * labels, a nullable flag and two click handlers, and pushes them into the row layout's
 * data-binding variables. Setters store each value after onMutation, and the builder methods from
 * ClickableItemModelBuilder forward to those setters. Epoxy then adds, checks, binds and later
 * unbinds the model. equals and hashCode cover the same state the binding uses, so Epoxy's diffing
 * and its checks against changes after the model was added both rest on them.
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

/**
 * The ClickableItemModelBuilder methods use generic names, so code that knows only that interface
 * can fill this row.
 */
public  class VideoDetailTabModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ClickableItemModelBuilder {
  /**
   * The four lifecycle listeners are optional and each is checked for null before use; equals and
   * hashCode count only whether each one is set.
   */
  private OnModelBoundListener<VideoDetailTabModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
  private OnModelUnboundListener<VideoDetailTabModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;
  private OnModelVisibilityStateChangedListener<VideoDetailTabModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;
  private OnModelVisibilityChangedListener<VideoDetailTabModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;
  /**
   * Every bound value may be null: the layout receives null as is, and equals, hashCode and the
   * partial rebind each test null explicitly.
   */
  private String commentTabText;
  private String giftTabText;
  private Boolean currentListIsTip;
  private View.OnClickListener onClickGiftCommentTab;
  private View.OnClickListener onClickNormaCommentTab;

  @Override
  protected int getDefaultLayout() {
    return R.layout.epoxy_layout_item_video_detail_tab;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(BR.commentTabText, commentTabText)) {
      throw new IllegalStateException("The attribute commentTabText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.giftTabText, giftTabText)) {
      throw new IllegalStateException("The attribute giftTabText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.currentListIsTip, currentListIsTip)) {
      throw new IllegalStateException("The attribute currentListIsTip was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.onClickGiftCommentTab, onClickGiftCommentTab)) {
      throw new IllegalStateException("The attribute onClickGiftCommentTab was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.onClickNormaCommentTab, onClickNormaCommentTab)) {
      throw new IllegalStateException("The attribute onClickNormaCommentTab was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof VideoDetailTabModel)) {
      setDataBindingVariables(binding);
      return;
    }
    VideoDetailTabModel that = (VideoDetailTabModel) previousModel;
    if ((commentTabText == null) != (that.commentTabText == null) || (commentTabText != null && !commentTabText.equals(that.commentTabText))) {
      binding.setVariable(BR.commentTabText, commentTabText);
    }
    if ((giftTabText == null) != (that.giftTabText == null) || (giftTabText != null && !giftTabText.equals(that.giftTabText))) {
      binding.setVariable(BR.giftTabText, giftTabText);
    }
    if ((currentListIsTip == null) != (that.currentListIsTip == null) || (currentListIsTip != null && !currentListIsTip.equals(that.currentListIsTip))) {
      binding.setVariable(BR.currentListIsTip, currentListIsTip);
    }
    // Handlers count as changed only when they switch between null and non-null, the same rule
    // equals uses, so replacing one non-null handler with another does not rebind it.
    if ((onClickGiftCommentTab == null) != (that.onClickGiftCommentTab == null)) {
      binding.setVariable(BR.onClickGiftCommentTab, onClickGiftCommentTab);
    }
    if ((onClickNormaCommentTab == null) != (that.onClickNormaCommentTab == null)) {
      binding.setVariable(BR.onClickNormaCommentTab, onClickNormaCommentTab);
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }



  public VideoDetailTabModel setCommentTabText(String commentTabText) {
    // onMutation runs before the assignment, so Epoxy can refuse a change to a model that is
    // already added to a controller before any state is altered.
    onMutation();
    this.commentTabText = commentTabText;
    return this;
  }

  public VideoDetailTabModel setCurrentListIsTip(Boolean currentListIsTip) {
    onMutation();
    this.currentListIsTip = currentListIsTip;
    return this;
  }

  public VideoDetailTabModel setGiftTabText(String giftTabText) {
    onMutation();
    this.giftTabText = giftTabText;
    return this;
  }



  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // The bound listener runs first, and the check after it fails if the bind or the listener
    // changed the model's state since it was added.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder parent, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // Runs before any variable is bound, so a model changed after addTo is reported with this
    // message instead of being bound with altered data.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  public VideoDetailTabModel setId(long id) {
    super.id(id);
    return this;
  }

  public VideoDetailTabModel setSequence(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ClickableItemModelBuilder subtitle(String subtitle) {
    setCommentTabText(subtitle);
    return this;
  }

  @Override
  public ClickableItemModelBuilder label(String label) {
    setGiftTabText(label);
    return this;
  }

  public VideoDetailTabModel setOnClickGiftCommentTab(View.OnClickListener onClickGiftCommentTab) {
    onMutation();
    this.onClickGiftCommentTab = onClickGiftCommentTab;
    return this;
  }

  @Override
  public ClickableItemModelBuilder clickListener(View.OnClickListener handler) {
    setOnClickGiftCommentTab(handler);
    return this;
  }

  public VideoDetailTabModel setOnClickNormaCommentTab(View.OnClickListener onClickNormaCommentTab) {
    onMutation();
    this.onClickNormaCommentTab = onClickNormaCommentTab;
    return this;
  }



  @Override
  public void addTo(EpoxyController holder) {
    // The base addTo registers the model first, and addWithDebugValidation then records the state
    // that the pre-bind and post-bind checks compare against.
    super.addTo(holder);
    addWithDebugValidation(holder);
  }

  @Override
  public ClickableItemModelBuilder secondaryClickListener(View.OnClickListener handler) {
    setOnClickNormaCommentTab(handler);
    return this;
  }

  @Override
  public VideoDetailTabModel id(CharSequence sequence) {
    setSequence(sequence);
    return this;
  }

  @Override
  public ClickableItemModelBuilder expanded(Boolean expanded) {
    setCurrentListIsTip(expanded);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VideoDetailTabModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VideoDetailTabModel that = (VideoDetailTabModel) o;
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
    if (commentTabText != null ? !commentTabText.equals(that.commentTabText) : that.commentTabText != null) {
      return false;
    }
    if (giftTabText != null ? !giftTabText.equals(that.giftTabText) : that.giftTabText != null) {
      return false;
    }
    if (currentListIsTip != null ? !currentListIsTip.equals(that.currentListIsTip) : that.currentListIsTip != null) {
      return false;
    }
    if ((onClickGiftCommentTab == null) != (that.onClickGiftCommentTab == null)) {
      return false;
    }
    if ((onClickNormaCommentTab == null) != (that.onClickNormaCommentTab == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals, so equal models always hash alike. Each step computes 31 * previous +
    // contribution, where a listener or handler adds 1 if set and 0 if null. For example, a base
    // hash h with a bound listener gives 31*h+1 after this step. Overflow simply wraps.
    int _result = super.hashCode();
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (unboundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityListener != null ? 1 : 0);
    _result = 31 * _result + (commentTabText != null ? commentTabText.hashCode() : 0);
    _result = 31 * _result + (giftTabText != null ? giftTabText.hashCode() : 0);
    _result = 31 * _result + (currentListIsTip != null ? currentListIsTip.hashCode() : 0);
    _result = 31 * _result + (onClickGiftCommentTab != null ? 1 : 0);
    _result = 31 * _result + (onClickNormaCommentTab != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "ItemVideoDetailTabBindingModel_{"
        + "commentTabText=" + commentTabText
        + ", giftTabText=" + giftTabText
        + ", currentListIsTip=" + currentListIsTip
        + ", onClickGiftCommentTab=" + onClickGiftCommentTab
        + ", onClickNormaCommentTab=" + onClickNormaCommentTab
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
