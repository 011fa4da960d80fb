/*
 * Binds two strings to a title view and a subtitle view. The setters, reached through setVariable
 * under the ids views and time, store the string, set a dirty bit and schedule a rebind;
 * executeBindings then rewrites only the text views whose own bit, or the full-rebind bit, is set.
 */
package video.social.comunidad.kalo.videodetail_module.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TitleSubtitleBinding extends TextPairBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // 0x1: title, 0x2: subtitle, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public TitleSubtitleBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots found by binding tag: root at 0, title at 1, subtitle at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches both masks in executeBindings, so both texts are written on
                // the first pass.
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
        // The id named views sets the title and the id named time sets the subtitle; other ids
        // return false.
        if (video.social.comunidad.kalo.videodetail_module.BindingVariables.views == variableId) {
            setTitle((java.lang.String) variable);
        } else if (video.social.comunidad.kalo.videodetail_module.BindingVariables.time == variableId) {
            setSubtitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubtitle(java.lang.String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            // Bit 0x2 matches mask 0x6 only, so the title view is left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(video.social.comunidad.kalo.videodetail_module.BindingVariables.time);
        super.requestRebind();
    }
    public void setTitle(java.lang.String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(video.social.comunidad.kalo.videodetail_module.BindingVariables.views);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock so a setter call made during the pass marks the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;

        // 0x6 is subtitle 0x2 or full 0x4; for example, after only setSubtitle the flags are 0x2,
        // so 0x2 & 0x6 is nonzero here while 0x2 & 0x5 is zero below.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
