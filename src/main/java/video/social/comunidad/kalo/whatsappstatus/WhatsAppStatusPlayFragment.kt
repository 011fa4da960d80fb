/*
 * Plays one local video file, passed as a path, in a looping player. The player is driven by a
 * media manager that is looked up with the activity from the application's Kodein container.
 * onViewCreated stops that manager, turns on repeat, attaches it to the layout's player view and
 * starts the file, and onPause pauses the same manager.
 */
package video.social.comunidad.kalo.whatsappstatus

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.sw926.bombplayer.BombPlayer

import java.io.File

import org.kodein.di.direct
import org.kodein.di.generic.instance
import video.social.comunidad.kalo.KaloApplication

import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.BaseFragment
import video.social.comunidad.kalo.videodetail.VideoPreloader

class WhatsAppStatusPlayFragment : BaseFragment() {
    companion object ArgsFactory {
        fun create(path: String) = WhatsAppStatusPlayFragment().apply {
            arguments = Bundle().apply {
                putString("path", path)
            }
        }
    }

    /**
     * Resolved on first use from the application-wide Kodein container, then reused for the life
     * of the fragment.
     */
    private val mediaInstance: VideoPreloader by lazy { KaloApplication.kaloApp.kodein.direct.instance<VideoPreloader>() }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_whatsapp_status_play, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no activity or no path, the player view is left unprepared and nothing plays.
        val ctx = activity ?: return
        val path = arguments?.getString("path") ?: return

        // 配置独立视频预览播放器
        val bombPlayer = mediaInstance.getVideoMediaManager(ctx).apply {
            // stop ends whatever the manager was playing before this view took it over; repeat
            // makes the file loop.
            stop()
            setRepeatEnabled(true)
        }
        view.findViewById<BombPlayer>(R.id.bombPlayer).apply {
            setManager(bombPlayer)
            prepare(
                Uri.fromFile(File(path)).toString(),
                null
            )
            start()
        }
    }

    override fun onPause() {
        super.onPause()
        activity?.let {
            // Pauses through a fresh lookup with the current activity rather than through a stored
            // reference to the manager.
            mediaInstance.getVideoMediaManager(it).pause()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun getScreenName(): String {
        return "WhatsAppStatusPlayFragment"
    }
}
