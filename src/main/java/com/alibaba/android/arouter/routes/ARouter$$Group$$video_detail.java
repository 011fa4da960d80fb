/*
 * Registers the video_detail group's routes in ARouter's atlas, keyed by path: two activities and
 * one fragment. Comment input is offered both as an activity and as a fragment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import video.social.comunidad.kalo.videodetail.VideoDetailActivity;
import video.social.comunidad.kalo.videodetail.comment.CommentInputActivity;
import video.social.comunidad.kalo.videodetail.comment.CommentInputFragment;

/**
 * The routes of group "video_detail", as arouter-compiler writes them from the @Route classes.
 */
public class ARouter$$Group$$video_detail implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The path video_page leads to VideoDetailActivity.
        atlas.put("/video_detail/video_page", RouteMeta.build(RouteType.ACTIVITY, VideoDetailActivity.class, "/video_detail/video_page", "video_detail", null, -1, -2147483648));
        // The activity form of comment input; its path differs from the fragment's only by the
        // _activity suffix.
        atlas.put("/video_detail/comment_input_dialog_activity", RouteMeta.build(RouteType.ACTIVITY, CommentInputActivity.class, "/video_detail/comment_input_dialog_activity", "video_detail", null, -1, -2147483648));
        // A fragment route: ARouter returns an instance instead of starting a screen.
        atlas.put("/video_detail/comment_input_dialog", RouteMeta.build(RouteType.FRAGMENT, CommentInputFragment.class, "/video_detail/comment_input_dialog", "video_detail", null, -1, -2147483648));
    }
}
