package video.social.comunidad.kalo.videodetail_module;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.n0;
import com.airbnb.epoxy.r0;
import com.airbnb.epoxy.s0;
import com.airbnb.epoxy.t0;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v;
import com.airbnb.epoxy.y;

import java.util.List;

import video.social.comunidad.kalo.retrofit.schema.RanksItem;

/**
 * Row model holding a people-count text, a click listener and a list of RanksItem. Only the text
 * compares by value.
 */
public class VideoTipsRanksItemModel extends com.airbnb.epoxy.i_2 implements y<com.airbnb.epoxy.i_2.a_2>, VideoTipsRanksModelBuilder {
  private n0<VideoTipsRanksItemModel, com.airbnb.epoxy.i_2.a_2> boundListener_Epoxy_GeneratedModel;

  private r0<VideoTipsRanksItemModel, com.airbnb.epoxy.i_2.a_2> unboundListener_Epoxy_GeneratedModel;

  private t0<VideoTipsRanksItemModel, com.airbnb.epoxy.i_2.a_2> visibilityChangedListener_Epoxy_GeneratedModel;

  private s0<VideoTipsRanksItemModel, com.airbnb.epoxy.i_2.a_2> visibilityStateChangedListener_Epoxy_GeneratedModel;

  private String peoplesCountText_String;

  private View.OnClickListener onClickTop123_OnClickListener;

  private List<RanksItem> topRanks_List;

  /**
   * The builder method and setOnClickTop123 write the same field.
   */
  @Override
  public VideoTipsRanksModelBuilder onClickTop123(View.OnClickListener onClick) {
    setOnClickTop123(onClick);
    return this;
  }

  @Override
  public t_2 D1(long id) {
    super.D1(id);
    return this;
  }

  /**
   * A CharSequence id goes through summary, not through the long id overload.
   */
  @Override
  public VideoTipsRanksModelBuilder id(CharSequence id) {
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
    if (peoplesCountText_String != null ? !peoplesCountText_String.equals(that.peoplesCountText_String) : that.peoplesCountText_String != null) {
      return false;
    }
    if ((onClickTop123_OnClickListener == null) != (that.onClickTop123_OnClickListener == null)) {
      return false;
    }
    // The ranks list counts only by being null or not. A list with different items still compares
    // equal, so i2 does not pass it again.
    if ((topRanks_List == null) != (that.topRanks_List == null)) {
      return false;
    }
    return true;
  }

  /**
   * Full bind of all three variables. A false return means the layout lacks that variable name and
   * ends in IllegalStateException.
   */
  @Override
  protected void h2(ViewDataBinding binding) {
    if (!binding.J(BindingVariables.sendGiftPeoplesCountText, peoplesCountText_String)) {
      throw new IllegalStateException("The attribute sendGiftPeoplesCountText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.J(BindingVariables.onClickTop123, onClickTop123_OnClickListener)) {
      throw new IllegalStateException("The attribute onClickTop123 was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.J(BindingVariables.topRanksItem, topRanks_List)) {
      throw new IllegalStateException("The attribute topRanksItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Kept consistent with equals. The list and the listeners add 1 when set and 0 when null, never
   * their contents' hash.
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
    result = 31 * result + (topRanks_List != null ? 1 : 0);
    return result;
  }

  /**
   * A previous model of another class gets a full h2 bind. Otherwise a field is passed again only
   * when its equals check differs: the text by value, the listener and the list by presence.
   */
  @Override
  protected void i2(ViewDataBinding binding, t_2 previousModel) {
    if (!(previousModel instanceof VideoTipsRanksItemModel)) {
      h2(binding);
      return;
    }
    VideoTipsRanksItemModel that = (VideoTipsRanksItemModel) previousModel;
    if (peoplesCountText_String != null ? !peoplesCountText_String.equals(that.peoplesCountText_String) : that.peoplesCountText_String != null) {
      binding.J(BindingVariables.sendGiftPeoplesCountText, peoplesCountText_String);
    }
    if ((onClickTop123_OnClickListener == null) != (that.onClickTop123_OnClickListener == null)) {
      binding.J(BindingVariables.onClickTop123, onClickTop123_OnClickListener);
    }
    if ((topRanks_List == null) != (that.topRanks_List == null)) {
      binding.J(BindingVariables.topRanksItem, topRanks_List);
    }
  }

  /**
   * The raw List parameter reaches setTopRanks with no check that its elements are RanksItem.
   */
  @Override
  public VideoTipsRanksModelBuilder topRanks(List topRanks) {
    setTopRanks(topRanks);
    return this;
  }

  /**
   * The superclass handling runs before the unbound listener is called.
   */
  @Override
  public void R1(com.airbnb.epoxy.i_2.a_2 holder) {
    super.R1(holder);
    r0<VideoTipsRanksItemModel, com.airbnb.epoxy.i_2.a_2> listener = unboundListener_Epoxy_GeneratedModel;
    if (listener != null)  {
      listener.a(this, holder);
    }
  }

  /**
   * The bound listener runs before the S1 call that carries the bind-call message.
   */
  @Override
  public void u(com.airbnb.epoxy.i_2.a_2 holder, int position) {
    n0<VideoTipsRanksItemModel, com.airbnb.epoxy.i_2.a_2> listener = boundListener_Epoxy_GeneratedModel;
    if (listener != null)  {
      listener.a(this, holder, position);
    }
    S1("The model was changed during the bind call.", position);
  }

  @Override
  public void k1(v parent, com.airbnb.epoxy.i_2.a_2 holder, int position) {
    S1("The model was changed between being added to the controller and being bound.", position);
  }

  public VideoTipsRanksItemModel id(long id) {
    super.D1(id);
    return this;
  }

  public VideoTipsRanksItemModel summary(CharSequence summary) {
    super.E1(summary);
    return this;
  }

  @Override
  public void q1(
      com.airbnb.epoxy.o_2 epoxyController) {
    super.q1(epoxyController);
    r1(epoxyController);
  }

  public VideoTipsRanksItemModel setOnClickTop123(View.OnClickListener onClick) {
    {
      J1();
      this.onClickTop123_OnClickListener = onClick;
    }
    return this;
  }

  /**
   * The listener receives the visibility values before the superclass handler does.
   */
  @Override
  public void M1(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, com.airbnb.epoxy.i_2.a_2 object) {
    s0<VideoTipsRanksItemModel, com.airbnb.epoxy.i_2.a_2> listener = visibilityStateChangedListener_Epoxy_GeneratedModel;
    if (listener != null)  {
      listener.a(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.M1(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void N1(int visibilityState, com.airbnb.epoxy.i_2.a_2 object) {
    t0<VideoTipsRanksItemModel, com.airbnb.epoxy.i_2.a_2> listener = visibilityChangedListener_Epoxy_GeneratedModel;
    if (listener != null)  {
      listener.a(this, object, visibilityState);
    }
    super.N1(visibilityState, object);
  }

  public VideoTipsRanksItemModel peoplesCountText(String peoplesCountText) {
    {
      J1();
      this.peoplesCountText_String = peoplesCountText;
    }
    return this;
  }

  /**
   * Calls J1 before storing the reference, and stores it as given.
   */
  public VideoTipsRanksItemModel setTopRanks(List<RanksItem> topRanks) {
    {
      J1();
      this.topRanks_List = topRanks;
    }
    return this;
  }

  @Override
  public String toString() {
    return "ItemVideoTipsRanksBindingModel_{"
        + "sendGiftPeoplesCountText=" + peoplesCountText_String
        + ", onClickTop123=" + onClickTop123_OnClickListener
        + ", topRanksItem=" + topRanks_List
        + "}"
        + super.toString();
  }

  @Override
  protected int w1() {
    return R.layout.epoxy_layout_item_video_tips_ranks;
  }

  /**
   * The builder name maps onto peoplesCountText. The binding variable and toString use the name
   * sendGiftPeoplesCountText.
   */
  @Override
  public VideoTipsRanksModelBuilder sendGiftPeoplesCountText(String text) {
    peoplesCountText(text);
    return this;
  }
}
