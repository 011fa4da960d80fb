/*
 * Concrete binding for the comment input layout: it looks up seven views, hands them to
 * CommentInputBinding and keeps a single dirty bit. It has no bindable variables or expressions,
 * so a rebind pass only clears that bit and never touches a view; what callers get from it is
 * typed access to the views.
 */
package video.social.comunidad.kalo.videodetail_module.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CommentInputLayoutBinding extends CommentInputBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0, the root layout, is found by
     * its binding tag instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(video.social.comunidad.kalo.videodetail_module.R.id.rvEmoji, 1);
        sViewsWithIds.put(video.social.comunidad.kalo.videodetail_module.R.id.tvCommentInputTagPeople, 2);
        sViewsWithIds.put(video.social.comunidad.kalo.videodetail_module.R.id.ivAudioComment, 3);
        sViewsWithIds.put(video.social.comunidad.kalo.videodetail_module.R.id.etInputComment, 4);
        sViewsWithIds.put(video.social.comunidad.kalo.videodetail_module.R.id.tvSendComment, 5);
        sViewsWithIds.put(video.social.comunidad.kalo.videodetail_module.R.id.pbPostComment, 6);
    }
    // 0x1: full rebind
    private long mDirtyFlags = -1L;

    public CommentInputLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 and the six id-mapped views at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommentInputLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (video.social.comunidad.kalo.videodetail.comment.audio.AudioRecordButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings run clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Stores nothing and reports true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is updated here.
            mDirtyFlags = 0;
        }
    }
}
