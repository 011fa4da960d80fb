package video.social.comunidad.kalo;

import android.text.Spanned;
import android.text.method.MovementMethod;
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
 * Data-binding row for one comment. Setters store values, h2 and i2 push them into the layout
 * variables, and equals/hashCode drive Epoxy's diffing.
 */
public class ItemGroupVideoCommentModel extends com.airbnb.epoxy.i_2 implements y<a_2>, ItemGroupVideoCommentModelBuilder {
  private n0<ItemGroupVideoCommentModel, a_2> onBoundListener;

  private r0<ItemGroupVideoCommentModel, a_2> onUnboundListener;

  private t0<ItemGroupVideoCommentModel, a_2> onVisibilityStateChangedListener;

  private s0<ItemGroupVideoCommentModel, a_2> onVisibilityChangedListener;

  private String avatarUrl;

  private View.OnClickListener onClickAvatar;

  /**
   * Boxed, so null is kept apart from false in equals, hashCode and i2.
   */
  private Boolean isKol;

  private int kolLevel;

  private Spanned commentText;

  private MovementMethod movementMethod;

  private View.OnClickListener onClickComment;

  /**
   * @param commentText Comment text
   */
  public ItemGroupVideoCommentModel setCommentText(Spanned commentText) {
    this.J1();
    this.commentText = commentText;
    return this;
  }

  /**
   * @param commentText Comment text
   */
  @Override
  public ItemGroupVideoCommentModelBuilder commentText(Spanned commentText) {
    setCommentText(commentText);
    return this;
  }

  /**
   * @param avatarUrl Avatar url user
   */
  public ItemGroupVideoCommentModel setAvatarUrl(String avatarUrl) {
    this.J1();
    this.avatarUrl = avatarUrl;
    return this;
  }

  /**
   * @param avatarUrl Avatar url user
   */
  @Override
  public ItemGroupVideoCommentModelBuilder avatarUrl(String avatarUrl) {
    setAvatarUrl(avatarUrl);
    return this;
  }

  /**
   * Only whether this listener is set counts in equals, hashCode and i2. Replacing one non-null
   * listener with another is not seen as a change.
   */
  public ItemGroupVideoCommentModel setOnClickAvatar(View.OnClickListener onClickAvatar) {
    this.J1();
    this.onClickAvatar = onClickAvatar;
    return this;
  }

  @Override
  public ItemGroupVideoCommentModelBuilder onClickAvatar(
      View.OnClickListener onClickAvatar) {
    setOnClickAvatar(onClickAvatar);
    return this;
  }

  /**
   * @param isKol Kol user
   */
  public ItemGroupVideoCommentModel setKol(Boolean isKol) {
    this.J1();
    this.isKol = isKol;
    return this;
  }

  /**
   * @param kol Kol user
   */
  @Override
  public ItemGroupVideoCommentModelBuilder kol(Boolean kol) {
    setKol(kol);
    return this;
  }

  /**
   * @param kolLevel Kol level user
   */
  public ItemGroupVideoCommentModel setKolLevel(int kolLevel) {
    this.J1();
    this.kolLevel = kolLevel;
    return this;
  }

  /**
   * @param kolLevel Kol level user
   */
  @Override
  public ItemGroupVideoCommentModelBuilder kolLevel(int kolLevel) {
    setKolLevel(kolLevel);
    return this;
  }

  /**
   * @param movementMethod MovementMethod
   */
  public ItemGroupVideoCommentModel setMovementMethod(MovementMethod movementMethod) {
    // Compared by presence only, like the click listeners.
    this.J1();
    this.movementMethod = movementMethod;
    return this;
  }

  /**
   * @param movementMethod MovementMethod
   */
  @Override
  public ItemGroupVideoCommentModelBuilder movementMethod(MovementMethod movementMethod) {
    setMovementMethod(movementMethod);
    return this;
  }

  /**
   * Compared by presence only, like onClickAvatar.
   */
  public ItemGroupVideoCommentModel setOnClickComment(View.OnClickListener onClickComment) {
    this.J1();
    this.onClickComment = onClickComment;
    return this;
  }

  @Override
  public ItemGroupVideoCommentModelBuilder onClickComment(
      View.OnClickListener onClickComment) {
    setOnClickComment(onClickComment);
    return this;
  }

  @Override
  protected int w1() {
    return R.layout.item_group_video_comment;
  }

  @Override
  public void u(a_2 holder, int position) {
    n0<ItemGroupVideoCommentModel, a_2> listener = onBoundListener;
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
   * Delegates to setId, which calls super.D1. Calling D1 there instead would loop back here
   * without end.
   */
  @Override
  public t_2 D1(long id) {
    setId(id);
    return this;
  }

  /**
   * Returns this model's own type, so chained calls keep access to the comment setters.
   */
  public ItemGroupVideoCommentModel setId(long id) {
    super.D1(id);
    return this;
  }

  public ItemGroupVideoCommentModel setKey(CharSequence key) {
    super.E1(key);
    return this;
  }

  @Override
  public ItemGroupVideoCommentModelBuilder key(CharSequence key) {
    setKey(key);
    return this;
  }

  /**
   * The listener sees the values before super.M1 does, and N1 keeps the same order. R1 uses the
   * reverse.
   */
  @Override
  public void M1(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, a_2 holder) {
    s0<ItemGroupVideoCommentModel, a_2> listener = onVisibilityChangedListener;
    if (listener != null) {
      listener.a(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }

    super.M1(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void N1(int visibilityState, a_2 holder) {
    t0<ItemGroupVideoCommentModel, a_2> listener = onVisibilityStateChangedListener;
    if (listener != null) {
      listener.a(this, holder, visibilityState);
    }

    super.N1(visibilityState, holder);
  }

  /**
   * The superclass unbind runs before the unbound listener, the reverse of the order in M1 and N1.
   */
  @Override
  public void R1(a_2 holder) {
    super.R1(holder);
    r0<ItemGroupVideoCommentModel, a_2> listener = onUnboundListener;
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
   * Full bind of every variable. A false result from J throws, so all seven names must exist as
   * variables in item_group_video_comment, and renaming one on either side breaks the first bind.
   */
  @Override
  protected void h2(final ViewDataBinding binding) {
    if (!binding.J(BR.avatarUrl, avatarUrl)) {
      throw new IllegalStateException("The attribute avatarUrl was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.J(BR.onClickAvatar, onClickAvatar)) {
      throw new IllegalStateException("The attribute onClickAvatar was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.J(BR.isKol, isKol)) {
      throw new IllegalStateException("The attribute isKol was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.J(BR.kolLevel, kolLevel)) {
      throw new IllegalStateException("The attribute kolLevel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.J(BR.commentText, commentText)) {
      throw new IllegalStateException("The attribute commentText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.J(BR.movementMethod, movementMethod)) {
      throw new IllegalStateException("The attribute movementMethod was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.J(BR.onClickComment, onClickComment)) {
      throw new IllegalStateException("The attribute onClickComment was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Partial bind against the model this view showed before. A previous model of another type falls
   * back to the full bind in h2.
   */
  @Override
  protected void i2(final ViewDataBinding binding, t_2 previousModel) {
    if (!(previousModel instanceof ItemGroupVideoCommentModel)) {
      h2(binding);
      return;
    }
    ItemGroupVideoCommentModel that = (ItemGroupVideoCommentModel) previousModel;

    // Strings, Boolean, int and Spanned are compared by value, and only a change is pushed. J's
    // result is ignored here, unlike in h2.
    if ((avatarUrl == null) != (that.avatarUrl == null) || (avatarUrl != null && !avatarUrl.equals(that.avatarUrl))) {
      binding.J(BR.avatarUrl, avatarUrl);
    }
    // Rebinds only when the listener appears or disappears. A new non-null listener replacing an
    // old non-null one is not pushed to the binding here.
    if ((onClickAvatar == null) != (that.onClickAvatar == null)) {
      binding.J(BR.onClickAvatar, onClickAvatar);
    }
    if ((isKol == null) != (that.isKol == null) || (isKol != null && !isKol.equals(that.isKol))) {
      binding.J(BR.isKol, isKol);
    }
    if (kolLevel != that.kolLevel) {
      binding.J(BR.kolLevel, kolLevel);
    }
    if ((commentText == null) != (that.commentText == null) || (commentText != null && !commentText.equals(that.commentText))) {
      binding.J(BR.commentText, commentText);
    }
    if ((movementMethod == null) != (that.movementMethod == null)) {
      binding.J(BR.movementMethod, movementMethod);
    }
    if ((onClickComment == null) != (that.onClickComment == null)) {
      binding.J(BR.onClickComment, onClickComment);
    }
  }

  /**
   * super.equals must match before any field is looked at. The fields checked here mirror
   * hashCode, so a field added to one must be added to the other.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemGroupVideoCommentModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemGroupVideoCommentModel that = (ItemGroupVideoCommentModel) o;
    // Listeners and the movement method are compared by presence only.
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
    if (avatarUrl != null ? !avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null) {
      return false;
    }
    if ((onClickAvatar == null) != (that.onClickAvatar == null)) {
      return false;
    }
    if (isKol != null ? !isKol.equals(that.isKol) : that.isKol != null) {
      return false;
    }
    if (kolLevel != that.kolLevel) {
      return false;
    }
    if (commentText != null ? !commentText.equals(that.commentText) : that.commentText != null) {
      return false;
    }
    if ((movementMethod == null) != (that.movementMethod == null)) {
      return false;
    }
    return (onClickComment == null) == (that.onClickComment == null);
  }

  @Override
  public String toString() {
    return "ItemGroupVideoCommentBindingModel_{" +
        "avatarUrl=" + avatarUrl +
        ", onClickAvatar=" + onClickAvatar +
        ", isKol=" + isKol +
        ", kolLevel=" + kolLevel +
        ", commentText=" + commentText +
        ", movementMethod=" + movementMethod +
        ", onClickComment=" + onClickComment +
        "}" + super.toString();
  }

  /**
   * Each listener and the movement method add 1 if set and 0 if not, matching equals. Two models
   * that differ only in which non-null click listeners they hold hash the same.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
    result = 31 * result + (onClickAvatar != null ? 1 : 0);
    result = 31 * result + (isKol != null ? isKol.hashCode() : 0);
    // kolLevel is added as is. For example, a result of 10 before this step with kolLevel 3 gives
    // 31*10+3 = 313.
    result = 31 * result + kolLevel;
    result = 31 * result + (commentText != null ? commentText.hashCode() : 0);
    result = 31 * result + (movementMethod != null ? 1 : 0);
    result = 31 * result + (onClickComment != null ? 1 : 0);
    return result;
  }
}
