package video.social.comunidad.kalo.shortvideo.activity.imagepreview;

import android.net.Uri;
import android.view.ViewGroup;

import com.airbnb.epoxy.n0;
import com.airbnb.epoxy.o_2;
import com.airbnb.epoxy.r0;
import com.airbnb.epoxy.s0;
import com.airbnb.epoxy.t0;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v;
import com.airbnb.epoxy.y;

/**
 * Epoxy model that binds an image URI and a filter name to an {@link ImageEditPreviewItemView}.
 */
public class ImageEditPreviewItemViewModel extends t_2<ImageEditPreviewItemView>
    implements y<ImageEditPreviewItemView>, ImageEditPreviewModelBuilder {
  private n0<ImageEditPreviewItemViewModel, ImageEditPreviewItemView> boundListener;
  private r0<ImageEditPreviewItemViewModel, ImageEditPreviewItemView> detachListener;
  private t0<ImageEditPreviewItemViewModel, ImageEditPreviewItemView> visibilityStateListener;
  private s0<ImageEditPreviewItemViewModel, ImageEditPreviewItemView> visibilityChangedListener;

  private Uri imageUri = null;
  private String filterName = null;

  public ImageEditPreviewItemViewModel setImageUri(Uri imageUri) {
    J1();
    this.imageUri = imageUri;
    return this;
  }

  public ImageEditPreviewItemViewModel setFilterName(String filterName) {
    J1();
    this.filterName = filterName;
    return this;
  }

  public ImageEditPreviewItemViewModel setIdText(CharSequence key) {
    super.E1(key);
    return this;
  }

  @Override
  public int z1(int width, int height, int spanSize) {
    // Always takes the full width passed in, whatever the height or span size.
    return width;
  }

  @Override
  protected ImageEditPreviewItemView v1(ViewGroup parent) {
    // The view is created in code and fills its parent in both directions. This is why w1() throws
    // rather than naming a layout resource.
    ImageEditPreviewItemView view = new ImageEditPreviewItemView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT,
        ViewGroup.MarginLayoutParams.MATCH_PARENT));
    return view;
  }

  @Override
  public void u(ImageEditPreviewItemView view, int position) {
    if (boundListener != null) {
      boundListener.a(this, view, position);
    }
    S1("The model was changed during the bind call.", position);
    // afterPropsSet runs after the bound listener and after S1.
    view.afterPropsSet();
  }

  @Override
  public void k1(v holder, ImageEditPreviewItemView view, int position) {
    S1("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  protected int A1() {
    return 0;
  }

  @Override
  protected int w1() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ImageEditPreviewItemViewModel D1(long id) {
    super.D1(id);
    return this;
  }

  @Override
  public void M1(float previouslyVisibleDx, float previouslyVisibleDy,
      int visibleWidth, int visibleHeight, ImageEditPreviewItemView view) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.a(this, view, previouslyVisibleDx, previouslyVisibleDy, visibleWidth, visibleHeight);
    }
    super.M1(previouslyVisibleDx, previouslyVisibleDy, visibleWidth, visibleHeight, view);
  }

  @Override
  public void N1(int visibilityState, ImageEditPreviewItemView view) {
    if (visibilityStateListener != null) {
      visibilityStateListener.a(this, view, visibilityState);
    }
    super.N1(visibilityState, view);
  }

  @Override
  public void s1(ImageEditPreviewItemView view) {
    super.s1(view);
    // Copies both fields every time, including nulls.
    view.imageUri =  imageUri;
    view.filterName =  filterName;
  }

  @Override
  public void t1(ImageEditPreviewItemView view, t_2 previousModel) {
    // A previous model of another type gets a full bind through s1.
    if (!(previousModel instanceof ImageEditPreviewItemViewModel)) {
      s1(view);
      return;
    }
    ImageEditPreviewItemViewModel that = (ImageEditPreviewItemViewModel) previousModel;
    // Calls super.s1 rather than s1 so that only the fields that changed are reassigned below. Two
    // nulls count as unchanged.
    super.s1(view);
    if ((imageUri != null ? !imageUri.equals(that.imageUri) : that.imageUri != null)) {
      view.imageUri =  imageUri;
    }
    if ((filterName != null ? !filterName.equals(that.filterName) : that.filterName != null)) {
      view.filterName =  filterName;
    }
  }

  @Override
  public void R1(ImageEditPreviewItemView view) {
    // The superclass runs before the detach listener is told.
    super.R1(view);
    if (detachListener != null) {
      detachListener.a(this, view);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ImageEditPreviewItemViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ImageEditPreviewItemViewModel that = (ImageEditPreviewItemViewModel) o;
    // Listeners are compared only by presence, so models holding different non-null listeners can
    // still be equal. hashCode mirrors this with 1 or 0.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((detachListener == null) != (that.detachListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if (imageUri != null ? !imageUri.equals(that.imageUri) : that.imageUri != null) {
      return false;
    }
    if (filterName != null ? !filterName.equals(that.filterName) : that.filterName != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Must hash exactly what equals compares, with listeners counted only by presence.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (detachListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (imageUri != null ? imageUri.hashCode() : 0);
    result = 31 * result + (filterName != null ? filterName.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ImageEditPreviewItemViewModel_{"
        + "imageUri_Uri=" + imageUri
        + ", filterName_String=" + filterName
        + "}"
      + super.toString();
  }

  @Override
  public void q1(o_2 controller) {
    super.q1(controller);
    r1(controller);
  }

  @Override
  public ImageEditPreviewModelBuilder imageUri(Uri imageUri) {
    // The builder methods delegate to the setters, so they behave the same way.
    setImageUri(imageUri);
    return this;
  }

  @Override
  public ImageEditPreviewModelBuilder filterName(String filterName) {
    setFilterName(filterName);
    return this;
  }

  @Override
  public ImageEditPreviewModelBuilder id(CharSequence key) {
    setIdText(key);
    return this;
  }
}
