/*
 * Drives a persisted rating prompt whose state is one SatisfactionDialogData stored as JSON in
 * AppPreferences; each method reads it, changes a flag or counter and writes it back. checkAndShow
 * counts calls and opens the ask step every fourth time. onGoLater and resetShown retire the
 * prompt, setGoNow and isCompleted track a pending thank-you, and resetDialogState begins a new
 * counting period. showDialog replaces any RatingDialog it opened before.
 */
package video.social.comunidad.kalo.common.dialog

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

import android.content.Context
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.common.helper.AppPreferences
import video.social.comunidad.kalo.common.helper.JsonConverter

object SatisfactionDialogManager {
    /**
     * The RatingDialog last opened by showDialog, or null once that one is dismissed.
     */
    private var dialog: RatingDialog? = null

    /**
     * Counts calls only while needShowDialog and showDialogNowSession are both set. Example: a
     * stored clickLikeNum of 3 becomes 4, the ask step (type 0) opens and 0 is saved.
     */
    fun checkAndShow(context: Context) {
        val dataJson=AppPreferences.getSatisfactionDialogController()
        var dialogData: SatisfactionDialogData? =SatisfactionDialogData()
        val nameHistories=AppPreferences.getAppVersionNameHistory()
        dataJson?.let {
            dialogData=JsonConverter.fromJson(it,SatisfactionDialogData::class.java)
        }
        dialogData?.let {
            if(it.needShowDialog&&it.showDialogNowSession){
                // Not counted on the first day while at most one app version is known
                if ((nameHistories.isEmpty()||nameHistories.size==1)&&LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))==it.firstDay) {
                    // Returns before saving, so calls on that day leave the stored count
                    // unchanged; firstDay is matched as a yyyy-MM-dd string, the pattern
                    // resetDialogState writes.
                    return
                }
                if (++it.clickLikeNum>=4){
                    showDialog(context,0)
                    it.clickLikeNum=0
                }
                var dialogJson= ""
                try {
                    // A serialization failure is only logged; the preference is still written.
                    dialogJson = KaloApplication.getApp().appComponent().jsonMapper().adapter(SatisfactionDialogData::class.java).toJson(dialogData)
                } catch (e: Exception) {
                    Timber.e(e)
                }
                AppPreferences.setSatisfactionDialogController(dialogJson)
            }else{
                return
            }
        }
    }

    /**
     * Reports needShowThankDialog, set by the store step and cleared when the rating thank-you is
     * built; false if fromJson yields null.
     */
    fun isCompleted():Boolean{
        val dataJson=AppPreferences.getSatisfactionDialogController()
        var dialogData: SatisfactionDialogData? =SatisfactionDialogData()
        dataJson?.let {
            dialogData=JsonConverter.fromJson(it,SatisfactionDialogData::class.java)
        }
        dialogData?.let {
            return it.needShowThankDialog
        }
        return false
    }


    /**
     * With nothing stored, it creates default data stamped with today as firstDay. Otherwise it
     * zeroes clickLikeNum and reopens showDialogNowSession, which onGoLater closes; needShowDialog
     * and refuseNum are kept.
     */
    fun resetDialogState(){
        val dataJson=AppPreferences.getSatisfactionDialogController()
        var dialogData: SatisfactionDialogData? =SatisfactionDialogData()
        if (dataJson.isNullOrEmpty()){
            if (dialogData?.firstDay.isNullOrEmpty()){
                dialogData?.firstDay=LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            }
        }else{
            dialogData=JsonConverter.fromJson(dataJson,SatisfactionDialogData::class.java)
            dialogData?.let {
                it.clickLikeNum=0
            }
            dialogData?.let {
                it.showDialogNowSession=true
            }
        }
        AppPreferences.setSatisfactionDialogController(JsonConverter.toJson(dialogData,SatisfactionDialogData::class.java))
    }

    /**
     * Counts a postponement only while the prompt is active this session, then closes it for the
     * session. Example: refuseNum 0 becomes 1 and is saved; a later postponement makes 2 and
     * resetShown retires the prompt.
     */
    fun onGoLater(context: Context){
        val dataJson=AppPreferences.getSatisfactionDialogController()
        var dialogData: SatisfactionDialogData? =SatisfactionDialogData()
        dataJson?.let {
            dialogData=JsonConverter.fromJson(it,SatisfactionDialogData::class.java)
        }
        dialogData?.let {
            if (it.needShowDialog&&it.showDialogNowSession){
                var refuseNum=it.refuseNum
                refuseNum++
                it.refuseNum=refuseNum
                it.showDialogNowSession=false
            } else {
                return
            }
        }
        dialogData?.let {
            it.showDialogNowSession=false
            // In this branch the new refuseNum is not written; resetShown reloads the stored data
            // and only clears needShowDialog.
            if(it.refuseNum>=2){
                resetShown()
            }else{
                var dialogJson=""
                try {
                    dialogJson = KaloApplication.getApp().appComponent().jsonMapper().adapter(SatisfactionDialogData::class.java).toJson(dialogData)
                } catch (e: Exception) {
                    Timber.e(e)
                }
                AppPreferences.setSatisfactionDialogController(dialogJson)
            }
        }
    }
    /**
     * Stores whether a thank-you is still owed after the store visit; isCompleted reads it back.
     */
    fun setGoNow(goNow:Boolean){
        val dataJson=AppPreferences.getSatisfactionDialogController()
        var dialogData: SatisfactionDialogData? =SatisfactionDialogData()
        dataJson?.let {
            dialogData=JsonConverter.fromJson(it,SatisfactionDialogData::class.java)
        }
        dialogData?.let {
            it.needShowThankDialog=goNow
            var dialogJson=""
            try {
                dialogJson = KaloApplication.getApp().appComponent().jsonMapper().adapter(SatisfactionDialogData::class.java).toJson(dialogData)
            } catch (e: Exception) {
                Timber.e(e)
            }
            AppPreferences.setSatisfactionDialogController(dialogJson)
        }
    }

    /**
     * Any failure while creating or showing is printed and swallowed.
     */
    fun showDialog(context: Context, type: Int) {
        try {
            if (dialog != null && dialog?.isShowing!!) {
                dialog?.dismiss()
            }
            val newDialog = RatingDialog(context, type)
            // Identity check: an earlier dialog's dismiss callback can run after dialog already
            // points at its replacement, and must not clear it.
            newDialog.setOnDismissListener { if (dialog === newDialog) dialog = null }
            dialog = newDialog
            newDialog.show()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Retires the prompt: with needShowDialog false, checkAndShow and onGoLater do nothing.
     */
    fun resetShown() {
        val dataJson=AppPreferences.getSatisfactionDialogController()
        var dialogData: SatisfactionDialogData? =SatisfactionDialogData()
        dataJson?.let {
            dialogData=JsonConverter.fromJson(it,SatisfactionDialogData::class.java)
        }
        dialogData?.let {
            it.needShowDialog=false
            var dialogJson=""
            try {
                dialogJson = KaloApplication.getApp().appComponent().jsonMapper().adapter(SatisfactionDialogData::class.java).toJson(dialogData)
            } catch (e: Exception) {
                Timber.e(e)
            }
            AppPreferences.setSatisfactionDialogController(dialogJson)
        }
    }
}
