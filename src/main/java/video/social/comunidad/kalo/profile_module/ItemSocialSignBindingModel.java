package video.social.comunidad.kalo.profile_module;

import android.view.View;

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
 * Epoxy data-binding model for one social sign row. It also serves ProfileGroupModelBuilder2,
 * whose general setters map onto this row's fields (see setIconResId, setCountResId and setTitle).
 */
public class ItemSocialSignBindingModel extends i_2
    implements y<i_2.a_2>, ProfileGroupModelBuilder2 {

  private String socialSign;
  private View.OnClickListener clickListener;
  /**
   * Boxed so that null stays distinct from 0. A null value is compared and handed to the binding
   * like any other value.
   */
  private Integer showSelected;
  private Integer textColor;
  private n0<ItemSocialSignBindingModel, a_2> onBoundListener;
  private r0<ItemSocialSignBindingModel, a_2> onUnboundListener;
  private s0<ItemSocialSignBindingModel, a_2> onVisibilityStateChangedListener;
  private t0<ItemSocialSignBindingModel, a_2> onVisibilityChangedListener;

  @Override
  public t_2 D1(long id) {
    return id(id);
  }

  @Override
  public ProfileGroupModelBuilder2 setOnClick(View.OnClickListener onClickListener) {
    return setOnClickListener(onClickListener);
  }

  @Override
  public ProfileGroupModelBuilder2 setIds(Number[] ids) {
    return ids(ids);
  }

  @Override
  public ProfileGroupModelBuilder2 setIconResId(Integer integer) {
    // The interface's icon resource is stored in textColor, not in an icon field.
    return setTextColor(integer);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemSocialSignBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemSocialSignBindingModel that = (ItemSocialSignBindingModel) o;
    // Listeners, including clickListener below, are compared only by null versus non-null. Models
    // that differ only in which listener instance they hold are therefore equal.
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
    if (socialSign != null ? !socialSign.equals(that.socialSign) : that.socialSign != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if (showSelected != null
        ? !showSelected.equals(that.showSelected)
        : that.showSelected != null) {
      return false;
    }
    if (textColor != null ? !textColor.equals(that.textColor) : that.textColor != null) {
      return false;
    }
    return true;
  }

  @Override
  protected void h2(ViewDataBinding dataBinding) {
    // A false return from J stops the bind with IllegalStateException; per the message, this means
    // the layout has no variable of that name.
    if (!dataBinding.J(BR.socialSign, socialSign)) {
      throw new IllegalStateException(
          "The attribute socialSign was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.J(BR.onClick, clickListener)) {
      throw new IllegalStateException(
          "The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.J(BR.showSelected, showSelected)) {
      throw new IllegalStateException(
          "The attribute showSelected was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.J(BR.textColor, textColor)) {
      throw new IllegalStateException(
          "The attribute textColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0, never its own hash, so equal models hash alike.
    // Multiplying by 31 wraps on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (socialSign != null ? socialSign.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (showSelected != null ? showSelected.hashCode() : 0);
    result = 31 * result + (textColor != null ? textColor.hashCode() : 0);
    return result;
  }

  @Override
  protected void i2(ViewDataBinding dataBinding, t_2 previouslyBoundModel) {
    // An earlier model of another class gives nothing to diff against, so all four variables are
    // set through h2.
    if (!(previouslyBoundModel instanceof ItemSocialSignBindingModel)) {
      h2(dataBinding);
      return;
    }
    ItemSocialSignBindingModel that = (ItemSocialSignBindingModel) previouslyBoundModel;
    if (socialSign != null ? !socialSign.equals(that.socialSign) : that.socialSign != null) {
      dataBinding.J(BR.socialSign, socialSign);
    }
    // The click listener is rebound only when it switches between null and non-null, in line with
    // equals.
    if ((clickListener == null) != (that.clickListener == null)) {
      dataBinding.J(BR.onClick, clickListener);
    }
    if (showSelected != null
        ? !showSelected.equals(that.showSelected)
        : that.showSelected != null) {
      dataBinding.J(BR.showSelected, showSelected);
    }
    if (textColor != null ? !textColor.equals(that.textColor) : that.textColor != null) {
      dataBinding.J(BR.textColor, textColor);
    }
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

  public ItemSocialSignBindingModel id(long id) {
    // Calls super.D1 directly. D1 is overridden to call id(long), so calling this.D1 here would
    // recurse forever.
    super.D1(id);
    return this;
  }

  @Override
  public ProfileGroupModelBuilder2 setCountResId(Integer integer) {
    // The interface's count resource is stored as showSelected.
    return setShowSelected(integer);
  }

  public ItemSocialSignBindingModel ids(Number... ids) {
    super.F1(ids);
    return this;
  }

  public ItemSocialSignBindingModel setOnClickListener(View.OnClickListener clickListener) {
    J1();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public void q1(o_2 epoxyController) {
    super.q1(epoxyController);
    r1(epoxyController);
  }

  @Override
  public void M1(
      float percentVisibleHeight,
      float percentVisibleWidth,
      int visibleHeight,
      int visibleWidth,
      a_2 holder) {
    // Listeners see visibility data before the superclass handles it, here and in N1.
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.a(
          this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.M1(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void N1(int visibilityState, a_2 holder) {
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.a(this, holder, visibilityState);
    }
    super.N1(visibilityState, holder);
  }

  public ItemSocialSignBindingModel setShowSelected(Integer showSelected) {
    J1();
    this.showSelected = showSelected;
    return this;
  }

  public ItemSocialSignBindingModel setSocialSign(String socialSign) {
    J1();
    this.socialSign = socialSign;
    return this;
  }

  @Override
  public String toString() {
    // Log text uses the name with a trailing underscore, then appends super.toString().
    return "ItemSocialSignBindingModel_{"
        + "socialSign="
        + socialSign
        + ", onClick="
        + clickListener
        + ", showSelected="
        + showSelected
        + ", textColor="
        + textColor
        + "}"
        + super.toString();
  }

  public ItemSocialSignBindingModel setTextColor(Integer textColor) {
    J1();
    this.textColor = textColor;
    return this;
  }

  @Override
  protected int w1() {
    return R.layout.epoxy_layout_item_social_sign;
  }

  @Override
  public ProfileGroupModelBuilder2 setTitle(String string) {
    // The interface's title becomes the socialSign text.
    return setSocialSign(string);
  }
}
