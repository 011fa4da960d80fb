/*
 * Epoxy model that creates a CommentStickerView in code and pushes a sticker and click callbacks
 * onto it when bound. Every setter calls onMutation before it stores a value. handlePreBind and
 * handlePostBind check that the model has not changed since it was added to a controller. When a
 * view is rebound from a previous model of this type, only the differing properties are written
 * again. unbind removes the callbacks so a recycled view does not keep them. equals and hashCode
 * compare the sticker by value but each listener only by whether it is set.
 */
package video.social.comunidad.kalo.videodetail.comment.input;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import kotlin.Unit;

import video.social.comunidad.kalo.retrofit.schema.CommentSticker;

public class CommentStickerViewModel
    extends EpoxyModel<CommentStickerView>
    implements GeneratedModel<CommentStickerView>, CommentStickerModelBuilder
{
    /**
     * Optional Epoxy lifecycle listeners, read by handlePostBind, unbind, onVisibilityChanged and
     * onVisibilityStateChanged. Each is skipped while null.
     */
    private com.airbnb.epoxy.OnModelBoundListener<CommentStickerViewModel, CommentStickerView> onBindListener;
    private com.airbnb.epoxy.OnModelUnboundListener<CommentStickerViewModel, CommentStickerView> onUnbindListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<CommentStickerViewModel, CommentStickerView> onVisibilityChangedListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener<CommentStickerViewModel, CommentStickerView> onVisibilityStateChangedListener;
    private video.social.comunidad.kalo.retrofit.schema.CommentSticker sticker = null;
    /**
     * Called with a sticker. bind hands it to the view as onStickerClick, and unbind clears it.
     */
    private kotlin.jvm.functions.Function1<? super CommentSticker, Unit> stickerClickListener = null;
    /**
     * Android listeners that wrap the Epoxy click listeners so the view can use them directly.
     * Null means no listener.
     */
    private android.view.View.OnClickListener clickListener = null;
    private android.view.View.OnLongClickListener longClickListener = null;

    @Override
    public CommentStickerModelBuilder sticker(CommentSticker sticker) {
        setSticker(sticker);
        return this;
    }
    @Override
    public EpoxyModel id(long id) {
        setIdLong(id);
        return this;
    }



    /**
     * Full bind: writes every property to the view, nulls included, so a view last used by another
     * model is fully overwritten.
     */
    @Override
    public void bind(CommentStickerView object) {
        super.bind(object);
        object.setOnLongClick(longClickListener);
        object.sticker = sticker;
        object.setOnItemClick(clickListener);
        object.onStickerClick = stickerClickListener;
    }

    /**
     * Diff bind, used when Epoxy rebinds a view that last showed previousModel. It falls back to
     * the full bind when that model is of another type.
     */
    @Override
    public void bind(CommentStickerView  object, EpoxyModel previousModel) {
        if (!(previousModel instanceof CommentStickerViewModel)) {
            bind(object);
            return;
        }

        CommentStickerViewModel that = (CommentStickerViewModel) previousModel;

        super.bind(object);
        // Only a change between null and non-null is written to the view. Two different non-null
        // listeners count as the same here, just as in equals.
        if ((longClickListener == null) != (that.longClickListener == null)) {
            object.setOnLongClick(longClickListener);
        }
        // The sticker is compared with equals, so a new sticker object equal to the previous one
        // does not trigger the assignment.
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
     * onMutation runs first so the debug checks can catch a change made after the model was added.
     * A non-null Epoxy listener is wrapped into a View.OnClickListener, and null clears it.
     */
    public CommentStickerViewModel setOnClick(OnModelClickListener<CommentStickerViewModel, CommentStickerView> clickListener) {
        onMutation();
        if (clickListener == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }

    @Override
    public CommentStickerModelBuilder onClick(OnModelClickListener clickListener) {
        return setOnClick(clickListener);
    }

    /**
     * Same pattern as setOnClick, for long clicks.
     */
    public CommentStickerViewModel setOnLongClick(OnModelLongClickListener<CommentStickerViewModel, CommentStickerView> longClickListener) {
        onMutation();
        if (longClickListener == null) {
            this.longClickListener = null;
        } else {
            this.longClickListener = new WrappedEpoxyModelClickListener<>(longClickListener);
        }
        return this;
    }
    /**
     * The view comes from buildView, so there is no layout resource to return.
     */
    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }
    @Override
    public CommentStickerView buildView(ViewGroup parent) {
        // Built with the parent's context, wrap_content in both directions.
        CommentStickerView view = new CommentStickerView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
            return view;
    }

    /**
     * Order: the bound listener, then the mutation check, then afterPropsSet on the view once
     * every property has been assigned.
     */
    @Override
    public void handlePostBind(CommentStickerView view, int position) {
        com.airbnb.epoxy.OnModelBoundListener<CommentStickerViewModel, CommentStickerView> listener = onBindListener;
        if (listener != null) {
            listener.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        view.afterPropsSet();
    }

    /**
     * Catches a change made between addTo and binding, before any property reaches the view.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, CommentStickerView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(CommentStickerView object) {
        super.unbind(object);
        com.airbnb.epoxy.OnModelUnboundListener<CommentStickerViewModel, CommentStickerView> listener = onUnbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }

        // Callbacks are cleared so a recycled view cannot invoke this model's listeners. The
        // sticker field on the view is left as it is.
        object.onStickerClick = null;
        object.setOnItemClick(null);
        object.setOnLongClick(null);
    }



    /**
     * setIdLong and setIdText back the builder's id overloads and return this model for chaining.
     */
    public CommentStickerViewModel setIdLong(long id) {
        super.id(id);
        return this;
    }

    public CommentStickerViewModel setIdText(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override public CommentStickerViewModel id(CharSequence id) {
        return setIdText(id);
    }

    /**
     * Forwards to the listener stored in onVisibilityStateChangedListener, then to the base
     * handling.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CommentStickerView view) {
        com.airbnb.epoxy.OnModelVisibilityChangedListener<CommentStickerViewModel, CommentStickerView> listener = onVisibilityStateChangedListener;
        if(listener != null) {
            listener.onVisibilityChanged(this, view,
                    percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    /**
     * Forwards to the listener stored in onVisibilityChangedListener, then to the base handling.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, CommentStickerView view) {
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener<CommentStickerViewModel, CommentStickerView> listener = onVisibilityChangedListener;
        if(listener != null) {
            listener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * By default EpoxyModel derives the view type from the layout, which would reach
     * getDefaultLayout. A fixed 0 avoids that.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public CommentStickerModelBuilder onLongClick(OnModelLongClickListener longClickListener) {
        return setOnLongClick(longClickListener);
    }

    public video.social.comunidad.kalo.retrofit.schema.CommentSticker getSticker() {
        return sticker;
    }



    public CommentStickerViewModel setSticker(video.social.comunidad.kalo.retrofit.schema.CommentSticker sticker) {
        onMutation();
        this.sticker = sticker;
        return this;
    }


    /**
     * Epoxy diffing relies on this: two models with the same id and equal stickers compare equal
     * even when their non-null listeners differ.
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
     * Mirrors equals: each listener adds only 1 or 0, and the sticker adds its own hash.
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

    /**
     * addWithDebugValidation sets the baseline that later validateStateHasNotChangedSinceAdded
     * calls compare against.
     */
    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        addWithDebugValidation(holder);
    }

}
