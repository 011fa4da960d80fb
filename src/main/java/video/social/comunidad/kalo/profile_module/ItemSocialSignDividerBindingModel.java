package video.social.comunidad.kalo.profile_module;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.i_2;
import com.airbnb.epoxy.n0;
import com.airbnb.epoxy.o_2;
import com.airbnb.epoxy.r0;
import com.airbnb.epoxy.s0;
import com.airbnb.epoxy.t0;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v;
import com.airbnb.epoxy.y;

/**
 * Data-binding model for a divider row. It holds no data fields, so equality and hashing depend
 * only on superclass state and on which listeners are set.
 */
public class ItemSocialSignDividerBindingModel extends i_2
    implements y<i_2.a_2>,
        ItemSocialSignDividerBindingModelBuilder {

  private n0<ItemSocialSignDividerBindingModel, a_2> onBoundListener;
  private r0<ItemSocialSignDividerBindingModel, a_2> onUnboundListener;
  private s0<ItemSocialSignDividerBindingModel, a_2> onVisibilityStateChangedListener;
  private t0<ItemSocialSignDividerBindingModel, a_2> onVisibilityChangedListener;

  /**
   * Routes the long id through id(long), so callers get this class back.
   */
  @Override
  public t_2 D1(long id) {
    return id(id);
  }

  @Override
  public ItemSocialSignDividerBindingModelBuilder id(CharSequence id) {
    setId(id);
    return this;
  }

  @Override
  public ItemSocialSignDividerBindingModelBuilder spanSizeOverride(t_2.b spanSizeOverride) {
    setSpanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemSocialSignDividerBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemSocialSignDividerBindingModel that = (ItemSocialSignDividerBindingModel) o;
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null)
        != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * No variables are set, so a full bind leaves the divider layout as inflated.
   */
  @Override
  protected void h2(ViewDataBinding dataBinding) {}

  @Override
  public int hashCode() {
    // Example: with super.hashCode() equal to 0 and only onUnboundListener set, result steps
    // through 0, 0, 1, 31 and ends at 961.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  protected void i2(ViewDataBinding dataBinding, t_2 previouslyBoundModel) {
    // Even an earlier model of another class needs no work here, since h2 sets no variables.
    if (!(previouslyBoundModel instanceof ItemSocialSignDividerBindingModel)) {
      h2(dataBinding);
      return;
    }
    ItemSocialSignDividerBindingModel that = (ItemSocialSignDividerBindingModel) previouslyBoundModel;
  }

  @Override
  public void R1(a_2 holder) {
    super.R1(holder);
    if (onUnboundListener != null) {
      onUnboundListener.a(this, holder);
    }
  }

  @Override
  public void u(a_2 holder, int position) {
    // The bound listener runs before S1, so S1 is reached after any change the listener makes.
    if (onBoundListener != null) {
      onBoundListener.a(this, holder, position);
    }
    S1("The model was changed during the bind call.", position);
  }

  @Override
  public void k1(v controller, a_2 holder, int position) {
    S1("The model was changed between being added to the controller and being bound.", position);
  }

  public ItemSocialSignDividerBindingModel id(long id) {
    // Calls super.D1 directly. D1 is overridden to call id(long), so calling this.D1 here would
    // recurse forever.
    super.D1(id);
    return this;
  }

  public ItemSocialSignDividerBindingModel setId(CharSequence key) {
    super.E1(key);
    return this;
  }

  @Override
  public void M1(
      float percentVisibleHeight,
      float percentVisibleWidth,
      int visibleHeight,
      int visibleWidth,
      a_2 holder) {
    // The listener sees visibility data before super.M1 handles it; N1 follows the same order.
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.a(
          this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.M1(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void q1(o_2 epoxyController) {
    super.q1(epoxyController);
    r1(epoxyController);
  }

  @Override
  public void N1(int visibilityState, a_2 holder) {
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.a(this, holder, visibilityState);
    }
    super.N1(visibilityState, holder);
  }

  public ItemSocialSignDividerBindingModel setSpanSizeOverride(t_2.b spanSizeOverride1) {
    super.Q1(spanSizeOverride1);
    return this;
  }

  @Override
  public String toString() {
    return "ItemSocialSignDividerBindingModel_{"
        + "}"
        + super.toString();
  }

  @Override
  protected int w1() {
    return R.layout.epoxy_layout_item_social_sign_divider;
  }
}
