/*
 * Shows one step of an in-app rating flow, choosing its image, text and visible controls from
 * dialogType: 0 asks for a star rating, 1 offers the store page, and 2 and 3 thank the user, with
 * 3 closing itself after three seconds. onCreate inflates the layout, bindViews sets up the step,
 * then setListeners wires the buttons. Each button reports to SatisfactionDialogManager, which
 * persists the flow state and opens the next step through showDialog.
 */
package video.social.comunidad.kalo.common.dialog

import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.helper.LanguageUtils

class RatingDialog(context: Context, private val dialogType: Int) : Dialog(context) {
    /**
     * Only a rating exactly equal to this leads to the store step; anything lower leads to the
     * feedback thank-you.
     */
    private val MAX_RATING = 5.0f
    /**
     * Added before truncation so the user's choice rounds half up to a whole star.
     */
    private val STEP = 0.5f

    private lateinit var dialogDescribe: TextView
    private lateinit var dialogImage: ImageView
    private lateinit var closeButton: ImageView
    private lateinit var background: View
    private lateinit var ratingBar: RatingBar
    private lateinit var btnSubmit: TextView
    private lateinit var btnGoNow: TextView
    private lateinit var btnGoLater: TextView
    private lateinit var describeMargin: View
    private val disposables = CompositeDisposable()
    private val repository = KaloApplication.getApp().serviceApi()

    /**
     * Must run after bindViews, because every listener here reads lateinit views that bindViews
     * assigns.
     */
    private fun setListeners() {
        // Closing by the X or the backdrop counts as declining: resetShown clears needShowDialog,
        // so checkAndShow stops prompting.
        closeButton.setOnClickListener {
            SatisfactionDialogManager.resetShown()
            dismiss()
        }
        background.setOnClickListener {
            SatisfactionDialogManager.resetShown()
            dismiss()
        }
        btnSubmit.setOnClickListener {
            EventTracker.instance.trackEvent(context, TrackEvent.gp_like_submit, null)
            // The exact comparison holds because the change listener keeps user ratings whole. 5.0
            // opens type 1; anything else retires the prompt and opens type 3. showDialog first
            // dismisses the dialog the manager holds, which is this one when it was opened there.
            if (ratingBar.rating == MAX_RATING) {
                SatisfactionDialogManager.showDialog(context, 1)
            } else {
                SatisfactionDialogManager.resetShown()
                SatisfactionDialogManager.showDialog(context, 3)
            }
            // Sent after the next step is already showing, so the UI does not wait for it; toInt
            // is exact because ratings are whole stars.
            disposables.add(repository.submitRating(KaloApplication.getApp().appComponent().userRepository().userId(), ratingBar.rating.toInt())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SubmitResultConsumer, SubmitErrorConsumer)
            )
        }
        // Visiting the store retires the prompt and sets needShowThankDialog, so isCompleted
        // returns true afterwards.
        btnGoNow.setOnClickListener {
            EventTracker.instance.trackEvent(context, TrackEvent.gp_go_now, null)
            LanguageUtils.openGooglePlay(context)
            SatisfactionDialogManager.resetShown()
            SatisfactionDialogManager.setGoNow(true)
            dismiss()
        }
        // Postponing lets onGoLater count a refusal; the second refusal retires the prompt.
        btnGoLater.setOnClickListener {
            EventTracker.instance.trackEvent(context, TrackEvent.gp_go_later, null)
            SatisfactionDialogManager.onGoLater(context)
            dismiss()
        }
        ratingBar.onRatingBarChangeListener = object : RatingBar.OnRatingBarChangeListener {
            override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
                // Only touches are rounded; the programmatic set below reports fromUser false, so
                // it does not re-enter this branch.
                if (fromUser) {
                    // Rounds the user's choice to whole stars
                    var score = rating + STEP
                    // Example: 3.5 + 0.5 = 4.0 gives 4 stars; 3.0 + 0.5 = 3.5 truncates to 3.
                    ratingBar?.rating = score.toInt().toFloat()
                }
            }
        }
    }

    /**
     * After the lookups, only the controls for the current dialogType are made visible; an
     * unmatched type leaves the layout as inflated.
     */
    private fun bindViews() {
        dialogDescribe = findViewById(R.id.describe)
        dialogImage = findViewById(R.id.image)
        closeButton = findViewById(R.id.close)
        background = findViewById(R.id.background)
        btnSubmit = findViewById(R.id.button_submit)
        btnGoNow = findViewById(R.id.button_to_now)
        btnGoLater = findViewById(R.id.button_to_later)
        ratingBar = findViewById(R.id.rating_bar)
        describeMargin = findViewById(R.id.describe_margin_bottom)

        when (dialogType) {
            0 -> {
                dialogImage.setImageDrawable(context.resources.getDrawable(R.drawable.rating_prompt_ask))
                dialogDescribe.text = context.resources.getString(R.string.rating_prompt_ask)
                ratingBar.visibility = View.VISIBLE
                btnSubmit.visibility = View.VISIBLE
            }
            1 -> {
                dialogImage.setImageDrawable(context.resources.getDrawable(R.drawable.rating_prompt_go_play))
                dialogDescribe.text = context.resources.getString(R.string.rating_prompt_go_play)
                btnGoNow.visibility = View.VISIBLE
                btnGoLater.visibility = View.VISIBLE
            }
            2 -> {
                // Building the rating thank-you clears needShowThankDialog, so isCompleted returns
                // false from here on.
                SatisfactionDialogManager.setGoNow(false)
                dialogImage.setImageDrawable(context.resources.getDrawable(R.drawable.rating_prompt_thanks))
                dialogDescribe.text = context.resources.getString(R.string.rating_prompt_thanks_rating)
                describeMargin.visibility = View.VISIBLE
            }
            3 -> {
                dialogImage.setImageDrawable(context.resources.getDrawable(R.drawable.rating_prompt_thanks))
                dialogDescribe.text = context.resources.getString(R.string.rating_prompt_thanks_feedback)
                describeMargin.visibility = View.VISIBLE
                // Closes the dialog after three seconds
                Observable.just(3L)
                    .delay(3L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Consumer<Long> {
                        // Runs on the main thread after the delay; any error from dismiss is
                        // printed, not thrown.
                        override fun accept(s: Long) {
                            try {
                                dismiss()
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                    })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before bindViews, whose findViewById calls search it.
        setContentView(R.layout.dialog_rating)
        setCanceledOnTouchOutside(true)
        // A transparent, full-screen window lets the layout's own background view cover the screen
        // and take the taps that close the dialog.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        bindViews()
        setListeners()
    }
}
