/*
 * Opens app screens, dialogs and services by ARouter route path: each method builds a postcard for
 * a path string, attaches its arguments as extras under fixed keys, and starts it against the
 * given context. Some methods instead call navigation() with no context to get a service or
 * fragment instance from the router and use it directly. Chat, wallet and WhatsApp status run
 * inside BaseActivity.doAfterLogin with SignupScene.FROM_NO_WHERE. The object holds no state; path
 * strings and extra keys must match what each destination reads.
 */
package video.social.comunidad.kalo.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter

import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent
import timber.log.Timber

import video.social.comunidad.kalo.bean.CommentDeepLinkData
import video.social.comunidad.kalo.bean.FeaturedEvent
import video.social.comunidad.kalo.bean.ImageEditPreviewArgs
import video.social.comunidad.kalo.common.BaseActivity
import video.social.comunidad.kalo.common.BaseFragment
import video.social.comunidad.kalo.common.VideoMetaData
import video.social.comunidad.kalo.common.bottomsheet.share.KaloSimpleShareDialog
import video.social.comunidad.kalo.core.service.AppRouterService
import video.social.comunidad.kalo.core.service.DeepLinkSource
import video.social.comunidad.kalo.core.service.EnterEditGroupPath
import video.social.comunidad.kalo.core.service.GroupDetailPath
import video.social.comunidad.kalo.core.service.ImRouterService
import video.social.comunidad.kalo.core.service.ProfileLocation
import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.retrofit.schema.GroupInfo
import video.social.comunidad.kalo.retrofit.schema.KaloUser
import video.social.comunidad.kalo.retrofit.schema.Video

/**
 * 在这里写导航吧
 * 有封装好的 library的话，请使用library
 * 而不该写在这里。
 */
object DeepLinkNavigator {

  /**
   * Does nothing unless the context is a BaseActivity; both the tracking event and the chat lookup
   * run inside the doAfterLogin callback.
   */
  fun openChat(context: Context, user: KaloUser) {
    (context as? BaseActivity)?.apply {
      doAfterLogin(SignupScene.FROM_NO_WHERE) {
        EventTracker.instance.trackEvent(context, TrackEvent.im_profile_click, null)
        // navigation() without a context returns the object registered at this path; if it is not
        // an ImRouterService the call is dropped silently.
        ARouter.getInstance().build("/nim/im_router_service").navigation().let { service ->
          if (service is ImRouterService) {
            service.chatWithUser(context, user)
          }
        }
      }
    }
  }

  fun openEditGroup(context: Context, groupInfo: GroupInfo, path: EnterEditGroupPath?) {
    ARouter.getInstance().build("/group/edit_group")
      .withParcelable("group_info", groupInfo)
      .withSerializable("enter_edit_group_path", path)
      .navigation(context)
  }

  fun openCreateGroup(context: Context, path: EnterEditGroupPath) {
    ARouter.getInstance().build("/group/create_group")
      .withSerializable("enter_edit_group_path", path)
      .navigation(context)
  }

  /**
   * NEW_TASK lets this start from a non-Activity context such as the application context;
   * CLEAR_TOP clears any activities above an existing deep link activity in the task.
   */
  fun openDeepLink(context: Context, url: String, openDeepLinkFrom: DeepLinkSource) {
    ARouter.getInstance()
      .build("/app/deep_link")
      .withString("kalo_deep_link_url", url)
      .withAction(Intent.ACTION_VIEW)
      .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      .withSerializable("open_deep_line_from", openDeepLinkFrom)
      .navigation(context)
  }

  fun openEditProfile(context: Context) {
    ARouter.getInstance()
      .build("/user_profile/edit_profile")
      .navigation(context)
  }

  /**
   * Same as openFollowListFromStart except EXTRA_PAGE is 1 instead of 0; both slide in from the
   * left with no exit animation.
   */
  fun openFollowList(context: Context, userHash: String, isFriendsPage: Boolean) {
    ARouter.getInstance()
      .build("/user_profile/follow_list")
      .withString("ARG_TARGET_USER_HASH", userHash)
      .withBoolean("ARG_NO_FRIENDS", isFriendsPage)
      .withInt("EXTRA_PAGE", 1)
      .withTransition(R.anim.slide_left_in, 0)
      .navigation(context)
  }

  fun openFollowListFromStart(context: Context, userHash: String, isFriendsPage: Boolean) {
    ARouter.getInstance()
      .build("/user_profile/follow_list")
      .withString("ARG_TARGET_USER_HASH", userHash)
      .withBoolean("ARG_NO_FRIENDS", isFriendsPage)
      .withInt("EXTRA_PAGE", 0)
      .withTransition(R.anim.slide_left_in, 0)
      .navigation(context)
  }

  /**
   * Only groupId is required; a null isFromUpload is sent as false, the same as its default.
   */
  fun openGroupDetail(
    context: Context,
    groupId: Int,
    info: GroupInfo?,
    path: EnterEditGroupPath?,
    inviteUserHash: String? = null,
    isFromUpload: Boolean? = false,
    groupDetailPath: GroupDetailPath?
  ) {
    ARouter.getInstance()
      .build("/app/group_detail")
      .withInt("group_id", groupId)
      .withSerializable("enter_edit_group_path", path)
      // Copy that keeps every property but sets the thirteenth one to 99
      .withParcelable("group_info", info?.run {
        // The first twelve properties are passed by position, so adding or reordering GroupInfo
        // constructor properties shifts what lands in each slot.
        copy(
          component1(), component2(), component3(), component4(),
          component5(), component6(), component7(), component8(),
          component9(), component10(), component11(), component12(), 99
        )
      })
      .withString("group_invite_user_hash", inviteUserHash)
      .withSerializable("group_detail_path", groupDetailPath)
      .withTransition(R.anim.slide_left_in, 0)
      .withBoolean("group_is_from_upload_video", isFromUpload ?: false)
      .navigation(context)
  }

  fun openGroupExplore(context: Context) {
    ARouter.getInstance()
      .build("/app/group_explore")
      .navigation(context)
  }

  fun openImageEditPreview(
    activity: Activity,
    args: ImageEditPreviewArgs,
    hashTag: String?,
    data: VideoMetaData?,
    selectForResult: Boolean,
    requestCode: Int
  ) {
    // navigation(activity, requestCode) starts for a result, so the outcome returns to this
    // activity's onActivityResult under requestCode.
    ARouter.getInstance()
      .build("/short_video/image_edit_preview")
      .withParcelable("mvrx:arg", args)
      .withString("hash_tag", hashTag)
      .withBoolean("image_select_for_result", selectForResult)
      .withParcelable("video_meta_data", data)
      .navigation(activity, requestCode)
  }

  fun openInvite(context: Context) {
    ARouter.getInstance()
      .build("/app/invite")
      .navigation(context)
  }

  fun openUserProfile(context: Context, userHash: String, location: ProfileLocation) {
    ARouter.getInstance()
      .build("/user_profile/user_profile")
      .withString("ARG_TARGET_USER_HASH", userHash)
      .withSerializable("arg_open_from", location)
      .withTransition(R.anim.slide_left_in, 0)
      .navigation(context)
  }

  fun openVideoRecord(
    context: Context,
    event: FeaturedEvent?,
    parcelable: Parcelable? = null
  ) {
    ARouter.getInstance()
      .build("/short_video/record")
      .withParcelable("ARG_HASH_TAG_DATA_2", event)
      .withParcelable("video_media_resource", parcelable)
      .navigation(context)
  }

  fun openRecordWithGroup(context: Context, groupId: Int) {
    ARouter.getInstance()
      .build("/short_video/record")
      .withInt("group_id", groupId)
      .navigation(context)
  }

  /**
   * inActivity picks between a dialog activity started with no animations and a router fragment
   * pushed onto the current BaseActivity.
   */
  fun openCommentInput(context: Context, args: Parcelable, inActivity: Boolean) {
    if (inActivity) {
      //dialog activity
      ARouter.getInstance()
        .build("/video_detail/comment_input_dialog_activity")
        .withParcelable("mvrx:arg", args)
        .withTransition(0, 0)
        .navigation(context)
    } else {
      //dialogfragment
      (ARouter.getInstance().build("/video_detail/comment_input_dialog")
        .withParcelable("mvrx:arg", args)
        .navigation() as? BaseFragment).let { fragment ->
        (context as? BaseActivity)?.let { activity ->
          activity.extraTransaction()?.apply {
            // Slides in from the bottom; this branch shows nothing if the context is not a
            // BaseActivity or extraTransaction() gives null.
            setCustomAnimations(R.anim.bottom_pop_in, R.anim.bottom_pop_out)
            start(fragment)
          }
        }
      }
    }
  }

  fun openConfirmUpload(
    context: Activity,
    args: ImageEditPreviewArgs?,
    hashTag: String?,
    uploadFrom: String?,
    data: VideoMetaData?,
    requestCode: Int
  ) {
    // Args go under kalo_images_arg, not the mvrx:arg key the image edit preview uses.
    ARouter.getInstance()
      .build("/app/confirm_upload")
      .withParcelable("kalo_images_arg", args)
      .withString("hash_tag", hashTag)
      .withString("upload_video_from", uploadFrom)
      .withParcelable("video_meta_data", data)
      .navigation(context, requestCode)
  }

  fun openVideoPage(context: Context, id: Int, video: Video?, from: VideoLocation, data: CommentDeepLinkData? = null, latitude: Double? = null, longitude: Double? = null) {
    ARouter.getInstance()
      .build("/video_detail/video_page")
      .withInt("video_id", id)
      .withParcelable("video_data", video)
      .withSerializable("video_tracking_location", from)
      .withParcelable("video_comment_deep_link_data", data)
      .withTransition(R.anim.slide_left_in, 0)
      .apply {
        // Coordinates are sent only as a pair, e.g. latitude 1.0 with longitude null adds neither
        // extra.
        if (longitude != null && latitude != null) {
            withDouble("video_latitude", latitude)
            withDouble("video_longitude", longitude)
        }
      }
      .navigation(context)
  }

  /**
   * The video's more menu, opened from a list (from): its share sheet, over the context's
   * activity.
   */
  fun openMoreDialog(context: Context, video: Video, from: VideoLocation) {
    // A context that is not a FragmentActivity returns without showing anything.
    val activity = context as? FragmentActivity ?: return
    // The tag is more_ followed by the VideoLocation constant name, so menus from different places
    // get different tags.
    KaloSimpleShareDialog.newInstance(video.title, video.description, video.videoLink, video.previewLink)
      .show(activity.supportFragmentManager, "more_${from.name}")
  }

  fun openWallet(context: Context) {
    (context as? BaseActivity)?.let {
      // The screen is started from inside the doAfterLogin callback; a non-BaseActivity context
      // skips it entirely, as in openWhatsappStatus.
      it.doAfterLogin(SignupScene.FROM_NO_WHERE) {
        ARouter.getInstance()
          .build("/app/wallet")
          .navigation(context)
      }
    }
  }

  fun openWhatsappStatus(context: Context, path: String) {
    (context as? BaseActivity)?.let {
      it.doAfterLogin(SignupScene.FROM_NO_WHERE) {
        ARouter.getInstance()
          .build("/app/whatsapp_status")
          .withString("path", path)
          .navigation(context)
      }
    }
  }

  /**
   * Hands the fragment and requestCode to the AppRouterService provider; nothing happens if the
   * lookup returns another type.
   */
  fun routeFragment(fragment: BaseFragment, requestCode: Int) {
    (ARouter.getInstance()
      .build("/app/app_router_service")
      .navigation() as? AppRouterService)?.openTagPeople(fragment, requestCode)
  }

  fun showShareVideoDialog(
    context: Context,
    video: Video,
    from: VideoLocation
  ) {
    (ARouter.getInstance()
      .build("/app/share_video_dialog")
      .withParcelable("video_data", video)
      .withSerializable("video_tracking_location", from)
      .navigation() as? DialogFragment
        )?.apply {
          ((context as? BaseActivity)?.supportFragmentManager)?.let { fm ->
            try {
              // show() can throw, for example IllegalStateException after the activity has saved
              // its state; the error is logged and the dialog skipped.
              show(fm, "share_video_dialog")
            } catch (e: Throwable) {
              Timber.e(e)
            }
          }
        }

  }

  /**
   * The class travels as a Serializable, since Class implements Serializable, with the bundle sent
   * alongside under fragment_args.
   */
  fun openFragmentContainer(context: Context, fragmentClass: Class<out BaseFragment>, bundle: Bundle?) {
    ARouter.getInstance()
      .build("/core/fragment_container")
      .withBundle("fragment_args", bundle)
      .withSerializable("fragment_class", fragmentClass)
      .navigation(context)
  }

}
