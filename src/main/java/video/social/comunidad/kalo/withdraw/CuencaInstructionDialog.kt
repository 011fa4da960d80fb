package video.social.comunidad.kalo.withdraw

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import video.social.comunidad.kalo.R

/**
 * Explains where a Cuenca user finds the CLABE that the withdraw form asks for.
 */
class CuencaInstructionDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_cuenca_instruction)
        findViewById<android.view.View>(R.id.cuenca_instruction_ok).setOnClickListener { dismiss() }
    }
}
