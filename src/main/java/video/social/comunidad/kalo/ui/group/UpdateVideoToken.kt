/*
 * Reducer for a tip comment on a video. In both the main and cover lists, the matching video gets
 * one more comment, one more tip comment and the tipped token amount.
 */
package video.social.comunidad.kalo.ui.group

import video.social.comunidad.kalo.retrofit.schema.Video

internal class UpdateVideoToken(private val video: Video, private val kaloToken: Float) : (GroupDetailState) -> GroupDetailState {
    override fun invoke(
        state: GroupDetailState
    ): GroupDetailState {
        // Videos are matched by id, so a video in both lists is updated in each. For example, 2.5
        // tokens on a video holding 10 gives 12.5.
        val update = { item: Video ->
            if (item.id == video.id) {
                item.copy(
                    commentCount = item.commentCount + 1,
                    tipCommentsCount = item.tipCommentsCount + 1,
                    kaloToken = item.kaloToken + kaloToken
                )
            } else {
                item
            }
        }
        val videos = state.videos.items.map(update)
        val coverVideos = state.coverVideos.items.map(update)
        return state.copy(
            videos = state.videos.copy(items = videos),
            coverVideos = state.coverVideos.copy(items = coverVideos)
        )
    }
}
