/*
 * Holds the pictures as an immutable list that every edit replaces. A filter pick or a crop swaps
 * one picture, matched by imageId, through edit, and showPages then rebuilds all pages from the
 * list. current is the page that has settled on screen; a filter or a crop acts on that page. The
 * list and current survive recreation through the saved state. Next sends the list either back to
 * the caller or on to the upload screen.
 */
package video.social.comunidad.kalo.shortvideo.activity.imagepreview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import video.social.comunidad.kalo.bean.ImageEditPreviewArgs
import video.social.comunidad.kalo.bean.KaloImage
import video.social.comunidad.kalo.common.BaseActivity
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.shortvideo.R
import video.social.comunidad.kalo.shortvideo.activity.imagepreview.imagecrop.ImageCropFragment
import java.io.File

/**
 * The photo post's pictures before posting (route /short_video/image_edit_preview, args under
 * "mvrx:arg"): swipe through them, put a colour filter on the shown one or crop it. Next hands the
 * edited pictures back to a caller that selects for a result ("image_select_for_result"), else
 * opens the confirm-and-upload screen on them, whose RESULT_OK (posted) it hands back.
 */
class ImageEditPreviewActivity : BaseActivity() {
    /**
     * Required: a start without the "mvrx:arg" extra throws in onCreate.
     */
    private lateinit var args: ImageEditPreviewArgs
    private var images = listOf<KaloImage>()
    /**
     * A 0-based index into images; the title shows it plus one.
     */
    private var current = 0
    private lateinit var pages: EpoxyRecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_edit_preview)
        args = intent.getParcelableExtra("mvrx:arg")!!
        // A saved list takes priority over args, so edits made before recreation are kept. Null
        // images in args give an empty list.
        images = savedInstanceState?.getParcelableArrayList<KaloImage>("images") ?: args.images.orEmpty()

        pages = findViewById(R.id.vpImageEditPreview)
        pages.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The snap helper makes the horizontal list stop on whole pages, one picture per screen.
        PagerSnapHelper().attachToRecyclerView(pages)
        pages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Current is read only once scrolling stops. While no page is fully visible
                // (NO_POSITION), current keeps its old value.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val shown = (pages.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    if (shown != RecyclerView.NO_POSITION) showPage(shown)
                }
            }
        })

        // Filter buttons are made from the folder names, deduplicated and sorted. For example,
        // "b/x", "a" and "b" give two buttons: a, then b.
        val filters = findViewById<LinearLayout>(R.id.layoutImageEditPreviewFilters)
        // One folder per filter (some hosts list the folders' files, hence the first segment).
        assets.list("filters").orEmpty().map { it.substringBefore('/') }.distinct().sorted().forEach { name ->
            layoutInflater.inflate(R.layout.item_image_edit_filter, filters, false).let { it as TextView }.apply {
                text = name
                // The picture shown at tap time gets this filter's name. Because copy overwrites
                // filterName, a second pick replaces the first filter instead of adding to it.
                setOnClickListener { edit(images[current].copy(filterName = name)) }
                filters.addView(this)
            }
        }

        // The crop fragment is added on top of the preview and put on the back stack, so Back
        // closes it.
        findViewById<TextView>(R.id.tvImageEditPreviewCrop).setOnClickListener {
            supportFragmentManager.beginTransaction()
                .add(R.id.layoutImageEditPreviewCrop, ImageCropFragment.newInstance(images[current]))
                .addToBackStack(null)
                .commit()
        }
        // A crop comes back as the cropped file of the picture with that id.
        supportFragmentManager.setFragmentResultListener(ImageCropFragment::class.java.name, this) { _, result ->
            if (result.getInt("result_code") == Activity.RESULT_OK) {
                // The result carries image_id, so the crop goes to the picture it was started on,
                // even if the pages have scrolled since.
                val cropped = result.getParcelable<Uri>("result_uri")!!.path
                // An id that matches no picture is ignored.
                images.find { it.imageId == result.getString("image_id") }?.let { edit(it.copy(filePath = cropped)) }
            }
        }

        findViewById<TextView>(R.id.tvImageEditPreviewNext).setOnClickListener {
            // In the for-result case, the same args go back under the same key with the edited
            // pictures, and this screen closes.
            if (intent.getBooleanExtra("image_select_for_result", false)) {
                setResult(Activity.RESULT_OK, Intent().putExtra("mvrx:arg", args.copy(images = images)))
                finish()
            } else {
                // Otherwise the confirm screen gets the edited pictures marked "photo_post", along
                // with the incoming hash tag and meta data.
                DeepLinkNavigator.openConfirmUpload(this, args.copy(images = images), intent.getStringExtra("hash_tag"), "photo_post",
                        intent.getParcelableExtra("video_meta_data"), REQUEST_UPLOAD)
            }
        }
        showPages()
        // On first start this is page 0; after recreation it is the saved index.
        showPage(savedInstanceState?.getInt("current", 0) ?: 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK from the upload screen closes this screen and passes RESULT_OK back. A
        // cancel leaves the user here to keep editing.
        if (requestCode == REQUEST_UPLOAD && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The list is copied into an ArrayList because the bundle stores parcelable lists only as
        // ArrayList.
        outState.putParcelableArrayList("images", ArrayList(images))
        outState.putInt("current", current)
    }

    private fun edit(image: KaloImage) {
        // For example, [a, b, c] edited with b′ becomes [a, b′, c], with order and size kept.
        images = images.map { if (it.imageId == image.imageId) image else it }
        showPages()
    }

    private fun showPages() {
        // One page model is made per picture. A cropped filePath takes priority over originalPath.
        pages.setModels(images.map {
            ImageEditPreviewItemViewModel()
                .setIdText(it.imageId)
                .setImageUri(Uri.fromFile(File(it.filePath ?: it.originalPath)))
                .setFilterName(it.filterName)
        })
    }

    private fun showPage(position: Int) {
        current = position
        // For example, the first of three pictures shows "1/3".
        findViewById<TextView>(R.id.tvImageEditPreviewTitle).text = "${position + 1}/${images.size}"
    }

    companion object {
        private const val REQUEST_UPLOAD = 303
    }
}
