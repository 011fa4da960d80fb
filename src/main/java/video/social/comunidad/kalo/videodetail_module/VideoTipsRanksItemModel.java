/*
 * Epoxy list-item model that binds a count text, an onClickTop123 listener and a list of RanksItem
 * into the epoxy_layout_item_video_tips_ranks layout. It also fulfils VideoTipsRanksModelBuilder
 * by forwarding each builder call to its matching setter. The stored values reach Epoxy's diffing
 * through equals and hashCode, and reach the binding through the two setDataBindingVariables
 * overloads. There peoplesCountText is bound as sendGiftPeoplesCountText and the list as
 * topRanksItem. Setters call onMutation first, and bind hooks check the state against its value
 * when the model was added.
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

import java.util.List;

import video.social.comunidad.kalo.retrofit.schema.RanksItem;

public class VideoTipsRanksItemModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>, VideoTipsRanksModelBuilder {
  private OnModelBoundListener<VideoTipsRanksItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> boundListener_Epoxy_GeneratedModel;

  private OnModelUnboundListener<VideoTipsRanksItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> unboundListener_Epoxy_GeneratedModel;

  private OnModelVisibilityStateChangedListener<VideoTipsRanksItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener_Epoxy_GeneratedModel;

  private OnModelVisibilityChangedListener<VideoTipsRanksItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> visibilityStateChangedListener_Epoxy_GeneratedModel;

  private String peoplesCountText_String;

  private View.OnClickListener onClickTop123_OnClickListener;

  /**
   * The list reference is kept as given, not copied. Because hashCode reads its items, changing
   * the list after the model is added makes the pre- or post-bind check fail.
   */
  private List<RanksItem> topRanks_List;

  /**
   * Builder entry point: it delegates to setOnClickTop123 and returns the builder type, so
   * interface callers can keep chaining.
   */
  @Override
  public VideoTipsRanksModelBuilder onClickTop123(View.OnClickListener onClick) {
    setOnClickTop123(onClick);
    return this;
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Satisfies the builder's id(CharSequence) by routing to summary, which sets the Epoxy id.
   */
  @Override
  public VideoTipsRanksItemModel id(CharSequence id) {
    summary(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VideoTipsRanksItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VideoTipsRanksItemModel that = (VideoTipsRanksItemModel) o;
    // Listeners and the ranks list are compared only by whether they are set.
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
    // The count text is compared by value; a null text equals only another null text.
    if (peoplesCountText_String != null ? !peoplesCountText_String.equals(that.peoplesCountText_String) : that.peoplesCountText_String != null) {
      return false;
    }
    if ((onClickTop123_OnClickListener == null) != (that.onClickTop123_OnClickListener == null)) {
      return false;
    }
    // The ranks list is compared by its items, so a changed list is bound again.
    if (topRanks_List != null ? !topRanks_List.equals(that.topRanks_List) : that.topRanks_List != null) {
      return false;
    }
    return true;
  }

  /**
   * Full bind: a false return from setVariable means the layout lacks that variable name, and each
   * miss throws. The layout must declare sendGiftPeoplesCountText, onClickTop123 and topRanksItem.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(BindingVariables.sendGiftPeoplesCountText, peoplesCountText_String)) {
      throw new IllegalStateException("The attribute sendGiftPeoplesCountText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BindingVariables.onClickTop123, onClickTop123_OnClickListener)) {
      throw new IllegalStateException("The attribute onClickTop123 was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BindingVariables.topRanksItem, topRanks_List)) {
      throw new IllegalStateException("The attribute topRanksItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Hashes the same fields equals compares, with the list adding its element-based hash. Example:
   * a null list adds 0 while an empty list adds 1, so null and empty lists hash apart and are also
   * unequal.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (unboundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (peoplesCountText_String != null ? peoplesCountText_String.hashCode() : 0);
    result = 31 * result + (onClickTop123_OnClickListener != null ? 1 : 0);
    result = 31 * result + (topRanks_List != null ? topRanks_List.hashCode() : 0);
    return result;
  }

  /**
   * Partial rebind: if the previous model is of another type, it falls back to the full bind.
   * Otherwise it sets only what differs. A new list holding equal items is not bound again, and
   * the click listener is rebound only when it goes from null to set or back.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof VideoTipsRanksItemModel)) {
      setDataBindingVariables(binding);
      return;
    }
    VideoTipsRanksItemModel that = (VideoTipsRanksItemModel) previousModel;
    if (peoplesCountText_String != null ? !peoplesCountText_String.equals(that.peoplesCountText_String) : that.peoplesCountText_String != null) {
      binding.setVariable(BindingVariables.sendGiftPeoplesCountText, peoplesCountText_String);
    }
    if ((onClickTop123_OnClickListener == null) != (that.onClickTop123_OnClickListener == null)) {
      binding.setVariable(BindingVariables.onClickTop123, onClickTop123_OnClickListener);
    }
    if (topRanks_List != null ? !topRanks_List.equals(that.topRanks_List) : that.topRanks_List != null) {
      binding.setVariable(BindingVariables.topRanksItem, topRanks_List);
    }
  }

  /**
   * The raw List parameter is handed straight to setTopRanks through an unchecked conversion, so
   * its element type is not verified here.
   */
  @Override
  public VideoTipsRanksModelBuilder topRanks(List topRanks) {
    setTopRanks(topRanks);
    return this;
  }

  /**
   * The superclass unbind runs before the optional unbound listener.
   */
  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    OnModelUnboundListener<VideoTipsRanksItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener = unboundListener_Epoxy_GeneratedModel;
    if (listener != null)  {
      listener.onModelUnbound(this, holder);
    }
  }

  /**
   * The bound listener runs before the check, so any change it makes to this model is reported as
   * a change during the bind call.
   */
  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    OnModelBoundListener<VideoTipsRanksItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener = boundListener_Epoxy_GeneratedModel;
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
   * Sets the Epoxy id from a CharSequence; both id(CharSequence) and callers reach the id through
   * here.
   */
  public VideoTipsRanksItemModel summary(CharSequence summary) {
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
   * onMutation precedes the write. Only whether the listener is set matters to equals, hashCode
   * and partial rebinding.
   */
  public VideoTipsRanksItemModel setOnClickTop123(View.OnClickListener onClick) {
    {
      onMutation();
      this.onClickTop123_OnClickListener = onClick;
    }
    return this;
  }

  /**
   * The registered listener gets the visible sizes before the superclass handles them.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object) {
    OnModelVisibilityChangedListener<VideoTipsRanksItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener = visibilityStateChangedListener_Epoxy_GeneratedModel;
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
    OnModelVisibilityStateChangedListener<VideoTipsRanksItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener = visibilityChangedListener_Epoxy_GeneratedModel;
    if (listener != null)  {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * The value is stored under this name but bound and printed as sendGiftPeoplesCountText.
   */
  public VideoTipsRanksItemModel peoplesCountText(String peoplesCountText) {
    {
      onMutation();
      this.peoplesCountText_String = peoplesCountText;
    }
    return this;
  }

  /**
   * onMutation precedes the write; a null list is allowed and binds topRanksItem as null.
   */
  public VideoTipsRanksItemModel setTopRanks(List<RanksItem> topRanks) {
    {
      onMutation();
      this.topRanks_List = topRanks;
    }
    return this;
  }

  /**
   * Prints the values under their layout variable names, followed by the superclass's string.
   */
  @Override
  public String toString() {
    return "ItemVideoTipsRanksBindingModel_{"
        + "sendGiftPeoplesCountText=" + peoplesCountText_String
        + ", onClickTop123=" + onClickTop123_OnClickListener
        + ", topRanksItem=" + topRanks_List
        + "}"
        + super.toString();
  }

  /**
   * The layout the row inflates; it must declare the three variables the full bind sets.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.epoxy_layout_item_video_tips_ranks;
  }

  /**
   * Builder alias that stores the text through peoplesCountText.
   */
  @Override
  public VideoTipsRanksModelBuilder sendGiftPeoplesCountText(String text) {
    peoplesCountText(text);
    return this;
  }
}
