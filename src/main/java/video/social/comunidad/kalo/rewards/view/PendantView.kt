/*
 * Floating banner view: it inflates view_pendant, shows a banner's image and a title picked by
 * language, and opens the banner's deep link on click. bindScrollView watches a NestedScrollView
 * and slides the title layout horizontally as the scroll direction changes, using the hidden flag
 * so each slide runs once per change. setData sets that flag to true, so the first slide comes on
 * a downward scroll.
 */
package video.social.comunidad.kalo.rewards.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.youth.banner.R
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.common.EventTracker
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.common.helper.LanguageUtils
import video.social.comunidad.kalo.common.view.KaloSimpleDraweeView
import video.social.comunidad.kalo.core.loadImageWithMaxDimens
import video.social.comunidad.kalo.core.service.DeepLinkSource
import video.social.comunidad.kalo.retrofit.schema.Banner

class PendantView : FrameLayout {

    private lateinit var imageView: KaloSimpleDraweeView
    private lateinit var titleView: TextView
    private lateinit var titleLayout: ConstraintLayout

    private var hidden = false

    /**
     * Only the XML constructor exists, and it inflates at once so the lateinit views are set
     * before setData or bindScrollView.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initViews()
    }

    private fun initViews() {
        View.inflate(context, video.social.comunidad.kalo.R.layout.view_pendant, this)
        // The title id is taken from the banner library's R class; the other two ids come from the
        // app's R.
        titleView = findViewById(R.id.title)
        imageView = findViewById(video.social.comunidad.kalo.R.id.pendant)
        titleLayout = findViewById(video.social.comunidad.kalo.R.id.text_layout)
    }

    fun bindScrollView(scrollerView: NestedScrollView) {
        // Slides the title out while scrolling down and back in while scrolling up
        scrollerView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            val height = scrollY - oldScrollY
            // Changes of 5 pixels or less either way are ignored, so scrollY 120 after 110 (a
            // change of 10) triggers a slide but 113 after 110 does not.
            if (height > 5 && hidden) {
                hidden = false
                // Moves the layout left by its own width.
                titleLayout.animate()
                    .setDuration(150)
                    .setInterpolator(AccelerateInterpolator())
                    .translationX((titleLayout.width * -1).toFloat())
                    .start()
            } else if(height < -5 && !hidden) {
                hidden = true
                titleLayout.animate()
                    .setDuration(150)
                    .setInterpolator(AccelerateInterpolator())
                    .translationX(1f)
                    .start()
            }
        })
    }

    fun setData(banner: Banner) {
        imageView.loadImageWithMaxDimens(banner.image, 48)
        val title = banner.title
        if(title != null){
            var lan = LanguageUtils.getLanguage(context)
            // Titles are keyed by language code; any language but en or es falls back to en, so a
            // device set to fr shows title["en"].
            if (lan != "en" && lan != "es") {
                lan = "en"
            }
            titleView.text = title[lan]
        }
        hidden = true
        // Replaces any earlier listener; a click on a banner without a deep link does nothing, and
        // the event is logged only when a link is opened.
        setOnClickListener {
            if (banner.deeplink != null) {
                EventTracker.logEvent(
                    KaloApplication.getInstance(),
                    "h5",
                    "earntab_floating"
                )
                DeepLinkNavigator.openDeepLink(context, banner.deeplink!!, DeepLinkSource.Other)
            }
        }
    }
}
