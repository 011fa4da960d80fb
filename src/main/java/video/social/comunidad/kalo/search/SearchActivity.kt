/*
 * Search screen: a text field above a tab strip and a ViewPager of result pages from
 * SearchPagerAdapter. The keyboard's search action or the search button sends the typed text to
 * whichever page is current through SearchListener, after logging a search_click event; empty text
 * sends nothing. Switching pages swaps the field's hint, and the close button hides the keyboard
 * before finishing.
 */
package video.social.comunidad.kalo.search

import android.app.Activity
import android.content.Context
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.KaloBasicActivity
import video.social.comunidad.kalo.common.view.KaloEditText

class SearchActivity : KaloBasicActivity() {

    private var inputMethodManager: InputMethodManager? = null
    private lateinit var searchPageAdapter: SearchPagerAdapter

    override fun bindListeners() {
        super.bindListeners()
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        findViewById<KaloEditText>(R.id.input_edittext).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A null text maps to -1 and empty text to 0, so both skip the search.
                val length = findViewById<KaloEditText>(R.id.input_edittext).text?.toString()?.length ?: -1
                if (length > 0) {
                    EventTracker.trackEvent(this, TrackEvent.search_click)
                    // The current page must implement SearchListener or this cast throws.
                    val fragment = searchPageAdapter.getCurrentFragment() as SearchListener
                    fragment.onSearch(findViewById<KaloEditText>(R.id.input_edittext).text.toString())
                }
            }
            false
        }
        findViewById<TextView>(R.id.btn_search).setOnClickListener {
            val length = findViewById<KaloEditText>(R.id.input_edittext).text?.toString()?.length ?: -1
            if (length > 0) {
                EventTracker.trackEvent(this, TrackEvent.search_click)
                val fragment = searchPageAdapter.getCurrentFragment() as SearchListener
                fragment.onSearch(findViewById<KaloEditText>(R.id.input_edittext).text.toString())
            }
        }
        findViewById<LinearLayout>(R.id.btn_close).setOnClickListener {
            hideKeyboard(this)
            finish()
        }
    }

    /**
     * Does nothing unless the input manager was obtained and is active and a focused view with a
     * window token exists; the hide flags are 0.
     */
    fun hideKeyboard(activity: Activity) {
        if (inputMethodManager != null && inputMethodManager!!.isActive) {
            if (this.window?.currentFocus != null) {
                val view = activity.currentFocus
                if (view != null && view.windowToken != null) {
                    inputMethodManager!!.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
    }

    override fun initViews() {
        super.initViews()
        EventTracker.trackEvent(this, TrackEvent.search_enter)
        // as? leaves this null when the service isn't an InputMethodManager, which turns
        // hideKeyboard into a no-op.
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        searchPageAdapter = SearchPagerAdapter(supportFragmentManager)
        // Keeps up to two pages on each side of the current one alive, so switching tabs doesn't
        // rebuild their fragments.
        findViewById<ViewPager>(R.id.search_pager).offscreenPageLimit = 2
        findViewById<ViewPager>(R.id.search_pager).adapter = searchPageAdapter
        findViewById<ViewPager>(R.id.search_pager).currentItem = 0
        findViewById<TabLayout>(R.id.xTabLayout).setBackgroundColor(resources.getColor(R.color.white))
        // Tabs are built from the pager adapter's pages and stay in step with swipes.
        findViewById<TabLayout>(R.id.xTabLayout).setupWithViewPager(findViewById(R.id.search_pager))
        findViewById<ViewPager>(R.id.search_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Page 0 (hashtags) gets the hashtag hint. Every other page gets the user-search hint.
                if (position == 0) {
                    findViewById<KaloEditText>(R.id.input_edittext).setHint(R.string.search_hint_hashtag)
                } else {
                    findViewById<KaloEditText>(R.id.input_edittext).setHint(R.string.search_hint_user)
                }
            }
        })
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs on every window focus change, so returning to this window puts the cursor back in
        // the search field.
        findViewById<KaloEditText>(R.id.input_edittext).requestFocus()
    }

    override fun getLayoutId(): Int = R.layout.activity_search

    /**
     * Pages shown in the pager must implement this; the activity only calls it with non-empty
     * text.
     */
    interface SearchListener {
        fun onSearch(key: String)
    }
}
