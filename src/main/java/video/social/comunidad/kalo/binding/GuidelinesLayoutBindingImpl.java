/*
 * Binds the guidelines layout: it maps the inflated views into typed fields, attaches one click
 * callback to the root layout, and passes each click to whichever listener is current at the
 * moment of the click. Pending work is kept as bits in mDirtyFlags and consumed under a lock by
 * executeBindings. Only the one-time setup bit causes any view work, so replacing the listener
 * later never touches the views.
 */
package video.social.comunidad.kalo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import video.social.comunidad.kalo.generated.callback.ClickListenerImpl;

public class GuidelinesLayoutBindingImpl extends GuidelinesLayoutBinding implements ClickListenerImpl.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots, which the private constructor casts back into typed
     * fields; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(video.social.comunidad.kalo.R.id.end_guideline, 1);
        sViewsWithIds.put(video.social.comunidad.kalo.R.id.start_guideline, 2);
        sViewsWithIds.put(video.social.comunidad.kalo.R.id.caption_text, 3);
        sViewsWithIds.put(video.social.comunidad.kalo.R.id.thumbnail_image, 4);
    }
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener mCallback3;

    private long mDirtyFlags = -1L;

    public GuidelinesLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GuidelinesLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Guideline) bindings[2]
                , (Guideline) bindings[1]
                , (ImageView) bindings[4]
                , (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListenerImpl(this, 1);
        // Marks the setup bit pending, so the first executeBindings attaches the root click
        // callback.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 105: guideline percent, 53: click listener
        if (105 == variableId) {
            setGuidelinePercent((Integer) variable);
        }
        else
        if (53 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGuidelinePercent(int GuidelinePercent) {
        // Not bound to any view.
    }
    public void setClickListener(View.OnClickListener ClickListener) {
        // Sets bit 0x2, which executeBindings does not act on. The new listener still takes effect
        // because handleClick reads mClickListener when the click happens.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        // sourceId is ignored since there is only one callback; with no listener set, the click
        // does nothing.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {

            clickListener.onClick(callbackArg_0);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step keeps any bits set during this pass
        // pending for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Set only by invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback3);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
