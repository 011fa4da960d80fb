/*
 * Registers the user_profile group's three activity routes in ARouter's atlas, keyed by path:
 * editing one's own profile, a follow list and a profile page.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import video.social.comunidad.kalo.profile.FollowListActivity;
import video.social.comunidad.kalo.profile.ProfileActivity;
import video.social.comunidad.kalo.profile.edit.EditMyProfileActivity;

/**
 * The routes of group "user_profile", as arouter-compiler writes them from the @Route classes.
 */
public class ARouter$$Group$$user_profile implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // edit_profile opens EditMyProfileActivity.
        atlas.put("/user_profile/edit_profile", RouteMeta.build(RouteType.ACTIVITY, EditMyProfileActivity.class, "/user_profile/edit_profile", "user_profile", null, -1, -2147483648));
        atlas.put("/user_profile/follow_list", RouteMeta.build(RouteType.ACTIVITY, FollowListActivity.class, "/user_profile/follow_list", "user_profile", null, -1, -2147483648));
        // The path repeats the group name: /user_profile/user_profile opens ProfileActivity.
        atlas.put("/user_profile/user_profile", RouteMeta.build(RouteType.ACTIVITY, ProfileActivity.class, "/user_profile/user_profile", "user_profile", null, -1, -2147483648));
    }
}
