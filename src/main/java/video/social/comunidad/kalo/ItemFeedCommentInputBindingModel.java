package video.social.comunidad.kalo;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.n0;
import com.airbnb.epoxy.r0;
import com.airbnb.epoxy.s0;
import com.airbnb.epoxy.t0;

public class ItemFeedCommentInputBindingModel extends com.airbnb.epoxy.i_2 implements com.airbnb.epoxy.y<com.airbnb.epoxy.i_2.a_2>,
    ChainableViewSetter {
  private n0<ItemFeedCommentInputBindingModel, com.airbnb.epoxy.i_2.a_2> onModelBoundListener_epoxyGeneratedModel;
  private r0<ItemFeedCommentInputBindingModel, com.airbnb.epoxy.i_2.a_2> onModelUnboundListener_epoxyGeneratedModel;
  private t0<ItemFeedCommentInputBindingModel, com.airbnb.epoxy.i_2.a_2> onModelVisibilityChangedListener_epoxyGeneratedModel;
  private s0<ItemFeedCommentInputBindingModel, com.airbnb.epoxy.i_2.a_2> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private android.view.View.OnClickListener onClickListener;
  private int videoId;

  @Override
  public ChainableViewSetter setText(CharSequence card) {
    // setText passes its argument to super.E1 through setIdString2.
    this.setIdString2(card);
    return this;
  }

  @Override
  public ChainableViewSetter setIconRes(int iconRes) {
    // setIconRes stores its argument as videoId. No icon resource is used here.
    setVideoId(iconRes);
    return this;
  }

  @Override
  public ChainableViewSetter setClickListener(android.view.View.OnClickListener onClickListener_) {
    setOnClickListener(onClickListener_);
    return this;
  }

  @Override
  protected int w1() {
    return 2131558533;
  }

  @Override
  public void R1(a_2 holder) {
    super.R1(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.a(this, holder);
    }
  }

  @Override
  public com.airbnb.epoxy.t_2 D1(long id) {
    // This goes through id(long), which calls super.D1, so it does not call this override again.
    id(id);
    return this;
  }

  @Override
  public void k1(com.airbnb.epoxy.v modelCollector, a_2 holder, int position) {
    S1("The model was changed between being added to the controller and being bound.", position);
  }

  public ItemFeedCommentInputBindingModel setIdString2(CharSequence idString2) {
    super.E1(idString2);
    return this;
  }

  public ItemFeedCommentInputBindingModel setOnClickListener(android.view.View.OnClickListener onClickListener) {
    J1();
    this.onClickListener = onClickListener;
    return this;
  }

  public ItemFeedCommentInputBindingModel setVideoId(int videoId) {
    J1();
    this.videoId = videoId;
    return this;
  }

  @Override
  protected void h2(ViewDataBinding dataBinding) {
    // Either binding call returning false aborts with IllegalStateException. onClickListener is
    // always bound before videoId.
    if (!dataBinding.J(53, onClickListener)) {
      throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data " + "variable of that name was not found in the layout.");
    }
    if (!dataBinding.J(105, videoId)) {
      throw new IllegalStateException("The attribute videoId was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data " + "variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void i2(ViewDataBinding dataBinding, com.airbnb.epoxy.t_2 previousModel) {
    // Without a previous model of this type there is nothing to compare, so both variables are
    // bound in full.
    if (!(previousModel instanceof ItemFeedCommentInputBindingModel)) {
      h2(dataBinding);
      return;
    }
    ItemFeedCommentInputBindingModel that = (ItemFeedCommentInputBindingModel) previousModel;
    // Listeners are compared only by whether they are set, as in equals, so replacing one non-null
    // listener with another does not rebind variable 53.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      dataBinding.J(53, onClickListener);;
    }
    // videoId is compared by value, so an unchanged id skips its binding call.
    if (videoId != that.videoId) {
      dataBinding.J(105, videoId);;
    }
  }

  @Override
  public void u(a_2 holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.a(this, holder, position);
    }
    S1("The model was changed during the bind call.", position);
  }

  @Override
  public void q1(com.airbnb.epoxy.o_2 controller) {
    super.q1(controller);
    r1(controller);
  }

  @Override
  public void M1(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, a_2 holder) {
    // Listeners run before the superclass handles the same event.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.a(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.M1(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void N1(int visibilityState, a_2 holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.a(this, holder, visibilityState);
    }
    super.N1(visibilityState, holder);
  }

  public ItemFeedCommentInputBindingModel id(long id) {
    super.D1(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ItemFeedCommentInputBindingModel)) return false;
    // Listeners count only by presence, so two models whose listeners differ only by instance are
    // equal, and hashCode follows the same rule.
    if (!super.equals(o)) return false;
    ItemFeedCommentInputBindingModel that = (ItemFeedCommentInputBindingModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onClickListener == null) != (that.onClickListener == null)) return false;
    if (videoId != that.videoId) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Each listener adds 1 if set and 0 if not. For example, with only onClick set, videoId 7 and
    // a super hash of h, the result is ((((h·31)·31)·31)·31 + 1)·31 + 7, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    result = 31 * result + videoId;
    return result;
  }

  @Override
  public String toString() {
    return "ItemFeedCommentInputBindingModel_{"
        + "onClick=" + onClickListener
        + ", videoId=" + videoId
        + "}"
        + super.toString();
  }
}
