/*
 * Holds the state of one group detail row and pushes it into the epoxy_layout_item_group_detail
 * data binding layout as an Epoxy model. That state is a set of texts, Boolean flags, a member
 * preview list, an int member count, and click and text-expand listeners. Callers chain the
 * setters, each of which calls onMutation(), and then add the model to an EpoxyController. The
 * bind hooks then check that nothing changed after the model was added. When a view is rebound,
 * the two-argument setDataBindingVariables compares each field with the previously bound model and
 * writes only the variables that differ. equals and hashCode use the same field rules as that
 * diff: values by content, listeners only by whether they are null.
 */
package video.social.comunidad.kalo;

import android.view.View.OnClickListener;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.List;

import video.social.comunidad.kalo.core.widget.ExpandTextLayout.TextExpandListener;

/**
 * The type argument is the holder Epoxy uses for data binding layouts. That holder is what every
 * lifecycle hook below receives and passes on to the optional listeners.
 */
public class GroupDetailBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Notified from handlePostBind with the model, the holder and the adapter position once the
   * variables are written. It is skipped when null.
   */
  private OnModelBoundListener<GroupDetailBindingModel, DataBindingHolder> boundListener;

  /**
   * Notified from unbind after the superclass has released the holder. It is skipped when null.
   */
  private OnModelUnboundListener<GroupDetailBindingModel, DataBindingHolder> unboundListener;

  /**
   * Receives the visibility state from onVisibilityStateChanged before the superclass sees it.
   */
  private OnModelVisibilityStateChangedListener<GroupDetailBindingModel, DataBindingHolder> visibilityStateChangedListener;

  /**
   * Receives the visible percentages and pixel sizes from onVisibilityChanged before the
   * superclass sees it.
   */
  private OnModelVisibilityChangedListener<GroupDetailBindingModel, DataBindingHolder> visibilityChangedListener;

  private String groupIconUrl;

  private String groupTitle;

  private String groupCompleteText;

  /**
   * This is a boxed Boolean, so null is a third state apart from true and false. equals, hashCode
   * and the diff bind all treat null as different from false, and null is handed to the layout as
   * is.
   */
  private Boolean isCreatedByMe;

  private Boolean isJoin;

  private String groupMemberText;

  private String groupIntro;

  /**
   * Compared with List.equals, so two different list instances holding the same strings in the
   * same order count as equal. Changes made inside the list after it is set do not pass through
   * onMutation().
   */
  private List<String> memberPreviewList;

  private OnClickListener onClickJoin;

  private OnClickListener onClickShare;

  private OnClickListener onClickGroupIcon;

  private OnClickListener onClickMemberAvatar;

  /**
   * Bound to the layout in the same way as the click listeners, and compared in the same way, by
   * presence only.
   */
  private TextExpandListener introTextExpandListener;

  private Boolean showJoinTutorial;

  private OnClickListener onClickJoinTutorial;

  private OnClickListener onClickEditGroup;

  private String groupPostsCountText;

  private Boolean showPostsCount;

  private OnClickListener onClickEditGroupTutorial;

  private Boolean showEditTutorial;

  /**
   * This is a primitive int, so it is 0 until set and has no null state. It is compared with !=
   * and folded into hashCode directly.
   */
  private int memberCount;

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model first. addWithDebugValidation then records the controller so
    // that validateStateHasNotChangedSinceAdded can later detect changes made after adding.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingHolder object) {
    // The caller's listener gets the raw visibility numbers before the superclass handles them.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void handlePostBind(DataBindingHolder object, int position) {
    // The validation below runs after the listener, so it covers the whole bind, including
    // anything done in the listener.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder object, int position) {
    // Runs before any variable is written. It fails the bind if a setter was called on this model
    // after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // In the full bind every field is written. setVariable returns false when the layout has no
    // variable with the given id, and each such case becomes an IllegalStateException naming the
    // field, so a layout missing any one variable fails on the first bind. Each integer is the
    // binding variable id for that field and must match the id used for the same field in the diff
    // overload below.
    if (!dataBinding.setVariable(18, groupIconUrl)) {
      throw new IllegalStateException("The attribute groupIconUrl was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(24, groupTitle)) {
      throw new IllegalStateException("The attribute groupTitle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(16, groupCompleteText)) {
      throw new IllegalStateException("The attribute groupCompleteText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(35, isCreatedByMe)) {
      throw new IllegalStateException("The attribute isCreatedByMe was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(38, isJoin)) {
      throw new IllegalStateException("The attribute isJoin was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(21, groupMemberText)) {
      throw new IllegalStateException("The attribute groupMemberText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(19, groupIntro)) {
      throw new IllegalStateException("The attribute groupIntro was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(49, memberPreviewList)) {
      throw new IllegalStateException("The attribute memberPreviewList was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(62, onClickJoin)) {
      throw new IllegalStateException("The attribute onClickJoin was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(72, onClickShare)) {
      throw new IllegalStateException("The attribute onClickShare was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(60, onClickGroupIcon)) {
      throw new IllegalStateException("The attribute onClickGroupIcon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(64, onClickMemberAvatar)) {
      throw new IllegalStateException("The attribute onClickMemberAvatar was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(31, introTextExpandListener)) {
      throw new IllegalStateException("The attribute introTextExpandListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(86, showJoinTutorial)) {
      throw new IllegalStateException("The attribute showJoinTutorial was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(63, onClickJoinTutorial)) {
      throw new IllegalStateException("The attribute onClickJoinTutorial was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(56, onClickEditGroup)) {
      throw new IllegalStateException("The attribute onClickEditGroup was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(23, groupPostsCountText)) {
      throw new IllegalStateException("The attribute groupPostsCountText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(88, showPostsCount)) {
      throw new IllegalStateException("The attribute showPostsCount was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(57, onClickEditGroupTutorial)) {
      throw new IllegalStateException("The attribute onClickEditGroupTutorial was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(85, showEditTutorial)) {
      throw new IllegalStateException("The attribute showEditTutorial was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // memberCount is autoboxed to Integer here. An unset count reaches the layout as 0.
    if (!dataBinding.setVariable(47, memberCount)) {
      throw new IllegalStateException("The attribute memberCount was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  // Rebinds only the variables that differ from the previously bound model;
  // listeners are compared by presence only.
  @SuppressWarnings("unchecked")
  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // A previous model of another type, or null, gives nothing to diff against, so every variable
    // is written through the full bind, including its missing-variable checks.
    if (!(previousModel instanceof GroupDetailBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    // This is the model that was bound to this view before, so its field values are what the
    // layout currently shows.
    GroupDetailBindingModel that = (GroupDetailBindingModel) previousModel;
    // A variable is written only when exactly one side is null, or when both sides are non-null
    // and unequal. For example, title "A" followed by "A" writes nothing, "A" followed by null
    // writes null, and null followed by "B" writes "B". Unlike the full bind, these writes ignore
    // the boolean result of setVariable.
    if ((groupIconUrl == null) != (that.groupIconUrl == null) || (groupIconUrl != null && !groupIconUrl.equals(that.groupIconUrl))) {
      dataBinding.setVariable(18, groupIconUrl);
    }
    if ((groupTitle == null) != (that.groupTitle == null) || (groupTitle != null && !groupTitle.equals(that.groupTitle))) {
      dataBinding.setVariable(24, groupTitle);
    }
    if ((groupCompleteText == null) != (that.groupCompleteText == null) || (groupCompleteText != null && !groupCompleteText.equals(that.groupCompleteText))) {
      dataBinding.setVariable(16, groupCompleteText);
    }
    if ((isCreatedByMe == null) != (that.isCreatedByMe == null) || (isCreatedByMe != null && !isCreatedByMe.equals(that.isCreatedByMe))) {
      dataBinding.setVariable(35, isCreatedByMe);
    }
    if ((isJoin == null) != (that.isJoin == null) || (isJoin != null && !isJoin.equals(that.isJoin))) {
      dataBinding.setVariable(38, isJoin);
    }
    if ((groupMemberText == null) != (that.groupMemberText == null) || (groupMemberText != null && !groupMemberText.equals(that.groupMemberText))) {
      dataBinding.setVariable(21, groupMemberText);
    }
    if ((groupIntro == null) != (that.groupIntro == null) || (groupIntro != null && !groupIntro.equals(that.groupIntro))) {
      dataBinding.setVariable(19, groupIntro);
    }
    // The list is written whenever its contents differ by List.equals, so a new list instance with
    // the same items writes nothing.
    if ((memberPreviewList == null) != (that.memberPreviewList == null) || (memberPreviewList != null && !memberPreviewList.equals(that.memberPreviewList))) {
      dataBinding.setVariable(49, memberPreviewList);
    }
    // If both models hold a listener, nothing is written here, so the view keeps the listener
    // instance it was bound with earlier.
    if ((onClickJoin == null) != (that.onClickJoin == null)) {
      dataBinding.setVariable(62, onClickJoin);
    }
    if ((onClickShare == null) != (that.onClickShare == null)) {
      dataBinding.setVariable(72, onClickShare);
    }
    if ((onClickGroupIcon == null) != (that.onClickGroupIcon == null)) {
      dataBinding.setVariable(60, onClickGroupIcon);
    }
    if ((onClickMemberAvatar == null) != (that.onClickMemberAvatar == null)) {
      dataBinding.setVariable(64, onClickMemberAvatar);
    }
    if ((introTextExpandListener == null) != (that.introTextExpandListener == null)) {
      dataBinding.setVariable(31, introTextExpandListener);
    }
    // The tutorial and count flags follow the same null-aware rule as the texts. For example, null
    // followed by false writes false.
    if ((showJoinTutorial == null) != (that.showJoinTutorial == null) || (showJoinTutorial != null && !showJoinTutorial.equals(that.showJoinTutorial))) {
      dataBinding.setVariable(86, showJoinTutorial);
    }
    if ((onClickJoinTutorial == null) != (that.onClickJoinTutorial == null)) {
      dataBinding.setVariable(63, onClickJoinTutorial);
    }
    if ((onClickEditGroup == null) != (that.onClickEditGroup == null)) {
      dataBinding.setVariable(56, onClickEditGroup);
    }
    if ((groupPostsCountText == null) != (that.groupPostsCountText == null) || (groupPostsCountText != null && !groupPostsCountText.equals(that.groupPostsCountText))) {
      dataBinding.setVariable(23, groupPostsCountText);
    }
    if ((showPostsCount == null) != (that.showPostsCount == null) || (showPostsCount != null && !showPostsCount.equals(that.showPostsCount))) {
      dataBinding.setVariable(88, showPostsCount);
    }
    if ((onClickEditGroupTutorial == null) != (that.onClickEditGroupTutorial == null)) {
      dataBinding.setVariable(57, onClickEditGroupTutorial);
    }
    if ((showEditTutorial == null) != (that.showEditTutorial == null) || (showEditTutorial != null && !showEditTutorial.equals(that.showEditTutorial))) {
      dataBinding.setVariable(85, showEditTutorial);
    }
    // This is a plain int comparison. For example, 3 followed by 4 writes 4, and 5 followed by 5
    // writes nothing.
    if (memberCount != that.memberCount) {
      dataBinding.setVariable(47, memberCount);
    }
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The superclass releases the holder before the listener is told, so the listener sees an
    // already unbound holder.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Like every field setter in this class, this calls onMutation() before the assignment and returns this
   * so calls can be chained. setId and setIds do not call onMutation().
   */
  public GroupDetailBindingModel setOnClickEditGroupTutorial(OnClickListener onClickEditGroupTutorial) {
    onMutation();
    this.onClickEditGroupTutorial = onClickEditGroupTutorial;
    return this;
  }

  public GroupDetailBindingModel setOnClickGroupIcon(OnClickListener onClickGroupIcon) {
    onMutation();
    this.onClickGroupIcon = onClickGroupIcon;
    return this;
  }

  public GroupDetailBindingModel setOnClickJoin(OnClickListener onClickJoin) {
    onMutation();
    this.onClickJoin = onClickJoin;
    return this;
  }

  public GroupDetailBindingModel setOnClickJoinTutorial(OnClickListener onClickJoinTutorial) {
    onMutation();
    this.onClickJoinTutorial = onClickJoinTutorial;
    return this;
  }

  public GroupDetailBindingModel setOnClickMemberAvatar(OnClickListener onClickMemberAvatar) {
    onMutation();
    this.onClickMemberAvatar = onClickMemberAvatar;
    return this;
  }

  public GroupDetailBindingModel setOnClickShare(OnClickListener onClickShare) {
    onMutation();
    this.onClickShare = onClickShare;
    return this;
  }

  /**
   * The three show flags take a Boolean, so callers may pass null, which the layout receives as
   * null.
   */
  public GroupDetailBindingModel setShowEditTutorial(Boolean showEditTutorial) {
    onMutation();
    this.showEditTutorial = showEditTutorial;
    return this;
  }

  public GroupDetailBindingModel setShowJoinTutorial(Boolean showJoinTutorial) {
    onMutation();
    this.showJoinTutorial = showJoinTutorial;
    return this;
  }

  public GroupDetailBindingModel setShowPostsCount(Boolean showPostsCount) {
    onMutation();
    this.showPostsCount = showPostsCount;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Checks run in order: identity first, then type, then superclass equality, and only then this
    // class's fields. A model of another class is never equal, even if its fields match.
    if (o == this) return true;
    if (!(o instanceof GroupDetailBindingModel)) return false;
    if (!super.equals(o)) return false;
    GroupDetailBindingModel that = (GroupDetailBindingModel) o;
    // The four lifecycle listeners count only by presence, so two models that hold different
    // non-null listener instances are still equal here.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // Value fields use null-safe equals. Two nulls are equal, and one null against a value is not.
    if (groupIconUrl != null ? !groupIconUrl.equals(that.groupIconUrl) : that.groupIconUrl != null) {
      return false;
    }
    if (groupTitle != null ? !groupTitle.equals(that.groupTitle) : that.groupTitle != null) {
      return false;
    }
    if (groupCompleteText != null ? !groupCompleteText.equals(that.groupCompleteText) : that.groupCompleteText != null) {
      return false;
    }
    if (isCreatedByMe != null ? !isCreatedByMe.equals(that.isCreatedByMe) : that.isCreatedByMe != null) {
      return false;
    }
    if (isJoin != null ? !isJoin.equals(that.isJoin) : that.isJoin != null) {
      return false;
    }
    if (groupMemberText != null ? !groupMemberText.equals(that.groupMemberText) : that.groupMemberText != null) {
      return false;
    }
    if (groupIntro != null ? !groupIntro.equals(that.groupIntro) : that.groupIntro != null) {
      return false;
    }
    if (memberPreviewList != null ? !memberPreviewList.equals(that.memberPreviewList) : that.memberPreviewList != null) {
      return false;
    }
    // Click and expand listeners follow the same presence-only rule as the lifecycle listeners.
    // This matches the diff bind above, which writes them only when presence changes.
    if ((onClickJoin == null) != (that.onClickJoin == null)) {
      return false;
    }
    if ((onClickShare == null) != (that.onClickShare == null)) {
      return false;
    }
    if ((onClickGroupIcon == null) != (that.onClickGroupIcon == null)) {
      return false;
    }
    if ((onClickMemberAvatar == null) != (that.onClickMemberAvatar == null)) {
      return false;
    }
    if ((introTextExpandListener == null) != (that.introTextExpandListener == null)) {
      return false;
    }
    if (showJoinTutorial != null ? !showJoinTutorial.equals(that.showJoinTutorial) : that.showJoinTutorial != null) {
      return false;
    }
    if ((onClickJoinTutorial == null) != (that.onClickJoinTutorial == null)) {
      return false;
    }
    if ((onClickEditGroup == null) != (that.onClickEditGroup == null)) {
      return false;
    }
    if (groupPostsCountText != null ? !groupPostsCountText.equals(that.groupPostsCountText) : that.groupPostsCountText != null) {
      return false;
    }
    if (showPostsCount != null ? !showPostsCount.equals(that.showPostsCount) : that.showPostsCount != null) {
      return false;
    }
    if ((onClickEditGroupTutorial == null) != (that.onClickEditGroupTutorial == null)) {
      return false;
    }
    if (showEditTutorial != null ? !showEditTutorial.equals(that.showEditTutorial) : that.showEditTutorial != null) {
      return false;
    }
    // memberCount is compared as a primitive, so an unset count (0) equals an explicit 0.
    if (memberCount != that.memberCount) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash starts from the superclass hash and folds in each field with a factor of 31, in the
    // same order as equals. Listeners add 1 or 0, so the hash agrees with the presence-only
    // equality. For example, two models that differ only in which non-null onClickJoin they hold
    // produce the same hash.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (groupIconUrl != null ? groupIconUrl.hashCode() : 0);
    result = 31 * result + (groupTitle != null ? groupTitle.hashCode() : 0);
    result = 31 * result + (groupCompleteText != null ? groupCompleteText.hashCode() : 0);
    result = 31 * result + (isCreatedByMe != null ? isCreatedByMe.hashCode() : 0);
    result = 31 * result + (isJoin != null ? isJoin.hashCode() : 0);
    result = 31 * result + (groupMemberText != null ? groupMemberText.hashCode() : 0);
    result = 31 * result + (groupIntro != null ? groupIntro.hashCode() : 0);
    result = 31 * result + (memberPreviewList != null ? memberPreviewList.hashCode() : 0);
    result = 31 * result + (onClickJoin != null ? 1 : 0);
    result = 31 * result + (onClickShare != null ? 1 : 0);
    result = 31 * result + (onClickGroupIcon != null ? 1 : 0);
    result = 31 * result + (onClickMemberAvatar != null ? 1 : 0);
    result = 31 * result + (introTextExpandListener != null ? 1 : 0);
    result = 31 * result + (showJoinTutorial != null ? showJoinTutorial.hashCode() : 0);
    result = 31 * result + (onClickJoinTutorial != null ? 1 : 0);
    result = 31 * result + (onClickEditGroup != null ? 1 : 0);
    result = 31 * result + (groupPostsCountText != null ? groupPostsCountText.hashCode() : 0);
    result = 31 * result + (showPostsCount != null ? showPostsCount.hashCode() : 0);
    result = 31 * result + (onClickEditGroupTutorial != null ? 1 : 0);
    result = 31 * result + (showEditTutorial != null ? showEditTutorial.hashCode() : 0);
    // The int is added as is. Overflow in the multiply-and-add chain simply wraps around, which is
    // harmless for a hash.
    result = 31 * result + memberCount;
    return result;
  }

  @Override
  public String toString() {
    // The string shows every bindable field, then the superclass text. The four lifecycle
    // listeners are left out, and the other listeners print through their own toString.
    return "ItemGroupDetailBindingModel_{"
        + "groupIconUrl=" + groupIconUrl
        + ", groupTitle=" + groupTitle
        + ", groupCompleteText=" + groupCompleteText
        + ", isCreatedByMe=" + isCreatedByMe
        + ", isJoin=" + isJoin
        + ", groupMemberText=" + groupMemberText
        + ", groupIntro=" + groupIntro
        + ", memberPreviewList=" + memberPreviewList
        + ", onClickJoin=" + onClickJoin
        + ", onClickShare=" + onClickShare
        + ", onClickGroupIcon=" + onClickGroupIcon
        + ", onClickMemberAvatar=" + onClickMemberAvatar
        + ", introTextExpandListener=" + introTextExpandListener
        + ", showJoinTutorial=" + showJoinTutorial
        + ", onClickJoinTutorial=" + onClickJoinTutorial
        + ", onClickEditGroup=" + onClickEditGroup
        + ", groupPostsCountText=" + groupPostsCountText
        + ", showPostsCount=" + showPostsCount
        + ", onClickEditGroupTutorial=" + onClickEditGroupTutorial
        + ", showEditTutorial=" + showEditTutorial
        + ", memberCount=" + memberCount
        + "}"
        + super.toString();
  }

  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  /**
   * Returns this class rather than EpoxyModel, so an id can be set in the middle of a chain of the
   * setters below.
   */
  public GroupDetailBindingModel setId(long id) {
    super.id(id);
    return this;
  }

  public GroupDetailBindingModel setGroupCompleteText(String groupCompleteText) {
    onMutation();
    this.groupCompleteText = groupCompleteText;
    return this;
  }

  public GroupDetailBindingModel setGroupIconUrl(String groupIconUrl) {
    onMutation();
    this.groupIconUrl = groupIconUrl;
    return this;
  }

  public GroupDetailBindingModel setGroupIntro(String groupIntro) {
    onMutation();
    this.groupIntro = groupIntro;
    return this;
  }

  public GroupDetailBindingModel setGroupMemberText(String groupMemberText) {
    onMutation();
    this.groupMemberText = groupMemberText;
    return this;
  }

  public GroupDetailBindingModel setGroupTitle(String groupTitle) {
    onMutation();
    this.groupTitle = groupTitle;
    return this;
  }

  public GroupDetailBindingModel setIds(Number... ids) {
    // Hands the numbers to the inherited varargs id method, which combines them into the single id
    // of this model.
    super.id(ids);
    return this;
  }

  public GroupDetailBindingModel setIntroTextExpandListener(TextExpandListener introTextExpandListener) {
    onMutation();
    this.introTextExpandListener = introTextExpandListener;
    return this;
  }

  public GroupDetailBindingModel setIsCreatedByMe(Boolean isCreatedByMe) {
    onMutation();
    this.isCreatedByMe = isCreatedByMe;
    return this;
  }

  public GroupDetailBindingModel setIsJoin(Boolean isJoin) {
    onMutation();
    this.isJoin = isJoin;
    return this;
  }

  /**
   * No range check is made, so a negative count reaches the layout exactly as given.
   */
  public GroupDetailBindingModel setMemberCount(int memberCount) {
    onMutation();
    this.memberCount = memberCount;
    return this;
  }

  /**
   * The caller's list reference is stored as passed. Changing that list later changes what this
   * model and its equals see.
   */
  public GroupDetailBindingModel setMemberPreviewList(List<String> memberPreviewList) {
    onMutation();
    this.memberPreviewList = memberPreviewList;
    return this;
  }

  public GroupDetailBindingModel setOnClickEditGroup(OnClickListener onClickEditGroup) {
    onMutation();
    this.onClickEditGroup = onClickEditGroup;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // This is the layout the model inflates. It must declare every variable that
    // setDataBindingVariables writes, or the full bind throws.
    return R.layout.epoxy_layout_item_group_detail;
  }
}
