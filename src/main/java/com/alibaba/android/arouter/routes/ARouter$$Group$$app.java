/*
 * Registers the app group's routes in the map ARouter passes in. Each entry maps a path to a
 * RouteMeta that gives the route type, the target class, the same path, the group name, no
 * parameter types, and the same last two values as every other entry. Of the fifteen entries,
 * twelve are activities, two are providers and one is a fragment. Keys are paths, so putting the
 * same path twice keeps only the later class. Paths need not match class names, so callers must
 * use the paths exactly as written here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import video.social.comunidad.kalo.hashtags.ActivityPageActivity;
import video.social.comunidad.kalo.hashtags.HashtagExhibitionActivity;
import video.social.comunidad.kalo.common.deeplink.DeepLinkActivity;
import video.social.comunidad.kalo.invite.InviteActivity;
import video.social.comunidad.kalo.onboarding.signuppromo.SignupLoginActivity;
import video.social.comunidad.kalo.ui.group.GroupDetailActivity;
import video.social.comunidad.kalo.ui.group.GroupExploreActivity;
import video.social.comunidad.kalo.wallet.WalletActivity;
import video.social.comunidad.kalo.services.AppRouterImpl;
import video.social.comunidad.kalo.services.WhatsappStatusServiceImpl;
import video.social.comunidad.kalo.whatsappstatus.WhatsAppStatusActivity;
import video.social.comunidad.kalo.photopicker.KaloPhotoPickerActivity;
import video.social.comunidad.kalo.creativepage.CreativeVideoActivity;
import video.social.comunidad.kalo.upload.ConfirmUploadActivity;
import video.social.comunidad.kalo.common.bottomsheet.share.KaloShareVideoDialog;

/**
 * The routes of group "app", as arouter-compiler writes them from the @Route classes.
 */
public class ARouter$$Group$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/app/activity_page", RouteMeta.build(RouteType.ACTIVITY, ActivityPageActivity.class, "/app/activity_page", "app", null, -1, -2147483648));
        atlas.put("/app/hashtag_exhibition", RouteMeta.build(RouteType.ACTIVITY, HashtagExhibitionActivity.class, "/app/hashtag_exhibition", "app", null, -1, -2147483648));
        // The path says login, but it opens the signup and login screen.
        atlas.put("/app/login", RouteMeta.build(RouteType.ACTIVITY, SignupLoginActivity.class, "/app/login", "app", null, -1, -2147483648));
        atlas.put("/app/group_detail", RouteMeta.build(RouteType.ACTIVITY, GroupDetailActivity.class, "/app/group_detail", "app", null, -1, -2147483648));
        atlas.put("/app/group_explore", RouteMeta.build(RouteType.ACTIVITY, GroupExploreActivity.class, "/app/group_explore", "app", null, -1, -2147483648));
        // The deep link screen is reached by its path like any other activity.
        atlas.put("/app/deep_link", RouteMeta.build(RouteType.ACTIVITY, DeepLinkActivity.class, "/app/deep_link", "app", null, -1, -2147483648));
        atlas.put("/app/wallet", RouteMeta.build(RouteType.ACTIVITY, WalletActivity.class, "/app/wallet", "app", null, -1, -2147483648));
        atlas.put("/app/whatsapp_status", RouteMeta.build(RouteType.ACTIVITY, WhatsAppStatusActivity.class, "/app/whatsapp_status", "app", null, -1, -2147483648));
        // A provider route; the providers table also registers this class under its service
        // interface name.
        atlas.put("/app/whatsapp_status_service", RouteMeta.build(RouteType.PROVIDER, WhatsappStatusServiceImpl.class, "/app/whatsapp_status_service", "app", null, -1, -2147483648));
        atlas.put("/app/invite", RouteMeta.build(RouteType.ACTIVITY, InviteActivity.class, "/app/invite", "app", null, -1, -2147483648));
        // The path says select_video, but its target is the photo picker activity.
        atlas.put("/app/select_video", RouteMeta.build(RouteType.ACTIVITY, KaloPhotoPickerActivity.class, "/app/select_video", "app", null, -1, -2147483648));
        // A provider, also registered by interface name in the providers table.
        atlas.put("/app/app_router_service", RouteMeta.build(RouteType.PROVIDER, AppRouterImpl.class, "/app/app_router_service", "app", null, -1, -2147483648));
        atlas.put("/app/confirm_upload", RouteMeta.build(RouteType.ACTIVITY, ConfirmUploadActivity.class, "/app/confirm_upload", "app", null, -1, -2147483648));
        // A fragment route: navigating to it gives back a fragment instance rather than starting a
        // screen.
        atlas.put("/app/share_video_dialog", RouteMeta.build(RouteType.FRAGMENT, KaloShareVideoDialog.class, "/app/share_video_dialog", "app", null, -1, -2147483648));
        atlas.put("/app/creative_video", RouteMeta.build(RouteType.ACTIVITY, CreativeVideoActivity.class, "/app/creative_video", "app", null, -1, -2147483648));
    }
}
