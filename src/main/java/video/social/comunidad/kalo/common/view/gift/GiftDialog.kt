package video.social.comunidad.kalo.common.view.gift

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import com.netease.uikit.R
import io.reactivex.disposables.CompositeDisposable
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.retrofit.schema.GiftItem
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData
import video.social.comunidad.kalo.videodetail.gift.GiftCache

/**
 * The gift panel of a video over the screen: the gifts (the video page's list, or fetched), the
 * user's coins and the top tippers. A gift given to show opens the panel and sends it at once.
 * A tap outside the panel, or a sign-in the panel asks for, closes it.
 */
class GiftDialog(context: Context) : Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {

    private val layout = KaloGiftSendLayout(context, null)
    private val requests = CompositeDisposable()

    init {
        setContentView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        layout.setOnClickBlackListener { view -> if (view.id == R.id.outsideLayout) dismiss() }
        setOnDismissListener { requests.clear() }
    }

    private fun open(video: Video, from: VideoLocation, item: GiftItem?) {
        layout.setVideoLocation(from)
        layout.showLoading()
        show()
        if (GiftCache.gifts.isNotEmpty()) {
            showGifts(video, item)
        } else {
            requests.add(KaloApplication.getApp().kaloServiceApi.getGiftList().simpleSubscribeData({ gifts ->
                GiftCache.gifts.apply { clear(); addAll(gifts) }
                showGifts(video, item)
            }))
        }
    }

    private fun showGifts(video: Video, item: GiftItem?) {
        layout.showGifts(GiftCache.gifts, video)
        val app = KaloApplication.getApp()
        if (!app.accountManager.isLoggedIn()) return
        requests.add(app.appComponent.balanceManager.fetchBalance({ balance ->
            layout.setBalance(balance.kaloToken ?: 0)
            item?.let { layout.onGiftClick(it, "quick") }
        }, { layout.refreshBalance() }))
    }

    companion object {
        /** Opens the panel over the context's screen; item, if given, is sent right away. */
        @JvmStatic
        fun show(context: Context, video: Video, from: VideoLocation, item: GiftItem?) {
            GiftDialog(context).open(video, from, item)
        }
    }
}
