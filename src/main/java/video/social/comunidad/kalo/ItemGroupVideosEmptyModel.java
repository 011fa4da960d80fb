package video.social.comunidad.kalo;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.i_2.a_2;
import com.airbnb.epoxy.n0;
import com.airbnb.epoxy.o_2;
import com.airbnb.epoxy.r0;
import com.airbnb.epoxy.s0;
import com.airbnb.epoxy.t0;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v;
import com.airbnb.epoxy.y;

/**
 * Row with no data variables. Two instances differ only in superclass state and in which listeners
 * are set.
 */
public class ItemGroupVideosEmptyModel extends com.airbnb.epoxy.i_2 implements y<a_2>, ItemGroupVideosEmptyModelBuilder {
  private n0<ItemGroupVideosEmptyModel, a_2> onBoundListener;

  private r0<ItemGroupVideosEmptyModel, a_2> onUnboundListener;

  private t0<ItemGroupVideosEmptyModel, a_2> onVisibilityStateChangedListener;

  private s0<ItemGroupVideosEmptyModel, a_2> onVisibilityChangedListener;

  @Override
  protected int w1() {
    return R.layout.item_group_videos_empty;
  }

  @Override
  public void u(a_2 holder, int position) {
    n0<ItemGroupVideosEmptyModel, a_2> listener = onBoundListener;
    if(listener != null) {
      listener.a(this, holder, position);
    }
    S1("The model was changed during the bind call.", position);
  }

  @Override
  public void k1(v model, a_2 holder, int position) {
    S1("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Delegates to setId, which calls super.D1. Calling D1 there would recurse here.
   */
  @Override
  public t_2 D1(long id) {
    setId(id);
    return this;
  }

  public ItemGroupVideosEmptyModel setId(long id) {
    super.D1(id);
    return this;
  }

  public ItemGroupVideosEmptyModel setKey(CharSequence key) {
    super.E1(key);
    return this;
  }

  @Override
  public ItemGroupVideosEmptyModelBuilder key(CharSequence key) {
    setKey(key);
    return this;
  }

  @Override
  public void M1(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, a_2 holder) {
    s0<ItemGroupVideosEmptyModel, a_2> listener = onVisibilityChangedListener;
    if (listener != null) {
      listener.a(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }

    super.M1(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void N1(int visibilityState, a_2 holder) {
    t0<ItemGroupVideosEmptyModel, a_2> listener = onVisibilityStateChangedListener;
    if (listener != null) {
      listener.a(this, holder, visibilityState);
    }

    super.N1(visibilityState, holder);
  }

  /**
   * The superclass unbind runs before the unbound listener, the reverse of M1 and N1.
   */
  @Override
  public void R1(a_2 holder) {
    super.R1(holder);
    r0<ItemGroupVideosEmptyModel, a_2> listener = onUnboundListener;
    if (listener != null) {
      listener.a(this, holder);
    }
  }

  @Override
  public void q1(o_2 controller) {
    super.q1(controller);
    r1(controller);
  }

  /**
   * Nothing is bound, so there is no missing-variable check either.
   */
  @Override
  protected void h2(final ViewDataBinding binding) {
  }

  /**
   * With no fields, a same-type previous model needs no work, and another type falls back to the
   * empty h2.
   */
  @Override
  protected void i2(final ViewDataBinding binding, t_2 previousModel) {
    if (!(previousModel instanceof ItemGroupVideosEmptyModel)) {
      h2(binding);
      return;
    }
    ItemGroupVideosEmptyModel that = (ItemGroupVideosEmptyModel) previousModel;

  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemGroupVideosEmptyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemGroupVideosEmptyModel that = (ItemGroupVideosEmptyModel) o;
    // Listeners are compared by presence only.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    return (onVisibilityChangedListener == null) == (that.onVisibilityChangedListener == null);
  }

  @Override
  public String toString() {
    return "ItemGroupVideosEmptyBindingModel_{" +
        "}" + super.toString();
  }

  /**
   * Example: with a super hash of 7 and only onBoundListener set, the steps give 218, 6758, 209498
   * and then 6494438.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    return result;
  }
}
