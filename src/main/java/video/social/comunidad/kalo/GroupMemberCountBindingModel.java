package video.social.comunidad.kalo;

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
 * Item model with a single text variable. It also implements GroupMemberCountBuilder, whose bind
 * methods forward to the matching setters.
 */
public class GroupMemberCountBindingModel extends i_2
    implements y<i_2.a_2>, GroupMemberCountBuilder {
  private n0<GroupMemberCountBindingModel, a_2> boundListener;

  private r0<GroupMemberCountBindingModel, a_2> unboundListener;

  private t0<GroupMemberCountBindingModel, a_2> visibilityStateChangedListener;

  private s0<GroupMemberCountBindingModel, a_2> visibilityChangedListener;

  private String memberCountText;

  @Override
  public void q1(o_2 controller) {
    super.q1(controller);
    r1(controller);
  }

  @Override
  public void M1(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, a_2 object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.a(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.M1(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void u(a_2 object, int position) {
    if (boundListener != null) {
      boundListener.a(this, object, position);
    }
    S1("The model was changed during the bind call.", position);
  }

  @Override
  public void N1(int visibilityState, a_2 object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.a(this, object, visibilityState);
    }
    super.N1(visibilityState, object);
  }

  @Override
  public void k1(v holder, a_2 object, int position) {
    S1("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  protected void h2(ViewDataBinding dataBinding) {
    // Id 48 is used again in i2. Change both places together, or a full bind and a partial rebind
    // would write different variables.
    if (!dataBinding.J(48, memberCountText)) {
      throw new IllegalStateException("The attribute memberCountText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  // Rebinds the text only when it differs from the previously bound model.
  @SuppressWarnings("unchecked")
  @Override
  protected void i2(ViewDataBinding dataBinding, t_2 previousModel) {
    // A previous model of any other type, or null, gets the full bind through h2, which throws if
    // the variable is rejected.
    if (!(previousModel instanceof GroupMemberCountBindingModel)) {
      h2(dataBinding);
      return;
    }
    GroupMemberCountBindingModel that = (GroupMemberCountBindingModel) previousModel;
    // J's result is ignored here, so a rejected variable does not throw on this path.
    if ((memberCountText == null) != (that.memberCountText == null) || (memberCountText != null && !memberCountText.equals(that.memberCountText))) {
      dataBinding.J(48, memberCountText);
    }
  }

  @Override
  public void R1(a_2 holder) {
    super.R1(holder);
    if (unboundListener != null) {
      unboundListener.a(this, holder);
    }
  }

  /**
   * The four lifecycle listeners count only by presence. The text is the only value compared.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GroupMemberCountBindingModel)) return false;
    if (!super.equals(o)) return false;
    GroupMemberCountBindingModel that = (GroupMemberCountBindingModel) o;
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
    if (memberCountText != null ? !memberCountText.equals(that.memberCountText) : that.memberCountText != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // For example, with super.hashCode() of 0, no listeners set and a null memberCountText, every
    // step adds 0 and the result stays 0.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (memberCountText != null ? memberCountText.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ItemGroupMemberCountBindingModel_{"
        + "memberCountText=" + memberCountText
        + "}"
        + super.toString();
  }

  @Override
  public t_2 D1(long id) {
    setId(id);
    return this;
  }

  public GroupMemberCountBindingModel setId(long id) {
    super.D1(id);
    return this;
  }

  @Override
  public GroupMemberCountBuilder bindMemberCountSequence(CharSequence memberCountSequence) {
    setMemberCountSequence(memberCountSequence);
    return this;
  }

  public GroupMemberCountBindingModel setMemberCountSequence(CharSequence memberCountSequence) {
    super.E1(memberCountSequence);
    return this;
  }

  @Override
  public GroupMemberCountBuilder bindMemberCountText(String memberCountText) {
    setMemberCountText(memberCountText);
    return this;
  }

  public GroupMemberCountBindingModel setMemberCountText(String memberCountText) {
    J1();
    this.memberCountText = memberCountText;
    return this;
  }

  @Override
  protected int w1() {
    return 2131558535;
  }
}
