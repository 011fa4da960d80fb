/*
 * Registers the group group's two activity routes, so ARouter resolves /group/create_group and
 * /group/edit_group to their activities by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import video.social.comunidad.kalo.group_module.CreateGroupActivity;
import video.social.comunidad.kalo.group_module.EditGroupActivity;

/**
 * The routes of group "group", as arouter-compiler writes them from the @Route classes.
 */
public class ARouter$$Group$$group implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The group segment of the path and the group argument must agree, as they do here.
        atlas.put("/group/create_group", RouteMeta.build(RouteType.ACTIVITY, CreateGroupActivity.class, "/group/create_group", "group", null, -1, -2147483648));
        atlas.put("/group/edit_group", RouteMeta.build(RouteType.ACTIVITY, EditGroupActivity.class, "/group/edit_group", "group", null, -1, -2147483648));
    }
}
