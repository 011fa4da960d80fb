package video.social.comunidad.kalo.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import video.social.comunidad.kalo.R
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

    /**
     * The page's pull-to-refresh view, when its layout has one with the id refreshLayout.
     */
    @JvmField
    protected var refreshLayout: SwipeRefreshLayout? = null

    private var firstVisibleDone = false

    protected abstract fun getLayoutId(): Int

    abstract fun getPageName(): String

    protected abstract fun initViews(view: View)

    open fun initLoadMore() {}

    protected open fun setupListeners() {}

    /**
     * True when the page waits to be shown before it loads (onFirstVisible); a page that is not
     * lazy loads on its own.
     */
    protected open fun isLazy(): Boolean = true

    /** The page is shown for the first time; a lazy page loads here. */
    open fun onFirstVisible() {}

    open fun onShown() {}

    open fun onHidden() {}

    protected open fun onRefresh() {}

    open fun hideRefreshing() {}

    fun finishRefresh() {
        refreshLayout?.isRefreshing = false
    }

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
        refreshLayout = view.findViewById<SwipeRefreshLayout?>(R.id.refreshLayout)?.apply { setOnRefreshListener { onRefresh() } }
        initViews(view)
        initLoadMore()
        setupListeners()
        @Suppress("UNCHECKED_CAST")
        (presenter as Presenter<Any, *>).attachView(this)
    }

    override fun onResume() {
        super.onResume()
        if (isLazy() && !firstVisibleDone) {
            firstVisibleDone = true
            onFirstVisible()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) onHidden() else onShown()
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
