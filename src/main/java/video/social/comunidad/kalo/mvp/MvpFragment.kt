package video.social.comunidad.kalo.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import video.social.comunidad.kalo.common.BaseFragment
import video.social.comunidad.kalo.common.adapter.BaseAdapter

/**
 * A list page of a tab: it shows getLayoutId(), keeps the presenter from createPresenter() with
 * itself attached as the presenter's view while its view lives, and holds the rows of its list in
 * viewModelAdapter.
 */
abstract class MvpFragment<P : Presenter<*, *>> : BaseFragment(), KodeinAware {

    override val kodein: Kodein by closestKodein()

    lateinit var presenter: P

    val viewModelAdapter = BaseAdapter()

    abstract fun createPresenter(): P

    abstract fun getLayoutId(): Int

    abstract fun getPageName(): String

    abstract fun initViews(view: View)

    open fun initLoadMore() {}

    /** True when the page waits to be shown before it loads; a page that is not lazy loads as it enters. */
    open fun isLazy(): Boolean = true

    open fun onRefresh() {}

    open fun hideRefreshing() {}

    /** The tab of the page was tapped again while in front. */
    open fun onTabRefresh() {}

    /**
     * A grid of 840 spans: each row takes the share of it its model asks for.
     */
    fun layoutManagerFor(adapter: BaseAdapter): RecyclerView.LayoutManager =
            GridLayoutManager(context, 840).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int = adapter.getViewModelAtPosition(position).getItemHeight()
                }
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        initLoadMore()
        @Suppress("UNCHECKED_CAST")
        (presenter as Presenter<Any, *>).attachView(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun getScreenName(): String = getPageName()
}
