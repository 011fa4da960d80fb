/*
 * Backs a RecyclerView of reward rows with an ordered map from reward type key to RewardItem,
 * where the map's iteration order decides row order. Binding turns a position into a key, resets
 * the recycled claim button, and then fills it in two passes. The first pass sets the coin count
 * and claim state, and the second sets the title, icon and description. The result is stored as a
 * ClickTag on the button, and the adapter itself receives every tap. onClick reads that tag and
 * either passes a bonus to the listener for sharing, or runs a per-key action: posting EventBus
 * events, starting activities, opening links or calling listener methods.
 */
package video.social.comunidad.kalo.rewards

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.netease.uikit.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import java.util.LinkedHashMap

import org.greenrobot.eventbus.EventBus

import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.common.EventTracker
import video.social.comunidad.kalo.common.deeplink.DeepLinkHandler
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.common.event.BalanceUpdateEvent
import video.social.comunidad.kalo.common.event.RefreshRewardsEvent
import video.social.comunidad.kalo.common.helper.AppPreferences
import video.social.comunidad.kalo.core.service.DeepLinkSource
import video.social.comunidad.kalo.invite.InviteActivity
import video.social.comunidad.kalo.retrofit.schema.ChallengeObject
import video.social.comunidad.kalo.retrofit.schema.DailyRewardOfferWall
import video.social.comunidad.kalo.retrofit.schema.DailyRewardVideoResult
import video.social.comunidad.kalo.retrofit.schema.DailyUploadResult
import video.social.comunidad.kalo.rewards.marker.Marker
import video.social.comunidad.kalo.rewards.types.RewardTypeNames
import video.social.comunidad.kalo.tutorial.NetworkUtils
import video.social.comunidad.kalo.tutorial.ToastUtils
import video.social.comunidad.kalo.wallet.WalletActivity

/**
 * A null rewardItems gives zero rows, and every lookup through it yields null.
 */
class RewardsAdapter(private val context: Context, private val rewardItems: LinkedHashMap<Int, RewardItem>?) :
        RecyclerView.Adapter<RewardsAdapter.RewardViewHolder>(), View.OnClickListener {

    /**
     * Each constructor fills its own field. Which field is read depends on the key: 12 reads
     * uploadResult, 15 reads videoResult, and every other key reads challenge.
     */
    class RewardItem {

        var challenge: ChallengeObject? = null
            private set

        var uploadResult: DailyUploadResult? = null
            private set

        var videoResult: DailyRewardVideoResult? = null
            private set

        constructor(challenge: ChallengeObject?) {
            this.challenge = challenge
        }

        constructor(uploadResult: DailyUploadResult?) {
            this.uploadResult = uploadResult
        }

        constructor(videoResult: DailyRewardVideoResult?) {
            this.videoResult = videoResult
        }

        var offerWall: DailyRewardOfferWall? = null
            private set

        constructor(wall: DailyRewardOfferWall?) {
            this.offerWall = wall
        }
    }

    /**
     * Only onClick calls these: onShare for claimable rows, onActionClick for key 11,
     * onVideoReward for key 15 and onVideoAdRequest for key 17.
     */
    interface RewardActionListener {

        fun onActionClick()

        fun onShare(rewardName: String, bonus: Int)

        fun onVideoAdRequest()

        fun onVideoReward(bonus: Int, leftCount: Int, maxTotalCount: Int)
    }

    /**
     * While this is null, claimable taps are tracked but never shared, and keys 11, 15 and 17 do
     * nothing beyond tracking.
     */
    private var listener: RewardActionListener? = null

    fun setListener(listener: RewardActionListener?) {
        this.listener = listener
    }

    // Returns the reward type key stored at the given adapter position.
    private fun getKeyAt(position: Int): Int {

        // Stays 0 when the map is null or the position is past its end, so the else branch of the
        // bind handles it. The loop visits every key without stopping early. For keys [11, 12,
        // 15], position 1 returns 12.
        var key = 0

        rewardItems?.keys?.forEachIndexed { index, value ->
            if (index == position) {
                key = value
            }
        }

        return key
    }

    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {

        val key = getKeyAt(position)

        // Becomes true only for key 12 with claim set, or for an else-branch key whose challenge
        // is waiting to claim.
        var claimable = false

        // Relies on the claim button's first child being a TextView, and the cast throws if it is
        // not.
        val claimTextView = holder.claimButton.getChildAt(0) as TextView

        // The claim button starts each bind with its look as inflated.
        holder.claimButton.background = holder.defaultClaimBackground
        claimTextView.text = holder.defaultClaimText

        // Views are recycled and key 17 hides this area, so it is made visible again on every
        // bind. Otherwise a reused row would keep it hidden.
        holder.addTokenLayout.visibility = View.VISIBLE

        // This pass sets only the coin text and claim state, and the later when sets the labels
        // and icon.
        when (key) {

            12 -> {

                rewardItems?.get(key)?.uploadResult?.let {

                    holder.coinView.text = it.bonusAmount.toString()
                }

                // The claim background drawable here comes from the imported uikit R, while the
                // label text comes from the app's R.
                if (rewardItems?.get(key)?.uploadResult?.claim == true) {
                    claimable = true
                    holder.claimButton.setBackgroundResource(R.drawable.btn_claim)
                    claimTextView.text = context.getString(video.social.comunidad.kalo.R.string.reward_btn_claim)
                }
            }

            15 -> {

                // Key 15 is never marked claimable here, so its taps always take the non-claimable
                // path in onClick.
                rewardItems?.get(key)?.videoResult?.let {
                    holder.coinView.text = it.bonusAmount.toString()
                }
            }

            17 -> {

                // Key 17 leaves coinView untouched and claimable false.
                holder.addTokenLayout.visibility = View.INVISIBLE
            }

            else -> {

                // Covers every key other than 12, 15 and 17, including 0 and unknown keys. When
                // the item or challenge is missing, the template renders the literal text null.
                holder.coinView.text = "${rewardItems?.get(key)?.challenge?.bonus}"

                val challenge = rewardItems?.get(key)?.challenge
                if (challenge != null && challenge.isWaitingToClaim) {
                    claimable = true
                    holder.claimButton.setBackgroundResource(R.drawable.btn_claim)
                    claimTextView.text = context.getString(video.social.comunidad.kalo.R.string.reward_btn_claim)
                } else {
                    // For key 11, an unclaimable row shows the keep-going label, while other keys
                    // keep the default text restored above.
                    if (key == 11) {
                        claimTextView.text = context.getString(video.social.comunidad.kalo.R.string.reward_btn_keep_going)
                    }
                }
            }
        }

        // The claim state is captured at bind time, so a data change is seen by onClick only after
        // the row is bound again.
        holder.claimButton.tag = ClickTag(key, claimable)
        // All rows share one listener, the adapter itself, and it tells them apart only by the
        // tag.
        holder.claimButton.setOnClickListener(this)

        // Keys without a branch here, such as 0, set no title, icon or description, so a recycled
        // holder keeps whatever its last binding showed.
        when (key) {
            1 -> {
                holder.titleView.text = context.getString(video.social.comunidad.kalo.R.string.reward_title_profile_picture)
                holder.icon.setImageResource(video.social.comunidad.kalo.R.drawable.ic_reward_profile_picture)
                // The description is set only when a challenge exists, and its bonus fills the
                // format argument.
                rewardItems?.get(key)?.challenge?.let {
                    holder.descView.text =
                            context.getString(video.social.comunidad.kalo.R.string.reward_desc_profile_picture, it.bonus.toString())
                }
            }

            2 -> {
                holder.titleView.text = context.getString(video.social.comunidad.kalo.R.string.reward_title_watch_video)
                holder.icon.setImageResource(video.social.comunidad.kalo.R.drawable.ic_reward_watch_video)
                rewardItems?.get(key)?.challenge?.let {
                    holder.descView.text =
                            context.getString(video.social.comunidad.kalo.R.string.reward_desc_watch_video, it.bonus.toString())
                }
            }

            3 -> {
                holder.titleView.text = context.getString(video.social.comunidad.kalo.R.string.reward_title_upload_video)
                holder.icon.setImageResource(video.social.comunidad.kalo.R.drawable.ic_reward_upload_video)
                rewardItems?.get(key)?.challenge?.let {
                    holder.descView.text =
                            context.getString(video.social.comunidad.kalo.R.string.reward_desc_upload_video, it.bonus.toString())
                }
            }

            4 -> {
                holder.titleView.text = context.getString(video.social.comunidad.kalo.R.string.reward_title_follower)
                holder.icon.setImageResource(video.social.comunidad.kalo.R.drawable.ic_reward_follower)
                rewardItems?.get(key)?.challenge?.let {
                    holder.descView.text =
                            context.getString(video.social.comunidad.kalo.R.string.reward_desc_follower, it.bonus.toString())
                }
            }

            8 -> {
                holder.titleView.text = context.getString(video.social.comunidad.kalo.R.string.reward_title_tip_gift)
                holder.icon.setImageResource(video.social.comunidad.kalo.R.drawable.ic_reward_tip_gift)
                holder.descView.text = context.getString(video.social.comunidad.kalo.R.string.reward_desc_tip_gift)
            }

            9 -> {
                holder.titleView.text = context.getString(video.social.comunidad.kalo.R.string.reward_title_wallet)
                holder.icon.setImageResource(video.social.comunidad.kalo.R.drawable.ic_reward_wallet)
                holder.descView.text = context.getString(video.social.comunidad.kalo.R.string.reward_desc_wallet)
            }

            11 -> {
                holder.titleView.text = context.getString(video.social.comunidad.kalo.R.string.reward_title_login)
                holder.icon.setImageResource(video.social.comunidad.kalo.R.drawable.ic_reward_login)
                holder.descView.text = context.getString(video.social.comunidad.kalo.R.string.reward_desc_login)
            }

            12 -> {
                holder.titleView.text = context.getString(video.social.comunidad.kalo.R.string.reward_title_daily_upload)
                holder.icon.setImageResource(video.social.comunidad.kalo.R.drawable.ic_reward_daily_upload)
                holder.descView.text = context.getString(video.social.comunidad.kalo.R.string.reward_desc_daily_upload)
            }

            13 -> {
                holder.titleView.text = context.getString(video.social.comunidad.kalo.R.string.reward_title_invite)
                holder.icon.setImageResource(video.social.comunidad.kalo.R.drawable.ic_reward_invite)
                rewardItems?.get(key)?.challenge?.let {
                    holder.descView.text =
                            context.getString(video.social.comunidad.kalo.R.string.reward_desc_invite, it.bonus.toString())
                }
            }

            14 -> {

                // Any Throwable from these lookups is printed and swallowed, so the row still
                // binds with whatever text it already had. This branch reads resources through
                // itemView instead of the adapter context.
                try {
                    holder.titleView.text = holder.itemView.resources.getString(video.social.comunidad.kalo.R.string.reward_title_join_event)
                    holder.icon.setImageResource(video.social.comunidad.kalo.R.drawable.ic_reward_join_event)
                    rewardItems?.get(key)?.challenge?.let {
                        holder.descView.text =
                                holder.itemView.context.getString(video.social.comunidad.kalo.R.string.reward_desc_join_event, it.bonus.toString())
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }

            15 -> {
                holder.titleView.text = context.resources.getString(video.social.comunidad.kalo.R.string.reward_title_ad_video)
                holder.icon.setImageResource(video.social.comunidad.kalo.R.drawable.ic_reward_ad_video)
                // Sets the coin again and fills the description with the bonus amount and the max
                // total count.
                rewardItems?.get(key)?.videoResult?.let {
                    holder.coinView.text = it.bonusAmount.toString()
                    holder.descView.text =
                            context.resources.getString(
                                    video.social.comunidad.kalo.R.string.reward_desc_ad_video,
                                    it.bonusAmount.toString(),
                                    it.maxTotalCount.toString()
                            )
                    // With leftCount at 0 or below, the no-left background replaces the default
                    // set at the start of the bind. For example, leftCount 0 shows
                    // bg_reward_no_left, but a tap still goes to onVideoReward.
                    if (it.leftCount <= 0) {
                        holder.claimButton.setBackgroundResource(video.social.comunidad.kalo.R.drawable.bg_reward_no_left)
                    }
                }
            }

            16 -> {
                holder.titleView.text = context.getString(video.social.comunidad.kalo.R.string.reward_title_fission)
                holder.icon.setImageResource(video.social.comunidad.kalo.R.drawable.ic_reward_fission)
                holder.descView.text = context.getString(video.social.comunidad.kalo.R.string.reward_desc_fission)
            }

            17 -> {

                holder.titleView.text = context.resources.getString(video.social.comunidad.kalo.R.string.reward_title_offer_wall)
                holder.icon.setImageResource(video.social.comunidad.kalo.R.drawable.ic_reward_offer_wall)
                holder.descView.text = context.resources.getString(video.social.comunidad.kalo.R.string.reward_desc_offer_wall)
            }
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {

        // A null parent means the LayoutParams from the item root's layout attributes are not
        // applied.
        val view = LayoutInflater.from(context).inflate(video.social.comunidad.kalo.R.layout.item_rewards, null)
        return RewardViewHolder(view)
    }

    override fun getItemCount(): Int {
        return rewardItems?.size ?: 0
    }

    /**
     * Written in onBindViewHolder and read back in onClick.
     */
    class ClickTag(val type: Int, val claimable: Boolean)

    inner class RewardViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val icon: ImageView = view.findViewById(video.social.comunidad.kalo.R.id.iv_icon)

        val claimButton: FrameLayout = view.findViewById(video.social.comunidad.kalo.R.id.btn_go_claim)

        /**
         * Captured when the holder is created, before any bind changes the button, so
         * onBindViewHolder can restore this inflated look on reuse.
         */
        val defaultClaimBackground: Drawable? = claimButton.background

        val defaultClaimText: CharSequence = (claimButton.getChildAt(0) as TextView).text

        /**
         * This id resolves through the imported uikit R, whereas the sibling views use the app's
         * R.
         */
        val titleView: TextView = view.findViewById(R.id.tv_title)

        val descView: TextView = view.findViewById(video.social.comunidad.kalo.R.id.tv_desp)

        val coinView: TextView = view.findViewById(video.social.comunidad.kalo.R.id.tv_coin_num)

        private val relativeLayout: RelativeLayout = view.findViewById(video.social.comunidad.kalo.R.id.layout_relative)

        val addTokenLayout: RelativeLayout = view.findViewById(video.social.comunidad.kalo.R.id.add_token_layout)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {

        // Throws if the tapped view has no ClickTag, which only onBindViewHolder sets.
        val clickTag = v.tag as ClickTag
        val rewardName = RewardTypeNames.nameOf(clickTag.type)
        if (clickTag.claimable) {
            EventTracker.trackClaimableClick(context, rewardName)
            // Both listener branches overwrite this value, except for key 12 with no uploadResult.
            // For example, key 12 with a null uploadResult shares a bonus of 10, and key 4 with a
            // null challenge shares 0.
            var bonus = 10
            if (listener != null) {
                if (clickTag.type != 12) {
                    bonus = rewardItems?.get(clickTag.type)?.challenge?.bonus ?: 0
                } else if (clickTag.type == 12) {
                    rewardItems?.get(clickTag.type)?.uploadResult?.let {
                        bonus = it.bonusAmount
                    }
                }

                listener?.onShare(rewardName, bonus)
            }
        } else {
            EventTracker.trackRewardClick(context, rewardName)
            // Keys 1 through 4 and 8 only post events here, leaving the reaction to EventBus
            // subscribers.
            when (clickTag.type) {
                1 -> {
                    EventBus.getDefault().post(RefreshRewardsEvent())
                }

                2 -> {
                    EventBus.getDefault().post(BalanceUpdateEvent())
                }

                3 -> {
                    EventBus.getDefault().post(Marker())
                }

                4 -> {
                    EventBus.getDefault().post(BalanceUpdateEvent())
                }

                8 -> {
                    // The flag is written before the balance event is posted.
                    AppPreferences.setFlag("KEY_CLACKED_CHALLENGE_SEND_GIFT")
                    EventBus.getDefault().post(BalanceUpdateEvent())
                }

                9 -> {
                    context.startActivity(Intent(context, WalletActivity::class.java))
                }

                11 -> {
                    listener?.onActionClick()
                }

                12 -> {

                    // If today's upload task is already done, a toast is shown through the
                    // application context. Otherwise a Marker is posted, just as for key 3.
                    if (rewardItems?.get(12)?.uploadResult?.todayTaskDone == true) {
                        ToastUtils.showToast(
                                KaloApplication.instance.applicationContext,
                                context.getString(video.social.comunidad.kalo.R.string.reward_daily_upload_done)
                        )
                    } else {
                        EventBus.getDefault().post(Marker())
                    }
                }

                13 -> {

                    context.startActivity(Intent(context, InviteActivity::class.java))
                }

                14 -> {

                    // A link opens only when the challenge's user record has a non-null hashTag,
                    // and otherwise the tap does nothing more.
                    var tagString: String? = null
                    rewardItems?.get(clickTag.type)?.challenge?.userRecord?.let {

                        tagString = it.hashTag
                    }

                    tagString?.let {
                        DeepLinkHandler.openHashTag(context, it)
                    }
                }

                15 -> {
                    // Without a listener, the network is not checked and no toast is shown.
                    if (listener != null) {
                        if (!NetworkUtils.isConnected(context)) {
                            val toast = Toast.makeText(
                                    context,
                                    context.resources.getString(R.string.network_error),
                                    Toast.LENGTH_LONG
                            )
                            toast.show()
                        } else {
                            // leftCount is passed through unchecked, so the listener also receives
                            // taps when it is 0.
                            rewardItems?.get(15)?.let {

                                if (it.videoResult != null) {
                                    listener?.onVideoReward(
                                            it.videoResult!!.bonusAmount,
                                            it.videoResult!!.leftCount,
                                            it.videoResult!!.maxTotalCount
                                    )
                                }
                            }
                        }
                    }
                }

                16 -> {

                    // Same pattern as key 14, but it uses the record's deepLink with the Other
                    // source.
                    var deepString: String? = null
                    rewardItems?.get(clickTag.type)?.challenge?.userRecord?.let {

                        deepString = it.deepLink
                    }

                    deepString?.let {
                        DeepLinkNavigator.openDeepLink(context, it, DeepLinkSource.Other)
                    }
                }

                17 -> {
                    // Same listener and connectivity guard as key 15, but it only asks the
                    // listener to request an ad.
                    if (listener != null) {
                        if (!NetworkUtils.isConnected(context)) {
                            val toast = Toast.makeText(
                                    context,
                                    context.resources.getString(R.string.network_error),
                                    Toast.LENGTH_LONG
                            )
                            toast.show()
                        } else {
                            listener?.onVideoAdRequest()
                        }
                    }
                }

                else -> {
                }
            }
        }

        // Runs after every branch, claimable or not, so each tap is reported once to the analytics
        // helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
