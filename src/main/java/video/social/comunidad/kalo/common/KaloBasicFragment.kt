package video.social.comunidad.kalo.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import video.social.comunidad.kalo.common.recycler.BaseAdapter

/**
 * A fragment that shows getLayoutId() and hands its views to bindViews; listAdapter holds the rows
 * of its list.
 */
abstract class KaloBasicFragment : Fragment() {

    val listAdapter = BaseAdapter()

    abstract fun getLayoutId(): Int

    abstract fun bindViews(view: View)

    /** The name the analytics report this screen under. */
    abstract fun getPageName(): String?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
    }
}
