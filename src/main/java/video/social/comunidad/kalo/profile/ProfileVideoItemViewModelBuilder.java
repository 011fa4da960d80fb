/*
 * Declares fluent setters for one video cell of a profile grid: its video, cover, like state and
 * count, and the tab showing it. Each setter returns the builder, so calls chain.
 */
package video.social.comunidad.kalo.profile;

import video.social.comunidad.kalo.retrofit.schema.Video;

/**
 * A builder interface to ease constructing the `ProfileVideoItemViewModel`.
 */
public interface ProfileVideoItemViewModelBuilder {

    ProfileVideoItemViewModelBuilder isLiked(boolean isLiked);

    /**
     * Takes any number of numeric ids as varargs.
     */
    ProfileVideoItemViewModelBuilder ids(Number... ids);

    ProfileVideoItemViewModelBuilder video(Video video);

    ProfileVideoItemViewModelBuilder videoId(int videoId);

    ProfileVideoItemViewModelBuilder likeCount(int likeCount);

    ProfileVideoItemViewModelBuilder cover(String cover);

    ProfileVideoItemViewModelBuilder isOpenInHomeTab(boolean isOpenInHomeTab);

    ProfileVideoItemViewModelBuilder isPostTab(boolean isPostTab);
}
