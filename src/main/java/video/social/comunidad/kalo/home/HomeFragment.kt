package video.social.comunidad.kalo.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.main.MainActivity
import video.social.comunidad.kalo.video.explore.ExploreActivity

/**
 * The HOME tab: the video pages Nearby, Trending and Following, opening on Trending, and the way to
 * the Explore screen. The page in front is told when it comes to the front (onEnter) and when it
 * leaves it (onExit).
 */
class HomeFragment : Fragment(), MainActivity.OnBackPressListener {

    private lateinit var pager: ViewPager
    private lateinit var pagerAdapter: VideoPagerAdapter
    private var tabs: List<TextView> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pager = view.findViewById(R.id.vpContent)
        pagerAdapter = VideoPagerAdapter(childFragmentManager, this)
        pager.adapter = pagerAdapter
        pager.offscreenPageLimit = 2
        pager.currentItem = 1
        tabs = listOf(R.id.tabNearby, R.id.tabTrending, R.id.tabFollowing).map { view.findViewById<TextView>(it) }
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { pager.currentItem = index } }
        markTab(pager.currentItem)
        view.findViewById<View>(R.id.tabExplore).setOnClickListener { startActivity(Intent(context, ExploreActivity::class.java)) }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                markTab(position)
                pagerAdapter.setCurrentTab(position)
            }
        })
        // The pages are added by the pager's first layout; the front one is told once they are.
        pager.post { if (isAdded && !isHidden) pagerAdapter.setCurrentTab(pager.currentItem) }
    }

    private fun markTab(index: Int) {
        tabs.forEachIndexed { i, tab ->
            tab.setTextColor(ContextCompat.getColor(tab.context, if (i == index) R.color.colorAccent else R.color.main_tab_normal))
        }
    }

    /**
     * Brings the page at index to the front (0 Nearby, 1 Trending, 2 Following).
     */
    fun showPage(index: Int) {
        if (index in 0 until pagerAdapter.count) pager.setCurrentItem(index, false)
    }

    override fun onEnter() {
        if (::pagerAdapter.isInitialized) pagerAdapter.setCurrentTab(pager.currentItem)
    }

    override fun onExit() {
        (pagerAdapter.currentFragment as? MainActivity.OnBackPressListener)?.onExit()
    }
}
