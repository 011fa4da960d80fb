/*
 * Shows the image passed in through newInstance in a uCrop view, with four size options: original,
 * 1:1, 3:4 and 4:3. onCreate reads the image from the arguments, and onViewCreated then wires the
 * views and preselects an option from the image's aspect ratio. The selected option decides what
 * the check button does. Original is accepted only within the 3:4 to 4:3 range and closes with no
 * result. Every other option crops to a JPEG and returns its URI and the image id through
 * setResult before closing.
 */
package video.social.comunidad.kalo.shortvideo.activity.imagepreview.imagecrop

import timber.log.Timber

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.os.bundleOf

import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.UCropView

import java.io.File

import video.social.comunidad.kalo.bean.KaloImage
import video.social.comunidad.kalo.common.BaseFragment
import video.social.comunidad.kalo.shortvideo.R
import video.social.comunidad.kalo.shortvideo.export.ImageCacheDir
import video.social.comunidad.kalo.shortvideo.activity.imagepreview.isGreaterThanMaxRatio
import video.social.comunidad.kalo.shortvideo.activity.imagepreview.isLessThanMinRatio

class ImageCropFragment : BaseFragment() {

    /**
     * Stays null when the arguments lack "kalo_image"; onViewCreated then returns early and no
     * button is wired.
     */
    private var kaloImage: KaloImage? = null
    override fun getScreenName(): String {
        return "image_crop"
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_image_crop, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        kaloImage = arguments?.getParcelable("kalo_image")
    }

    /**
     * Must be assigned before any size handler runs, including the performClick preselection
     * below, because selectSizeOption reads it.
     */
    private lateinit var sizeViews: Array<View>
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val kaloImage = this.kaloImage ?: return
        val sourcePath = kaloImage.filePath ?: kaloImage.originalPath
        val sourceUri = Uri.fromFile(File(sourcePath))
        requireView().findViewById<UCropView>(R.id.uCropView).run {
            // The crop reads the image file and writes its output to the path given by
            // ImageCacheDir.cropOutputPath.
            cropImageView.setImageUri(sourceUri, Uri.fromFile(File(ImageCacheDir.cropOutputPath(view.context))))
        }

        val tvOriginalSize = requireView().findViewById<TextView>(R.id.tvOriginalSize)
        val tvSize_1_1 = requireView().findViewById<TextView>(R.id.tvSize_1_1)
        val tvSize_3_4 = requireView().findViewById<TextView>(R.id.tvSize_3_4)
        val tvSize_4_3 = requireView().findViewById<TextView>(R.id.tvSize_4_3)
        sizeViews = arrayOf(tvOriginalSize, tvSize_1_1, tvSize_3_4, tvSize_4_3)
        val cropImageView = requireView().findViewById<UCropView>(R.id.uCropView).cropImageView
        // Rotation is off for every size option; only scaling and moving change with the option.
        cropImageView.setRotateEnabled(false)

        requireView().findViewById<TextView>(R.id.tvSize_1_1).setOnClickListener {
            selectSizeOption(it)
            setCropMode(false)
            requireView().findViewById<UCropView>(R.id.uCropView).cropImageView.targetAspectRatio = 1f
        }
        requireView().findViewById<TextView>(R.id.tvSize_3_4).setOnClickListener {
            selectSizeOption(it)
            // 3 / 4f is float division and gives 0.75; written as 3 / 4 in Int it would give 0.
            requireView().findViewById<UCropView>(R.id.uCropView).cropImageView.targetAspectRatio = 3 / 4f
            setCropMode(false)
        }
        requireView().findViewById<TextView>(R.id.tvSize_4_3).setOnClickListener {
            selectSizeOption(it)
            // 4 / 3f gives about 1.333.
            requireView().findViewById<UCropView>(R.id.uCropView).cropImageView.targetAspectRatio = 4 / 3f
            setCropMode(false)
        }
        requireView().findViewById<TextView>(R.id.tvOriginalSize).setOnClickListener {
            selectSizeOption(it)
            requireView().findViewById<UCropView>(R.id.uCropView).run {
                // Refits the image to the crop bounds before setCropMode(true) locks scaling and
                // moving.
                cropImageView.resetImageToWrapCropBounds()
            }
            setCropMode(true)
        }

        when {
            // Uses the same bounds as isAspectRatioValid. For example, 900x600 selects 4:3,
            // 600x900 selects 3:4, and 800x800 or an exact 800x600 selects original. 1:1 is never
            // preselected.
            kaloImage.isGreaterThanMaxRatio() -> requireView().findViewById<TextView>(R.id.tvSize_4_3).performClick()
            kaloImage.isLessThanMinRatio() -> requireView().findViewById<TextView>(R.id.tvSize_3_4).performClick()
            else -> requireView().findViewById<TextView>(R.id.tvOriginalSize).performClick()
        }

        requireView().findViewById<ImageView>(R.id.ivImageCropClose).setOnClickListener {
            close()
        }
        requireView().findViewById<ImageView>(R.id.ivImageCropCheck).setOnClickListener {
            // The choice goes by which size view is selected, as set by selectSizeOption.
            when {
                // The original size is accepted only within the allowed aspect ratios
                requireView().findViewById<TextView>(R.id.tvOriginalSize).isSelected -> if (isAspectRatioValid()) {
                    close()
                }
                else -> {
                    requireView().findViewById<UCropView>(R.id.uCropView).run{
                        // Any cropping option saves a JPEG at quality 80 and returns its URI as
                        // "result_uri" with imageId as "image_id".
                        cropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 80, object : BitmapCropCallback {
                            override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
                                // The caller receives the cropped file's URI and the image id,
                                // which lets it match the result to its source image.
                                setResult(Activity.RESULT_OK, bundleOf("result_uri" to resultUri, "image_id" to this@ImageCropFragment.kaloImage?.imageId))
                                close()
                                requireView().findViewById<ProgressBar>(R.id.pbCropImage).visibility = View.GONE
                            }

                            // On failure the screen stays open so the user can retry or pick
                            // another option.
                            override fun onCropFailure(t: Throwable) {
                                this@ImageCropFragment.context?.run {
                                    Toast.makeText(this, R.string.crop_image_failed, Toast.LENGTH_SHORT).show()
                                }
                                Timber.e(t)
                                requireView().findViewById<ProgressBar>(R.id.pbCropImage).visibility = View.GONE
                            }
                        })
                    }
                }
            }
        }
    }
    // Keeping the original size disables scaling, moving and the crop overlay
    private fun setCropMode(cropModeKeep: Boolean) {
        // true locks the image as placed and hides the overlay; false restores scaling, moving and
        // the overlay for a fixed-ratio crop.
        if (cropModeKeep) {
            requireView().findViewById<UCropView>(R.id.uCropView).run {
                cropImageView.isScaleEnabled = false
                cropImageView.setIsMoveEnable(false)
                overlayView.visibility = View.INVISIBLE
            }
        } else {
            requireView().findViewById<UCropView>(R.id.uCropView).run {
                cropImageView.setIsMoveEnable(true)
                cropImageView.isScaleEnabled = true
                overlayView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Selects only the view whose id matches the clicked one and clears the other three, so
     * exactly one option is marked.
     */
    private fun selectSizeOption(sizeView: View) {
        sizeViews.forEach {
            it.isSelected = it.id == sizeView.id
        }
    }

    /**
     * Returns false without a toast when there is no image. Otherwise it names which bound was
     * broken, for example 600x900 (narrower than 3:4) or 900x600 (wider than 4:3).
     */
    private fun isAspectRatioValid(): Boolean {
        val kaloImage = this.kaloImage ?: return false
        return when {
            kaloImage.isLessThanMinRatio() -> {
                context?.run {
                    Toast.makeText(this, R.string.image_select_limit_aspact_ratio_3_4, Toast.LENGTH_SHORT).show()
                }
                false
            }
            kaloImage.isGreaterThanMaxRatio() -> {
                context?.run {
                    Toast.makeText(this, R.string.max_aspect_ratio_error, Toast.LENGTH_SHORT).show()
                }
                false
            }
            else -> true
        }
    }

    companion object {
        /**
         * The image travels under "kalo_image", the same key onCreate reads back.
         */
        fun newInstance(kaloImage: KaloImage): ImageCropFragment {
            return ImageCropFragment().apply {
                arguments = bundleOf("kalo_image" to kaloImage)
            }
        }

    }

}
