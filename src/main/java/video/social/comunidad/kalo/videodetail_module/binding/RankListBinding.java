/*
 * Binds a top-three ranking widget and a title text view to a list of rank items, a click listener
 * and a title string, whose fields come from RanksBinding. Each setter stores its value, sets one
 * dirty bit, notifies observers and schedules a rebind; executeBindings reads the bits once under
 * the lock and pushes the ranks through KaloTop123ViewNew.bindRanks and the title through setText.
 * Taps on the widget go through one callback fixed at the full rebind, which calls whatever
 * listener is stored when the tap happens.
 */
package video.social.comunidad.kalo.videodetail_module.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RankListBinding extends RanksBinding implements video.social.comunidad.kalo.videodetail_module.binding.callback.BindingClickListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener mCallback1;
    // 0x1: ranks, 0x2: click listener, 0x4: title, 0x8: full rebind
    private long mDirtyFlags = -1L;

    public RankListBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots found by binding tag, as no ids are mapped: root at 0, title view at 1,
        // ranking widget at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RankListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (video.social.comunidad.kalo.videodetail.widget.KaloTop123ViewNew) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.top123View.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        mCallback1 = new video.social.comunidad.kalo.videodetail_module.binding.callback.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies every mask in executeBindings, so earlier bits need not be
                // kept.
                mDirtyFlags = 0x8L;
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
        if (video.social.comunidad.kalo.videodetail_module.BindingVariables.topRanksItem == variableId) {
            setRanks((java.util.List<video.social.comunidad.kalo.retrofit.schema.RanksItem>) variable);
        } else if (video.social.comunidad.kalo.videodetail_module.BindingVariables.onClickTop123 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (video.social.comunidad.kalo.videodetail_module.BindingVariables.sendGiftPeoplesCountText == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener clickListener) {
        // Stored as clickHandler, the field handleClick reads; bit 0x2 is in no mask, so no view
        // is rebound for it.
        this.clickHandler = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(video.social.comunidad.kalo.videodetail_module.BindingVariables.onClickTop123);
        super.requestRebind();
    }
    public void setTitle(java.lang.String title) {
        this.title = title;
        synchronized(this) {
            // Bit 0x4 matches mask 0xc, so only the title text is reset.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(video.social.comunidad.kalo.videodetail_module.BindingVariables.sendGiftPeoplesCountText);
        super.requestRebind();
    }
    public void setRanks(java.util.List<video.social.comunidad.kalo.retrofit.schema.RanksItem> ranks) {
        this.ranks = ranks;
        synchronized(this) {
            // Bit 0x1 matches mask 0x9, so only bindRanks runs on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(video.social.comunidad.kalo.videodetail_module.BindingVariables.topRanksItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

        @Override
        public final void handleClick(int sourceId , android.view.View callbackArg_0) {
            boolean clickHandlerJavaLangObjectNull = false;
            // Read into a local once so the check and the call see the same listener; with none
            // set, the tap is ignored.
            android.view.View.OnClickListener clickHandler = this.clickHandler;

            clickHandlerJavaLangObjectNull = (clickHandler) != (null);
            if (clickHandlerJavaLangObjectNull) {

                clickHandler.onClick(callbackArg_0);
            }
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapped under the lock so bits set by a setter during this pass survive for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<video.social.comunidad.kalo.retrofit.schema.RanksItem> ranks = this.ranks;
        java.lang.String title = this.title;

        if ((dirtyFlags & 0x8L) != 0) {
            this.top123View.setOnClickListener(mCallback1);
        }
        // 0x9 is ranks 0x1 or full 0x8; for example, setRanks then setTitle leave 0x5, which
        // matches this mask and 0xc but not 0x8, so the click listener is not reinstalled.
        if ((dirtyFlags & 0x9L) != 0) {
            video.social.comunidad.kalo.videodetail.widget.KaloTop123ViewNew.bindRanks(this.top123View, ranks);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, title);
        }
    }
}
