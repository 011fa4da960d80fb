/*
 * Previews a ComposerConfig template video in an embedded BombPlayer, with a cover image, play
 * button, loader and retry icon layered over it. bindVideo resets the overlays, gives the player a
 * repeating backend and prepares the video URL; play and retry taps call restartPlayback. Player
 * callbacks then drive the overlays: the first frame reveals the player, buffering shows the
 * loader, an error shows retry and detaching restores the starting state.
 */
package video.social.comunidad.kalo.shortvideo.activity.videoalbum

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.sw926.bombplayer.BombPlayer
import com.sw926.bombplayer.BombPlayerListener
import com.sw926.bombplayer.PlaybackState
import com.sw926.bombplayer.PlayerBackend
import kotlinx.android.synthetic.main.item_choose_album_template_video.view.*
import timber.log.Timber
import video.social.comunidad.kalo.core.loadImageWithAspectRatio
import video.social.comunidad.kalo.shortvideo.R
import video.social.comunidad.kalo.shortvideo.http.response.ComposerConfig

class AlbumVideoPreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), BombPlayerListener {

  init {
    // The layout must be inflated before bombPlayer is read, and this view registers as its
    // listener for all overlay updates.
    inflate(context, R.layout.item_choose_album_template_video, this)
    bombPlayer.run {
      listener = this@AlbumVideoPreview
    }
  }

  private fun resetViews() {
    ivVideoRetry.visibility = View.GONE
    pbLoadVideo.visibility = View.GONE
    ivVideoCover.visibility = View.VISIBLE
    ivPlayButton.visibility = View.VISIBLE
    // The player stays transparent so the cover shows until the first frame is rendered.
    bombPlayer.alpha = .0f
  }

  fun restartPlayback() {
    ivVideoRetry.visibility = View.GONE
    ivPlayButton.visibility = View.GONE
    pbLoadVideo.visibility = View.VISIBLE
    bombPlayer.attach()
    bombPlayer.start()
  }

  /**
   * A null manager keeps whatever backend the player already had; with no video URL, nothing is
   * prepared and the play and retry taps do nothing.
   */
  fun bindVideo(manager: PlayerBackend?, composerConfig: ComposerConfig?) {
    resetViews()
    manager?.run {
      bombPlayer.setManager(this)
      setRepeatEnabled(true)
    }
    composerConfig?.videoUrl?.let {
      bombPlayer.prepare(it, null)
    }

    ivVideoCover.loadImageWithAspectRatio(
        composerConfig?.coverUrl, 0.5f, 0.6142857f
                                         )
    ivPlayButton.setOnClickListener {
      composerConfig?.videoUrl?.let{
        restartPlayback()
      }

    }
    ivVideoRetry.setOnClickListener {
      composerConfig?.videoUrl?.let {
        restartPlayback()
      }
    }

    // Taps pause the video only while it is Playing; in any other state they are ignored.
    bombPlayer.setOnClickListener {
      if (bombPlayer.playbackState == PlaybackState.Playing) {
        bombPlayer.pause()
        ivPlayButton.visibility = View.VISIBLE
      }
    }
  }

  override fun onRenderedFirstFrame() {
    // The overlays are swapped and the player is revealed 100 ms after the first frame is
    // rendered.
    bombPlayer.postDelayed({
                  pbLoadVideo.visibility = View.GONE
                  ivVideoCover.visibility = View.GONE
                  bombPlayer.alpha = 1.0f
                }, 100)
  }
  override fun onDetached(bombPlayer: BombPlayer) {
    resetViews()
  }
  override fun onPrepared() {}
  override fun onPositionDiscontinuity() {}

  /**
   * Shows retry and passes the exception to Timber.e; the loader is left as it is.
   */
  override fun onError(exception: Exception) {
    ivVideoRetry.visibility = View.VISIBLE
    Timber.e(exception)
  }

  override fun onProgress(position: Long, duration: Long, bufferedPosition: Long) {

  }

  override fun onPlaybackStateChanged(playbackState: PlaybackState) {
    when (playbackState) {
      PlaybackState.Buffering -> pbLoadVideo.visibility = View.VISIBLE
      else -> pbLoadVideo.visibility = View.GONE
    }
  }

  override fun onVideoSizeChanged(width: Int, height: Int) {

  }
}
