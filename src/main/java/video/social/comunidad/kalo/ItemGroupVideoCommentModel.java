/*
 * Describes one comment row in an Epoxy list and binds its values into
 * epoxy_layout_item_group_video_comment: an avatar URL and click handler, a boxed isKol flag, an
 * integer kolLevel, styled comment text, a MovementMethod and a comment click handler. Callers
 * fill it through the chainable builder methods, each of which runs onMutation before storing.
 * addTo records the model's hashCode, and handlePreBind and handlePostBind compare against it, so
 * hashCode is the fingerprint that exposes late changes. setDataBindingVariables given a previous
 * model of this class sets only the variables that differ.
 */
package video.social.comunidad.kalo;

import android.text.Spanned;
import android.text.method.MovementMethod;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class ItemGroupVideoCommentModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, ItemGroupVideoCommentModelBuilder {
  /**
   * Lifecycle listeners read by the callbacks below; equals and hashCode look only at whether each
   * is null, not at which listener it is.
   */
  private OnModelBoundListener<ItemGroupVideoCommentModel, DataBindingHolder> onBoundListener;

  private OnModelUnboundListener<ItemGroupVideoCommentModel, DataBindingHolder> onUnboundListener;

  private OnModelVisibilityStateChangedListener<ItemGroupVideoCommentModel, DataBindingHolder> onVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<ItemGroupVideoCommentModel, DataBindingHolder> onVisibilityChangedListener;

  private String avatarUrl;

  private View.OnClickListener onClickAvatar;

  /**
   * Boxed, so null is a third value besides true and false; it goes to the binding unchanged and
   * is compared null-safely in equals and the diff bind.
   */
  private Boolean isKol;

  /**
   * Primitive, so it starts at 0 and is compared with != rather than equals.
   */
  private int kolLevel;

  /**
   * Compared with the text object's own equals, so whether two texts count as the same depends on
   * that implementation.
   */
  private Spanned commentText;

  private MovementMethod movementMethod;

  private View.OnClickListener onClickComment;

  /**
   * @param commentText Comment text
   */
  public ItemGroupVideoCommentModel setCommentText(Spanned commentText) {
    // onMutation runs before the field changes, letting Epoxy report a change to a model already
    // added to a controller before the value is overwritten.
    this.onMutation();
    this.commentText = commentText;
    return this;
  }

  /**
   * @param commentText Comment text
   */
  @Override
  public ItemGroupVideoCommentModelBuilder commentText(Spanned commentText) {
    // The builder form delegates to the setter so the mutation check runs in one place, and it
    // returns the builder interface to allow chaining.
    setCommentText(commentText);
    return this;
  }

  /**
   * @param avatarUrl Avatar url user
   */
  public ItemGroupVideoCommentModel setAvatarUrl(String avatarUrl) {
    this.onMutation();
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

  public ItemGroupVideoCommentModel setOnClickAvatar(View.OnClickListener onClickAvatar) {
    this.onMutation();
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
    this.onMutation();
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
    this.onMutation();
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
    this.onMutation();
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

  public ItemGroupVideoCommentModel setOnClickComment(View.OnClickListener onClickComment) {
    this.onMutation();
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
  protected int getDefaultLayout() {
    // The layout must declare all seven variables set in setDataBindingVariables, or the first
    // full bind throws IllegalStateException.
    return R.layout.epoxy_layout_item_group_video_comment;
  }

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    // The bound listener runs before validation, so if it changes any hashed field the check that
    // follows throws with this position.
    OnModelBoundListener<ItemGroupVideoCommentModel, DataBindingHolder> listener = onBoundListener;
    if(listener != null) {
      listener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder model, DataBindingHolder holder, int position) {
    // Runs before any variable is set: a setter called after addTo makes hashCode differ from the
    // recorded value and fails here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyModel id(long id) {
    // This id(long) returns the base type; it routes through setId so both paths reach the same
    // super.id call.
    setId(id);
    return this;
  }

  public ItemGroupVideoCommentModel setId(long id) {
    super.id(id);
    return this;
  }

  public ItemGroupVideoCommentModel setKey(CharSequence key) {
    // Epoxy hashes the CharSequence key into the model's long id, so equal keys give equal ids.
    super.id(key);
    return this;
  }

  @Override
  public ItemGroupVideoCommentModelBuilder key(CharSequence key) {
    setKey(key);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, DataBindingHolder holder) {
    OnModelVisibilityChangedListener<ItemGroupVideoCommentModel, DataBindingHolder> listener = onVisibilityChangedListener;
    if (listener != null) {
      // This model's own listener is notified first, then the base class handles the event.
      listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }

    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    OnModelVisibilityStateChangedListener<ItemGroupVideoCommentModel, DataBindingHolder> listener = onVisibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, holder, visibilityState);
    }

    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // Base unbind runs first, so the listener is called after the base class has finished
    // unbinding the holder.
    super.unbind(holder);
    OnModelUnboundListener<ItemGroupVideoCommentModel, DataBindingHolder> listener = onUnboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // State is recorded only after super.addTo has run, so later checks compare against the values
    // held at that moment.
    addWithDebugValidation(controller);
  }

  @Override
  protected void setDataBindingVariables(final ViewDataBinding binding) {
    // Full bind: setVariable returns false when the layout has no variable with that id, and the
    // first such miss stops binding with an exception naming the attribute.
    if (!binding.setVariable(BR.avatarUrl, avatarUrl)) {
      throw new IllegalStateException("The attribute avatarUrl was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.onClickAvatar, onClickAvatar)) {
      throw new IllegalStateException("The attribute onClickAvatar was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.isKol, isKol)) {
      throw new IllegalStateException("The attribute isKol was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.kolLevel, kolLevel)) {
      throw new IllegalStateException("The attribute kolLevel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.commentText, commentText)) {
      throw new IllegalStateException("The attribute commentText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.movementMethod, movementMethod)) {
      throw new IllegalStateException("The attribute movementMethod was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.onClickComment, onClickComment)) {
      throw new IllegalStateException("The attribute onClickComment was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(final ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another class, or null, has no comparable fields, so every variable is
    // set.
    if (!(previousModel instanceof ItemGroupVideoCommentModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemGroupVideoCommentModel that = (ItemGroupVideoCommentModel) previousModel;

    // Null-safe change test: previous "a.png" and new "a.png" skip the set; previous null and new
    // "b.png" set it; both null skip it.
    if ((avatarUrl == null) != (that.avatarUrl == null) || (avatarUrl != null && !avatarUrl.equals(that.avatarUrl))) {
      binding.setVariable(BR.avatarUrl, avatarUrl);
    }
    // Listeners are compared by presence only, so replacing one non-null listener with another
    // leaves the earlier one in the binding.
    if ((onClickAvatar == null) != (that.onClickAvatar == null)) {
      binding.setVariable(BR.onClickAvatar, onClickAvatar);
    }
    if ((isKol == null) != (that.isKol == null) || (isKol != null && !isKol.equals(that.isKol))) {
      binding.setVariable(BR.isKol, isKol);
    }
    // Primitive compare: kolLevel 2 after 2 skips the set, 3 after 2 sets it.
    if (kolLevel != that.kolLevel) {
      binding.setVariable(BR.kolLevel, kolLevel);
    }
    if ((commentText == null) != (that.commentText == null) || (commentText != null && !commentText.equals(that.commentText))) {
      binding.setVariable(BR.commentText, commentText);
    }
    // MovementMethod follows the same presence-only rule as the click listeners.
    if ((movementMethod == null) != (that.movementMethod == null)) {
      binding.setVariable(BR.movementMethod, movementMethod);
    }
    if ((onClickComment == null) != (that.onClickComment == null)) {
      binding.setVariable(BR.onClickComment, onClickComment);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemGroupVideoCommentModel)) {
      return false;
    }
    // The superclass comparison runs first; only if it passes are this class's fields checked.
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
    // Null-safe value compare: two null URLs are equal, and null against a non-null URL is not.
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
    // Listeners and the movement method print through their own toString, then the base class's
    // description is appended.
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

  @Override
  public int hashCode() {
    // Mirrors equals: presence-only fields add 1 or 0, value fields add their hash, and the int
    // arithmetic wraps on overflow. With every field null and kolLevel 0 the result is 31^11 times
    // super.hashCode(), wrapped to 32 bits.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
    result = 31 * result + (onClickAvatar != null ? 1 : 0);
    result = 31 * result + (isKol != null ? isKol.hashCode() : 0);
    // kolLevel is added directly and three more multiplications by 31 follow, so kolLevel 3 versus
    // 2 shifts the result by 29791 before wrapping.
    result = 31 * result + kolLevel;
    result = 31 * result + (commentText != null ? commentText.hashCode() : 0);
    result = 31 * result + (movementMethod != null ? 1 : 0);
    result = 31 * result + (onClickComment != null ? 1 : 0);
    return result;
  }
}
