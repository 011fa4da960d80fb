/*
 * Shows local images in a four-column grid for multi-selection and hands the chosen paths to the
 * host. onCreate reads limits and preselected or user-taken images from the arguments.
 * onViewCreated builds the folder popup, grid and adapter, and registers a local broadcast
 * receiver for selection changes made in the preview screen. onVisibleToUser requests storage
 * permission and then loads folders, merging the preselected and user-taken images into the first
 * folder's list. The adapter, popup and receiver share selectedList, selectedImages, selectedCount
 * and selectedChanged, so a selection changed in the grid or in preview is not overwritten by a
 * later folder load.
 */
package video.social.comunidad.kalo.photopicker.imgselect.picture

import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent
import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.ui.dimens.DensityUtils
import video.social.comunidad.kalo.common.KaloBasicSupportFragment
import video.social.comunidad.kalo.common.bean.PictureMedia
import video.social.comunidad.kalo.tutorial.ToastUtils
import video.social.comunidad.kalo.photopicker.imgselect.FastClickGuard
import video.social.comunidad.kalo.photopicker.imgselect.GridSpacingItemDecoration
import video.social.comunidad.kalo.photopicker.imgselect.LocalBroadcastHelper
import video.social.comunidad.kalo.photopicker.imgselect.LocalMediaLoader
import video.social.comunidad.kalo.photopicker.imgselect.PreviewDataHolder
import video.social.comunidad.kalo.R

class KaloBatchImageSelectorFragment : KaloBasicSupportFragment(), PictureAdapter.PictureAdapterListener,
    FolderPopup.FolderListener, View.OnClickListener {

    /**
     * Single loading dialog, created on first use and reused after that.
     */
    private var dialog: PictureDialog? = null

    private var maxSelectNumber = 0

    private var minSelectNumber = 1

    /**
     * Selection size last reported by the adapter or the preview broadcast; the receiver compares
     * it with the new size to decide whether to track an event and how much of the grid to
     * refresh.
     */
    private var selectedCount = 0

    /**
     * A value of -1f is kept when the arguments are null; the value is passed unchanged to the
     * adapter and to preview.
     */
    private var minAspectRatio = -1f

    private var maxAspectRatio = -1f

    private var showBack = false

    private var permissions: RxPermissions? = null

    private var animation: Animation? = null

    private var animateIn = false

    private var emptyState = false

    /**
     * Becomes true once the user changes the selection; after that, loadMediaFolders stops pushing
     * selectedImages into the adapter, so the user's choice wins.
     */
    private var selectedChanged = false


    private val disposables = CompositeDisposable()

    private var adapter: PictureAdapter? = null

    private var popup: FolderPopup? = null

    private var trackMode: String? = null


    /**
     * Images preselected by the caller; loadMediaFolders can also prepend user-taken images here.
     */
    private val selectedImages = ArrayList<PictureMedia>()

    /**
     * Images shown in the grid: the first folder's images, with any preselected or user-taken
     * image missing from that folder prepended.
     */
    private val selectedList = ArrayList<PictureMedia>()

    private val userTakeImages = ArrayList<PictureMedia>()

    fun submitSelection() {
        // When the adapter is null the list is empty, so the minimum check below fails for any
        // minSelectNumber above zero.
        val selectedImages = adapter?.selectedImages ?: ArrayList()
        if (selectedImages.size < minSelectNumber) {
            ToastUtils.showToast(context, getString(R.string.picture_select_min_count, minSelectNumber))
            return
        }
        // Paths keep the adapter's selection order; the media list is copied so the receiver does
        // not hold the adapter's list.
        val mDataList = ArrayList<String>()
        for (media in selectedImages) {
            mDataList.add(media.path)
        }
        (context as? PictureSelectCallback)?.onImagesSelected(mDataList, ArrayList(selectedImages))
    }

    fun togglePopup() {
        if (popup?.isShowing == true) {
            popup?.dismiss()
        } else if (selectedList.isNotEmpty()) {
            popup?.showAsDropDown(requireView().findViewById(video.social.comunidad.kalo.R.id.viewPopAnchor))
            val selectedImages = adapter?.selectedImages ?: ArrayList()
            // The current selection is passed each time the popup opens, so the popup reflects
            // changes made since it was last shown.
            popup?.setSelectedImages(selectedImages)
        }
    }

    protected fun dismissDialog() {
        dialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
    }

    protected fun closeFragment() {
        dismissDialog()
        // Unlike the clear in onDestroyView, dispose leaves the container unusable, so a later
        // subscription added to it is disposed at once.
        disposables.dispose()
        activity?.finish()
        activity?.overridePendingTransition(0, video.social.comunidad.kalo.R.anim.picture_window_exit)
    }

    protected fun showDialog() {
        context?.let {
            // Dismissing first means repeated calls show one dialog rather than stacking.
            dismissDialog()
            if (dialog == null) dialog = PictureDialog(it)
            dialog?.show()
        }

    }

    private fun initAnimation(inAnim: Boolean) {
        context?.let {
            if (!inAnim) {
                animation = AnimationUtils.loadAnimation(it, video.social.comunidad.kalo.R.anim.picture_fade_out)
            }
            // The result is null for an in-animation and the fade-out animation otherwise, so the
            // load on the line above is always replaced.
            animation = if (inAnim) null else AnimationUtils.loadAnimation(it, video.social.comunidad.kalo.R.anim.picture_fade_out)
        }

    }

    private fun startPictureActivity(clazz: Class<*>, bundle: Bundle?, requestCode: Int) {
        context?.let {
            // FastClickGuard drops rapid repeated launches, so a double tap opens one preview.
            if (!FastClickGuard.isFastClick()) {
                val intent = Intent()
                intent.setClass(it, clazz)
                if (bundle != null) {
                    intent.putExtras(bundle)
                }
                startActivityForResult(intent, requestCode)
            }
        }
    }

    private fun loadMediaFolders() {
        context?.let {
            showDialog()
            // Loading runs on the io scheduler and results come back on the main thread, because
            // the view lookups below must happen there.
            val rx = LocalMediaLoader().load(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t ->
                    if (t.isNotEmpty()) {
                        val folder = t.first()
                        folder.setChecked(true)
                        // Folders and title are set only when the first folder holds at least as
                        // many images as are already in the grid.
                        if (folder.images.size >= selectedList.size) {
                            popup?.setFolders(t)
                            val tvTitle = requireView().findViewById<TextView>(video.social.comunidad.kalo.R.id.tv_title)
                            tvTitle.text = folder.name
                        }
                        selectedList.clear()
                        selectedList.addAll(folder.images)
                        // Walks backwards and inserts at index 0, so missing items end up in
                        // selection order. Example: selectedImages [A, B] and folder [C]; B is
                        // inserted first giving [B, C], then A giving [A, B, C]. The fifth
                        // argument is the item's 1-based position in selectedImages.
                        for (index in selectedImages.size - 1 downTo 0) {
                            val item = selectedImages[index]
                            val find = selectedList.indexOfFirst { it.path == item.path }
                            if (find == -1) {
                                selectedList.add(
                                    0, PictureMedia(
                                        item.path,
                                        null,
                                        false,
                                        0,
                                        selectedImages.indexOf(item) + 1,
                                        item.mimeType,
                                        item.title
                                    )
                                )
                            }
                        }
                        // Same backwards prepend for user-taken images, which are also added to
                        // selectedImages so they count as selected; here the fifth argument is the
                        // item's 1-based index in userTakeImages.
                        for (index in userTakeImages.size - 1 downTo 0) {
                            val item = userTakeImages[index]
                            val find = selectedList.indexOfFirst { it.path == item.path }
                            if (find == -1) {
                                selectedList.add(
                                    0, PictureMedia(
                                        item.path,
                                        null,
                                        false,
                                        0,
                                        index + 1,
                                        item.mimeType,
                                        item.title
                                    )
                                )
                                selectedImages.add(
                                    0, PictureMedia(
                                        item.path,
                                        null,
                                        false,
                                        0,
                                        index + 1,
                                        item.mimeType,
                                        item.title
                                    )
                                )
                            }
                        }
                        if (selectedList.isNotEmpty()) {
                            // Skipped once the user has changed the selection, so a reload does
                            // not undo that change.
                            if (!selectedChanged) adapter?.setSelectedImages(selectedImages)
                            adapter?.setImages(selectedList)
                        }
                        // The empty text and the grid swap visibility; when the folder list is
                        // empty neither view is touched.
                        emptyState = selectedList.isEmpty()
                        requireView().findViewById<TextView>(video.social.comunidad.kalo.R.id.tv_empty).visibility =
                            if (emptyState) View.VISIBLE else View.GONE
                        requireView().findViewById<RecyclerView>(video.social.comunidad.kalo.R.id.recy).visibility =
                            if (emptyState) View.GONE else View.VISIBLE
                    }
                    dismissDialog()
                }, {
                    // A failed load only hides the dialog and leaves the grid as it was.
                    dismissDialog()
                })
            disposables.add(rx)
        }
    }

    override fun onVisibleToUser() {
        super.onVisibleToUser()
        // After onSaveInstanceState has cleared permissions, the safe calls skip both the request
        // and the folder load.
        permissions?.request(Manifest.permission.READ_EXTERNAL_STORAGE)?.subscribe {
            loadMediaFolders()
        }?.let { disposables.add(it) }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_batch_image_selector, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 for a missing key, so the fallback of 1 applies only when arguments is
        // null.
        maxSelectNumber = arguments?.getInt("max_select_number") ?: 1
        minSelectNumber = arguments?.getInt("min_select_number") ?: 1
        minAspectRatio = arguments?.getFloat("min_aspect_ratio") ?: -1f
        maxAspectRatio = arguments?.getFloat("max_aspect_ratio") ?: -1f
        trackMode = arguments?.getString("image_batch_track_mode")
        showBack = arguments?.getBoolean("show_back") ?: false
        // Filled once per fragment creation; loadMediaFolders later merges these into the grid.
        arguments?.getParcelableArrayList<PictureMedia>("selectedImg")?.let {
            selectedImages.addAll(it)
        }
        arguments?.getParcelableArrayList<PictureMedia>("userTakeImg")?.let {
            userTakeImages.addAll(it)
        }
        permissions = RxPermissions(this)
    }

    override fun onDestroyView() {
        context?.let {
            // Unregisters with the same action used in onViewCreated, so no broadcast reaches a
            // destroyed view.
            LocalBroadcastHelper.getInstance(it)
                .unregister(broadcastReceiver, "com.luck.picture.lib.action.selected.data")
        }
        // Releases the image list that openPreview placed in the shared holder.
        PreviewDataHolder.getInstance().clear()
        disposables.clear()
        dismissDialog()
        animation?.cancel()
        animation = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Cleared after state is saved, so no permission request is made during that period.
        permissions = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            // Registered per view; onDestroyView unregisters it.
            LocalBroadcastHelper.getInstance(it)
                .register(broadcastReceiver, "com.luck.picture.lib.action.selected.data")
            requireView().findViewById<TextView>(video.social.comunidad.kalo.R.id.tv_suggestion).text = getString(R.string.picture_select_max_count, maxSelectNumber)
            // The title bar and next button appear only in the standalone mode; otherwise the host
            // activity provides those controls.
            requireView().findViewById<RelativeLayout>(video.social.comunidad.kalo.R.id.rl_title).visibility = if (showBack) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(video.social.comunidad.kalo.R.id.tv_next).visibility = if (showBack) View.VISIBLE else View.GONE
            initAnimation(animateIn)
            val drawable = ContextCompat.getDrawable(it, R.drawable.ic_picture_folder_arrow)
            val tvTitle = requireView().findViewById<TextView>(video.social.comunidad.kalo.R.id.tv_title)
            tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
            popup = FolderPopup(it)
            if (showBack) {
                // The popup anchors to this fragment's title in standalone mode and to the
                // activity's tv_photo otherwise; when that view is missing, no anchor is set.
                popup?.setAnchorView(requireView().findViewById(video.social.comunidad.kalo.R.id.tv_title))
            } else {
                val tv = activity?.findViewById<TextView>(video.social.comunidad.kalo.R.id.tv_photo)
                tv?.run {
                    popup?.setAnchorView(tv)
                }
            }
            popup?.setListener(this)
            requireView().findViewById<RecyclerView>(video.social.comunidad.kalo.R.id.recy).setHasFixedSize(true)
            // Four columns with 2dp gaps, matching the GridLayoutManager span below.
            requireView().findViewById<RecyclerView>(video.social.comunidad.kalo.R.id.recy).addItemDecoration(
                GridSpacingItemDecoration(
                    4, DensityUtils.dpToPx(it, 2f), false
                )
            )
            (requireView().findViewById<RecyclerView>(video.social.comunidad.kalo.R.id.recy).itemAnimator as? SimpleItemAnimator)
                ?.setSupportsChangeAnimations(false)
            val mManager = GridLayoutManager(it, 4)
            requireView().findViewById<RecyclerView>(video.social.comunidad.kalo.R.id.recy).layoutManager = mManager
            // The grid list and limits are passed at construction; later loads and folder picks
            // update the images through setImages.
            adapter = PictureAdapter(
                it, selectedList, maxSelectNumber, minAspectRatio, maxAspectRatio, trackMode
            )
            adapter?.setListener(this)
            requireView().findViewById<RecyclerView>(video.social.comunidad.kalo.R.id.recy).adapter = adapter
            requireView().findViewById<ImageView>(video.social.comunidad.kalo.R.id.iv_back).setOnClickListener(this)
            requireView().findViewById<LinearLayout>(video.social.comunidad.kalo.R.id.ll_title).setOnClickListener(this)
            requireView().findViewById<TextView>(video.social.comunidad.kalo.R.id.tv_next).setOnClickListener(this)
        }
    }

    private fun openPreview(pictures: MutableList<PictureMedia>?, position: Int) {
        val bundle = Bundle()
        // The selection is copied into the bundle, while the full image list goes through the
        // shared PreviewDataHolder rather than the intent.
        val images = adapter?.selectedImages?.let { ArrayList(it) } ?: ArrayList()
        PreviewDataHolder.getInstance().data = pictures
        bundle.putParcelableArrayList("image_batch_select_list", images)
        bundle.putInt("position", position)
        bundle.putInt("image_batch_select_max_number", maxSelectNumber)
        bundle.putFloat("image_batch_select_min_aspect_ratio", minAspectRatio)
        bundle.putFloat("image_batch_select_max_aspect_ratio", maxAspectRatio)
        // Request code 101; selection results from preview come back through the local broadcast
        // handled below.
        startPictureActivity(PicturePreviewActivity::class.java, bundle, 101)
        activity?.overridePendingTransition(video.social.comunidad.kalo.R.anim.picture_window_enter, 0)
    }

    override fun onFolderSelected(folderName: String?, images: MutableList<PictureMedia>?) {
        val tvTitle = requireView().findViewById<TextView>(video.social.comunidad.kalo.R.id.tv_title)
        tvTitle.text = folderName
        // The current selection is kept; only the displayed images change to the chosen folder.
        adapter?.setImages(images)
        popup?.dismiss()
    }

    override fun onItemClick(media: PictureMedia, position: Int) {
        openPreview(adapter?.images, position)
    }

    private val broadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action != null) {
                when (action) {
                    "com.luck.picture.lib.action.selected.data" -> {
                        val extras = intent.extras
                        if (extras != null) {
                            val selectedImages = extras.getParcelableArrayList<PictureMedia>("selectImages")
                                ?: ArrayList()
                            // An event is tracked only when the selection grew. Example:
                            // selectedCount 2 and a broadcast with 3 images gives an event; 3 down
                            // to 2 does not.
                            if (selectedCount < selectedImages.size) {
                                EventTracker.trackEvent(
                                    context,
                                    TrackEvent.select_photo,
                                    mapOf("number" to selectedImages.size, "mode" to trackMode)
                                )
                            }
                            // The key is read without a default, so a missing position gives 0.
                            val position = extras.getInt("position")
                            selectedChanged = true
                            adapter?.setSelectedImages(selectedImages)
                            // Refresh every item when the selection reaches or leaves the maximum
                            if (selectedCount >= maxSelectNumber && selectedImages.size < maxSelectNumber || selectedImages.size >= maxSelectNumber) {
                                adapter?.notifyDataSetChanged()
                            } else {
                                adapter?.notifyItemChanged(position)
                            }
                            // Stored after the comparison so the next broadcast compares against
                            // this size.
                            selectedCount = selectedImages.size
                        }
                    }
                }
            }
        }
    }

    override fun onSelectedCountChanged(count: Int) {
        // Reported by the adapter when the user toggles an item in the grid; it also sets
        // selectedChanged so a later folder load keeps the adapter's selection.
        selectedCount = count
        selectedChanged = true
    }

    override fun getScreenName() = "batch_image_selector"

    override fun onClick(v: View?) {
        when (v?.id) {
            video.social.comunidad.kalo.R.id.iv_back -> closeFragment()
            video.social.comunidad.kalo.R.id.tv_next -> submitSelection()
            video.social.comunidad.kalo.R.id.ll_title -> togglePopup()
        }
    }

    companion object {

        /**
         * The argument keys must match the ones onCreate reads; all eight are always written, so
         * the null-argument fallbacks in onCreate are used only when arguments are absent.
         */
        fun newInstance(
            trackMode: String?,
            minSelectNumber: Int,
            maxSelectNumber: Int,
            showBack: Boolean,
            selectedImg: ArrayList<PictureMedia>,
            userTakeImg: List<PictureMedia>,
            minAspectRatio: Float,
            maxAspectRatio: Float
        ): KaloBasicSupportFragment {
            val fragment = KaloBatchImageSelectorFragment()
            fragment.arguments =
                bundleOf(
                    "image_batch_track_mode" to trackMode,
                    "min_select_number" to minSelectNumber,
                    "max_select_number" to maxSelectNumber,
                    "show_back" to showBack,
                    "selectedImg" to selectedImg,
                    "userTakeImg" to userTakeImg,
                    "min_aspect_ratio" to minAspectRatio,
                    "max_aspect_ratio" to maxAspectRatio
                )
            return fragment
        }
    }

}
