/*
 * Exposes the hashtag page's views as public final fields: header and footer containers, toolbar,
 * back and share buttons, cover image, left and right panels, refresh layout, list, and title and
 * subtitle text, so screens can wire them up directly. mHashtag holds the hashtag view model for
 * the subclass to bind. setHashtag and setPageState are abstract, and this class keeps no field
 * for the page state.
 */
package video.social.comunidad.kalo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HashtagPageBinding extends ViewDataBinding {
  protected video.social.comunidad.kalo.hashtags.HashtagViewModel mHashtag;
  public final android.widget.LinearLayout headerContainer;

  public final android.widget.ImageView backButton;

  public final com.facebook.drawee.view.SimpleDraweeView coverImage;

  public final android.widget.ImageView shareButton;

  public final android.widget.LinearLayout footerContainer;

  public final android.widget.FrameLayout leftPanel;

  public final android.widget.FrameLayout rightPanel;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  public final androidx.appcompat.widget.Toolbar toolbar;

  public final android.widget.TextView titleView;

  public final android.widget.TextView subtitleView;

  /**
   * Only assigns views that the subclass has already resolved from the layout, in the order it
   * passes them. The local field count tells the base class how many observed sources the subclass
   * may register.
   */
  protected HashtagPageBinding(Object _bindingComponent, View _root, int _localFieldCount    , android.widget.LinearLayout headerContainer, android.widget.ImageView backButton, com.facebook.drawee.view.SimpleDraweeView coverImage, android.widget.ImageView shareButton, android.widget.LinearLayout footerContainer, android.widget.FrameLayout leftPanel, android.widget.FrameLayout rightPanel, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView titleView, android.widget.TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount );
        this.headerContainer = headerContainer;
this.backButton = backButton;
this.coverImage = coverImage;
this.shareButton = shareButton;
this.footerContainer = footerContainer;
this.leftPanel = leftPanel;
this.rightPanel = rightPanel;
this.recyclerView = recyclerView;
this.refreshLayout = refreshLayout;
this.toolbar = toolbar;
this.titleView = titleView;
this.subtitleView = subtitleView;
  }

  public abstract void setHashtag(video.social.comunidad.kalo.hashtags.HashtagViewModel hashtag);

  public abstract void setPageState(video.social.comunidad.kalo.hashtags.HashtagVideosViewModel pageState);

}
