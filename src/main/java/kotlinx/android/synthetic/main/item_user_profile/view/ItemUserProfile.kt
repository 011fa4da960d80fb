/*
 * The view accessors that Kotlin Android Extensions made for layout item_user_profile, on the view
 * that holds it (the plugin does not run under Maven).
 */
package kotlinx.android.synthetic.main.item_user_profile.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import video.social.comunidad.kalo.profile_module.R

/**
 * Each read searches the subtree under the receiver again and caches nothing, so a holder that
 * reads these often pays one tree walk per call. The receiver must contain this layout, because an
 * id it lacks fails the read instead of returning null.
 */
val View.ivProfileInfoAvatar: SimpleDraweeView get() = findViewById(R.id.ivProfileInfoAvatar)
val View.tvProfileInfoChat: TextView get() = findViewById(R.id.tvProfileInfoChat)
/**
 * Typed as plain View, so only View members such as visibility and click listeners are reachable
 * without a cast; the same holds for the other View-typed accessors here.
 */
val View.ivProfileInfoChatSmall: View get() = findViewById(R.id.ivProfileInfoChatSmall)
val View.ivProfileInfoCopyKaloId: View get() = findViewById(R.id.ivProfileInfoCopyKaloId)
val View.tvProfileInfoKaloId: TextView get() = findViewById(R.id.tvProfileInfoKaloId)
val View.btnProfileInfoEdit: TextView get() = findViewById(R.id.btnProfileInfoEdit)
val View.tvFollowers: TextView get() = findViewById(R.id.tvFollowers)
val View.tvFollowersSuffix: TextView get() = findViewById(R.id.tvFollowersSuffix)
/**
 * A distinct id from tvFollowers, so writing one of the pair leaves the other as it was; code that
 * fills the count must pick the id it targets.
 */
val View.tvFollowersOther: TextView get() = findViewById(R.id.tvFollowersOther)
val View.tvFollowersSuffixOther: TextView get() = findViewById(R.id.tvFollowersSuffixOther)
val View.tvFollowings: TextView get() = findViewById(R.id.tvFollowings)
val View.tvFollowingsSuffix: TextView get() = findViewById(R.id.tvFollowingsSuffix)
val View.tvFollowingsOther: TextView get() = findViewById(R.id.tvFollowingsOther)
val View.tvFollowingsSuffixOther: TextView get() = findViewById(R.id.tvFollowingsSuffixOther)
val View.ivProfileInfoCancelFollow: View get() = findViewById(R.id.ivProfileInfoCancelFollow)
val View.tvProfileWallet: TextView get() = findViewById(R.id.tvProfileWallet)
val View.tvProfileWhatsappStatus: TextView get() = findViewById(R.id.tvProfileWhatsappStatus)
val View.otherUserFollowLayout: View get() = findViewById(R.id.otherUserFollowLayout)
/**
 * Only the RecyclerView is returned; its adapter and layout manager come from whoever uses it, and
 * reads here do not create them.
 */
val View.rvProfileLabel: RecyclerView get() = findViewById(R.id.rvProfileLabel)
val View.tvProfileInfoIdentityDesc: TextView get() = findViewById(R.id.tvProfileInfoIdentityDesc)
val View.ivProfileInfoCertified: ImageView get() = findViewById(R.id.ivProfileInfoCertified)
val View.tvProfileInfoAddFollow: TextView get() = findViewById(R.id.tvProfileInfoAddFollow)
val View.tvProfileInfoBio: TextView get() = findViewById(R.id.tvProfileInfoBio)
val View.onLineStatus: View get() = findViewById(R.id.onLineStatus)
val View.tvPostOther: TextView get() = findViewById(R.id.tvPostOther)
val View.tvProfileInfoUserName: TextView get() = findViewById(R.id.tvProfileInfoUserName)
val View.profileSocialTutorial: View get() = findViewById(R.id.profileSocialTutorial)
