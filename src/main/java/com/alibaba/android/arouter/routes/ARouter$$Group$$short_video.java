package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import video.social.comunidad.kalo.shortvideo.activity.record.RecordActivity;
import video.social.comunidad.kalo.shortvideo.activity.videotrim.VideoTrimActivity;

/**
 * The routes of group "short_video", as arouter-compiler writes them from the @Route classes.
 */
public class ARouter$$Group$$short_video implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/short_video/trim", RouteMeta.build(RouteType.ACTIVITY, VideoTrimActivity.class, "/short_video/trim", "short_video", null, -1, -2147483648));
        atlas.put("/short_video/record", RouteMeta.build(RouteType.ACTIVITY, RecordActivity.class, "/short_video/record", "short_video", null, -1, -2147483648));
    }
}
