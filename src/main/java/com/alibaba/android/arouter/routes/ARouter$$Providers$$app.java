/*
 * Maps each service interface's fully qualified name to its provider's RouteMeta, so ARouter can
 * find an implementation by type rather than by path. Each entry repeats the path and group that
 * the group tables use for the same class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.netease.nim.uikit.api.ImServiceImpl;
import video.social.comunidad.kalo.services.AppRouterImpl;
import video.social.comunidad.kalo.services.WhatsappStatusServiceImpl;

import java.util.Map;

/**
 * The app's services by interface, as arouter-compiler writes them from the @Route providers.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        // The IM provider is listed in this app table, though its route group is nim.
        providers.put("video.social.comunidad.kalo.core.service.ImRouterService", RouteMeta.build(RouteType.PROVIDER, ImServiceImpl.class, "/nim/im_router_service", "nim", null, -1, -2147483648));
        providers.put("video.social.comunidad.kalo.core.service.AppRouterService", RouteMeta.build(RouteType.PROVIDER, AppRouterImpl.class, "/app/app_router_service", "app", null, -1, -2147483648));
        // The key must match the interface's full name exactly, or lookup by type finds nothing.
        providers.put("video.social.comunidad.kalo.core.service.IWhatsappStatusService", RouteMeta.build(RouteType.PROVIDER, WhatsappStatusServiceImpl.class, "/app/whatsapp_status_service", "app", null, -1, -2147483648));
    }
}
