/*
 * Binds the hashtag page's cover image and subtitle to the FeaturedEvents value in the hashtag
 * view model's event LiveData. setHashtag marks bit 0x2 and requests a rebind. executeBindings
 * then reads the LiveData, registers it as observed source 0, and binds its current value. A later
 * change to that LiveData reaches onFieldChange, which marks bit 0x1 so the next rebind reads the
 * value again. The other views are only exposed to callers.
 */
package video.social.comunidad.kalo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import video.social.comunidad.kalo.hashtags.HashtagVideosViewModel;
import video.social.comunidad.kalo.hashtags.HashtagViewModel;
import video.social.comunidad.kalo.retrofit.schema.FeaturedEvents;

public class HashtagPageBindingImpl extends HashtagPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks the event LiveData, 0x2 the hashtag and 0x8 a full rebind. Every bit is set
     * until the constructor's invalidateAll leaves only 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no bound expression get fixed slots 3 to 12 by id. The id for refreshLayout
        // comes from the uikit library's R class, not the app's.
        sViewsWithIds.put(com.netease.uikit.R.id.refreshLayout, 3);
        sViewsWithIds.put(video.social.comunidad.kalo.R.id.recyclerView, 4);
        sViewsWithIds.put(video.social.comunidad.kalo.R.id.shareButton, 5);
        sViewsWithIds.put(video.social.comunidad.kalo.R.id.rightPanel, 6);
        sViewsWithIds.put(video.social.comunidad.kalo.R.id.toolbar, 7);
        sViewsWithIds.put(video.social.comunidad.kalo.R.id.leftPanel, 8);
        sViewsWithIds.put(video.social.comunidad.kalo.R.id.footerContainer, 9);
        sViewsWithIds.put(video.social.comunidad.kalo.R.id.backButton, 10);
        sViewsWithIds.put(video.social.comunidad.kalo.R.id.titleView, 11);
        sViewsWithIds.put(video.social.comunidad.kalo.R.id.headerContainer, 12);
    }

    public HashtagPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 view slots, indexes 0 to 12. Slots 0 to 2 are the root, cover image and subtitle,
        // which have bound expressions or are the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HashtagPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves exactly one observed source, the event LiveData
        // registered at index 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        // Throws at construction if no binding component was supplied, because executeBindings
        // loads the cover image through it.
        this.ensureBindingComponentIsNotNull(video.social.comunidad.kalo.tutorial.ViewBinder.class);
        this.coverImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 106 and 50 are the ids the setters use. A page state is accepted and reported as set,
        // but setPageState stores nothing.
        if (106 == variableId) {
            setPageState((HashtagVideosViewModel) variable);
        }
        else if (50 == variableId) {
            setHashtag((HashtagViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // the page state is accepted but not bound to any view
    @Override
    public void setPageState(HashtagVideosViewModel pageState) {
    }
    @Override
    public void setHashtag(HashtagViewModel Hashtag) {
        this.mHashtag = Hashtag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Only a BR._all notification marks the LiveData bit and returns true, which tells the base
     * class to schedule a rebind. Any other field id returns false.
     */
    private boolean onEventChanged(androidx.lifecycle.MutableLiveData<FeaturedEvents> Event, int fieldId) {
        switch (fieldId) {
            case video.social.comunidad.kalo.BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed source, matching the registration index used in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onEventChanged((androidx.lifecycle.MutableLiveData<FeaturedEvents>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<FeaturedEvents> eventLiveDataEvent = null;
        video.social.comunidad.kalo.retrofit.schema.FeaturedEvents androidxLifecycleLiveDataGetValueHashtagEventLiveDataEvent = null;
        java.lang.String androidxLifecycleLiveDataGetValueHashtagEventLiveDataEventHashTag = null;
        java.lang.String androidxLifecycleLiveDataGetValueHashtagEventLiveDataEventHashTagJavaLangString = null;
        java.lang.String androidxLifecycleLiveDataGetValueHashtagEventLiveDataEventBackground = null;
        HashtagViewModel hashtag = mHashtag;

        // Mask 0xb matches the LiveData (0x1), hashtag (0x2) or full rebind (0x8) bit, so any of
        // them recomputes both the cover and the subtitle.
        if ((dirtyFlags & 0xbL) != 0) {

                    if (hashtag != null) {
                        // read hashtag.eventLiveData
                        eventLiveDataEvent = hashtag.getEventLiveData();
                    }
                // Runs even when the LiveData is null, so the registration at index 0 always
                // follows the current hashtag's LiveData and stops observing an old one.
                updateLiveDataRegistration(0, eventLiveDataEvent);


                if (eventLiveDataEvent != null) {
                    // read hashtag.eventLiveData.getValue()
                    androidxLifecycleLiveDataGetValueHashtagEventLiveDataEvent = eventLiveDataEvent.getValue();
                }


                // Until the LiveData holds a value, both the hash tag and the background stay
                // null.
                if (androidxLifecycleLiveDataGetValueHashtagEventLiveDataEvent != null) {
                    // read hashtag.eventLiveData.getValue().hashTag
                    androidxLifecycleLiveDataGetValueHashtagEventLiveDataEventHashTag = androidxLifecycleLiveDataGetValueHashtagEventLiveDataEvent.getHashTag();
                    // read hashtag.eventLiveData.getValue().background
                    androidxLifecycleLiveDataGetValueHashtagEventLiveDataEventBackground = androidxLifecycleLiveDataGetValueHashtagEventLiveDataEvent.getBackground();
                }


                // read ("#") + (hashtag.eventLiveData.getValue().hashTag)
                androidxLifecycleLiveDataGetValueHashtagEventLiveDataEventHashTagJavaLangString = ("#") + (androidxLifecycleLiveDataGetValueHashtagEventLiveDataEventHashTag);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The cover loads through the binding component's adapters with 0.7 as the width ratio
            // argument.
            this.mBindingComponent.getViewBindingAdapters().loadImageWithWidthRatio(this.coverImage, androidxLifecycleLiveDataGetValueHashtagEventLiveDataEventBackground, 0.7F);
            TextViewBindingAdapter.setText(this.subtitleView, androidxLifecycleLiveDataGetValueHashtagEventLiveDataEventHashTagJavaLangString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): hashtag.eventLiveData
        flag 1 (0x2L): hashtag
        flag 3 (0x8L): null
    flag mapping end*/
}
