/*
 * Shows a template picker with two carousels kept in step: a paged video preview list and a
 * snapping icon strip. Configs arrive from ShortVideoDataSource in pages of 20. Each batch is
 * appended to both adapters, so index i is the same template in both lists. The list that received
 * the last touch-down drives selection. Its callback updates the title, then scrolls the other
 * list after a 200 ms debounce and prefetches when near the end. The use-template button downloads
 * the selected resource if needed and then opens video selection. Loading starts only with
 * loadInitialConfig, and setInitComposerId must be called before that first page arrives.
 */
package video.social.comunidad.kalo.shortvideo.activity.videoalbum

import timber.log.Timber

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.sw926.bombplayer.PlayerBackend

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import org.jetbrains.anko.dip
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent

import video.social.comunidad.kalo.common.view.LoadingDialog
import video.social.comunidad.kalo.retrofit.schema.VideoMediaResource
import video.social.comunidad.kalo.shortvideo.R
import video.social.comunidad.kalo.shortvideo.ShortVideoDataSource
import video.social.comunidad.kalo.shortvideo.activity.PickerLayoutManager
import video.social.comunidad.kalo.shortvideo.export.MaskResourceManager
import video.social.comunidad.kalo.shortvideo.http.response.ComposerConfig

class AlbumTemplateSelectView : FrameLayout {

    companion object {
        /**
         * A later page shorter than this ends paging, but a short first page does not, because the
         * reset branch always sets hasMore back to true.
         */
        private const val PAGE_SIZE = 20

        // 正在滚动来源
        private const val SOURCE_NONE = 0
        /**
         * Only the list matching scrollSource reacts to its own snap callbacks, so the scroll that
         * one list causes in the other is not taken as a new selection.
         */
        private const val SOURCE_VIDEO = 1
        private const val SOURCE_ICON = 2
    }

    /**
     * Both adapters receive the same list in every appendData call, which keeps their positions
     * aligned.
     */
    private val previewAdapter = AlbumPreviewAdapter()
    private val templateAdapter = AlbumTemplateAdapter()

    private val pagerLayoutManager: ViewPagerLayoutManager
    private val snapHelper: GravitySnapHelper

    /**
     * On each reset load this is placed at position 0, ahead of the fetched page.
     */
    private var initialConfig: ComposerConfig? = null
    /**
     * Cleared only when a reset load finds a matching id; until then selection falls back to index
     * 0.
     */
    private var initComposerId: Int? = null
    /**
     * Last page loaded successfully; -1 after a failed first page, so the next prefetch asks for
     * currentPage + 1 = 0 again.
     */
    private var currentPage = 0
    private var isFetching = false
    private var hasMore = true

    /**
     * Shared selection used by both lists and by the use-template button.
     */
    private var selectedIndex = 0
    /**
     * Holds the running template download; it is disposed on dialog cancel, on any selection
     * change and on detach.
     */
    private var disposable: Disposable? = null
    /**
     * Resolved through Kodein from the application context; null when that context is not
     * KodeinAware, in which case no configs are requested.
     */
    private val dataSource: ShortVideoDataSource? =
        (context.applicationContext as? KodeinAware)?.kodein?.direct?.instance()

    private var loadingDialog = LoadingDialog()

    // 滚动监听
    private var scrollSource = SOURCE_NONE
    /**
     * Kept so that a newer selection can cancel a cross-scroll that has not run yet.
     */
    private var videoScrollRunnable: Runnable? = null
    private var iconScrollRunnable: Runnable? = null
    private val videoHandler = Handler()
    private val iconHandler = Handler()

    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : super(context, attrs) {
        // Must run before any findViewById below, since the lists come from this layout.
        inflate(context, R.layout.layout_choose_album_template, this)

        pagerLayoutManager = ViewPagerLayoutManager(context, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recyclerViewVideoPreviews).also {
            it.layoutManager = pagerLayoutManager
            it.adapter = previewAdapter
        }
        // Acts only when the gesture started on the preview list; programmatic scrolls started
        // from the icon side are ignored here.
        pagerLayoutManager.pageListener = object : AlbumItemListenerAdapter() {
            override fun onItemSelected(position: Int, isInfinite: Boolean) {
                if (scrollSource == SOURCE_VIDEO) {
                    Timber.tag("snap_debug").d("video onPageSelected: $position")

                    val config = previewAdapter.getItem(position)
                    onItemSelectedFromVideoPager(config, position)

                    val holder =
                        findViewById<RecyclerView>(R.id.recyclerViewVideoPreviews).findViewHolderForAdapterPosition(
                            position
                        ) as? AlbumPreviewHolder
                    // Calls releasePlayer on the holder now at that position; the safe cast yields
                    // null if it is not bound, and then nothing happens.
                    holder?.releasePlayer()
                }
            }
        }

        // Icons away from the centre are scaled down, which marks the centred icon as the current
        // one.
        val pickerLayoutManager = PickerLayoutManager(context, RecyclerView.HORIZONTAL, false).apply {
            setScaleDownBy(0.9f)
            setScaleDownDistance(0.3f)
        }
        findViewById<RecyclerView>(R.id.recyclerViewIcons).also {
            it.layoutManager = pickerLayoutManager

            // 图标列表左右留白，使首尾图标能滚动到中间
            if (ViewCompat.isLaidOut(it) && !it.isLayoutRequested) {
                // For example, a 1080 px wide screen, a 200 px high list and 3x density give 540 −
                // 100 − 48 = 392 px of padding on each side.
                val padding = ((resources.displayMetrics.widthPixels - it.height) / 2f).toInt() - context.dip(16)
                it.setPadding(padding, 0, padding, 0)
            } else {
                // Before the first layout the height is not known, so the padding waits for the
                // first layout change; the listener removes itself so it runs only once.
                it.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        view.removeOnLayoutChangeListener(this)
                        val padding = ((resources.displayMetrics.widthPixels - it.height) / 2f).toInt() - context.dip(16)
                        findViewById<RecyclerView>(R.id.recyclerViewIcons).setPadding(padding, 0, padding, 0)
                    }
                })
            }
        }
        // Snaps the nearest icon to the centre; onSnap becomes a selection only for gestures that
        // began inside the icon list.
        snapHelper = GravitySnapHelper(Gravity.CENTER, true, object : GravitySnapHelper.SnapListener {
            override fun onSnap(position: Int) {
                if (scrollSource == SOURCE_ICON) {
                    Timber.tag("snap_debug").d("icon onSnap: $position")
                    val config = templateAdapter.getItem(position)
                    onItemSelectedFromIconPager(config, position)
                }
            }
        })
        findViewById<RecyclerView>(R.id.recyclerViewIcons).also {
            it.adapter = templateAdapter
            snapHelper.attachToRecyclerView(it)
        }
        // A tap counts as an icon gesture because its ACTION_DOWN fell inside the icon list, so
        // the resulting onSnap selects the tapped template.
        templateAdapter.clickListener = { _, position ->
            snapHelper.smoothScrollToPosition(position)
        }
        // Uses selectedIndex rather than the scroll position, so it acts on the last template that
        // was committed.
        findViewById<TextView>(R.id.tvUseTemplate).setOnClickListener {
            val config = previewAdapter.getItem(selectedIndex)
            val resource: VideoMediaResource? = config?.resource
            if (config == null || resource == null) {
                Toast.makeText(context, R.string.video_resource_download_failed, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            EventTracker.trackEvent(context, TrackEvent.select_template, mapOf("template_id" to config.id))

            // Already-downloaded resources skip the dialog and navigate at once.
            if (MaskResourceManager.getInstance().isDownloaded(context, resource)) {
                navigateToVideoSelection(config)
                return@setOnClickListener
            }
            // A null Flowable means the download could not be started and is treated as a failure.
            val downloadProgress: Flowable<Int>? = MaskResourceManager.getInstance().download(context, resource)
            if (downloadProgress == null) {
                Toast.makeText(context, R.string.video_resource_download_failed, Toast.LENGTH_SHORT).show()
            } else {
                loadingDialog.show(context)
                // Disposing the subscription (dialog cancel, selection change, detach) triggers
                // this cancel hook, which closes the dialog.
                disposable = downloadProgress.doOnCancel(object : Action {
                    override fun run() {
                        Timber.w("download composer ${config.title} canceled")
                        loadingDialog.dismiss()
                    }
                }).subscribe(object : Consumer<Int> {
                    override fun accept(integer: Int?) {
                        Timber.d("download composer ${config.title}: $integer %")
                        // Each emitted value is shown as a percentage, for example 42 becomes "42
                        // %".
                        loadingDialog.setProgressText("$integer %")
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable?) {
                        Timber.e("download composer ${config.title} failed")
                        loadingDialog.dismiss()
                        Toast.makeText(context, R.string.video_resource_download_failed, Toast.LENGTH_SHORT).show()
                    }
                }, object : Action {
                    override fun run() {
                        Timber.i("download composer ${config.title} complete")
                        loadingDialog.dismiss()
                        navigateToVideoSelection(config)
                    }
                })
            }
        }

        // Cancelling the dialog stops the download, which in turn runs the doOnCancel hook above.
        loadingDialog.setOnCancelListener {
            disposable?.dispose()
        }
    }

    /**
     * Loads one page; a second call is dropped while a request is in flight or after paging has
     * ended.
     */
    private fun fetchData(page: Int) {
        if (!hasMore) {
            Timber.w("skip fetch data, hasMore = false")
            return
        }
        if (isFetching) {
            Timber.w("skip fetch data, isFetching = true")
            return
        }
        Timber.d("fetchData page = $page")
        isFetching = true
        dataSource?.loadComposerConfigs(
            this,
            page,
            PAGE_SIZE,
            { con ->
                onDataLoaded(con, page == 0)
                // currentPage advances only on success, so a failed later page is asked for again
                // at the next prefetch.
                currentPage = page
                isFetching = false
            },
            { msg ->
                if (page == 0) {
                    // A failed first page still runs a reset with no items, which clears both
                    // lists and leaves only initialConfig if one is set.
                    onDataLoaded(emptyList(), true)
                    currentPage = -1
                }
                isFetching = false
                Timber.e(msg)
            })
    }

    /**
     * With a null item the title is cleared and the count shows 0.
     */
    private fun setTitleAndDescription(dataItem: ComposerConfig?) {
        findViewById<TextView>(R.id.tvTemplateTitle).text = dataItem?.title
        findViewById<TextView>(R.id.tvTemplateImageCount).text = resources.getString(
            R.string.album_template_image_count, (dataItem?.imageCount ?: 0).toString())
    }

    private fun isTouchInside(parent: View, ev: MotionEvent): Boolean {
        // left/top/right/bottom are offsets inside the list's own parent, which matches this
        // view's touch coordinates when that parent is this view.
        val rect = Rect(parent.left, parent.top, parent.right, parent.bottom)
        // The touch point is already in this view's coordinates, the same space as the child's
        // bounds.
        return rect.contains(ev.x.toInt(), ev.y.toInt())
    }

    /**
     * Appends a page to both adapters; on reset it first clears them, so initialConfig plus 20
     * fetched items gives positions 0 to 20.
     */
    private fun onDataLoaded(con: List<ComposerConfig>, isReset: Boolean) {
        Timber.d("onDataLoaded: size = ${con.size}, isReset = $isReset")
        val allData = mutableListOf<ComposerConfig>().apply {
            if (isReset) {
                previewAdapter.clear()
                templateAdapter.clear()
                hasMore = true
                initialConfig?.let {
                    add(it)
                }
            } else if (con.size < PAGE_SIZE) {
                hasMore = false
                Timber.d("onDataLoaded: hasMore = false")
            }
            addAll(con)
        }

        previewAdapter.appendData(allData)
        templateAdapter.appendData(allData)

        if (isReset) {
            // Posted so that the freshly appended items are laid out before the lists are
            // scrolled.
            findViewById<RecyclerView>(R.id.recyclerViewIcons).post {
                var selectIndex = 0
                initComposerId?.let { composerId ->
                    selectIndex = previewAdapter.findPosition { item -> item.id == composerId }
                    if (selectIndex >= 0) {
                        initComposerId = null
                    } else {
                        selectIndex = 0
                    }
                }
                selectedIndex = selectIndex
                setTitleAndDescription(previewAdapter.getItem(selectIndex))
                snapHelper.scrollToPosition(selectIndex)
                findViewById<RecyclerView>(R.id.recyclerViewVideoPreviews).scrollToPosition(selectIndex)
                // After 200 ms the preview list has had time to reach the index, and releasePlayer
                // is called on the holder found there.
                findViewById<RecyclerView>(R.id.recyclerViewVideoPreviews).postDelayed({
                    val holder =
                        findViewById<RecyclerView>(R.id.recyclerViewVideoPreviews).findViewHolderForAdapterPosition(
                            selectIndex
                        ) as? AlbumPreviewHolder
                    holder?.releasePlayer()
                }, 200)
            }
        }

        // 如果有数据，显示箭头和按钮
        if (previewAdapter.itemCount > 0) {
            findViewById<ImageView>(R.id.ivArrowTop).visibility = VISIBLE
            findViewById<TextView>(R.id.tvUseTemplate).visibility = VISIBLE
        }
    }

    /**
     * Handles an icon snap; snapping back to the already selected index does nothing.
     */
    private fun onItemSelectedFromIconPager(config: ComposerConfig?, position: Int) {
        if (selectedIndex != position) {
            Timber.tag("snap_debug").d("selected from icon: $position")
            EventTracker.trackEvent(context, TrackEvent.change_template)
            Timber.d("onItemSelectedFromIconPager: $position")

            selectedIndex = position
            setTitleAndDescription(config)

            // Rapid snaps cancel the earlier pending runnable, so the preview list scrolls only to
            // the last icon chosen.
            iconScrollRunnable?.let { iconHandler.removeCallbacks(it) }
            iconScrollRunnable = Runnable {
                findViewById<RecyclerView>(R.id.recyclerViewVideoPreviews)?.also {
                    it.smoothScrollToPosition(position)
                    it.postDelayed({
                        val holder = it.findViewHolderForAdapterPosition(position) as? AlbumPreviewHolder
                        holder?.releasePlayer()
                    }, 300)
                }
            }
            iconHandler.postDelayed(iconScrollRunnable!!, 200)

            // Dropping the download keeps a finished download of the previous template from
            // navigating away.
            disposable?.dispose()

            // With 21 items loaded, selecting position 19 or 20 asks for the next page.
            if (position >= previewAdapter.itemCount - 2) {
                fetchData(currentPage + 1)
            }
        }
    }

    /**
     * Handles a preview page change; it mirrors the icon path but scrolls the icon strip instead.
     */
    private fun onItemSelectedFromVideoPager(config: ComposerConfig?, position: Int) {
        if (selectedIndex != position) {
            Timber.tag("snap_debug").d("selected from video: $position")
            EventTracker.trackEvent(context, TrackEvent.change_template)
            Timber.d("onItemSelectedFromVideoPager: $position")

            selectedIndex = position
            setTitleAndDescription(config)

            videoScrollRunnable?.let { videoHandler.removeCallbacks(it) }
            videoScrollRunnable = Runnable {
                snapHelper.smoothScrollToPosition(position)
            }
            videoHandler.postDelayed(videoScrollRunnable!!, 200)

            // Dropping the download keeps a download for the previous template from finishing and
            // navigating.
            disposable?.dispose()

            // Fires when the selection is within the last two items, for example position 19 or 20
            // when 21 items are loaded.
            if (position >= previewAdapter.itemCount - 2) {
                fetchData(currentPage + 1)
            }
        }
    }

    private fun navigateToVideoSelection(config: ComposerConfig) {
        // Navigation needs an Activity context to deliver the result for request code 105;
        // otherwise the click does nothing.
        val activity = context as? Activity
        if (activity != null) {
            ARouter.getInstance()
                .build("/app/select_video")
                .withString(
                    "image_batch_track_mode",
                    "photo_mv"
                )
                .withBoolean(
                    "image_select_only_picture",
                    true
                )
                .withInt(
                    "image_batch_select_max_number",
                    config.imageCount
                )
                .withInt(
                    "image_batch_select_min_number",
                    2
                )
                .withParcelable("album_template_config", config)
                .navigation(activity, 105)
        }
    }

    /**
     * The source is chosen only on ACTION_DOWN and stays set through the whole gesture and the
     * fling after it, until the next touch-down.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            // The icon list is tested first, so it wins if both bounds contain the point.
            scrollSource = when {
                isTouchInside(findViewById<RecyclerView>(R.id.recyclerViewIcons), ev) -> {
                    Timber.tag("snap_debug").d("touch icons")
                    SOURCE_ICON
                }
                isTouchInside(findViewById<RecyclerView>(R.id.recyclerViewVideoPreviews), ev) -> {
                    Timber.tag("snap_debug").d("touch videos")
                    SOURCE_VIDEO
                }
                else -> {
                    Timber.tag("snap_debug").d("touch none")
                    SOURCE_NONE
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops an active download when the view leaves the window.
        disposable?.dispose()
    }

    // 外部接口
    fun setInitComposerId(composerId: Int) {
        initComposerId = composerId
    }

    // 外部接口
    fun setPlayerManager(playerManager: PlayerBackend) {
        previewAdapter.setPlayerManager(playerManager)
    }

    // 外部接口
    fun loadInitialConfig(config: ComposerConfig?) {
        initialConfig = config
        fetchData(0)
    }
}
