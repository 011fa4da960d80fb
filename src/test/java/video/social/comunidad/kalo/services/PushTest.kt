/*
 * Feeds push payloads and in-app message actions into the OneSignal SDK's handlers and checks what
 * the app does in response. A tapped push with a link starts DeepLinkActivity, which records the
 * push id as new and forwards the link; a push without a link starts nothing. Received push ids go
 * through PushIdRecorder into the push_id_record preferences, which are trimmed when too large. An
 * in-app button click is routed by the app, not the SDK, and sets a tag named after the action.
 */
package video.social.comunidad.kalo.services

import android.content.Context
import com.onesignal.OSInAppMessageAction
import com.onesignal.OneSignal
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import video.social.comunidad.kalo.common.deeplink.DeepLinkActivity
import video.social.comunidad.kalo.common.helper.AppPreferences

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Builds a one-element payload: custom.i is the notification id, custom.u the link and
     * custom.a.push_id the push id. org.json's put with a null value removes the key, so a null
     * url leaves out u entirely.
     */
    private fun push(url: String?, pushId: String) = JSONArray().put(JSONObject()
            .put("custom", JSONObject().put("i", "n-$pushId").put("u", url).put("a", JSONObject().put("push_id", pushId))))

    @Test
    fun aTappedPushOpensItsLinkAndCountsAsClicked() {
        OneSignal.handleNotificationOpen(app, push("blacktail://open/gotoreward", "p1"), false, "n-p1")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(DeepLinkActivity::class.java.name, intent.component!!.className)
        assertEquals("blacktail://open/gotoreward", intent.dataString)
        // Building DeepLinkActivity from the started intent records p1 among the new notification
        // ids and starts a further activity with the same link.
        Robolectric.buildActivity(DeepLinkActivity::class.java, intent).setup()
        assertTrue("p1" in AppPreferences.getNewNotificationIds())
        assertEquals("blacktail://open/gotoreward", shadowOf(app).nextStartedActivity.dataString)
        // without a link nothing opens
        OneSignal.handleNotificationOpen(app, push(null, "p0"), false, "n-p0")
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** The record of received ids is read once per run; an oversized one keeps its newest part. */
    @Test
    fun aReceivedPushIsRecordedByItsId() {
        // Seeds 1200 old ids before any push arrives.
        app.getSharedPreferences("push_id_record", Context.MODE_PRIVATE).edit()
                .putString("push_ids", JSONArray((0 until 1200).map { "old$it" }).toString()).commit()
        OneSignal.handleNotificationReceived(push(null, "p2"), true, false)
        assertTrue(PushIdRecorder.wasPushReceived(app, "p2"))
        assertTrue(PushIdRecorder.wasPushReceived(app, "old500"))
        assertFalse(PushIdRecorder.wasPushReceived(app, "old499"))
        // After p2 arrives, 701 ids remain: old500 through old1199 (700 ids) plus p2, so old499
        // and everything earlier is dropped.
        assertEquals(701, JSONArray(app.getSharedPreferences("push_id_record", Context.MODE_PRIVATE).getString("push_ids", null)).length())
    }

    @Test
    fun anInAppMessageButtonIsRoutedAndTagged() {
        // The action has the name promo_tap, a deep link, and the in-app webview url type.
        val action = OSInAppMessageAction("promo_tap", "blacktail://open/gotowallet", OSInAppMessageAction.OSInAppMessageActionUrlType.IN_APP_WEBVIEW)
        OneSignal.fireInAppMessageClickedHandler(action)
        // the SDK no longer opens the url itself: the app routes it
        assertNull(action.clickUrl)
        assertEquals("blacktail://open/gotowallet", shadowOf(app).nextStartedActivity.dataString)
        var tags: JSONObject? = null
        // The callback is read straight after getTags, so the test relies on it running before
        // getTags returns.
        OneSignal.getTags { tags = it }
        assertEquals("true", tags!!.getString("promo_tap"))
    }
}
