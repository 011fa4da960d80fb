package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import video.social.comunidad.kalo.hashtags.ActivityPageActivity;
import video.social.comunidad.kalo.hashtags.HashtagExhibitionActivity;
import video.social.comunidad.kalo.onboarding.signuppromo.SignupLoginActivity;

/**
 * The routes of group "app", as arouter-compiler writes them from the @Route classes.
 */
public class ARouter$$Group$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/app/activity_page", RouteMeta.build(RouteType.ACTIVITY, ActivityPageActivity.class, "/app/activity_page", "app", null, -1, -2147483648));
        atlas.put("/app/hashtag_exhibition", RouteMeta.build(RouteType.ACTIVITY, HashtagExhibitionActivity.class, "/app/hashtag_exhibition", "app", null, -1, -2147483648));
        atlas.put("/app/login", RouteMeta.build(RouteType.ACTIVITY, SignupLoginActivity.class, "/app/login", "app", null, -1, -2147483648));
    }
}
