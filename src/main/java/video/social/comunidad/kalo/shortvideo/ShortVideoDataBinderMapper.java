/*
 * Resolves the generated data binding classes for five layouts of this module. getDataBinder turns
 * a framework layout resource id into a local id from 1 to 5 through layoutIdMap. It then checks
 * the root view's tag against the expected "layout/<name>_0" string and constructs the matching
 * binding; an unknown id gives null. getLayoutId goes the other way, from tag to resource id,
 * through a holder map. collectDependencies returns the mappers of the base adapters, Epoxy and
 * the core module.
 */
package video.social.comunidad.kalo.shortvideo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import video.social.comunidad.kalo.shortvideo.recordbinding.ActivityEditorBinding;
import video.social.comunidad.kalo.shortvideo.recordbinding.ActivityVideoCoverBinding;
import video.social.comunidad.kalo.shortvideo.recordbinding.PanelTextSelectorBinding;
import video.social.comunidad.kalo.shortvideo.recordbinding.RecordLayoutBinding;
import video.social.comunidad.kalo.shortvideo.recordbinding.RecordViewBindingImpl;

/**
 * Maps this module's layout resource ids to binding classes. A layout added here also needs its
 * tag in InnerLayoutIdLookup and a case in getDataBinder().
 */
public class ShortVideoDataBinderMapper extends androidx.databinding.DataBinderMapper {
  /**
   * Maps resource id to local id, sized for the five entries below.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(5);

  static {
    // Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, which both
    // getDataBinder methods treat as an unknown layout.
    layoutIdMap.put(R.layout.activity_editor, 1);
    layoutIdMap.put(R.layout.activity_record, 2);
    layoutIdMap.put(R.layout.activity_video_cover, 3);
    layoutIdMap.put(R.layout.panel_text_selector, 4);
    layoutIdMap.put(R.layout.pop_record_count_down, 5);
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new video.social.comunidad.kalo.core.CoreDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
    // A resource id not in the map yields 0, so it skips the switch and the method returns null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every case compares this tag with its layout's expected string, so a missing tag is
      // rejected once, before the switch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the "_0" tag is accepted, so a known layout id with any other tag throws
          // IllegalArgumentException rather than returning null.
          if ("layout/activity_editor_0".equals(tag)) {
            return new ActivityEditorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_editor is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_record_0".equals(tag)) {
            // The activity_record layout is bound by RecordLayoutBinding, whose name does not
            // follow the layout name.
            return new RecordLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_video_cover_0".equals(tag)) {
            return new ActivityVideoCoverBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_cover is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/panel_text_selector_0".equals(tag)) {
            return new PanelTextSelectorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for panel_text_selector is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/pop_record_count_down_0".equals(tag)) {
            // Likewise pop_record_count_down is bound by RecordViewBindingImpl.
            return new RecordViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pop_record_count_down is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // For a known layout only the first view's tag is checked; whatever the layout, this method
    // ends by returning null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same "no layout" value the mapping above
    // uses.
    if (tag == null) {
      return 0;
    }
    // A missing key comes back from the map as null and is turned into 0 instead of being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Nested holder class, so the map is built only when getLayoutId() first reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Tag to resource id; each key equals the tag that the matching case in getDataBinder accepts.
     */
    static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(5);

    static {
      layoutTags.put("layout/activity_editor_0", R.layout.activity_editor);
      layoutTags.put("layout/activity_record_0", R.layout.activity_record);
      layoutTags.put("layout/activity_video_cover_0", R.layout.activity_video_cover);
      layoutTags.put("layout/panel_text_selector_0", R.layout.panel_text_selector);
      layoutTags.put("layout/pop_record_count_down_0", R.layout.pop_record_count_down);
    }
  }
}
