/*
 * Registers the core group's two routes in ARouter's atlas, each keyed by its full path: a
 * fragment route to ImagePreviewFragment and an activity route to FragmentContainerActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import video.social.comunidad.kalo.core.ImagePreviewFragment;
import video.social.comunidad.kalo.core.FragmentContainerActivity;

/**
 * The routes of group "core", as arouter-compiler writes them from the @Route classes.
 */
public class ARouter$$Group$$core implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Fragment route: ARouter hands back an instance for the caller to show.
        atlas.put("/core/image_preview_fragment", RouteMeta.build(RouteType.FRAGMENT, ImagePreviewFragment.class, "/core/image_preview_fragment", "core", null, -1, -2147483648));
        atlas.put("/core/fragment_container", RouteMeta.build(RouteType.ACTIVITY, FragmentContainerActivity.class, "/core/fragment_container", "core", null, -1, -2147483648));
    }
}
