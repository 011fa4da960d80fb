package video.social.comunidad.kalo.comment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.KaloBasicActivity
import video.social.comunidad.kalo.nim.list.adapter.UserAdapter
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData

/**
 * The people the user can tag in a comment, opened for a result (AppRouterService.openTagPeople):
 * the users they follow, friends first. A tap returns that user with RESULT_OK, its hash and name
 * under EXTRA_USER_HASH and EXTRA_USER_NAME.
 */
class SelectTagPeopleActivity : KaloBasicActivity() {

    private val api = KaloApplication.from().reCreateKaloService()
    private val disposables = CompositeDisposable()

    override fun getLayoutId() = R.layout.activity_select_tag_people

    override fun initViews() {
        findViewById<View>(R.id.btn_close).setOnClickListener { finish() }
        val adapter = UserAdapter { user ->
            setResult(RESULT_OK, Intent().putExtra(EXTRA_USER_HASH, user.userHash).putExtra(EXTRA_USER_NAME, user.userName))
            finish()
        }
        findViewById<RecyclerView>(R.id.recy_user).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        // friends (who follow back) under their header, then the others followed under theirs
        disposables.add(api.getFriendRelationUser(0, PAGE_SIZE).simpleSubscribeData({ friends ->
            disposables.add(api.getFollowRelationUser(0, PAGE_SIZE).simpleSubscribeData({ followed ->
                friends.firstOrNull()?.identity = 0
                followed.firstOrNull()?.identity = 1
                adapter.setData(friends + followed)
                findViewById<TextView>(R.id.tv_tag_people_empty).visibility =
                        if (friends.isEmpty() && followed.isEmpty()) View.VISIBLE else View.GONE
            }))
        }))
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    companion object {
        const val EXTRA_USER_HASH = "user_hash"
        const val EXTRA_USER_NAME = "username"
        private const val PAGE_SIZE = 100
    }
}
