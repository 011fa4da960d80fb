package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.netease.nim.uikit.api.ImServiceImpl;

import java.util.Map;

/**
 * The routes of group "nim", as arouter-compiler writes them from the @Route classes.
 */
public class ARouter$$Group$$nim implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/nim/im_router_service", RouteMeta.build(RouteType.PROVIDER, ImServiceImpl.class, "/nim/im_router_service", "nim", null, -1, -2147483648));
    }
}
