/*
 * Implements ImRouterService as an ARouter-registered service that opens a one-to-one chat with a
 * KaloUser. chatWithUser uses the user's id as the session target and copies the user's hash,
 * follow flags and KOL fields into a NimChatRelation for that session.
 */
package com.netease.nim.uikit.api

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.netease.nim.uikit.api.model.NimChatRelation

import video.social.comunidad.kalo.core.service.ImRouterService
import video.social.comunidad.kalo.retrofit.schema.KaloUser

@Route(path = "/nim/im_router_service")
class ImServiceImpl : ImRouterService {
    override fun chatWithUser(context: Context, user: KaloUser) {
        NimUIKit.startP2PSession(
            context,
            user.userId,
            NimChatRelation(
                user.userHash,
                user.followedYou,
                user.youFollowed,
                user.isKol,
                user.kolLevel
            )
        )
    }

    /**
     * Left empty, because chatWithUser relies on no state set up here.
     */
    override fun init(context: Context?) {

    }
}
