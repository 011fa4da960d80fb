package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import video.social.comunidad.kalo.onboarding.signuppromo.SignupLoginActivity;
import video.social.comunidad.kalo.ui.group.GroupDetailActivity;
import video.social.comunidad.kalo.ui.group.GroupExploreActivity;

/**
 * The routes of group "app", as arouter-compiler writes them from the @Route classes.
 */
public class ARouter$$Group$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/app/login", RouteMeta.build(RouteType.ACTIVITY, SignupLoginActivity.class, "/app/login", "app", null, -1, -2147483648));
        atlas.put("/app/group_detail", RouteMeta.build(RouteType.ACTIVITY, GroupDetailActivity.class, "/app/group_detail", "app", null, -1, -2147483648));
        atlas.put("/app/group_explore", RouteMeta.build(RouteType.ACTIVITY, GroupExploreActivity.class, "/app/group_explore", "app", null, -1, -2147483648));
    }
}
