/*
 * Shows HashtagExhibitionFragment through KaloBaseSimpleFragmentActivity, which gets the fragment
 * class, container id, layout and arguments from the overrides here. start puts the tag, type and
 * location into one nested Bundle stored as the hashtagBundle extra, and getFragmentArguments
 * returns that same Bundle unchanged.
 */
package video.social.comunidad.kalo.hashtags

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.KaloBaseSimpleFragmentActivity
import video.social.comunidad.kalo.common.KaloBasicSupportFragment

@Route(path= "/app/hashtag_exhibition")
class HashtagExhibitionActivity : KaloBaseSimpleFragmentActivity() {


    companion object{
        fun start(
            context: Context,
            hashTag:String,
            type:Int,
            location:String
        ){
            val bundle = Bundle()
            bundle.putString("hash_tag",hashTag)
            bundle.putInt("type",type)
            bundle.putString("location",location)

            context.startActivity(
                Intent(context,
                    HashtagExhibitionActivity::class.java).also {
                    it.putExtra("hashtagBundle",bundle)
                }
            )
        }
    }
    override fun getFragmentArguments(): Bundle? {
        // This is null when the activity is launched without going through start, for example by
        // its route with no extras.
        return  intent.getBundleExtra("hashtagBundle")
    }

    override fun getFragmentClass(): Class<out KaloBasicSupportFragment> {
        return HashtagExhibitionFragment::class.java
    }

    override fun getContainerId(): Int = R.id.container_hashtag_exhibition

    override fun getLayoutResId(): Int = R.layout.activity_hashtag_exhibition


}
