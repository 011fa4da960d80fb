/*
 * Holds the featured event value and exposes the introduction, gifts container and footer views so
 * callers can reach them directly. The subclass supplies setEvent and does all view updates;
 * getEvent returns the last event set.
 */
package video.social.comunidad.kalo.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import video.social.comunidad.kalo.hashtags.view.ExpandTextView;
import video.social.comunidad.kalo.retrofit.schema.FeaturedEvents;

public abstract class FeaturedEventsBinding extends ViewDataBinding {
  protected FeaturedEvents mEvent;
  public final ExpandTextView introductionView;

  public final LinearLayout giftsContainer;

  public final RelativeLayout footerLayout;

  protected FeaturedEventsBinding(Object _bindingComponent, View _root, int _localFieldCount    , ExpandTextView introductionView, LinearLayout giftsContainer, RelativeLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount );
        this.introductionView = introductionView;
this.giftsContainer = giftsContainer;
this.footerLayout = footerLayout;
  }

  public abstract void setEvent(FeaturedEvents event);

  public FeaturedEvents getEvent() {
    return mEvent;
  }

}
