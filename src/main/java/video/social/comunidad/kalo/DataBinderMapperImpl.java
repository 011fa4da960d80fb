/*
 * Turns Android layout resource ids into data-binding objects for this app's own layouts, and
 * turns the string tags on inflated root views back into those ids. Two static tables drive it.
 * layoutIdMap turns a resource id into a small case number, and InnerLayoutIdLookup.sKeys turns a
 * tag such as "layout/item_share_0" into a resource id. getDataBinder looks up the case number,
 * checks the root view's tag against the one string that case accepts, and builds the matching
 * binding class around the view. collectDependencies supplies mappers from libraries and other
 * modules so the framework can consult them too.
 */
package video.social.comunidad.kalo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import video.social.comunidad.kalo.binding.ActionBarBinding;
import video.social.comunidad.kalo.binding.StatusListBaseBindingImpl;
import video.social.comunidad.kalo.binding.ClickableRowBinding;
import video.social.comunidad.kalo.binding.ClickableTextBindingImpl;
import video.social.comunidad.kalo.binding.GroupDetailContentBinding;
import video.social.comunidad.kalo.binding.FeaturedEventsBindingImpl;
import video.social.comunidad.kalo.binding.FeedVideoBinding;
import video.social.comunidad.kalo.binding.GuidelinesLayoutBindingImpl;
import video.social.comunidad.kalo.binding.HashtagPageBindingImpl;
import video.social.comunidad.kalo.binding.LoginLayoutBindingImpl;
import video.social.comunidad.kalo.binding.ResetPasswordAltBinding;
import video.social.comunidad.kalo.binding.ResetPasswordBinding2;
import video.social.comunidad.kalo.binding.ResetPasswordFormBinding;
import video.social.comunidad.kalo.binding.ShareSheetBindingImpl;
import video.social.comunidad.kalo.binding.SingleViewBinding;
import video.social.comunidad.kalo.binding.StringValueBinding;
import video.social.comunidad.kalo.binding.UserListItemBinding;
import video.social.comunidad.kalo.binding.VideoDetailBinding;
import video.social.comunidad.kalo.binding.EpoxyLayoutItemGroupVideoSeeAllCommentBindingImpl;
import video.social.comunidad.kalo.binding.EpoxyLayoutItemMyGroupEmptyBindingImpl;
import video.social.comunidad.kalo.binding.EpoxyLayoutItemSelectGroupBindingImpl;
import video.social.comunidad.kalo.core.CoreDataBinderMapper;
import video.social.comunidad.kalo.group_module.GroupModuleDataBinderMapper;
import video.social.comunidad.kalo.profile_module.ProfileDataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the local binding index used in getDataBinder.
    private static final SparseIntArray layoutIdMap = new SparseIntArray(25);

    /**
     * Builds a new list of seven mappers on each call: the data binding base adapters, Epoxy's
     * data binding support, and five app modules (core, group, profile, short video, video
     * detail). The order follows the add calls below.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
        result.add(new CoreDataBinderMapper());
        result.add(new GroupModuleDataBinderMapper());
        result.add(new ProfileDataBinderMapper());
        result.add(new video.social.comunidad.kalo.shortvideo.ShortVideoDataBinderMapper());
        result.add(new video.social.comunidad.kalo.videodetail_module.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single inflated root. Only ids present in layoutIdMap produce a
     * binding; any other id returns null at the end without reading the tag. For a known id the
     * root must carry a tag, and it must be the exact string for that same layout, or an exception
     * is thrown before any binding is constructed.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get yields 0 for an absent key, and every stored value is 1 or more, so 0
        // means the layout is not one of the 26 in this mapper.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the id is known to belong here, so views from other
            // layouts may be untagged without error.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Case numbers must match the indices stored in the static layoutIdMap block. For
            // example, id R.layout.epoxy_layout_item_divider maps to 1, and case 1 accepts only the tag
            // "layout/epoxy_layout_item_divider_0".
            switch (localizedLayoutId) {
                case 1:
                    // Calling equals on the literal lets the tag be any Object. A non-String tag
                    // simply fails the check, and string concatenation puts its toString() into
                    // the message.
                    if (!"layout/epoxy_layout_item_divider_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for epoxy_layout_item_divider is invalid. Received: "
                                + tag);
                    }
                    // SingleViewBinding is built for three different layouts here (cases 1, 7 and
                    // 20), so one binding class serves several layouts whose tag checks differ.
                    return new SingleViewBinding(bindingComponent, view);
                case 2:
                    if (!"layout/epoxy_layout_item_feed_comment_input_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for epoxy_layout_item_feed_comment_input is invalid. Received: "
                                + tag);
                    }
                    return new GuidelinesLayoutBindingImpl(bindingComponent, view);
                case 3:
                    if (!"layout/epoxy_layout_item_group_detail_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for epoxy_layout_item_group_detail is invalid. Received: "
                                + tag);
                    }
                    return new GroupDetailContentBinding(bindingComponent, view);
                case 4:
                    if (!"layout/epoxy_layout_item_group_member_count_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for epoxy_layout_item_group_member_count is invalid. Received: "
                                + tag);
                    }
                    return new StringValueBinding(bindingComponent, view);
                case 5:
                    if (!"layout/epoxy_layout_item_group_video_comment_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for epoxy_layout_item_group_video_comment is invalid. Received: "
                                + tag);
                    }
                    return new VideoDetailBinding(bindingComponent, view);
                case 6:
                    if (!"layout/epoxy_layout_item_group_video_see_all_comment_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for epoxy_layout_item_group_video_see_all_comment is invalid. Received: "
                                + tag);
                    }
                    return new EpoxyLayoutItemGroupVideoSeeAllCommentBindingImpl(bindingComponent, view);
                case 7:
                    if (!"layout/epoxy_layout_item_group_videos_empty_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for epoxy_layout_item_group_videos_empty is invalid. Received: "
                                + tag);
                    }
                    return new SingleViewBinding(bindingComponent, view);
                case 8:
                    if (!"layout/epoxy_layout_item_image_gallery_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for epoxy_layout_item_image_gallery is invalid. Received: "
                                + tag);
                    }
                    return new ClickableRowBinding(bindingComponent, view);
                case 9:
                    if (!"layout/epoxy_layout_item_my_group_empty_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for epoxy_layout_item_my_group_empty is invalid. Received: "
                                + tag);
                    }
                    return new EpoxyLayoutItemMyGroupEmptyBindingImpl(bindingComponent, view);
                case 10:
                    if (!"layout/epoxy_layout_item_select_group_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for epoxy_layout_item_select_group is invalid. Received: "
                                + tag);
                    }
                    return new EpoxyLayoutItemSelectGroupBindingImpl(bindingComponent, view);
                case 11:
                    if (!"layout/epoxy_layout_item_select_no_group_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for epoxy_layout_item_select_no_group is invalid. Received: "
                                + tag);
                    }
                    // Cases 11 and 12 both construct ClickableTextBindingImpl; only the accepted
                    // tag tells them apart.
                    return new ClickableTextBindingImpl(bindingComponent, view);
                case 12:
                    if (!"layout/epoxy_layout_item_upload_video_recommended_group_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for epoxy_layout_item_upload_video_recommended_group is invalid. Received: "
                                + tag);
                    }
                    return new ClickableTextBindingImpl(bindingComponent, view);
                case 13:
                    if (!"layout/fragment_activity_page_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_activity_page is invalid. Received: "
                                + tag);
                    }
                    return new HashtagPageBindingImpl(bindingComponent, view);
                case 14:
                    if (!"layout/fragment_email_login_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_email_login is invalid. Received: "
                                + tag);
                    }
                    return new LoginLayoutBindingImpl(bindingComponent, view);
                case 15:
                    if (!"layout/fragment_invite_code_input_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_invite_code_input is invalid. Received: "
                                + tag);
                    }
                    return new ActionBarBinding(bindingComponent, view);
                case 16:
                    if (!"layout/fragment_reset_password_input_code_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_reset_password_input_code is invalid. Received: "
                                + tag);
                    }
                    return new ResetPasswordAltBinding(bindingComponent, view);
                case 17:
                    if (!"layout/fragment_reset_password_input_email_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_reset_password_input_email is invalid. Received: "
                                + tag);
                    }
                    return new ResetPasswordBinding2(bindingComponent, view);
                case 18:
                    if (!"layout/fragment_reset_password_input_password_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_reset_password_input_password is invalid. Received: "
                                + tag);
                    }
                    return new ResetPasswordFormBinding(bindingComponent, view);
                case 19:
                    if (!"layout/fragment_whatsapp_status_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_whatsapp_status is invalid. Received: "
                                + tag);
                    }
                    return new StatusListBaseBindingImpl(bindingComponent, view);
                case 20:
                    if (!"layout/fragment_whatsapp_status_not_available_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_whatsapp_status_not_available is invalid. Received: "
                                + tag);
                    }
                    return new SingleViewBinding(bindingComponent, view);
                case 21:
                    if (!"layout/item_feed_video_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_feed_video is invalid. Received: " + tag);
                    }
                    return null; // FeedVideoBinding comes with the feed (its binding adapters and player view)
                case 22:
                    if (!"layout/item_feeds_follow_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_feeds_follow is invalid. Received: " + tag);
                    }
                    return new UserListItemBinding(bindingComponent, view);
                case 23:
                    if (!"layout/item_group_video_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_group_video is invalid. Received: " + tag);
                    }
                    return null; // no binding class stands for item_group_video yet
                case 24:
                    if (!"layout/item_share_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_share is invalid. Received: " + tag);
                    }
                    return new ShareSheetBindingImpl(bindingComponent, view);
                case 25:
                    if (!"layout/layout_item_event_detail_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for layout_item_event_detail is invalid. Received: "
                                + tag);
                    }
                    return new FeaturedEventsBindingImpl(bindingComponent, view);
                case 26:
                    if (!"layout/layout_base_feed_suggest_adapter_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for layout_base_feed_suggest_adapter is invalid. Received: " + tag);
                    }
                    return new FeedVideoBinding(bindingComponent, view);
                // Not reached while every value in layoutIdMap has a case, which holds for 1
                // through 26. A value added to the table without a matching case would land here
                // and return null.
                default:
                    break;
            }
        }
        // Reached for ids that layoutIdMap does not hold (the lookup gave 0) and for the default
        // branch.
        return null;
    }

    /**
     * Multi-root form, with no case table of its own. It returns null for a null or empty array,
     * and throws when the id belongs to this mapper and the first root is untagged. Every other
     * path also returns null, so no binding is constructed here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (views == null || views.length == 0) {
            return null;
        }
        // Only views[0] is checked; the tags of the other roots are never read.
        if (localizedLayoutId > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Reverse lookup from a view's tag. For example, "layout/item_share_0" gives
     * R.layout.item_share; layoutIdMap turns that into 24, and case 24 accepts the same tag and
     * builds ShareSheetBindingImpl. A null or unknown tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning early on null keeps InnerLayoutIdLookup from being touched, and so
        // initialized, for untagged views.
        if (tag == null) {
            return 0;
        }
        // The first access here initializes InnerLayoutIdLookup, so the 26-entry table is filled
        // only once a non-null tag is looked up. The JVM runs that class initialization once, even
        // across threads.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // A miss returns null from the HashMap, and that null is turned into 0 here instead of
        // being unboxed.
        if (tmpVal != null) {
            return tmpVal.intValue();
        }
        return 0;
    }

    /**
     * Holder class for the tag table. As a separate nested class, its static block runs on first
     * use, not when DataBinderMapperImpl itself initializes.
     */
    private static class InnerLayoutIdLookup {
        /**
         * The 25 is an initial capacity. With the default load factor the threshold is 24, so
         * storing 26 tags makes the map resize once while it fills.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(25);

        static {
            // Each tag here must map to the same resource id that the static block below maps to
            // the case checking that tag. If the two tables disagree, getLayoutId and
            // getDataBinder no longer pair up.
            sKeys.put("layout/epoxy_layout_item_divider_0", R.layout.epoxy_layout_item_divider);
            sKeys.put("layout/epoxy_layout_item_feed_comment_input_0", R.layout.epoxy_layout_item_feed_comment_input);
            sKeys.put("layout/epoxy_layout_item_group_detail_0", R.layout.epoxy_layout_item_group_detail);
            sKeys.put("layout/epoxy_layout_item_group_member_count_0", R.layout.epoxy_layout_item_group_member_count);
            sKeys.put("layout/epoxy_layout_item_group_video_comment_0", R.layout.epoxy_layout_item_group_video_comment);
            sKeys.put("layout/epoxy_layout_item_group_video_see_all_comment_0", R.layout.epoxy_layout_item_group_video_see_all_comment);
            sKeys.put("layout/epoxy_layout_item_group_videos_empty_0", R.layout.epoxy_layout_item_group_videos_empty);
            sKeys.put("layout/epoxy_layout_item_image_gallery_0", R.layout.epoxy_layout_item_image_gallery);
            sKeys.put("layout/epoxy_layout_item_my_group_empty_0", R.layout.epoxy_layout_item_my_group_empty);
            sKeys.put("layout/epoxy_layout_item_select_group_0", R.layout.epoxy_layout_item_select_group);
            sKeys.put("layout/epoxy_layout_item_select_no_group_0", R.layout.epoxy_layout_item_select_no_group);
            sKeys.put("layout/epoxy_layout_item_upload_video_recommended_group_0", R.layout.epoxy_layout_item_upload_video_recommended_group);
            sKeys.put("layout/fragment_activity_page_0", R.layout.fragment_activity_page);
            sKeys.put("layout/fragment_email_login_0", R.layout.fragment_email_login);
            sKeys.put("layout/fragment_invite_code_input_0", R.layout.fragment_invite_code_input);
            sKeys.put("layout/fragment_reset_password_input_code_0", R.layout.fragment_reset_password_input_code);
            sKeys.put("layout/fragment_reset_password_input_email_0", R.layout.fragment_reset_password_input_email);
            sKeys.put("layout/fragment_reset_password_input_password_0", R.layout.fragment_reset_password_input_password);
            sKeys.put("layout/fragment_whatsapp_status_0", R.layout.fragment_whatsapp_status);
            sKeys.put("layout/fragment_whatsapp_status_not_available_0", R.layout.fragment_whatsapp_status_not_available);
            sKeys.put("layout/item_feed_video_0", R.layout.redirect_ac);
            sKeys.put("layout/item_feeds_follow_0", R.layout.select_dialog_item_material);
            sKeys.put("layout/item_group_video_0", R.layout.test_reflow_chipgroup);
            sKeys.put("layout/item_share_0", R.layout.item_share);
            // This entry uses a raw integer id instead of an R.layout field. The same number is a
            // key in layoutIdMap, and the two must stay identical for this tag to reach case 25.
            sKeys.put("layout/layout_item_event_detail_0", 2131558753);
            sKeys.put("layout/layout_base_feed_suggest_adapter_0", R.layout.layout_base_feed_suggest_adapter);
        }
    }

    static {
        // Runs when DataBinderMapperImpl initializes, so layoutIdMap is filled before any
        // getDataBinder call on an instance. Values run from 1 to 26 with no gaps and no zero,
        // matching the switch cases one for one.
        layoutIdMap.put(R.layout.epoxy_layout_item_divider, 1);
        layoutIdMap.put(R.layout.epoxy_layout_item_feed_comment_input, 2);
        layoutIdMap.put(R.layout.epoxy_layout_item_group_detail, 3);
        layoutIdMap.put(R.layout.epoxy_layout_item_group_member_count, 4);
        layoutIdMap.put(R.layout.epoxy_layout_item_group_video_comment, 5);
        layoutIdMap.put(R.layout.epoxy_layout_item_group_video_see_all_comment, 6);
        layoutIdMap.put(R.layout.epoxy_layout_item_group_videos_empty, 7);
        layoutIdMap.put(R.layout.epoxy_layout_item_image_gallery, 8);
        layoutIdMap.put(R.layout.epoxy_layout_item_my_group_empty, 9);
        layoutIdMap.put(R.layout.epoxy_layout_item_select_group, 10);
        layoutIdMap.put(R.layout.epoxy_layout_item_select_no_group, 11);
        layoutIdMap.put(R.layout.epoxy_layout_item_upload_video_recommended_group, 12);
        layoutIdMap.put(R.layout.fragment_activity_page, 13);
        layoutIdMap.put(R.layout.fragment_email_login, 14);
        layoutIdMap.put(R.layout.fragment_invite_code_input, 15);
        layoutIdMap.put(R.layout.fragment_reset_password_input_code, 16);
        layoutIdMap.put(R.layout.fragment_reset_password_input_email, 17);
        layoutIdMap.put(R.layout.fragment_reset_password_input_password, 18);
        layoutIdMap.put(R.layout.fragment_whatsapp_status, 19);
        layoutIdMap.put(R.layout.fragment_whatsapp_status_not_available, 20);
        layoutIdMap.put(R.layout.redirect_ac, 21);
        layoutIdMap.put(R.layout.select_dialog_item_material, 22);
        layoutIdMap.put(R.layout.test_reflow_chipgroup, 23);
        layoutIdMap.put(R.layout.item_share, 24);
        // Must equal the raw id stored for the layout_item_event_detail tag in
        // InnerLayoutIdLookup; the two change together.
        layoutIdMap.put(2131558753, 25);
        layoutIdMap.put(R.layout.layout_base_feed_suggest_adapter, 26);
    }
}
