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

/**
 * Row model holding a text, an icon resource id and a click listener. equals, hashCode and the
 * partial rebind in i2 must agree on which fields count and how they are compared.
 */
public class VideoResourceItemModel extends com.airbnb.epoxy.i_2 implements y<com.airbnb.epoxy.i_2.a_2> {
  private n0<VideoResourceItemModel, com.airbnb.epoxy.i_2.a_2> boundListener_Epoxy_GeneratedModel;

  private r0<VideoResourceItemModel, com.airbnb.epoxy.i_2.a_2> unboundListener_Epoxy_GeneratedModel;

  private t0<VideoResourceItemModel, com.airbnb.epoxy.i_2.a_2> visibilityChangedListener_Epoxy_GeneratedModel;

  private s0<VideoResourceItemModel, com.airbnb.epoxy.i_2.a_2> visibilityStateChangedListener_Epoxy_GeneratedModel;

  private String text_String;

  private int iconResId_Int;

  private View.OnClickListener onClick_OnClickListener;

  @Override
  public t_2 D1(long id) {
    super.D1(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VideoResourceItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VideoResourceItemModel that = (VideoResourceItemModel) o;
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
    // Text compares by value. Two nulls are equal; a null and a non-null are not.
    if (text_String != null ? !text_String.equals(that.text_String) : that.text_String != null) {
      return false;
    }
    if (iconResId_Int != that.iconResId_Int) {
      return false;
    }
    // Only whether a click listener is set matters. Replacing one set listener with another leaves
    // the models equal.
    if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Full bind: every field is handed to the binding. A false return means the layout has no
   * variable of that name, so it fails with IllegalStateException rather than leaving the row
   * partly bound.
   */
  @Override
  protected void h2(ViewDataBinding binding) {
    if (!binding.J(BindingVariables.text, text_String)) {
      throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.J(BindingVariables.iconResId, iconResId_Int)) {
      throw new IllegalStateException("The attribute iconResId was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.J(BindingVariables.onClick, onClick_OnClickListener)) {
      throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Must mirror equals field by field. Each listener adds 1 or 0, text adds its hash or 0, and
   * iconResId adds its raw value. A field added to equals has to be added here too.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (unboundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (text_String != null ? text_String.hashCode() : 0);
    result = 31 * result + iconResId_Int;
    result = 31 * result + (onClick_OnClickListener != null ? 1 : 0);
    return result;
  }

  /**
   * If previousModel is another class there is nothing to diff, so all fields go through h2.
   * Otherwise only fields that fail the same checks equals uses are passed again.
   */
  @Override
  protected void i2(ViewDataBinding binding, t_2 previousModel) {
    if (!(previousModel instanceof VideoResourceItemModel)) {
      h2(binding);
      return;
    }
    VideoResourceItemModel that = (VideoResourceItemModel) previousModel;
    if (text_String != null ? !text_String.equals(that.text_String) : that.text_String != null) {
      binding.J(BindingVariables.text, text_String);
    }
    if (iconResId_Int != that.iconResId_Int) {
      binding.J(BindingVariables.iconResId, iconResId_Int);
    }
    // Only presence is compared, so a new listener replacing a non-null one is not passed to the
    // binding here.
    if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
      binding.J(BindingVariables.onClick, onClick_OnClickListener);
    }
  }

  /**
   * The superclass handling runs before the unbound listener is called.
   */
  @Override
  public void R1(com.airbnb.epoxy.i_2.a_2 holder) {
    super.R1(holder);
    r0<VideoResourceItemModel, com.airbnb.epoxy.i_2.a_2> listener = unboundListener_Epoxy_GeneratedModel;
    if (listener != null)  {
      listener.a(this, holder);
    }
  }

  /**
   * The bound listener runs before the S1 call that carries the bind-call message.
   */
  @Override
  public void u(com.airbnb.epoxy.i_2.a_2 holder, int position) {
    n0<VideoResourceItemModel, com.airbnb.epoxy.i_2.a_2> listener = boundListener_Epoxy_GeneratedModel;
    if (listener != null)  {
      listener.a(this, holder, position);
    }
    S1("The model was changed during the bind call.", position);
  }

  @Override
  public void k1(v parent, com.airbnb.epoxy.i_2.a_2 holder, int position) {
    S1("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Each setter calls J1 before writing its field and returns this, so calls can be chained.
   */
  public VideoResourceItemModel iconResId(int iconResId) {
    {
      J1();
      this.iconResId_Int = iconResId;
    }
    return this;
  }

  public VideoResourceItemModel id(long id) {
    super.D1(id);
    return this;
  }

  public VideoResourceItemModel summary(CharSequence summary) {
    super.E1(summary);
    return this;
  }

  @Override
  public void q1(
      com.airbnb.epoxy.o_2 epoxyController) {
    super.q1(epoxyController);
    r1(epoxyController);
  }

  public VideoResourceItemModel onClick(View.OnClickListener onClick) {
    {
      J1();
      this.onClick_OnClickListener = onClick;
    }
    return this;
  }

  /**
   * The listener receives the visibility values before the superclass handler does.
   */
  @Override
  public void M1(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, com.airbnb.epoxy.i_2.a_2 object) {
    s0<VideoResourceItemModel, com.airbnb.epoxy.i_2.a_2> listener = visibilityStateChangedListener_Epoxy_GeneratedModel;
    if (listener != null)  {
      listener.a(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.M1(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void N1(int visibilityState, com.airbnb.epoxy.i_2.a_2 object) {
    t0<VideoResourceItemModel, com.airbnb.epoxy.i_2.a_2> listener = visibilityChangedListener_Epoxy_GeneratedModel;
    if (listener != null)  {
      listener.a(this, object, visibilityState);
    }
    super.N1(visibilityState, object);
  }

  public VideoResourceItemModel text(String text) {
    {
      J1();
      this.text_String = text;
    }
    return this;
  }

  @Override
  public String toString() {
    return "ItemVideoResourceBindingModel_{"
        + "text=" + text_String
        + ", iconResId=" + iconResId_Int
        + ", onClick=" + onClick_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int w1() {
    return R.layout.epoxy_layout_item_video_resource;
  }
}
