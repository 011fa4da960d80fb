/*
 * Immutable MvRx state for a profile screen: who is shown and from where, the loaded user and
 * groups, UI flags, and two separately paged video lists. Only userHash and profileLocation lack
 * defaults, so they must be supplied at creation.
 */
package video.social.comunidad.kalo.profile

import com.airbnb.mvrx.MvRxState
import video.social.comunidad.kalo.core.service.ProfileLocation
import video.social.comunidad.kalo.retrofit.schema.GroupInfo
import video.social.comunidad.kalo.retrofit.schema.KaloUser

/**
 * groups defaults to null while whatsAppNewStatus defaults to an empty list.
 */
data class ProfileState(
  val userHash: String?,
  val profileLocation: ProfileLocation,
  val isOpenFromTab: Boolean = true,
  val showInviteDot: Boolean = false,
  val user: KaloUser? = null,
  val isMyProfile: Boolean = false,
  val isInviteClicked: Boolean = false,
  val errorMessage: String? = null,
  val isRefreshing: Boolean = false,
  val groups: List<GroupInfo>? = null,
  val currentTabIsPosts: Boolean = true,
  val myPosts: ProfileVideosData = ProfileVideosData(),
  val myLikedPosts: ProfileVideosData = ProfileVideosData(),
  val isLoading: Boolean = false,
  val isFollowedByMe: Boolean = false,
  val showUploadPop: Boolean = false,
  val whatsAppNewStatus: List<Pair<String, Boolean>> = listOf()
) : MvRxState
