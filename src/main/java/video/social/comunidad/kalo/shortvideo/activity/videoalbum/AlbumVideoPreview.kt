package video.social.comunidad.kalo.shortvideo.activity.videoalbum

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.sw926.bombplayer.d
import com.sw926.bombplayer.e_2
import com.sw926.bombplayer.f_2
import kotlinx.android.synthetic.main.item_choose_album_template_video.view.*
import timber.log.Timber
import video.social.comunidad.kalo.core.loadImageWithAspectRatio
import video.social.comunidad.kalo.shortvideo.R
import video.social.comunidad.kalo.shortvideo.http.response.ComposerConfig

class AlbumVideoPreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), d {

  /**
   * The view registers itself as the player's listener, so the overrides below drive the loader,
   * cover and retry views.
   */
  init {
    inflate(context, R.layout.item_choose_album_template_video, this)
    bombPlayer.run {
      listener = this@AlbumVideoPreview
    }
  }

  /**
   * Idle look: cover and play button shown, player transparent so only the cover is seen.
   */
  private fun resetViews() {
    ivVideoRetry.visibility = View.GONE
    pbLoadVideo.visibility = View.GONE
    ivVideoCover.visibility = View.VISIBLE
    ivPlayButton.visibility = View.VISIBLE
    bombPlayer.alpha = .0f
  }

  /**
   * Shows the loader in place of the play and retry buttons before the player calls.
   */
  fun restartPlayback() {
    ivVideoRetry.visibility = View.GONE
    ivPlayButton.visibility = View.GONE
    pbLoadVideo.visibility = View.VISIBLE
    bombPlayer.l()
    bombPlayer.o()
  }

  /**
   * Either argument may be null: a null manager leaves the player's manager untouched, and a null
   * video URL makes the play and retry buttons do nothing.
   */
  fun bindVideo(manager: e_2?, composerConfig: ComposerConfig?) {
    resetViews()
    manager?.run {
      bombPlayer.setManager(this)
      C(true)
    }
    composerConfig?.videoUrl?.let {
      bombPlayer.n(it, null)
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

    // Tapping the player acts only while it is Playing, and then shows the play button again.
    bombPlayer.setOnClickListener {
      if (bombPlayer.playbackState == f_2.Playing) {
        bombPlayer.k()
        ivPlayButton.visibility = View.VISIBLE
      }
    }
  }

  override fun c() {
    // The loader and cover stay up for 100 ms before the player becomes fully opaque.
    bombPlayer.postDelayed({
                  pbLoadVideo.visibility = View.GONE
                  ivVideoCover.visibility = View.GONE
                  bombPlayer.alpha = 1.0f
                }, 100)
  }
  override fun d() {
    resetViews()
  }
  override fun j() {}
  override fun e() {}

  /**
   * Shows retry and passes the exception to Timber.e; the loader is left as it is.
   */
  override fun b(exception: Exception) {
    ivVideoRetry.visibility = View.VISIBLE
    Timber.e(exception)
  }

  override fun a(position: Long, duration: Long, bufferedPosition: Long) {

  }

  override fun h(playbackState: f_2) {
    // The loader shows only while Buffering.
    when (playbackState) {
      f_2.Buffering -> pbLoadVideo.visibility = View.VISIBLE
      else -> pbLoadVideo.visibility = View.GONE
    }
  }

  override fun f(width: Int, height: Int) {

  }
}
