package video.social.comunidad.kalo.videodetail.comment.input;

import android.view.ViewGroup;

import com.airbnb.epoxy.o_2;
import com.airbnb.epoxy.p0;
import com.airbnb.epoxy.q0;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v;
import com.airbnb.epoxy.y;
import com.airbnb.epoxy.z0;

import kotlin.x;

import video.social.comunidad.kalo.retrofit.schema.CommentSticker;

/**
 * Model for one CommentStickerView built in code; equality covers the sticker by value but each
 * listener only by whether it is set.
 */
public class CommentStickerViewModel
    extends t_2<CommentStickerView>
    implements y<CommentStickerView>, CommentStickerModelBuilder
{
    private com.airbnb.epoxy.n0<CommentStickerViewModel, CommentStickerView> onBindListener;
    private com.airbnb.epoxy.r0<CommentStickerViewModel, CommentStickerView> onUnbindListener;
    private com.airbnb.epoxy.t0<CommentStickerViewModel, CommentStickerView> onVisibilityChangedListener;
    private com.airbnb.epoxy.s0<CommentStickerViewModel, CommentStickerView> onVisibilityStateChangedListener;
    private video.social.comunidad.kalo.retrofit.schema.CommentSticker sticker = null;
    private kotlin.e0.c.l_2<? super CommentSticker, x> stickerClickListener = null;
    private android.view.View.OnClickListener clickListener = null;
    private android.view.View.OnLongClickListener longClickListener = null;

    @Override
    public CommentStickerModelBuilder sticker(CommentSticker sticker) {
        setSticker(sticker);
        return this;
    }
    /**
     * Goes through setIdLong, which calls the superclass D1 directly, so this override does not
     * call itself.
     */
    @Override
    public t_2 D1(long id) {
        setIdLong(id);
        return this;
    }



    /**
     * Copies every property onto the view unconditionally; t1 falls back to this when there is no
     * previous model of this type.
     */
    @Override
    public void s1(CommentStickerView object) {
        super.s1(object);
        object.setOnLongClick(longClickListener);
        object.sticker = sticker;
        object.setOnItemClick(clickListener);
        object.onStickerClick = stickerClickListener;
    }

    @Override
    public void t1(CommentStickerView  object, t_2 previousModel) {
        // A previous model of another type gives nothing to diff against, so all properties are
        // applied.
        if (!(previousModel instanceof CommentStickerViewModel)) {
            s1(object);
            return;
        }

        CommentStickerViewModel that = (CommentStickerViewModel) previousModel;

        // The superclass s1 is called directly; calling this class's s1 would reapply every
        // property and make the checks below pointless.
        super.s1(object);
        // Listeners are compared only for being set or not, so replacing one non-null listener
        // with another does not reassign it here.
        if ((longClickListener == null) != (that.longClickListener == null)) {
            object.setOnLongClick(longClickListener);
        }
        // The sticker is compared with equals, so a new but equal instance is not reassigned.
        if (sticker == null ? that.sticker != null : !sticker.equals(that.sticker)) {
            object.sticker = sticker;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            object.setOnItemClick(clickListener);
        }
        if ((stickerClickListener == null) != (that.stickerClickListener == null)) {
            object.onStickerClick = stickerClickListener;
        }
    }


    /**
     * The typed listener is wrapped in z0 so it fits the plain View.OnClickListener field; null
     * clears it.
     */
    public CommentStickerViewModel setOnClick(p0<CommentStickerViewModel, CommentStickerView> clickListener) {
        J1();
        if (clickListener == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new z0<>(clickListener);
        }
        return this;
    }

    @Override
    public CommentStickerModelBuilder onClick(p0 clickListener) {
        return setOnClick(clickListener);
    }

    /**
     * Same as setOnClick, stored as a View.OnLongClickListener; null clears it.
     */
    public CommentStickerViewModel setOnLongClick(q0<CommentStickerViewModel, CommentStickerView> longClickListener) {
        J1();
        if (longClickListener == null) {
            this.longClickListener = null;
        } else {
            this.longClickListener = new z0<>(longClickListener);
        }
        return this;
    }
    /**
     * The view is always created in v1, so there is no layout resource and any call throws.
     */
    @Override
    protected int w1() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }
    @Override
    protected CommentStickerView v1(ViewGroup parent) {
        // Sized to wrap its content in both directions.
        CommentStickerView view = new CommentStickerView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
            return view;
    }

    /**
     * The bind listener runs before S1 checks for changes and before afterPropsSet, so anything it
     * alters is caught by that check.
     */
    @Override
    public void u(CommentStickerView view, int position) {
        com.airbnb.epoxy.n0<CommentStickerViewModel, CommentStickerView> listener = onBindListener;
        if (listener != null) {
            listener.a(this, view, position);
        }
        S1("The model was changed during the bind call.", position);
        view.afterPropsSet();
    }

    @Override
    public void k1(v holder, CommentStickerView object, int position) {
        S1("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * All three click handlers are cleared after the unbind listener runs, so a reused view keeps
     * none from this model; the sticker field is left as is.
     */
    @Override
    public void R1(CommentStickerView object) {
        super.R1(object);
        com.airbnb.epoxy.r0<CommentStickerViewModel, CommentStickerView> listener = onUnbindListener;
        if (listener != null) {
            listener.a(this, object);
        }

        object.onStickerClick = null;
        object.setOnItemClick(null);
        object.setOnLongClick(null);
    }



    public CommentStickerViewModel setIdLong(long id) {
        super.D1(id);
        return this;
    }

    public CommentStickerViewModel setIdText(CharSequence id) {
        super.E1(id);
        return this;
    }

    @Override public CommentStickerModelBuilder id(CharSequence id) {
        return setIdText(id);
    }

    /**
     * The registered listener, if any, sees the values before the superclass does.
     */
    @Override
    public void M1(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CommentStickerView view) {
        com.airbnb.epoxy.s0<CommentStickerViewModel, CommentStickerView> listener = onVisibilityStateChangedListener;
        if(listener != null) {
            listener.a(this, view,
                    percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.M1(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void N1(int visibilityState, CommentStickerView view) {
        com.airbnb.epoxy.t0<CommentStickerViewModel, CommentStickerView> listener = onVisibilityChangedListener;
        if(listener != null) {
            listener.a(this, view, visibilityState);
        }
        super.N1(visibilityState, view);
    }

    @Override
    protected int A1() {
        return 0;
    }

    @Override
    public CommentStickerModelBuilder onLongClick(q0 longClickListener) {
        return setOnLongClick(longClickListener);
    }

    public video.social.comunidad.kalo.retrofit.schema.CommentSticker getSticker() {
        return sticker;
    }



    public CommentStickerViewModel setSticker(video.social.comunidad.kalo.retrofit.schema.CommentSticker sticker) {
        J1();
        this.sticker = sticker;
        return this;
    }


    /**
     * Two models that differ only in which listener instances they hold compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CommentStickerViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CommentStickerViewModel that = (CommentStickerViewModel) o;
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if (sticker == null ? that.sticker != null : !sticker.equals(that.sticker)) {
            return false;
        }
        if ((stickerClickListener == null) != (that.stickerClickListener == null)) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        if ((longClickListener == null) != (that.longClickListener == null)) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals: each listener adds 1 or 0, the sticker its own hash, so equal models hash
     * alike.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (sticker != null ? sticker.hashCode() : 0);
        result = 31 * result + (stickerClickListener != null ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (longClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CommentStickerViewModel_{" +
                "sticker_CommentSticker=" + sticker +
                ", onItemClick_OnClickListener=" + clickListener +
                ", onLongClick_OnLongClickListener=" + longClickListener +
                "}" + super.toString();
    }

    @Override
    public void q1(o_2 holder) {
        super.q1(holder);
        r1(holder);
    }

}
