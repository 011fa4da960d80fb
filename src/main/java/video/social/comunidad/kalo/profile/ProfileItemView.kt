/*
 * A ConstraintLayout that inflates the user profile header and lets its owner fill it in. The
 * setters push the name, avatar, bio, id, online status and counts into child views. The listener
 * setters wire click targets, often attaching several views to one listener. refreshViews chooses
 * between two layouts based on isFollowing, then rebuilds the labels and badge from user, so user
 * and isFollowing must be set before it is called. Dependencies are resolved through Kodein from
 * the closest container found from the context.
 */
package video.social.comunidad.kalo.profile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.item_user_profile.view.*
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import video.social.comunidad.kalo.common.helper.KaloPreferenceHelper
import video.social.comunidad.kalo.common.helper.KolBadgeBinder
import video.social.comunidad.kalo.core.LoadImageParam
import video.social.comunidad.kalo.core.loadImage
import video.social.comunidad.kalo.profile.edit.LabelAdapter
import video.social.comunidad.kalo.profile.edit.ProfileCompleteness
import video.social.comunidad.kalo.profile.edit.flowlayoutmanager.FlowLayoutManager
import video.social.comunidad.kalo.profile_module.R
import video.social.comunidad.kalo.retrofit.schema.KaloUser

class ProfileItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), KodeinAware {
    /**
     * Resolved lazily through the kodein property below, so it is first read when
     * showSocialTutorialHint runs, not at construction.
     */
    private val kaloPreferenceHelper: KaloPreferenceHelper by instance()
    var user:KaloUser? = null
    var isFollowing = false
    var isLoaded = false
    init {
        // Passing this as the root attaches the layout's children directly to this view, which the
        // synthetic accessors used throughout rely on.
        View.inflate(context, R.layout.item_user_profile, this)
    }
    override val kodein by closestKodein()
    fun setAvatarClickListener(listener : View.OnClickListener?){
        ivProfileInfoAvatar.setOnClickListener(listener)
    }
    fun setChatClickListener(listener : View.OnClickListener?){
        tvProfileInfoChat.setOnClickListener(listener)
        ivProfileInfoChatSmall.setOnClickListener(listener)
    }
    fun setKaloIdClickListener(listener : View.OnClickListener?){
        ivProfileInfoCopyKaloId.setOnClickListener(listener)
        tvProfileInfoKaloId.setOnClickListener(listener)
    }
    fun setEditClickListener(listener : View.OnClickListener?){
        btnProfileInfoEdit.setOnClickListener(listener)
    }
    fun setFollowersClickListener(listener : View.OnClickListener?){
        tvFollowers.setOnClickListener(listener)
        // Both the plain and the Other variants get the listener, so whichever set refreshViews
        // leaves visible stays clickable.
        tvFollowersSuffix.setOnClickListener(listener)
        tvFollowersOther.setOnClickListener(listener)
        tvFollowersSuffixOther.setOnClickListener(listener)
    }
    fun setFollowingsClickListener(listener : View.OnClickListener?){
        tvFollowings.setOnClickListener(listener)
        tvFollowingsSuffix.setOnClickListener(listener)
        tvFollowingsOther.setOnClickListener(listener)
        tvFollowingsSuffixOther.setOnClickListener(listener)
    }

    fun setCancelFollowClickListener(listener : View.OnClickListener?){
        ivProfileInfoCancelFollow.setOnClickListener(listener)
    }
    fun setWalletClickListener(listener : View.OnClickListener?){
        tvProfileWallet.setOnClickListener(listener)
    }
    fun refreshViews(){
        // When true, this shows the counts, edit button and wallet and hides
        // otherUserFollowLayout; the else branch does the reverse.
        if(isFollowing) {
            tvFollowings.isVisible = true
            tvFollowingsSuffix.isVisible = true
            tvFollowers.isVisible = true
            tvFollowersSuffix.isVisible = true
            otherUserFollowLayout.isVisible = false
            btnProfileInfoEdit.isVisible = true
            tvProfileWallet.isVisible = true
            btnProfileInfoEdit.isVisible = true
            // Below 100 the button prompts with the percentage, for example 60 formatted into
            // profile_compete_percent; at 100 or above it switches to the plain edit label and
            // style.
            val completeness = ProfileCompleteness.getCompleteness(user)
            if (completeness < 100) {
                btnProfileInfoEdit.setBackgroundResource(R.drawable.bg_btn_profile_share)
                btnProfileInfoEdit.text = context.getResources().getString(R.string.profile_compete_percent, completeness)
                btnProfileInfoEdit.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                btnProfileInfoEdit.setBackgroundResource(R.drawable.bg_btn_my_profile_share)
                btnProfileInfoEdit.setText(R.string.profile_edit)
                // The colour is written as a Long hex literal, so it must be converted to an Int
                // colour.
                btnProfileInfoEdit.setTextColor(0xFF0E0220.toInt())
            }
            // The tutorial hint can only appear on this branch.
            showSocialTutorialHint()
        }else{
            tvFollowings.isVisible = false
            tvFollowingsSuffix.isVisible = false
            tvFollowers.isVisible = false
            tvFollowersSuffix.isVisible = false
            otherUserFollowLayout.isVisible = true
            btnProfileInfoEdit.isVisible = false
            tvProfileWallet.isVisible = false
        }
        // When user is null, the labels and badge keep whatever the previous refresh left.
        user?.let {
            // A new adapter and layout manager are built on each refresh; with zero items the list
            // is hidden and keeps its old adapter.
            val LabelAdapter = LabelAdapter(it, isFollowing, context)
            if (LabelAdapter.itemCount > 0){
                rvProfileLabel.visibility = View.VISIBLE
                rvProfileLabel.adapter = LabelAdapter
                val FlowLayoutManager = FlowLayoutManager()
                FlowLayoutManager.setAutoMeasureEnabled(true)
                rvProfileLabel.layoutManager = FlowLayoutManager
            }else{
                rvProfileLabel.visibility = View.GONE
            }

            // The badge and identity text show only for a KOL whose kolLevel is not 2.
            if (it.isKol && it.kolLevel != 2){
                tvProfileInfoIdentityDesc.visibility = View.VISIBLE
                ivProfileInfoCertified.visibility = View.VISIBLE
                KolBadgeBinder.bind(ivProfileInfoCertified, it.isKol, it.kolLevel)
                tvProfileInfoIdentityDesc.text = it.kolText
            }else{
                tvProfileInfoIdentityDesc.visibility = View.GONE
                ivProfileInfoCertified.visibility = View.GONE
            }
        }
    }

    fun setAddFollowClickListener(listener : View.OnClickListener?){
        tvProfileInfoAddFollow.setOnClickListener(listener)
    }
    fun setBio(bio : CharSequence?){
        // Null, empty or whitespace-only text falls back to the placeholder string.
        if(bio.isNullOrBlank()){
            tvProfileInfoBio.setText(R.string.profile_bio)
        }else {
            tvProfileInfoBio.text = bio
        }
    }

    // Shortens large counts with the K/M suffixes and uses ',' as the decimal separator
    private fun formatCount(count:Int):String{
        val suffixK = context.getString(R.string.follow_count_k)
        val suffixM = context.getString(R.string.follow_count_m)
        // Below 10000 the count is shown as is, for example 9999 gives 9999. Up to 999999 it is
        // divided by 1000: 12345 gives 12.3 and 150000 gives 150, each followed by the K suffix.
        // Above that it is divided by a million: 2500000 gives 2.50 and 25000000 gives 25.0, each
        // with the M suffix.
        var followFormat = if(count <10000) {
            "${count}"
        }else if(10000<=count && 999999>=count){
            val formatK = count / 1000.0
            if(formatK < 100) {
                String.format("%.1f ${suffixK}", formatK)
            }else{
                String.format("%.0f ${suffixK}", formatK)
            }
        }else{
            val formatM = count / 1000000.0
            if(formatM < 10) {
                String.format("%.2f ${suffixM}", formatM)
            }else if(formatM < 100){
                String.format("%.1f ${suffixM}", formatM)
            }else{
                String.format("%.0f ${suffixM}", formatM)
            }
        }

        // Every period becomes a comma, so 12.3 turns into 12,3. If the string now ends in a
        // comma, which only happens when the suffix itself ended in a period, that last character
        // goes back to a period.
        followFormat = followFormat.replace('.',',')
        followFormat = if(followFormat[followFormat.length -1] == ','){
            followFormat.substring(0,followFormat.length -1) + "."
        }else
            followFormat
        return followFormat
    }

    fun setFollowersCount(count: Int){
        // The same formatted text goes to both variants, since refreshViews decides which one is
        // visible.
        tvFollowers.text = formatCount(count)
        tvFollowersOther.text = formatCount(count)
    }

    fun setFollowingCount(count: Int){
        tvFollowings.text = formatCount(count)
        tvFollowingsOther.text = formatCount(count)
    }

    fun setIsOnLine(value:Boolean){
        if(value){
            onLineStatus.isVisible = true
        }else{
            onLineStatus.isVisible = false
        }
    }

    fun setKaloId(kaloId:CharSequence?){
        if(kaloId != null){
            // The text is the localized label, a colon and the id; the copy icon is shown or
            // hidden together with it.
            tvProfileInfoKaloId.text = "${context.getString(R.string.search_kalo_id)}: $kaloId"
            tvProfileInfoKaloId.visibility = View.VISIBLE
            ivProfileInfoCopyKaloId.visibility = View.VISIBLE
        }else{
            tvProfileInfoKaloId.visibility = View.GONE
            ivProfileInfoCopyKaloId.visibility = View.GONE
        }

    }

    fun setPostCount(count:Int){
        tvPostOther.text = formatCount(count)
    }

    fun setUserAvatar(avatarUrl:String?){
        // The parameters are filled in place, and a null avatarUrl is passed through to loadImage
        // unchanged.
        ivProfileInfoAvatar.loadImage(null, LoadImageParam().apply {
            url = avatarUrl
            maxBitmapSizeDp = 56
        })
    }

    fun setUserName(name:CharSequence?){
        tvProfileInfoUserName.text = name
    }
    // Shows the social tutorial hint once and hides it again after five seconds
    private fun showSocialTutorialHint() {
        // The hint shows only while the stored flag is unset and more than one social profile is
        // stored.
        if (!kaloPreferenceHelper.socialTutorialShown.get() && kaloPreferenceHelper.socialProfiles.size > 1) {
            // Skipping an already visible hint stops repeated refreshes from starting another
            // timer, and the flag is saved before showing so the hint appears once.
            if (profileSocialTutorial.visibility == View.GONE) {
                kaloPreferenceHelper.socialTutorialShown.set(true)
                profileSocialTutorial.visibility = View.VISIBLE
                // The value is emitted after five seconds on the computation scheduler and
                // delivered on the main thread, where the view may be changed.
                Observable.just(5L)
                    .delay(5L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        try {
                            profileSocialTutorial.visibility = View.GONE
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
            }
        }
    }

}
