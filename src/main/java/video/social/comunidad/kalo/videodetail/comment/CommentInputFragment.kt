/*
 * Reads CommentInputArgs from "mvrx:arg", then sends either the trimmed text or a tapped sticker
 * through post. That method handles the spinner, the send button, tracking, CommentPostedEvent and
 * closing. Sticker loading, the permission request and posts all share one CompositeDisposable
 * that is cleared with the view. The Epoxy sticker controller reads the stickers field and is
 * rebuilt on each load.
 */
package video.social.comunidad.kalo.videodetail.comment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyController
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.comment.SelectTagPeopleActivity
import video.social.comunidad.kalo.common.BaseFragment
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.network.api.KaloServiceApi
import video.social.comunidad.kalo.retrofit.request.ReplyCommentRequest
import video.social.comunidad.kalo.retrofit.schema.Comment
import video.social.comunidad.kalo.retrofit.schema.CommentSticker
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData
import video.social.comunidad.kalo.user.helper.UserHelper
import video.social.comunidad.kalo.videodetail.CommentPostedEvent
import video.social.comunidad.kalo.videodetail.VideoEventTracker
import video.social.comunidad.kalo.videodetail.comment.input.CommentStickerViewModel
import video.social.comunidad.kalo.videodetail_module.ItemEmptyStickersBindingModel
import video.social.comunidad.kalo.videodetail_module.ItemWhatsappNoPermissionModel
import video.social.comunidad.kalo.videodetail_module.binding.CommentInputLayoutBinding

/**
 * The comment input (route /video_detail/comment_input_dialog, argument "mvrx:arg" a
 * CommentInputArgs): a text with @mentions of people picked on the tag screen ("@"), or a sticker from the user's stickers,
 * posted as a comment on the video or as a reply; the posted comment goes out as
 * CommentPostedEvent and the input closes.
 */
class CommentInputFragment : BaseFragment(), KodeinAware {

    override val kodein: Kodein by closestKodein()

    private val api: KaloServiceApi by instance()
    private val userHelper: UserHelper by instance()
    private val tracker: VideoEventTracker by instance()

    private lateinit var binding: CommentInputLayoutBinding
    private lateinit var args: CommentInputArgs
    private val disposables = CompositeDisposable()
    /**
     * Null until the first load succeeds. Until then the controller shows no sticker items, only
     * the permission item if it is needed.
     */
    private var stickers: List<CommentSticker>? = null

    private val stickerController = object : EpoxyController() {
        override fun buildModels() {
            val context = context ?: return
            // Without storage read permission, a full-width item is placed first, and tapping it
            // asks for the permission.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ItemWhatsappNoPermissionModel().setId(-1).setOnClickRequestPermission2 { requestStoragePermission() }
                        .spanSizeOverride { total, _, _ -> total }.addTo(this)
            }
            val list = stickers ?: return
            // An empty list shows a full-width message whose tap hides the grid; the forEach below
            // then adds nothing.
            if (list.isEmpty()) {
                ItemEmptyStickersBindingModel().id("empty").text(context.getString(R.string.video_stickers_empty))
                        .onClickListener { _, _, _, _ -> binding.emojiList.visibility = View.GONE }
                        .spanSizeOverride { total, _, _ -> total }.addTo(this)
            }
            // Each item's id is the sticker id, else its name, else an empty string. A tap posts
            // the model's sticker.
            list.forEach { sticker ->
                CommentStickerViewModel().setIdText(sticker.id ?: sticker.name ?: "").setSticker(sticker)
                        .setOnClick { model, _, _, _ -> model.sticker?.let { postSticker(it) } }.addTo(this)
            }
        }
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The args must be present under "mvrx:arg"; a missing bundle or key throws here.
        args = requireArguments().getParcelable("mvrx:arg")!!
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_comment_dialog, container, false)
        val input = binding.inputComment as TapPeopleInputEditText
        input.hint = args.replyTo?.let { getString(R.string.video_reply_hint, it.commenterName.orEmpty()) } ?: getString(R.string.video_comment_hint)
        binding.tagPeopleView.setOnClickListener { DeepLinkNavigator.routeFragment(this, REQUEST_TAG_PEOPLE) }
        binding.sendView.setOnClickListener { postText(input) }
        binding.audioButton.visibility = View.GONE
        // The controller's span lookup lets the permission and empty items fill all 4 columns,
        // matching the spanCount set below.
        binding.emojiList.layoutManager = GridLayoutManager(requireContext(), 4).apply { spanSizeLookup = stickerController.spanSizeLookup }
        stickerController.spanCount = 4
        binding.emojiList.adapter = stickerController.adapter
        // An empty listener makes the panel consume its own taps so they do not reach the views
        // behind it.
        binding.root.setOnClickListener { }
        loadStickers()
        return binding.root
    }

    /** A person picked on the tag screen is tagged in the text. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with data inserts a tag. A missing user name becomes an empty tag
        // name.
        if (requestCode == REQUEST_TAG_PEOPLE && resultCode == Activity.RESULT_OK && data != null) {
            (binding.inputComment as TapPeopleInputEditText).insertTag(data.getStringExtra(SelectTagPeopleActivity.EXTRA_USER_HASH),
                    data.getStringExtra(SelectTagPeopleActivity.EXTRA_USER_NAME).orEmpty())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing disposes pending sticker, permission and post requests, so their callbacks do
        // not touch the destroyed binding.
        disposables.clear()
    }

    private fun loadStickers() {
        disposables.add(api.getCommentStickers().simpleSubscribeData({
            stickers = it
            stickerController.requestModelBuild()
        }, null))
        // Built once now, before the response arrives, so the permission item shows without
        // waiting for the load.
        stickerController.requestModelBuild()
    }

    private fun requestStoragePermission() {
        // Reloads after any answer, granted or not. The rebuild checks the permission again and
        // keeps or drops its item.
        disposables.add(RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe { loadStickers() })
    }

    private fun postText(input: TapPeopleInputEditText) {
        val raw = input.text?.toString().orEmpty()
        val text = raw.trim()
        // Blank text posts nothing and leaves the input open.
        if (text.isEmpty()) return
        // The tags' offsets are in the untrimmed text.
        val lead = raw.length - raw.trimStart().length
        val tags = input.tagInfos().map { it.copy(index = it.index - lead) }
        val reply = args.replyTo
        // A reply sends only the user hash, the comment id and the text, with no tags. A new
        // comment goes out as category 0 with the shifted tags.
        post(if (reply != null) api.replyComment(ReplyCommentRequest(userHelper.getUserHash().orEmpty(), reply.commentId, text))
        else api.makeComment(mapOf("video_id" to args.video.id, "comment" to text, "category" to 0, "tag_info" to tags)), "text")
    }

    private fun postSticker(sticker: CommentSticker) {
        // Stickers post as category 2 with the sticker id and no text.
        post(api.makeComment(mapOf("video_id" to args.video.id, "category" to 2, "sticker_id" to sticker.id)), "sticker")
    }

    private fun post(request: io.reactivex.Single<retrofit2.Response<video.social.comunidad.kalo.api.model.ApiResponse<Comment>>>, type: String) {
        // The spinner shows and send is disabled until the request ends, so another press of send
        // cannot post while one is pending.
        binding.progressBar.visibility = View.VISIBLE
        binding.sendView.isEnabled = false
        disposables.add(request.simpleSubscribeData({ comment ->
            tracker.trackPostComment(requireContext().applicationContext, args.location.name, type, args.video, args.replyTo != null)
            EventBus.getDefault().post(CommentPostedEvent(args.video.id, comment))
            close()
        }, { error ->
            binding.progressBar.visibility = View.GONE
            binding.sendView.isEnabled = true
            Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show()
        }))
    }

    override fun close() {
        val host = activity ?: return
        // When hosted by CommentInputActivity, the whole activity finishes; elsewhere the fragment
        // pops the parent's back stack.
        if (host is CommentInputActivity) host.finish() else parentFragmentManager.popBackStack()
    }

    private companion object {
        const val REQUEST_TAG_PEOPLE = 401
    }
}
