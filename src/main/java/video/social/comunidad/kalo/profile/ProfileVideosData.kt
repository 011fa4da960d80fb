/*
 * One paged video list, starting empty at page -1 with hasMore true.
 */
package video.social.comunidad.kalo.profile

import video.social.comunidad.kalo.retrofit.schema.Video

data class ProfileVideosData(
  val videos: List<Video> = listOf(),
  val currentPage: Int = -1,
  val hasMore: Boolean = true
)
