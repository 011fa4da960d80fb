/*
 * Binds a list of string/boolean pairs to a ProfileWhatsAppStatusBar that it builds in code, and
 * makes the bar span a full grid row. setData2 stores the list after onMutation, while setId and
 * setLabelText set the Epoxy id. The builder methods setData, setLabel and setSpanSizeOverride
 * forward to these setters. bind passes the list to view.setData; the partial form does so only
 * when the list differs from the previous model's list. handlePostBind then notifies any bound
 * listener, checks the model is unchanged and calls view.bind().
 */
package video.social.comunidad.kalo.profile;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import kotlin.Pair;

public class ProfileWhatsAppStatusBarModel extends EpoxyModel<ProfileWhatsAppStatusBar>
    implements GeneratedModel<ProfileWhatsAppStatusBar>,
        ProfileWhatsAppStatusBarModelBuilder {
  /**
   * Only the presence of each listener takes part in equals and hashCode.
   */
  private OnModelBoundListener<ProfileWhatsAppStatusBarModel, ProfileWhatsAppStatusBar> onModelBoundListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ProfileWhatsAppStatusBarModel, ProfileWhatsAppStatusBar> onModelVisibilityChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ProfileWhatsAppStatusBarModel, ProfileWhatsAppStatusBar> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ProfileWhatsAppStatusBarModel, ProfileWhatsAppStatusBar> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Compared with List.equals, so both element order and each Pair's components matter; null is
   * passed to setData as it is.
   */
  private List<Pair<String, Boolean>> data_List = null;

  @Override
  public int getSpanSize(int width, int height, int position) {
    return width;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public void onVisibilityChanged(float totalTranslationX, float totalTranslationY, int currentExtraX,
      int currentExtraY, ProfileWhatsAppStatusBar view) {
    OnModelVisibilityChangedListener<ProfileWhatsAppStatusBarModel, ProfileWhatsAppStatusBar> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityChanged(this, view, totalTranslationX, totalTranslationY, currentExtraX, currentExtraY);
    }
    super.onVisibilityChanged(totalTranslationX, totalTranslationY, currentExtraX, currentExtraY, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ProfileWhatsAppStatusBar view) {
    OnModelVisibilityStateChangedListener<ProfileWhatsAppStatusBarModel, ProfileWhatsAppStatusBar> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void unbind(ProfileWhatsAppStatusBar view) {
    super.unbind(view);
    OnModelUnboundListener<ProfileWhatsAppStatusBarModel, ProfileWhatsAppStatusBar> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, view);
    }
  }

  @Override
  public ProfileWhatsAppStatusBar buildView(ViewGroup parent) {
    ProfileWhatsAppStatusBar v = new ProfileWhatsAppStatusBar(parent.getContext());
    v.setLayoutParams(  new ViewGroup.MarginLayoutParams(-1, -2)
    );
    return v;
  }

  @Override
  public void handlePostBind(
      ProfileWhatsAppStatusBar view, int position) {
    OnModelBoundListener<ProfileWhatsAppStatusBarModel, ProfileWhatsAppStatusBar> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    view.bind();
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void bind(ProfileWhatsAppStatusBar view, EpoxyModel<?> previousModel) {
    if ( !(previousModel instanceof ProfileWhatsAppStatusBarModel)) {
      bind(view);
      return;
    }
    ProfileWhatsAppStatusBarModel that = (ProfileWhatsAppStatusBarModel) previousModel;
    super.bind(view);
    if ((data_List != null ? !data_List.equals(that.data_List) : that.data_List != null)) {
      view.setData(data_List);
    }
  }

  @Override
  public void bind(ProfileWhatsAppStatusBar view) {
    super.bind(view);
    view.setData(data_List);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ProfileWhatsAppStatusBar view,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    addWithDebugValidation(holder);
  }

  public ProfileWhatsAppStatusBarModel setId(long id) {
    super.id(id);

    return this;
  }

  /**
   * setData forwards here. The list reference itself is stored, so changing that list's contents
   * after addTo changes the hash and fails the bind-time check.
   */
  public ProfileWhatsAppStatusBarModel setData2(List<Pair<String, Boolean>> data) {
    onMutation();
    this.data_List = data;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if ( !(o instanceof ProfileWhatsAppStatusBarModel)) {
      return false;
    }
    if ( !super.equals(o)) {
      return false;
    }
    ProfileWhatsAppStatusBarModel that = (ProfileWhatsAppStatusBarModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((data_List != null ? !data_List.equals(that.data_List) : that.data_List != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A 31-multiplier hash over listener presence (1 or 0 each) and the list's own hashCode, with
    // 0 for null.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_List != null ? data_List.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProfileWhatsAppStatusBarModel_{"
        + "data_List=" + data_List
        + "}"
        + super.toString();
  }

  public ProfileWhatsAppStatusBarModel setSpanSizeOverride2(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public ProfileWhatsAppStatusBarModel setLabelText(CharSequence label) {
    // Uses the label text as the model id through Epoxy's CharSequence id overload, so two bars
    // with the same label get the same id.
    super.id(label);
    return this;
  }

  @Override
  public EpoxyModel id(long id) {
    return setId(id);
  }

  @Override
  public ProfileWhatsAppStatusBarModelBuilder setData(List data) {
    return setData2(data);
  }

  @Override
  public ProfileWhatsAppStatusBarModelBuilder setLabel(CharSequence label) {
    return setLabelText(label);
  }

  @Override
  public ProfileWhatsAppStatusBarModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    return setSpanSizeOverride2(spanSizeOverride);
  }

}
