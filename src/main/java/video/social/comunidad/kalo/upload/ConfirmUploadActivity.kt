/*
 * Collects a caption, shows a cover and lets the user pick one of their groups, then sends one
 * multipart upload. onCreate fills the caption from a hashtag extra and draws the cover. It then
 * loads the user's groups and chooses the one whose id matches the video meta data. post checks
 * the caption and blocks repeat taps with posting. It builds the text fields and the file parts
 * (the video and cover, or one re-encoded JPEG per picture) and uploads them. Success finishes
 * with RESULT_OK; failure restores the button.
 */
package video.social.comunidad.kalo.upload

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.airbnb.epoxy.EpoxyRecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import video.social.comunidad.kalo.ItemUploadVideoRecommendedGroupBindingModel
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.bean.ImageEditPreviewArgs
import video.social.comunidad.kalo.common.BaseActivity
import video.social.comunidad.kalo.common.VideoMetaData
import video.social.comunidad.kalo.common.helper.AppPreferences
import video.social.comunidad.kalo.retrofit.request.GroupInfoRequest
import video.social.comunidad.kalo.retrofit.schema.GroupInfo
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData
import video.social.comunidad.kalo.shortvideo.activity.imagepreview.BitmapLoader
import video.social.comunidad.kalo.shortvideo.export.ImageCacheDir
import java.io.File

/**
 * The confirm-and-upload screen (/app/confirm_upload): a caption (prefilled with the hashtag the
 * post was started for), the cover, and a group to post in, from the user's groups (the group
 * the post was started from, if any, chosen; a tap on the chosen one posts in none). Post uploads the video (VideoMetaData.filePath) with
 * its cover (ImageCacheDir.coverPath), sound (the args' selectedAudio), template and magic effect, or the photo post's
 * pictures (the args' images, each with its filter), and hands RESULT_OK back once it is posted.
 */
@Route(path = "/app/confirm_upload")
class ConfirmUploadActivity : BaseActivity() {
    private val component get() = KaloApplication.getApp().appComponent
    private val disposables = CompositeDisposable()
    /**
     * Null when the screen is opened without image arguments; the post is then a video post.
     */
    private val args by lazy { intent.getParcelableExtra<ImageEditPreviewArgs>("kalo_images_arg") }
    private val metaData by lazy { intent.getParcelableExtra<VideoMetaData>("video_meta_data") ?: VideoMetaData() }
    private var groups = listOf<GroupInfo>()
    /**
     * The chosen group, or null for none, which is sent as group id 0.
     */
    private var group: GroupInfo? = null
    /**
     * True from the start of a post until it fails, so extra taps do not send a second upload.
     */
    private var posting = false

    private val caption get() = findViewById<EditText>(R.id.etUploadVideoCaption)
    private val groupList get() = findViewById<EpoxyRecyclerView>(R.id.rvUploadVideoRecommendedGroup)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_upload)
        findViewById<Toolbar>(R.id.toolbarUploadVideoSelectGroup).apply {
            setTitle(R.string.upload_video_title)
            setNavigationIcon(R.drawable.ic_back)
            setNavigationOnClickListener { finish() }
        }
        // A blank or missing hashtag leaves the caption empty; "dance" becomes "#dance ".
        intent.getStringExtra("hash_tag")?.takeIf { it.isNotBlank() }?.let { caption.setText("#$it ") }
        val images = args?.images.orEmpty()
        // The cover preview is the first picture's edited file, else its original, else the video
        // cover file; a file that fails to decode leaves the image view unchanged.
        val coverFile = images.firstOrNull()?.let { it.filePath ?: it.originalPath } ?: ImageCacheDir.coverPath(this)
        BitmapFactory.decodeFile(coverFile)?.let { findViewById<ImageView>(R.id.ivUploadVideoCover).setImageBitmap(it) }
        findViewById<TextView>(R.id.tvUploadVideoPost).setOnClickListener { post() }
        // Without a signed-in user the groups are not loaded, but Post still works, since its
        // listener is set above, and it posts in no group.
        val user = component.userHelper.getCurrentUser()?.userHash ?: return
        disposables.add(component.groupService.getGroups(GroupInfoRequest(user, 5)).simpleSubscribeData({ found ->
            groups = found.groupInfoList.orEmpty()
            // The group the post started from is chosen when it is among the user's groups;
            // otherwise no group is chosen.
            group = groups.firstOrNull { it.id == metaData.groupId }
            showGroups()
        }))
    }

    /**
     * Redraws the hint and the rows; each row's click changes group and calls this again, so the
     * hint follows the choice.
     */
    private fun showGroups() {
        findViewById<TextView>(R.id.tvUploadVideoSelectGroupHint).text =
                group?.let { getString(R.string.upload_video_group_chosen, it.name) } ?: getString(R.string.upload_video_choose_group)
        // A tap chooses the group; a tap on the chosen one posts in none.
        groupList.setModels(groups.map { shown ->
            ItemUploadVideoRecommendedGroupBindingModel().setId(shown.id.toLong()).setTitleText(shown.name)
                    .setClickListener { group = shown.takeIf { it != group }; showGroups() }
        })
    }

    private fun post() {
        val title = caption.text.toString().trim()
        if (title.isEmpty()) {
            Toast.makeText(this, R.string.upload_video_caption_empty, Toast.LENGTH_SHORT).show()
            return
        }
        if (posting) return
        posting = true
        findViewById<TextView>(R.id.tvUploadVideoPost).setText(R.string.upload_video_posting)
        val text = MediaType.parse("text/plain")
        // Linked, so the fields keep insertion order: title, group_id, then whichever optional ids
        // are present.
        val fields = linkedMapOf("title" to title, "group_id" to (group?.id ?: 0).toString())
        args?.selectedAudio?.id?.let { fields["audio_id"] = it.toString() }
        metaData.templateId?.let { fields["composer_config_id"] = it.toString() }
        metaData.magicId?.let { fields["magic_id"] = it.toString() }
        val files = ArrayList<MultipartBody.Part>()
        fun part(name: String, file: File, type: String) =
                MultipartBody.Part.createFormData(name, file.name, RequestBody.create(MediaType.parse(type), file))
        val images = args?.images.orEmpty()
        // No pictures means a video post: the video part is added only when a file path exists,
        // and the cover only when the cover file is on disk.
        if (images.isEmpty()) {
            metaData.filePath?.let { files += part("video", File(it), "video/mp4") }
            File(ImageCacheDir.coverPath(this)).takeIf { it.isFile }?.let { files += part("cover", it, "image/jpeg") }
        } else {
            images.forEachIndexed { i, image ->
                // The picture as it was edited: the cropped file, with its filter drawn in.
                val shown = BitmapLoader.loadDisplayBitmap(this, image) ?: run {
                    // One picture failing to load stops the whole post before anything is sent,
                    // and the button is restored so the user can try again.
                    posting = false
                    findViewById<TextView>(R.id.tvUploadVideoPost).setText(R.string.upload_video_post)
                    Toast.makeText(this, R.string.upload_video_failed, Toast.LENGTH_SHORT).show()
                    return
                }
                // Each picture is written to upload_<index>.jpg in the cache at JPEG quality 90,
                // so the next post overwrites the same files.
                val file = File(cacheDir, "upload_$i.jpg")
                file.outputStream().use { shown.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                files += part("pictures", file, "image/jpeg")
            }
        }
        disposables.add(component.kaloServiceApi.uploadVideo(fields.mapValues { RequestBody.create(text, it.value) }, files)
                .simpleSubscribeData({
                    AppPreferences.setFirstUploadVideo()
                    Toast.makeText(this, R.string.upload_video_done, Toast.LENGTH_SHORT).show()
                    setResult(Activity.RESULT_OK)
                    finish()
                }, {
                    // On failure the server's message is shown, else the generic failure text, and
                    // posting is reset so Post can be tapped again.
                    posting = false
                    findViewById<TextView>(R.id.tvUploadVideoPost).setText(R.string.upload_video_post)
                    Toast.makeText(this, it.message ?: getString(R.string.upload_video_failed), Toast.LENGTH_SHORT).show()
                }))
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
