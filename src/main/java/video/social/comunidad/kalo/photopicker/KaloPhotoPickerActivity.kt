/*
 * Hosts a media picker whose ViewPager shows a video picker page, a batch image selector page, or
 * both, depending on launch extras. onCreate reads the mode flags and wires the toolbar tabs, and
 * the page adapter builds each page from the same intent. Selections leave by three routes: the
 * boxing video picker's finish callback, the image selector callback (which either returns the
 * chosen images directly or opens an edit preview first), and onActivityResult, which closes the
 * picker after the preview succeeds. The tab clicks and the complete menu item reach the live page
 * fragments through FragmentPagerAdapter's fragment tags, and views are looked up through the
 * getCachedView memo.
 */
package video.social.comunidad.kalo.photopicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.bilibili.boxing.model.config.BoxingConfig
import com.bilibili.boxing.model.entity.BaseMedia

import analytics.tracking.TrackEvent
import analytics.tracking.EventTracker

import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.bean.FeaturedEvent
import video.social.comunidad.kalo.bean.ImageEditPreviewArgs
import video.social.comunidad.kalo.bean.KaloImage
import video.social.comunidad.kalo.common.BaseActivity
import video.social.comunidad.kalo.common.VideoMetaData
import video.social.comunidad.kalo.common.bean.PictureMedia
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.photopicker.imgselect.picture.KaloBatchImageSelectorFragment
import video.social.comunidad.kalo.photopicker.imgselect.picture.PictureSelectCallback
import video.social.comunidad.kalo.retrofit.schema.FeaturedEvents

@Route(path = "/app/select_video")
class KaloPhotoPickerActivity : BaseActivity(), com.bilibili.boxing.Boxing.OnBoxingFinishListener, PictureSelectCallback {

    /**
     * Filled lazily by getCachedView and keyed by view id; it stays null until the first lookup.
     */
    private var viewCache: HashMap<Int, View>? = null
    /**
     * Set once in onCreate, before the adapter is attached, and read by the adapter for the page
     * count and page contents.
     */
    private var onlyPicture: Boolean = false
    /**
     * Never true together with onlyPicture, because onCreate gives the picture-only extra
     * priority.
     */
    private var onlyVideo: Boolean = false
    /**
     * Handed to every batch selector page as its starting selection; it is an empty list when the
     * extra is absent.
     */
    private var batchSelectList = ArrayList<PictureMedia>()
    private var takePhotoList = ArrayList<PictureMedia>()

    fun createPickerFragment(): PhotoPickerFragment {
        // The list extra is tried first; if both hashtag extras are absent, data stays null and
        // the fragment gets a null argument.
        var data = intent.getParcelableExtra<FeaturedEvents>("ARG_HASH_TAG_DATA")
        if (data == null) {
            // Fall back to the single featured event and convert it to the schema type
            data = intent.getParcelableExtra<FeaturedEvent>("ARG_HASH_TAG_DATA_2")?.run {
                FeaturedEvents(
                    id = id,
                    hashTag = hashTag,
                    status = status,
                    title = title,
                    createdAt = createdAt,
                    endedAt = endedAt,
                    startedAt = startedAt,
                )
            }
        }
        val boxingConfig =
            BoxingConfig(BoxingConfig.Mode.VIDEO)
        val fragment = PhotoPickerFragment.newInstance()


        // setPickerConfig is called twice. The later call passes the config held by the
        // BoxingManager instance, after the presenter is set.
        fragment.setPickerConfig(boxingConfig)

        // Forwards the take-video flag (default false) and the video path (null when absent) from
        // the launching intent to the fragment.
        val bundle = Bundle().apply {
            putBoolean("isFromVideoTake", intent.getBooleanExtra("isFromVideoTake", false))
            putString("videoPath", intent.getStringExtra("videoPath"))
            putParcelable("ARG_HASH_TAG_DATA", data)
        }
        fragment.arguments = bundle
        val uCrop = com.bilibili.boxing.model.BoxingManager.getInstance()
        val uCropConfig = uCrop.getBoxingConfig()

        fragment.setPresenter(com.bilibili.boxing.presenter.PickerPresenter(fragment))

        fragment.setPickerConfig(uCropConfig)

        // This activity is passed as the second argument; it implements OnBoxingFinishListener,
        // whose onBoxingFinish below returns the picker's result.
        com.bilibili.boxing.Boxing.of().setupFragment(fragment, this)
        return fragment
    }

    override fun onBoxingFinish(result: Intent?, videos: List<BaseMedia>?) {
        // The boxing result intent goes back to the caller as RESULT_OK, unchanged.
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    /**
     * Called by the batch selector page. It logs the count, for example 3 for three paths, with
     * the tracking mode extra, then picks a branch based on the photo-post extra.
     */
    override fun onImagesSelected(
        list: ArrayList<String>,
        imagesList: ArrayList<PictureMedia>
    ) {
        EventTracker.trackEvent(
            this,
            TrackEvent.select_photo_ok,
            mapOf(
                "number" to list.size,
                "mode" to intent.getStringExtra("image_batch_track_mode"),
            )
        )
        if (intent.getBooleanExtra("image_batch_select_for_photo_post", false)) {
            // Each PictureMedia becomes a KaloImage that uses its path for the image, file and
            // original paths and its title for the name.
            ImageEditPreviewArgs(
                images = imagesList.map {
                    KaloImage(
                        imagePath = it.path,
                        imageName = it.title,
                        filePath = it.path,
                        originalPath = it.path,
                    )
                }
            ).also {
                // The picker stays open while the preview runs; onActivityResult closes it when
                // request 302 comes back OK.
                DeepLinkNavigator.openImageEditPreview(
                    this,
                    it,
                    intent.getStringExtra("hash_tag"),
                    intent.getParcelableExtra<VideoMetaData>("video_meta_data"),
                    false,
                    requestCode = 302,
                )
            }

        } else {
            // Copies the launching intent, so the caller gets its own extras back together with
            // the chosen paths, the media objects and the batch flag.
            Intent(intent).apply {
                putStringArrayListExtra("image_batch_select_list", list)
                putParcelableArrayListExtra("image_batch_select_images", imagesList)
                putExtra("use_image_batch_select", true)
            }.also {
                setResult(Activity.RESULT_OK, it)
            }
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 100 or 302 closes the picker. The reply has no data
        // intent, so nothing from that screen is forwarded. Any other result keeps the picker
        // open.
        if (resultCode == Activity.RESULT_OK
            && (requestCode == 100 || requestCode == 302)
        ) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_picker)
        // The mode flags and lists must be read before the adapter is attached below, because
        // getCount and getItem depend on them.
        onlyPicture = intent.getBooleanExtra("image_select_only_picture", false)
        // If both extras are true, onlyPicture becomes true and onlyVideo false.
        onlyVideo = !onlyPicture && intent.getBooleanExtra("image_select_only_video", false)
        batchSelectList = intent.getParcelableArrayListExtra("image_batch_select_list") ?: ArrayList()
        takePhotoList = intent.getParcelableArrayListExtra("image_take_photo_list") ?: ArrayList()
        if (onlyPicture) {
            (getCachedView(R.id.toolbarGroup) as Group).setVisibility(View.GONE)
        }
        (getCachedView(R.id.toolbar) as Toolbar).title = ""
        // The title is cleared first, so the action bar shows no text.
        setSupportActionBar(getCachedView(R.id.toolbar) as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        (getCachedView(R.id.toolbar) as Toolbar).setNavigationOnClickListener {
            this@KaloPhotoPickerActivity.onBackPressed()
        }
        (getCachedView(R.id.photoPickerViewPager) as ViewPager).apply {
            adapter =
                PickerPagerAdapter()
        }

        (getCachedView(R.id.photoPickerViewPager) as ViewPager).addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Keeps the tab highlight in step with the page. invalidateOptionsMenu makes the menu
            // rebuild. Only page 1 shows the drop-down icon, because a tap on the photo tab there
            // opens the selector popup. The listener fires only on page changes, so the starting
            // tab state is set separately below.
            override fun onPageSelected(position: Int) {
                (getCachedView(R.id.tvVideoTab) as TextView).isSelected = position == 0
                (getCachedView(R.id.tvPhotoTab) as TextView).isSelected = position == 1
                invalidateOptionsMenu()
                if (position == 1) {
                    (getCachedView(R.id.tvPhotoTab) as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(
                            this@KaloPhotoPickerActivity,
                            R.drawable.ic_drop_down
                        ),
                        null
                    )
                } else {
                    (getCachedView(R.id.tvPhotoTab) as TextView).setCompoundDrawables(
                        null,
                        null,
                        null,
                        null
                    )
                }
            }
        })

        // Sets the starting tabs for the three modes; tvGop is hidden in either single-page mode.
        if (onlyPicture) {
            (getCachedView(R.id.tvPhotoTab) as TextView).isSelected = true
            (getCachedView(R.id.tvVideoTab) as TextView).visibility = View.GONE
            (getCachedView(R.id.tvGop) as TextView).visibility = View.GONE
        } else if (onlyVideo) {
            (getCachedView(R.id.tvPhotoTab) as TextView).visibility = View.GONE
            (getCachedView(R.id.tvGop) as TextView).visibility = View.GONE
        } else {
            (getCachedView(R.id.tvVideoTab) as TextView).isSelected = true
        }
        (getCachedView(R.id.tvPhotoTab) as TextView).setOnClickListener {
            // In picture-only mode the only page is position 0, so the tag ends in ":0" and still
            // finds the selector. For a pager with id 7 on page 1, the tag is
            // "android:switcher:7:1".
            if (onlyPicture || (getCachedView(R.id.photoPickerViewPager) as ViewPager).currentItem == 1) {
                // FragmentPagerAdapter tags its pages as "android:switcher:<pagerId>:<position>"
                (supportFragmentManager.findFragmentByTag("android:switcher:" + (getCachedView(R.id.photoPickerViewPager) as ViewPager).id + ":" + (getCachedView(R.id.photoPickerViewPager) as ViewPager).currentItem)
                        as? KaloBatchImageSelectorFragment)?.togglePopup()
            } else {
                (getCachedView(R.id.photoPickerViewPager) as ViewPager).setCurrentItem(
                    1,
                    true
                )
            }
        }
        (getCachedView(R.id.tvVideoTab) as TextView).setOnClickListener {
            (getCachedView(R.id.photoPickerViewPager) as ViewPager).setCurrentItem(0, true)
        }
        // onlyVideo is never true when onlyPicture is, so the second test always holds and only
        // the default-picture extra decides. The jump to page 1 is not animated.
        if (intent.getBooleanExtra("image_select_default_picture", false) && (!onlyPicture || !onlyVideo)) {
            (getCachedView(R.id.photoPickerViewPager) as ViewPager).setCurrentItem(1)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Runs again after every invalidateOptionsMenu call made on a page change.
        menuInflater.inflate(R.menu.menu_picker, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The selection is sent to whichever fragment the current page holds. If no fragment is
        // found under the tag, the safe casts make this a no-op, and the item is still consumed.
        if (item.itemId == R.id.selectComplete) {
            val position = (getCachedView(R.id.photoPickerViewPager) as ViewPager).currentItem
            // With both tabs shown, page 0 is the PhotoPickerFragment and page 1 the
            // KaloBatchImageSelectorFragment, so each branch looks up its page by its position
            // tag.
            if (position == 0 && !onlyPicture) {
                (supportFragmentManager.findFragmentByTag("android:switcher:" + (getCachedView(R.id.photoPickerViewPager) as ViewPager).id + ":0")
                        as? PhotoPickerFragment)?.completeSelection()
            } else {
                (supportFragmentManager.findFragmentByTag("android:switcher:" + (getCachedView(R.id.photoPickerViewPager) as ViewPager).id + ":" + position)
                        as? KaloBatchImageSelectorFragment)?.submitSelection()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * FragmentPagerAdapter keeps the fragments it creates in the fragment manager and calls
     * getItem only for a position with no stored fragment. With this behavior, only the visible
     * page is resumed.
     */
    private inner class PickerPagerAdapter :
        FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * The position is ignored in single-page modes because getCount is then 1. The fourth
         * selector argument is true only in picture-only mode. The min and max counts default to
         * 1, and the aspect ratios default to -1f.
         */
        override fun getItem(position: Int): Fragment {
            return if (onlyVideo) {
                createPickerFragment()
            } else if (onlyPicture) {
                KaloBatchImageSelectorFragment.newInstance(
                    intent?.getStringExtra("image_batch_track_mode"),
                    intent.getIntExtra("image_batch_select_min_number", 1),
                    intent.getIntExtra("image_batch_select_max_number", 1),
                    true,
                    batchSelectList,
                    takePhotoList,
                    intent.getFloatExtra("image_batch_select_min_aspect_ratio", -1f),
                    intent.getFloatExtra("image_batch_select_max_aspect_ratio", -1f),
                )
            } else {
                if (position == 0) {
                    createPickerFragment()
                } else {
                    KaloBatchImageSelectorFragment.newInstance(
                        intent?.getStringExtra("image_batch_track_mode"),
                        intent.getIntExtra("image_batch_select_min_number", 1),
                        intent.getIntExtra("image_batch_select_max_number", 1),
                        false,
                        batchSelectList,
                        takePhotoList,
                        intent.getFloatExtra("image_batch_select_min_aspect_ratio", -1f),
                        intent.getFloatExtra("image_batch_select_max_aspect_ratio", -1f),
                    )
                }
            }
        }

        override fun getCount(): Int {
            // For example, with neither flag set there are two pages: video at 0 and photos at 1.
            return if (onlyPicture || onlyVideo) 1 else 2
        }

    }

    /**
     * Memoizes findViewById, so it must be called after setContentView. A null result is stored,
     * but the null check means that id is looked up again next time. Callers cast with as, so a
     * missing view throws there.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null)
            viewCache = HashMap()
        var view: View? = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
