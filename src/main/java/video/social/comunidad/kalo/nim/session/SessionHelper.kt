package video.social.comunidad.kalo.nim.session

import android.content.Context
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.NimChatRelation

/**
 * Opens chats.
 */
object SessionHelper {

    fun startP2PSession(context: Context, account: String, relation: NimChatRelation) =
            NimUIKit.startP2PSession(context, account, relation)
}
