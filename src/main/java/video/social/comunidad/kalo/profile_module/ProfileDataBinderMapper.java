/*
 * Tells the data binding runtime which binding class to create for each of this module's fourteen
 * layouts. A resource layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local
 * number from 1 to 14. getDataBinder switches on that number, checks the root view's tag and
 * constructs the matching binding. getLayoutId works in the reverse direction, from a tag string
 * to a layout id, through the InnerLayoutIdLookup map, while layouts of other modules are covered
 * by the mappers that collectDependencies returns.
 */
package video.social.comunidad.kalo.profile_module;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import video.social.comunidad.kalo.profile_module.binding.BareBindingImpl;
import video.social.comunidad.kalo.profile_module.binding.CustomizeCardBindingImpl;
import video.social.comunidad.kalo.profile_module.binding.EditLabelBinding;
import video.social.comunidad.kalo.profile_module.binding.EditMyProfileBinding;
import video.social.comunidad.kalo.profile_module.binding.EditTextBinding;
import video.social.comunidad.kalo.profile_module.binding.ImageActionBindingImpl;
import video.social.comunidad.kalo.profile_module.binding.ImageTextBindingImpl;
import video.social.comunidad.kalo.profile_module.binding.LocationSearchBindingImpl;
import video.social.comunidad.kalo.profile_module.binding.ProfileDividerBinding;
import video.social.comunidad.kalo.profile_module.binding.ProfileGroupBindingImpl;
import video.social.comunidad.kalo.profile_module.binding.ProfileHeaderBinding2;
import video.social.comunidad.kalo.profile_module.binding.ProfileInfoBinding;
import video.social.comunidad.kalo.profile_module.binding.ProfileVideosBinding;
import video.social.comunidad.kalo.profile_module.binding.SelectGenderBindingImpl;

public class ProfileDataBinderMapper extends androidx.databinding.DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is
   * reserved to mean the layout is not one of this module's.
   */
  private static final int LAYOUT_EPOXYLAYOUTITEMCUSTOMSET = 1;

  private static final int LAYOUT_EPOXYLAYOUTITEMINTRODUCE = 2;

  private static final int LAYOUT_EPOXYLAYOUTITEMMYPROFILEGROUP = 3;

  private static final int LAYOUT_EPOXYLAYOUTITEMNOTSET = 4;

  private static final int LAYOUT_EPOXYLAYOUTITEMPROFILEDIVIDER = 5;

  private static final int LAYOUT_EPOXYLAYOUTITEMPROFILEGROUP = 6;

  private static final int LAYOUT_EPOXYLAYOUTITEMPROFILETAB = 7;

  private static final int LAYOUT_EPOXYLAYOUTITEMSOCIALSIGN = 8;

  private static final int LAYOUT_EPOXYLAYOUTITEMSOCIALSIGNDIVIDER = 9;

  private static final int LAYOUT_FRAGMENTEDITMYPROFILE = 10;

  private static final int LAYOUT_FRAGMENTEDITMYPROFILEBIO = 11;

  private static final int LAYOUT_FRAGMENTEDITPROFILEINPUT = 12;

  private static final int LAYOUT_FRAGMENTSELECTCITY = 13;

  private static final int LAYOUT_FRAGMENTSELECTGENDER = 14;

  /**
   * Initial capacity 14 matches the fourteen puts in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Adding a layout needs a put here, a new constant, a case in the getDataBinder switch and a
    // tag entry in InnerLayoutIdLookup; missing any one leaves the layout unresolved in one
    // direction.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_layout_item_custom_set, LAYOUT_EPOXYLAYOUTITEMCUSTOMSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_layout_item_introduce, LAYOUT_EPOXYLAYOUTITEMINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_layout_item_my_profile_group, LAYOUT_EPOXYLAYOUTITEMMYPROFILEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_layout_item_not_set, LAYOUT_EPOXYLAYOUTITEMNOTSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_layout_item_profile_divider, LAYOUT_EPOXYLAYOUTITEMPROFILEDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_layout_item_profile_group, LAYOUT_EPOXYLAYOUTITEMPROFILEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_layout_item_profile_tab, LAYOUT_EPOXYLAYOUTITEMPROFILETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_layout_item_social_sign, LAYOUT_EPOXYLAYOUTITEMSOCIALSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_layout_item_social_sign_divider, LAYOUT_EPOXYLAYOUTITEMSOCIALSIGNDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_my_profile, LAYOUT_FRAGMENTEDITMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_my_profile_bio, LAYOUT_FRAGMENTEDITMYPROFILEBIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile_input, LAYOUT_FRAGMENTEDITPROFILEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_city, LAYOUT_FRAGMENTSELECTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_gender, LAYOUT_FRAGMENTSELECTGENDER);
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Names the three mappers for layouts outside this module: the base adapters, the epoxy data
    // binding mapper and the core module mapper; the list capacity matches the three adds.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new video.social.comunidad.kalo.core.CoreDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example R.layout.fragment_select_city yields 13, while any id absent from the table
    // yields 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag records which layout was inflated; a known layout whose view carries no tag cannot
      // be matched, so it throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only the exact tag string for its layout and otherwise throws
        // IllegalArgumentException naming the received tag, so a mismatched view is never bound
        // with the wrong class.
        case  LAYOUT_EPOXYLAYOUTITEMCUSTOMSET: {
          if ("layout/epoxy_layout_item_custom_set_0".equals(tag)) {
            // Binding class names do not follow layout names: custom set builds
            // CustomizeCardBindingImpl, introduce builds ImageTextBindingImpl, and so on down the
            // switch.
            return new CustomizeCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_item_custom_set is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYLAYOUTITEMINTRODUCE: {
          if ("layout/epoxy_layout_item_introduce_0".equals(tag)) {
            return new ImageTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_item_introduce is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYLAYOUTITEMMYPROFILEGROUP: {
          if ("layout/epoxy_layout_item_my_profile_group_0".equals(tag)) {
            return new ProfileGroupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_item_my_profile_group is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYLAYOUTITEMNOTSET: {
          if ("layout/epoxy_layout_item_not_set_0".equals(tag)) {
            return new ImageActionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_item_not_set is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYLAYOUTITEMPROFILEDIVIDER: {
          if ("layout/epoxy_layout_item_profile_divider_0".equals(tag)) {
            return new BareBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_item_profile_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYLAYOUTITEMPROFILEGROUP: {
          if ("layout/epoxy_layout_item_profile_group_0".equals(tag)) {
            return new ProfileHeaderBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_item_profile_group is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYLAYOUTITEMPROFILETAB: {
          if ("layout/epoxy_layout_item_profile_tab_0".equals(tag)) {
            return new ProfileVideosBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_item_profile_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYLAYOUTITEMSOCIALSIGN: {
          if ("layout/epoxy_layout_item_social_sign_0".equals(tag)) {
            return new ProfileInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_item_social_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYLAYOUTITEMSOCIALSIGNDIVIDER: {
          if ("layout/epoxy_layout_item_social_sign_divider_0".equals(tag)) {
            return new ProfileDividerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_layout_item_social_sign_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITMYPROFILE: {
          if ("layout/fragment_edit_my_profile_0".equals(tag)) {
            return new EditMyProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_my_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITMYPROFILEBIO: {
          if ("layout/fragment_edit_my_profile_bio_0".equals(tag)) {
            return new EditLabelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_my_profile_bio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPROFILEINPUT: {
          if ("layout/fragment_edit_profile_input_0".equals(tag)) {
            return new EditTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTCITY: {
          if ("layout/fragment_select_city_0".equals(tag)) {
            return new LocationSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_city is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTGENDER: {
          if ("layout/fragment_select_gender_0".equals(tag)) {
            return new SelectGenderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_gender is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array has no root view to read a tag from, so null is returned before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and there is no switch here, so every path returns
      // null; the single exception is a known layout whose first view has no tag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example layout/fragment_select_gender_0 gives R.layout.fragment_select_gender; a missing
    // key gives null, which becomes 0 before unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder for the tag map; Java runs its static block the first time getLayoutId touches sKeys,
   * not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings getDataBinder checks, so a tag added to the switch must also
     * be added here for lookups in both directions to agree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/epoxy_layout_item_custom_set_0", R.layout.epoxy_layout_item_custom_set);
      sKeys.put("layout/epoxy_layout_item_introduce_0", R.layout.epoxy_layout_item_introduce);
      sKeys.put("layout/epoxy_layout_item_my_profile_group_0", R.layout.epoxy_layout_item_my_profile_group);
      sKeys.put("layout/epoxy_layout_item_not_set_0", R.layout.epoxy_layout_item_not_set);
      sKeys.put("layout/epoxy_layout_item_profile_divider_0", R.layout.epoxy_layout_item_profile_divider);
      sKeys.put("layout/epoxy_layout_item_profile_group_0", R.layout.epoxy_layout_item_profile_group);
      sKeys.put("layout/epoxy_layout_item_profile_tab_0", R.layout.epoxy_layout_item_profile_tab);
      sKeys.put("layout/epoxy_layout_item_social_sign_0", R.layout.epoxy_layout_item_social_sign);
      sKeys.put("layout/epoxy_layout_item_social_sign_divider_0", R.layout.epoxy_layout_item_social_sign_divider);
      sKeys.put("layout/fragment_edit_my_profile_0", R.layout.fragment_edit_my_profile);
      sKeys.put("layout/fragment_edit_my_profile_bio_0", R.layout.fragment_edit_my_profile_bio);
      sKeys.put("layout/fragment_edit_profile_input_0", R.layout.fragment_edit_profile_input);
      sKeys.put("layout/fragment_select_city_0", R.layout.fragment_select_city);
      sKeys.put("layout/fragment_select_gender_0", R.layout.fragment_select_gender);
    }
  }
}
