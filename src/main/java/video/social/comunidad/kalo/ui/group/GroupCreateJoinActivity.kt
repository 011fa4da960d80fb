/*
 * A screen with a back button, a create-group button and a tabbed ViewPager of group pages. The
 * create button first logs an analytics event tagged with the "my" entry path, then opens group
 * creation through the deep-link navigator with the same path. setupTabs binds the pager adapter
 * to the TabLayout and then gives each tab a custom view whose label comes from tabTitleIds by
 * position.
 */
package video.social.comunidad.kalo.ui.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent

import com.google.android.material.tabs.TabLayout

import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.BaseActivity
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.service.EnterEditGroupPath

class GroupCreateJoinActivity : BaseActivity() {

    /**
     * Read by tab index in setupTabs, so it needs at least as many entries as the adapter's count,
     * or the title lookup goes out of bounds.
     */
    private val tabTitleIds = arrayOf(R.string.me_tab_group_my_text, R.string.me_tab_group_add_text)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_create_join)

        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tvCreatedGroup).setOnClickListener{
            // Report the entry point before opening the group editor
            EventTracker.instance.trackEvent(
                it.context, TrackEvent.create_name_enter, mapOf(
                    Pair(
                        "path", EnterEditGroupPath.my.name
                    )
                )
            )
            DeepLinkNavigator.openCreateGroup(it.context, EnterEditGroupPath.my)
        }

        setupTabs()
    }

    private fun setupTabs() {
        val fragmentPagerAdapter = GroupPagerAdapter(supportFragmentManager)
        // Keeps up to two pages on each side of the current one attached instead of the default
        // one, so nearby pages are not rebuilt when switching tabs.
        findViewById<ViewPager>(R.id.vpGroup).offscreenPageLimit = 2
        findViewById<ViewPager>(R.id.vpGroup).adapter = fragmentPagerAdapter
        findViewById<ViewPager>(R.id.vpGroup).currentItem = 0

        findViewById<TabLayout>(R.id.xTabLayout).setBackgroundColor(resources.getColor(R.color.white))
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be set
        // after this call, as the loop below does.
        findViewById<TabLayout>(R.id.xTabLayout).setupWithViewPager(findViewById(R.id.vpGroup))
        findViewById<TabLayout>(R.id.xTabLayout).let {
            for (idx in 0 until fragmentPagerAdapter.count) {
                val tab = it.getTabAt(idx)
                // getTabAt returns null for an index with no tab, so the safe calls skip such
                // positions.
                tab?.setCustomView(R.layout.my_ground_tab_group)
                tab?.customView?.findViewById<TextView>(R.id.tvSortText)?.text = getString(tabTitleIds[idx])
            }
        }
    }

    companion object {
        /**
         * Starts this activity with a bare intent; it carries no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, GroupCreateJoinActivity::class.java)
            context.startActivity(intent)
        }
    }
}
