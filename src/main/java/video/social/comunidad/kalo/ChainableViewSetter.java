/*
 * Declares setters for a click listener, an icon resource and text, each returning the setter so
 * calls can chain.
 */
package video.social.comunidad.kalo;

import android.view.View;

public interface ChainableViewSetter {
    ChainableViewSetter setClickListener(View.OnClickListener listener);
    ChainableViewSetter setIconRes(int res);
    ChainableViewSetter setText(CharSequence text);
}
