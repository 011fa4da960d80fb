/*
 * Popup with a paged grid of mask resources that downloads the chosen one when needed and hands it
 * to the caller. Pages of 20 come from the data source into the adapter, which asks for further
 * pages through its load-more callback. The first page starts with a placeholder entry of id -1.
 * Choosing null reports null at once, and an already downloaded resource is reported at once.
 * Otherwise the download's progress stream drives a loading dialog, and the callback fires only
 * when the download completes. onInitView shows the loading state before requesting page 0.
 */
package video.social.comunidad.kalo.shortvideo.ui

import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import analytics.tracking.TrackEvent
import analytics.tracking.EventTracker
import kotlinx.android.synthetic.main.layout_mask_effect_pop.view.*
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import logging.core.Logger2
import video.social.comunidad.kalo.common.view.LoadingDialog
import video.social.comunidad.kalo.core.widget.BasePopup
import video.social.comunidad.kalo.retrofit.schema.VideoMediaResource
import video.social.comunidad.kalo.shortvideo.R
import video.social.comunidad.kalo.shortvideo.ShortVideoDataSource
import video.social.comunidad.kalo.shortvideo.export.MaskResourceManager

class MaskEffectPopup(
    private val shortVideoServiceApi: ShortVideoDataSource,
    activity: Activity,
    adapterType: Int,
    private val selectCallback: ((VideoMediaResource?) -> Unit)) : BasePopup(activity) {

    private val maskAdapter = MaskAdapter(adapterType)

    private val progressDialog = LoadingDialog()

    /**
     * Page 0 is rebuilt with the placeholder in front, so it holds up to 21 entries; other pages
     * go to the adapter unchanged, and any error switches the adapter to its failed state.
     */
    private fun loadPage(page: Int) = shortVideoServiceApi.loadMediaResources(
        activity, page, 20, onSuccess = { items ->
            if (page == 0) {
                val resources = ArrayList<VideoMediaResource>()
                resources.add(VideoMediaResource().apply {
                    // empty Magic
                    id = -1
                })
                resources.addAll(items)
                maskAdapter.setPageData(page, resources, null)
            } else
                maskAdapter.setPageData(page, items, null)
        }, onError = {
            maskAdapter.onLoadFailed()
        })

    override fun getLayoutResId() = R.layout.layout_mask_effect_pop

    override fun onInitView(view: View) {
        view.rvMaskEffects.adapter = maskAdapter
        // Five columns laid out vertically.
        view.rvMaskEffects.layoutManager = StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL)
        // The adapter supplies the page number it needs next.
        maskAdapter.setOnLoadMore {
            loadPage(it)
        }
        maskAdapter.setOnItemSelect {
            // A null selection closes the popup with null and sends no tracking event.
            if (it == null) {
                selectCallback(null)
                dismiss()
            } else {
                EventTracker.trackEvent(view.context,
                    TrackEvent.select_magic, mapOf("magic_id" to it.id))

                if (MaskResourceManager.getInstance().isDownloaded(view.context, it)) {
                    selectCallback(it)
                    dismiss()
                } else {
                    // A null result means no download could start, which falls through to the
                    // failure toast below.
                    val download = MaskResourceManager.getInstance().download(view.context, it)
                    download?.let { progressSource ->
                        progressDialog.show(view.context)
                        // Progress becomes percent text in the dialog; on error the dialog closes
                        // and a toast appears while the popup stays open; on completion the
                        // resource is reported and the popup closes.
                        progressSource.subscribe(Consumer { progress ->
                            progressDialog.setProgressText("$progress %")
                            Logger2.debug("download progress: $progress")

                        }, Consumer { throwable ->
                            throwable.printStackTrace()
                            progressDialog.dismiss()
                            Toast.makeText(view.context, R.string.video_resource_download_failed, Toast.LENGTH_SHORT).show()
                        }, Action {
                            progressDialog.dismiss()
                            selectCallback(it)
                            dismiss()

                        })
                    } ?: Toast.makeText(view.context, R.string.video_resource_download_failed, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // The loading state is shown before the first request so the grid is not empty while page
        // 0 loads.
        maskAdapter.showLoading()
        loadPage(0)
    }
}
