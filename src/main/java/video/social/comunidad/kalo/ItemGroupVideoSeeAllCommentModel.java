package video.social.comunidad.kalo;

import android.view.View;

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
 * Row holding a single click listener bound into item_group_video_see_all_comment.
 */
public class ItemGroupVideoSeeAllCommentModel extends com.airbnb.epoxy.i_2 implements y<a_2>, ItemGroupVideoSeeAllCommentModelBuilder {
  private n0<ItemGroupVideoSeeAllCommentModel, a_2> onBoundListener;

  private r0<ItemGroupVideoSeeAllCommentModel, a_2> onUnboundListener;

  private t0<ItemGroupVideoSeeAllCommentModel, a_2> onVisibilityStateChangedListener;

  private s0<ItemGroupVideoSeeAllCommentModel, a_2> onVisibilityChangedListener;

  private View.OnClickListener onClickSeeAllComment;

  /**
   * Only presence counts in equals, hashCode and i2, so a new listener replacing an old non-null
   * one is not a change.
   */
  public ItemGroupVideoSeeAllCommentModel setOnClickSeeAllComment(
      View.OnClickListener onClickSeeAllComment) {
    this.J1();
    this.onClickSeeAllComment = onClickSeeAllComment;
    return this;
  }

  @Override
  public ItemGroupVideoSeeAllCommentModelBuilder onClickSeeAllComment(
      View.OnClickListener onClickSeeAllComment) {
    setOnClickSeeAllComment(onClickSeeAllComment);
    return this;
  }

  @Override
  protected int w1() {
    return R.layout.item_group_video_see_all_comment;
  }

  @Override
  public void u(a_2 holder, int position) {
    n0<ItemGroupVideoSeeAllCommentModel, a_2> listener = onBoundListener;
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
   * Delegates to setId, which calls super.D1. Calling D1 there would loop back here without end.
   */
  @Override
  public t_2 D1(long id) {
    setId(id);
    return this;
  }

  public ItemGroupVideoSeeAllCommentModel setId(long id) {
    super.D1(id);
    return this;
  }

  public ItemGroupVideoSeeAllCommentModel setKey(CharSequence key) {
    super.E1(key);
    return this;
  }

  @Override
  public ItemGroupVideoSeeAllCommentModelBuilder key(CharSequence key) {
    setKey(key);
    return this;
  }

  /**
   * The listener runs before super.M1, and N1 uses the same order.
   */
  @Override
  public void M1(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, a_2 holder) {
    s0<ItemGroupVideoSeeAllCommentModel, a_2> listener = onVisibilityChangedListener;
    if (listener != null) {
      listener.a(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }

    super.M1(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void N1(int visibilityState, a_2 holder) {
    t0<ItemGroupVideoSeeAllCommentModel, a_2> listener = onVisibilityStateChangedListener;
    if (listener != null) {
      listener.a(this, holder, visibilityState);
    }

    super.N1(visibilityState, holder);
  }

  /**
   * The superclass unbind runs before the unbound listener.
   */
  @Override
  public void R1(a_2 holder) {
    super.R1(holder);
    r0<ItemGroupVideoSeeAllCommentModel, a_2> listener = onUnboundListener;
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
   * J returning false throws, so the layout must declare onClickSeeAllComment as a variable.
   */
  @Override
  protected void h2(final ViewDataBinding binding) {
    if (!binding.J(BR.onClickSeeAllComment, onClickSeeAllComment)) {
      throw new IllegalStateException("The attribute onClickSeeAllComment was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * A previous model of another type gets the full bind from h2.
   */
  @Override
  protected void i2(final ViewDataBinding binding, t_2 previousModel) {
    if (!(previousModel instanceof ItemGroupVideoSeeAllCommentModel)) {
      h2(binding);
      return;
    }
    ItemGroupVideoSeeAllCommentModel that = (ItemGroupVideoSeeAllCommentModel) previousModel;

    // Pushed only when the listener goes from null to set or back. Swapping one non-null listener
    // for another leaves the binding untouched.
    if ((onClickSeeAllComment == null) != (that.onClickSeeAllComment == null)) {
      binding.J(BR.onClickSeeAllComment, onClickSeeAllComment);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemGroupVideoSeeAllCommentModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemGroupVideoSeeAllCommentModel that = (ItemGroupVideoSeeAllCommentModel) o;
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
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    return (onClickSeeAllComment == null) == (that.onClickSeeAllComment == null);
  }

  @Override
  public String toString() {
    return "ItemGroupVideoSeeAllCommentBindingModel_{" +
        "onClickSeeAllComment=" + onClickSeeAllComment +
        "}" + super.toString();
  }

  /**
   * Each listener adds 1 if set and 0 if not, matching the presence-only checks in equals.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onClickSeeAllComment != null ? 1 : 0);
    return result;
  }
}
