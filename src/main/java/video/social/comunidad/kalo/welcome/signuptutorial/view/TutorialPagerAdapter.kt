/*
 * Supplies one PageFragment per row of PAGES. Each fragment learns only its index, through
 * arguments, and reads its picture and strings from that row. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed.
 */
package video.social.comunidad.kalo.welcome.signuptutorial.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import video.social.comunidad.kalo.R

/**
 * The three pages of the sign-in tutorial, each a picture with a title and a line of text.
 */
class TutorialPagerAdapter(context: Context, fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = PAGES.size

    /**
     * The index travels in arguments, so a fragment the system recreates can rebuild its page
     * without the adapter.
     */
    override fun getItem(position: Int): Fragment = PageFragment().apply {
        arguments = Bundle().apply { putInt(ARG_PAGE, position) }
    }

    class PageFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val view = inflater.inflate(R.layout.item_sign_in_tutorial, container, false)
            // Each row holds the picture, the title and then the text, matching indices 0, 1 and 2
            // below.
            val page = PAGES[requireArguments().getInt(ARG_PAGE)]
            view.findViewById<ImageView>(R.id.image).setImageResource(page[0])
            view.findViewById<TextView>(R.id.title).setText(page[1])
            view.findViewById<TextView>(R.id.message).setText(page[2])
            return view
        }
    }

    companion object {
        private const val ARG_PAGE = "page"
        /**
         * There are three rows, so getCount is 3. A new page needs only a new row here and no
         * other change to the adapter.
         */
        private val PAGES = arrayOf(
                intArrayOf(R.drawable.tutorial_page_1, R.string.tutorial_title_1, R.string.tutorial_text_1),
                intArrayOf(R.drawable.tutorial_page_2, R.string.tutorial_title_2, R.string.tutorial_text_2),
                intArrayOf(R.drawable.tutorial_page_3, R.string.tutorial_title_3, R.string.tutorial_text_3))
    }
}
