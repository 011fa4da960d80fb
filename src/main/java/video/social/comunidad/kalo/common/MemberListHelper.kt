package video.social.comunidad.kalo.common

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success

/**
 * Paging of member lists: how a loaded page joins the list shown, and whether more pages follow.
 */
object MemberListHelper {

    /** The first page replaces the list, a later one is added to its end; until a page has loaded the list stays. */
    fun <T> merge(list: List<T>, page: List<T>?, firstPage: Boolean, async: Async<*>): List<T> = when {
        async !is Success || page == null -> list
        firstPage -> page
        else -> list + page
    }

    /** A loaded page that is empty ends the list; until a page has loaded the answer stays. */
    fun hasMore(pageHasItems: Boolean?, async: Async<*>, hasMore: Boolean): Boolean =
        if (async is Success) pageHasItems == true else hasMore
}
