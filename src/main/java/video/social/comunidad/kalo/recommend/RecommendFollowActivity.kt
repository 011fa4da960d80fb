/*
 * Lists suggested users in a vertical list backed by FollowFeedAdapter, with the source chosen by
 * the "from" extra (default 1). A value of 2 loads nearby users around the optional latitude and
 * longitude extras; any other value loads trending suggestions. Each request is kept in one
 * CompositeDisposable that is cleared when the screen is destroyed, and a failure shows its
 * message as a toast.
 */
package video.social.comunidad.kalo.recommend

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData
import video.social.comunidad.kalo.tutorial.ToastUtils
import video.social.comunidad.kalo.video.feeds.FollowFeedAdapter

/**
 * Every user a row of suggestions holds ("View all"): from 2 the users near the extras' latitude
 * and longitude, else the users the app suggests following.
 */
class RecommendFollowActivity : AppCompatActivity() {

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recommend_follow)
        // A missing extra gives 1, the trending branch below.
        val from = intent.getIntExtra("from", 1)
        val adapter = FollowFeedAdapter(from)
        findViewById<RecyclerView>(R.id.rvUsers).apply {
            layoutManager = LinearLayoutManager(this@RecommendFollowActivity)
            this.adapter = adapter
        }
        val api = KaloApplication.getApp().appComponent.kaloServiceApi
        val onError = { error: Throwable -> ToastUtils.showToast(this, error.message) }
        if (from == 2) {
            // A coordinate is passed as null when its extra is absent, rather than as the 0.0
            // default.
            val latitude = intent.takeIf { it.hasExtra("latitude") }?.getDoubleExtra("latitude", 0.0)
            val longitude = intent.takeIf { it.hasExtra("longitude") }?.getDoubleExtra("longitude", 0.0)
            disposables.add(api.getNearbyUsers(1, latitude, longitude).simpleSubscribeData({ adapter.setData(it) }, onError))
        } else {
            // Requests with arguments 0 and 50, and a null users list is shown as an empty one.
            disposables.add(api.getNewTrendingRecommendUsers(0, 50).simpleSubscribeData({ adapter.setData(it.users.orEmpty()) }, onError))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes pending requests so their callbacks don't reach the destroyed
        // activity.
        disposables.clear()
    }
}
