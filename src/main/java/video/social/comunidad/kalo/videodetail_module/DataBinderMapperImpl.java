/*
 * Resolves data-binding classes for this module's eleven layouts, in both directions.
 * getDataBinder turns a layout resource id into a compact index through layoutIds. It then checks
 * the root view's tag against the one string expected for that layout and builds the matching
 * binding. getLayoutId goes the other way, from a tag string to the layout resource, through
 * InnerLayoutIdLookup. Both tables must list the same layouts with the same tags, or a layout will
 * resolve in one direction but not the other. collectDependencies supplies further mappers that
 * the androidx data-binding framework also consults.
 */
package video.social.comunidad.kalo.videodetail_module;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import video.social.comunidad.kalo.core.CoreDataBinderMapper;
import video.social.comunidad.kalo.videodetail_module.binding.CommentInputLayoutBinding;
import video.social.comunidad.kalo.videodetail_module.binding.FocusTextBindingImpl;
import video.social.comunidad.kalo.videodetail_module.binding.ImageTextBindingImpl;
import video.social.comunidad.kalo.videodetail_module.binding.IntTextClickBindingImpl;
import video.social.comunidad.kalo.videodetail_module.binding.LoadingLabelRowBinding;
import video.social.comunidad.kalo.videodetail_module.binding.PermissionRequestBinding;
import video.social.comunidad.kalo.videodetail_module.binding.RankListBinding;
import video.social.comunidad.kalo.videodetail_module.binding.TextClickBindingImpl;
import video.social.comunidad.kalo.videodetail_module.binding.TitleSubtitleBinding;
import video.social.comunidad.kalo.videodetail_module.binding.TwoTextBindingImpl;
import video.social.comunidad.kalo.videodetail_module.binding.TwoTextClickBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indexes used by the switch in getDataBinder. They start at 1 because SparseIntArray.get
   * returns 0 for an absent key, so 0 has to mean "not a layout of this module".
   */
  private static final int LAYOUT_EPOXYLAYOUTITEMEMPTYSTICKERS = 1;
  private static final int LAYOUT_EPOXYLAYOUTITEMPICTUREVIEWS = 2;
  private static final int LAYOUT_EPOXYLAYOUTITEMVIDEODETAILTAB = 3;
  private static final int LAYOUT_EPOXYLAYOUTITEMVIDEOMUSIC = 4;
  private static final int LAYOUT_EPOXYLAYOUTITEMVIDEOPOSTGROUP = 5;
  private static final int LAYOUT_EPOXYLAYOUTITEMVIDEORESOURCE = 6;
  private static final int LAYOUT_EPOXYLAYOUTITEMVIDEOTIPSRANKS = 7;
  private static final int LAYOUT_EPOXYLAYOUTITEMVIDEOVIEWS = 8;
  private static final int LAYOUT_EPOXYLAYOUTITEMVIEWMOREREPLIES = 9;
  private static final int LAYOUT_EPOXYLAYOUTITEMWHATSAPPNOPERMISSION = 10;
  private static final int LAYOUT_LAYOUTCOMMENTDIALOG = 11;

  // Maps each layout resource of this module to its index in getDataBinder's switch
  private static final SparseIntArray layoutIds = new SparseIntArray(11);

  static {
    // Runs once, when the class is initialised. The capacity of 11 given above matches these
    // eleven entries, and SparseIntArray grows if more are added.
    layoutIds.put(R.layout.epoxy_layout_item_empty_stickers, LAYOUT_EPOXYLAYOUTITEMEMPTYSTICKERS);
    layoutIds.put(R.layout.epoxy_layout_item_picture_views, LAYOUT_EPOXYLAYOUTITEMPICTUREVIEWS);
    layoutIds.put(R.layout.epoxy_layout_item_video_detail_tab, LAYOUT_EPOXYLAYOUTITEMVIDEODETAILTAB);
    layoutIds.put(R.layout.epoxy_layout_item_video_music, LAYOUT_EPOXYLAYOUTITEMVIDEOMUSIC);
    layoutIds.put(R.layout.epoxy_layout_item_video_post_group, LAYOUT_EPOXYLAYOUTITEMVIDEOPOSTGROUP);
    layoutIds.put(R.layout.epoxy_layout_item_video_resource, LAYOUT_EPOXYLAYOUTITEMVIDEORESOURCE);
    layoutIds.put(R.layout.epoxy_layout_item_video_tips_ranks, LAYOUT_EPOXYLAYOUTITEMVIDEOTIPSRANKS);
    layoutIds.put(R.layout.epoxy_layout_item_video_views, LAYOUT_EPOXYLAYOUTITEMVIDEOVIEWS);
    layoutIds.put(R.layout.epoxy_layout_item_view_more_replies, LAYOUT_EPOXYLAYOUTITEMVIEWMOREREPLIES);
    layoutIds.put(R.layout.epoxy_layout_item_whatsapp_no_permission, LAYOUT_EPOXYLAYOUTITEMWHATSAPPNOPERMISSION);
    layoutIds.put(R.layout.layout_comment_dialog, LAYOUT_LAYOUTCOMMENTDIALOG);
  }

  /**
   * Builds a fresh list of three mappers on each call: the androidx base-adapters mapper, a new
   * instance of this class, and the core module's mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new video.social.comunidad.kalo.videodetail_module.DataBinderMapperImpl());
    result.add(new CoreDataBinderMapper());
    return result;
  }

  /**
   * Returns null when layoutId is not one of this module's layouts, so that another mapper can
   * handle it. For a known layout, the root view's tag must be "layout/" plus the layout name plus
   * "_0". For example, R.layout.epoxy_layout_item_video_views needs the tag
   * layout/epoxy_layout_item_video_views_0 and yields a TitleSubtitleBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // An unknown id comes back as 0, which fails the test on the next line.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A null tag there throws instead of returning null,
      // so a known layout without its tag fails loudly.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag. Any other tag throws IllegalArgumentException naming
      // the layout and the tag received. Changing a layout's tag therefore means changing it both
      // here and in InnerLayoutIdLookup.
      switch(localizedLayoutId) {
        case  LAYOUT_EPOXYLAYOUTITEMEMPTYSTICKERS: {
          if ("layout/epoxy_layout_item_empty_stickers_0".equals(tag)) {
            return new TextClickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_item_empty_stickers is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYLAYOUTITEMPICTUREVIEWS: {
          if ("layout/epoxy_layout_item_picture_views_0".equals(tag)) {
            return new TwoTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_item_picture_views is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYLAYOUTITEMVIDEODETAILTAB: {
          if ("layout/epoxy_layout_item_video_detail_tab_0".equals(tag)) {
            return new ImageTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_item_video_detail_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYLAYOUTITEMVIDEOMUSIC: {
          if ("layout/epoxy_layout_item_video_music_0".equals(tag)) {
            return new FocusTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_item_video_music is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYLAYOUTITEMVIDEOPOSTGROUP: {
          if ("layout/epoxy_layout_item_video_post_group_0".equals(tag)) {
            return new TwoTextClickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_item_video_post_group is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYLAYOUTITEMVIDEORESOURCE: {
          if ("layout/epoxy_layout_item_video_resource_0".equals(tag)) {
            return new IntTextClickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_item_video_resource is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYLAYOUTITEMVIDEOTIPSRANKS: {
          if ("layout/epoxy_layout_item_video_tips_ranks_0".equals(tag)) {
            return new RankListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_item_video_tips_ranks is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYLAYOUTITEMVIDEOVIEWS: {
          if ("layout/epoxy_layout_item_video_views_0".equals(tag)) {
            return new TitleSubtitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_item_video_views is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYLAYOUTITEMVIEWMOREREPLIES: {
          if ("layout/epoxy_layout_item_view_more_replies_0".equals(tag)) {
            return new LoadingLabelRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_item_view_more_replies is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYLAYOUTITEMWHATSAPPNOPERMISSION: {
          if ("layout/epoxy_layout_item_whatsapp_no_permission_0".equals(tag)) {
            return new PermissionRequestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_item_whatsapp_no_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMENTDIALOG: {
          if ("layout/layout_comment_dialog_0".equals(tag)) {
            return new CommentInputLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_comment_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from layoutIds. Every known id either returns a binding or
    // throws above.
    return null;
  }

  /**
   * Handles layouts whose inflation yields several root views. Here it returns null for null or
   * empty input, for unknown ids, and for known ids whose first view has a tag. It throws only
   * when a known id's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its layout resource id. A null tag or an unlisted tag
   * gives 0, which serves as the not-found value.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing, so a tag missing from the map returns 0 instead of
    // throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Because the map lives in a nested class, Java builds it only when getLayoutId first reads
   * sKeys, not when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      // The keys are the same tag strings that getDataBinder checks, and the values are the layout
      // resources. Feeding getLayoutId(tag) back into getDataBinder therefore selects the case
      // that accepts that same tag.
      sKeys.put("layout/epoxy_layout_item_empty_stickers_0", R.layout.epoxy_layout_item_empty_stickers);
      sKeys.put("layout/epoxy_layout_item_picture_views_0", R.layout.epoxy_layout_item_picture_views);
      sKeys.put("layout/epoxy_layout_item_video_detail_tab_0", R.layout.epoxy_layout_item_video_detail_tab);
      sKeys.put("layout/epoxy_layout_item_video_music_0", R.layout.epoxy_layout_item_video_music);
      sKeys.put("layout/epoxy_layout_item_video_post_group_0", R.layout.epoxy_layout_item_video_post_group);
      sKeys.put("layout/epoxy_layout_item_video_resource_0", R.layout.epoxy_layout_item_video_resource);
      sKeys.put("layout/epoxy_layout_item_video_tips_ranks_0", R.layout.epoxy_layout_item_video_tips_ranks);
      sKeys.put("layout/epoxy_layout_item_video_views_0", R.layout.epoxy_layout_item_video_views);
      sKeys.put("layout/epoxy_layout_item_view_more_replies_0", R.layout.epoxy_layout_item_view_more_replies);
      sKeys.put("layout/epoxy_layout_item_whatsapp_no_permission_0", R.layout.epoxy_layout_item_whatsapp_no_permission);
      sKeys.put("layout/layout_comment_dialog_0", R.layout.layout_comment_dialog);
    }
  }
}
