/*
 * Fills ARouter's root table: loadInto maps each route group name to the class holding that
 * group's routes. The keys are group names, by ARouter's default the first path segment, so a path
 * such as /app/x falls in group "app".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app's route groups, as arouter-compiler writes them from the @Route classes.
 */
public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        // Map.put replaces any earlier entry, so a repeated group name would leave only the last
        // class registered for it.
        routes.put("app", ARouter$$Group$$app.class);
        routes.put("video_detail", ARouter$$Group$$video_detail.class);
        routes.put("group", ARouter$$Group$$group.class);
        routes.put("user_profile", ARouter$$Group$$user_profile.class);
        routes.put("nim", ARouter$$Group$$nim.class);
        routes.put("short_video", ARouter$$Group$$short_video.class);
        routes.put("core", ARouter$$Group$$core.class);
    }
}
