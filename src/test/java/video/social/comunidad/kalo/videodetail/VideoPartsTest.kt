/*
 * Checks, one by one, parts the video page relies on, each built directly in Robolectric without a
 * backend: the preloader taken from the application's Kodein container, the count and time
 * formatters, the mention-aware comment field, the player's retry policy and the per-video coin
 * view. The preloader test writes a 300,000-byte temp file, loads it through a file URI and reads
 * the cached length back.
 */
package video.social.comunidad.kalo.videodetail

import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import com.airbnb.lottie.LottieAnimationView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.sw926.bombplayer.g.ExoPlayerBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDateTime
import video.social.comunidad.kalo.videodetail.comment.TapPeopleInputEditText
import java.io.File
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class VideoPartsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun thePreloaderCachesTheStartOfAVideoOnceAndSkipsOneAlreadyCached() {
        // Each byte is its index modulo 256, so the file content is the same on every run.
        val file = File.createTempFile("video", ".mp4").apply { writeBytes(ByteArray(300_000) { it.toByte() }) }
        val url = Uri.fromFile(file).toString()
        // The preloader comes from the application's Kodein container, so this is the one the app
        // itself uses.
        val preloader: VideoPreloader = (app as KodeinAware).kodein.direct.instance()
        // A URL that was never preloaded reports a length of 0.
        assertEquals(0L, preloader.getContentLength(url))
        preloader.preload(url, 150_000, "test", null)
        waitFor { preloader.getContentLength(url) == 150_000L }
        preloader.preload(url, 0, "test", 7) // over 128 KB cached already: skipped
        preloader.preload(url, 200_000, "test", 8) // and recorded as done
        // Gives any unwanted load time to run; the cached length must still be exactly 150,000.
        Thread.sleep(300)
        assertEquals(150_000L, preloader.getContentLength(url))
    }

    /**
     * Only sleeps and never idles the main looper; it polls for up to 5 seconds.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!what() && System.currentTimeMillis() < end) Thread.sleep(10)
        assertTrue(what())
    }

    @Test
    fun countsAndTimesAreShortened() {
        // The values are truncated, not rounded: 1,520 → 1.5K, 15,040 → 15K, 150,999 → 150K and
        // 3,450,000 → 3.4M. Anything below 1,000 is shown as it is.
        assertEquals(listOf("999", "1.5K", "15K", "150K", "3.4M"), listOf(999, 1520, 15_040, 150_999, 3_450_000).map { CountFormatter.formatCount(it) })
        val now = LocalDateTime.of(2024, 5, 20, 12, 0)
        // 30 seconds back reads "Just now", then minutes, hours and days. At 10 days back the
        // formatter switches to a full date in day/month/year order.
        assertEquals(listOf("Just now", "5 min", "3 h", "2 d", "10/05/2024"),
                listOf(now.minusSeconds(30), now.minusMinutes(5), now.minusHours(3), now.minusDays(2), now.minusDays(10))
                        .map { TimeIntervalFormatter.format(app, it, now) })
    }

    @Test
    fun aMentionIsInsertedWholeAndTypingInsideItIsRefused() {
        val field = TapPeopleInputEditText(app)
        field.setText("Hi ")
        field.setSelection(3)
        // Inserts "@mia " at the cursor, position 3, which makes the text 8 characters long with
        // the tag covering positions 3 to 7.
        field.insertTag("hash-mia", "mia")
        assertEquals("Hi @mia ", field.text.toString())
        field.setSelection(5)
        // Position 5 lies inside the tag, so the insert is refused and the text stays the same.
        field.text!!.insert(5, "x")
        assertEquals("Hi @mia ", field.text.toString())
        field.setSelection(8)
        // Position 8 comes after the tag's trailing space, so the insert is accepted.
        field.text!!.insert(8, "!")
        assertEquals("Hi @mia !", field.text.toString())
        // The tag's recorded start stays at 3, because nothing was inserted before it.
        assertEquals(3, field.tagInfos().single().index)
    }

    @Test
    fun failedLoadsAreRetriedSoonerThanTwoSecondsExceptMissingMedia() {
        val policy = ExoPlayerBackend.RetryPolicy()
        val spec = DataSpec(Uri.parse("http://media.example/1.mp4"))
        // A 404 gives C.TIME_UNSET, meaning the load is not retried.
        assertEquals(C.TIME_UNSET, policy.getRetryDelayMsFor(1, 0, HttpDataSource.InvalidResponseCodeException(404, spec), 1))
        // Other IOExceptions are retried after 0 ms on the first error and 1000 ms on the second;
        // from the third error on, the delay stays at 2000 ms.
        assertEquals(listOf(0L, 1000L, 2000L, 2000L), (1..4).map { policy.getRetryDelayMsFor(1, 0, IOException("reset"), it) })
    }

    @Test
    fun aVideosCoinIsMaxedOutAfterTwoCollects() {
        val token = View(app)
        // Built from bare views and a provider that always returns id 101.
        val tokenView = KaloTokenView(token, ProgressBar(app), LottieAnimationView(app), object : KaloTokenView.TokenIdProvider {
            override fun getTokenId() = 101
        })
        tokenView.onTokenCollected()
        // One collect is not enough to max the coin out; the second one does.
        assertFalse(tokenView.isMaxedOut)
        tokenView.onTokenCollected()
        assertTrue(tokenView.isMaxedOut)
    }
}
