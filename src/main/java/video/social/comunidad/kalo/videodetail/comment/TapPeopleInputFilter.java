package video.social.comunidad.kalo.videodetail.comment;

import android.text.InputFilter;
import android.text.Spanned;

import util.log.Logger;

public class TapPeopleInputFilter implements InputFilter {
    private TapPeopleInputEditText editText;

    public TapPeopleInputFilter(TapPeopleInputEditText editText) {
        this.editText = editText;
    }

    /**
     * Keeps the insertion unchanged only while the bound TapPeopleInputEditText accepts input.
     * Returning an empty string leaves dest as it was, so the typed or pasted text is dropped.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        Logger.tag("Filter insert : ")
                .log(source + "," + start + "," + end + "," + dest + "," + dstart + "," + dend);

        // The insertion is kept only while the edit text accepts input; otherwise it is dropped.
        if (editText.canInsertText(false))
            return source;
        return "";
    }
}
