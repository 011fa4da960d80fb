package video.social.comunidad.kalo.videodetail_module;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.n0;
import com.airbnb.epoxy.r0;
import com.airbnb.epoxy.s0;
import com.airbnb.epoxy.t0;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v;
import com.airbnb.epoxy.y;

/**
 * Row model holding a views string and a time string, both compared by value. Every field change
 * therefore shows up in equals and in i2.
 */
public class VideoViewsItemModel extends com.airbnb.epoxy.i_2 implements y<com.airbnb.epoxy.i_2.a_2> {
  private n0<VideoViewsItemModel, com.airbnb.epoxy.i_2.a_2> boundListener_Epoxy_GeneratedModel;

  private r0<VideoViewsItemModel, com.airbnb.epoxy.i_2.a_2> unboundListener_Epoxy_GeneratedModel;

  private t0<VideoViewsItemModel, com.airbnb.epoxy.i_2.a_2> visibilityChangedListener_Epoxy_GeneratedModel;

  private s0<VideoViewsItemModel, com.airbnb.epoxy.i_2.a_2> visibilityStateChangedListener_Epoxy_GeneratedModel;

  private String views_String;

  /**
   * Bound to the layout variable named time.
   */
  private String _time_String;

  @Override
  public t_2 D1(long id) {
    super.D1(id);
    return this;
  }

  /**
   * Both strings compare by value. Null equals only null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VideoViewsItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VideoViewsItemModel that = (VideoViewsItemModel) o;
    // Listeners are compared only by whether they are set.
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
    if (views_String != null ? !views_String.equals(that.views_String) : that.views_String != null) {
      return false;
    }
    if (_time_String != null ? !_time_String.equals(that._time_String) : that._time_String != null) {
      return false;
    }
    return true;
  }

  /**
   * Full bind of views and time. A false return means the layout lacks that variable name and ends
   * in IllegalStateException.
   */
  @Override
  protected void h2(ViewDataBinding binding) {
    if (!binding.J(BindingVariables.views, views_String)) {
      throw new IllegalStateException("The attribute views was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.J(BindingVariables.time, _time_String)) {
      throw new IllegalStateException("The attribute time was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Mirrors equals. Each listener adds 1 or 0, and each string adds its hash, or 0 when null.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (unboundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (views_String != null ? views_String.hashCode() : 0);
    result = 31 * result + (_time_String != null ? _time_String.hashCode() : 0);
    return result;
  }

  /**
   * A previous model of another class gets a full h2 bind. Otherwise each string is passed again
   * exactly when its text differs, for example "12" to "13".
   */
  @Override
  protected void i2(ViewDataBinding binding, t_2 previousModel) {
    if (!(previousModel instanceof VideoViewsItemModel)) {
      h2(binding);
      return;
    }
    VideoViewsItemModel that = (VideoViewsItemModel) previousModel;
    if (views_String != null ? !views_String.equals(that.views_String) : that.views_String != null) {
      binding.J(BindingVariables.views, views_String);
    }
    if (_time_String != null ? !_time_String.equals(that._time_String) : that._time_String != null) {
      binding.J(BindingVariables.time, _time_String);
    }
  }

  /**
   * The superclass handling runs before the unbound listener is called.
   */
  @Override
  public void R1(com.airbnb.epoxy.i_2.a_2 holder) {
    super.R1(holder);
    r0<VideoViewsItemModel, com.airbnb.epoxy.i_2.a_2> listener = unboundListener_Epoxy_GeneratedModel;
    if (listener != null)  {
      listener.a(this, holder);
    }
  }

  /**
   * The bound listener runs before the S1 call that carries the bind-call message.
   */
  @Override
  public void u(com.airbnb.epoxy.i_2.a_2 holder, int position) {
    n0<VideoViewsItemModel, com.airbnb.epoxy.i_2.a_2> listener = boundListener_Epoxy_GeneratedModel;
    if (listener != null)  {
      listener.a(this, holder, position);
    }
    S1("The model was changed during the bind call.", position);
  }

  @Override
  public void k1(v parent, com.airbnb.epoxy.i_2.a_2 holder, int position) {
    S1("The model was changed between being added to the controller and being bound.", position);
  }

  public VideoViewsItemModel id(long id) {
    super.D1(id);
    return this;
  }

  public VideoViewsItemModel summary(CharSequence summary) {
    super.E1(summary);
    return this;
  }

  @Override
  public void q1(
      com.airbnb.epoxy.o_2 epoxyController) {
    super.q1(epoxyController);
    r1(epoxyController);
  }

  /**
   * The listener receives the visibility values before the superclass handler does.
   */
  @Override
  public void M1(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, com.airbnb.epoxy.i_2.a_2 object) {
    s0<VideoViewsItemModel, com.airbnb.epoxy.i_2.a_2> listener = visibilityStateChangedListener_Epoxy_GeneratedModel;
    if (listener != null)  {
      listener.a(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.M1(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void N1(int visibilityState, com.airbnb.epoxy.i_2.a_2 object) {
    t0<VideoViewsItemModel, com.airbnb.epoxy.i_2.a_2> listener = visibilityChangedListener_Epoxy_GeneratedModel;
    if (listener != null)  {
      listener.a(this, object, visibilityState);
    }
    super.N1(visibilityState, object);
  }

  /**
   * The parameter is named _time, but the binding variable it feeds is time.
   */
  public VideoViewsItemModel time(String _time) {
    {
      J1();
      this._time_String = _time;
    }
    return this;
  }

  public VideoViewsItemModel views(String views) {
    {
      J1();
      this.views_String = views;
    }
    return this;
  }

  @Override
  public String toString() {
    return "ItemVideoViewsBindingModel_{"
        + "views=" + views_String
        + ", time=" + _time_String
        + "}"
        + super.toString();
  }

  @Override
  protected int w1() {
    return R.layout.epoxy_layout_item_video_views;
  }
}
