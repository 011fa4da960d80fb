/*
 * Hosts ActivityPageFragment for one hashtag page, opened by its ARouter path or by the two start
 * helpers, which pass either a plain tag string or a whole FeaturedEvents parcel. onCreate reads
 * whichever extras are present, picks one tag name and copies both values into the fragment's
 * arguments under the same keys. The activity stays registered on the default EventBus from
 * onCreate to onDestroy, so any FinishEvent posted in that time closes it on the main thread.
 */
package video.social.comunidad.kalo.hashtags

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.BaseActivity
import video.social.comunidad.kalo.common.event.FinishEvent
import video.social.comunidad.kalo.core.ui.StatusBarHelper
import video.social.comunidad.kalo.retrofit.schema.FeaturedEvents

@Route(path = "/app/activity_page")
class ActivityPageActivity : BaseActivity(){

    companion object{
        /**
         * Only the tag is sent, so the fragment later gets a null ARG_HASH_TAG_DATA.
         */
        fun start(context: Context, hashTag:String){
            context.startActivity(
                Intent(context,
                    ActivityPageActivity::class.java).also {
                    it.putExtra("ARG_HASH_TAG",hashTag )
                }
            )
        }
        fun startWithEvent(context: Context, event:FeaturedEvents){
            context.startActivity(
                Intent(context,
                    ActivityPageActivity::class.java).also {
                    it.putExtra("ARG_HASH_TAG_DATA",event )
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hashtag_page_activity)
        StatusBarHelper.setup(this)
        EventBus.getDefault().register(this)

       // Both extras may be missing, for example when the page is opened by route with no
       // arguments; then tagName is also null and the fragment receives two nulls.
       val featuredEvent:FeaturedEvents? = intent?.getParcelableExtra("ARG_HASH_TAG_DATA")
        // an explicit hashtag wins over the one of the featured event
        val tagName:String? = intent?.getStringExtra("ARG_HASH_TAG") ?: featuredEvent?.hashTag

        // If findFragment returns an existing instance, that instance is reused and its arguments
        // are replaced below.
        val fragment = findFragment(ActivityPageFragment::class.java)
            ?: ActivityPageFragment()

        val bundle = Bundle()
        bundle.putParcelable("ARG_HASH_TAG_DATA",featuredEvent)
        bundle.putString("ARG_HASH_TAG",tagName)
        fragment.arguments = bundle

        loadRootFragment(R.id.container_activity_page, fragment)

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinish(event: FinishEvent){
        finish()
    }

}
