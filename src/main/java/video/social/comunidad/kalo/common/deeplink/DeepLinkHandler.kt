package video.social.comunidad.kalo.common.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens a link or a web page for the user.
 */
object DeepLinkHandler {

    fun open(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun openWebPage(context: Context, url: String, title: String) = open(context, url)

    object DeepLinkNavigator {

        /** The page of a hashtag's event. */
        fun openHashTag(context: Context, hashTag: String) {
            ARouter.getInstance().build("/app/activity_page").withString("ARG_HASH_TAG", hashTag).navigation(context)
        }
    }
}
