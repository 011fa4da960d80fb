/*
 * Fills a featured event card from one FeaturedEvents value: a background image, hash tag, title,
 * time range, introduction, and three gift slots that each have an image, text and people text.
 * setEvent stores the event, marks bit 0x1 and requests a rebind. executeBindings copies and
 * clears the dirty mask under the lock, reads every field once, then writes all content views in
 * one pass. Images load through the binding component's view adapters, so the constructor requires
 * a component. The footer and gifts container are only exposed and are never written here.
 */
package video.social.comunidad.kalo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import video.social.comunidad.kalo.hashtags.view.ExpandTextView;
import video.social.comunidad.kalo.retrofit.schema.FeaturedEvents;
import video.social.comunidad.kalo.retrofit.schema.FeaturedGifts;

public class FeaturedEventsBindingImpl extends FeaturedEventsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout rootFrame;
    private final com.facebook.drawee.view.SimpleDraweeView backgroundImage;
    private final TextView gift1Text;
    private final TextView gift1PeopleText;
    private final com.facebook.drawee.view.SimpleDraweeView gift3Image;
    private final TextView gift3Text;
    private final TextView gift3PeopleText;
    private final TextView hashTagView;
    private final TextView titleView;
    private final TextView timeRangeView;
    private final com.facebook.drawee.view.SimpleDraweeView gift2Image;
    private final TextView gift2Text;
    private final TextView gift2PeopleText;
    private final com.facebook.drawee.view.SimpleDraweeView gift1Image;

    /**
     * Bit 0x1 marks the event and 0x2 a full rebind. Every bit is set until the constructor's
     * invalidateAll leaves only 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The footer and gifts container have no bound expression, so they are found by id at the
        // fixed indexes 15 and 16. mapBindings fills indexes 0 to 14 from the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(video.social.comunidad.kalo.R.id.footerLayout, 15);
        sViewsWithIds.put(video.social.comunidad.kalo.R.id.giftsContainer, 16);
    }

    public FeaturedEventsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is the number of view slots, indexes 0 to 16, that the private constructor reads from
        // the bindings array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FeaturedEventsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (video.social.comunidad.kalo.hashtags.view.ExpandTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            );
        // Throws at construction if no binding component was supplied, since executeBindings calls
        // mBindingComponent to load all four images.
        this.ensureBindingComponentIsNotNull(video.social.comunidad.kalo.tutorial.ViewBinder.class);
        this.introductionView.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.backgroundImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.backgroundImage.setTag(null);
        this.gift1Text = (android.widget.TextView) bindings[10];
        this.gift1Text.setTag(null);
        this.gift1PeopleText = (android.widget.TextView) bindings[11];
        this.gift1PeopleText.setTag(null);
        this.gift3Image = (com.facebook.drawee.view.SimpleDraweeView) bindings[12];
        this.gift3Image.setTag(null);
        this.gift3Text = (android.widget.TextView) bindings[13];
        this.gift3Text.setTag(null);
        this.gift3PeopleText = (android.widget.TextView) bindings[14];
        this.gift3PeopleText.setTag(null);
        this.hashTagView = (android.widget.TextView) bindings[2];
        this.hashTagView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.timeRangeView = (android.widget.TextView) bindings[4];
        this.timeRangeView.setTag(null);
        this.gift2Image = (com.facebook.drawee.view.SimpleDraweeView) bindings[6];
        this.gift2Image.setTag(null);
        this.gift2Text = (android.widget.TextView) bindings[7];
        this.gift2Text.setTag(null);
        this.gift2PeopleText = (android.widget.TextView) bindings[8];
        this.gift2PeopleText.setTag(null);
        this.gift1Image = (com.facebook.drawee.view.SimpleDraweeView) bindings[9];
        this.gift1Image.setTag(null);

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
        // 14 is the id setEvent reports to notifyPropertyChanged. Any other id returns false.
        if (14 == variableId) {
            setEvent((FeaturedEvents) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(FeaturedEvents Event) {
        this.mEvent = Event;
        synchronized(this) {
            // The bit is ORed in so that a pending full rebind bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The mask is assigned rather than ORed, because 0x2 alone makes executeBindings
            // recompute and rewrite everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeaturedGifts eventGift2 = null;
        java.lang.String eventGift2Text = null;
        java.lang.String eventGift3PeopleText = null;
        java.lang.String eventGift3Text = null;
        java.lang.String eventGift3Image = null;
        java.lang.String eventGift1PeopleText = null;
        java.lang.String eventTitle = null;
        java.lang.String stringFormatTvTitleAndroidStringTvTitle2EventTitle = null;
        java.lang.String eventHashTag = null;
        FeaturedGifts eventGift1 = null;
        java.lang.String eventImage = null;
        java.lang.String eventIntroduction = null;
        java.lang.String eventTimeRange = null;
        java.lang.String eventGift2Image = null;
        video.social.comunidad.kalo.retrofit.schema.FeaturedEvents event = mEvent;
        java.lang.String eventGift2PeopleText = null;
        java.lang.String eventGift1Image = null;
        java.lang.String eventGift1Text = null;
        boolean eventHashTagJavaLangObjectNull = false;
        FeaturedGifts eventGift3 = null;
        java.lang.String eventHashTagJavaLangString = null;

        // Mask 0x3 matches the event bit or the full rebind bit, so every rebind recomputes all
        // values from the current event.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null event every local stays null. The text views are then set to null,
                // the hash tag shows "#--", and the title string is formatted with a null
                // argument.
                if (event != null) {
                    // read event.image
                    eventImage = event.getImage();
                    // read event.introduction
                    eventIntroduction = event.getIntroduction();
                    // read event.hashTag
                    eventHashTag = event.getHashTag();
                    // read event.gift1
                    eventGift1 = event.getGift1();
                    // read event.timeRange()
                    eventTimeRange = event.timeRange();
                    // read event.gift2
                    eventGift2 = event.getGift2();
                    // read event.gift3
                    eventGift3 = event.getGift3();
                    // read event.title
                    eventTitle = event.getTitle();
                }


                // read event.hashTag == null
                eventHashTagJavaLangObjectNull = (eventHashTag) == (null);


                // read R.string.tv_title_android
                stringFormatTvTitleAndroidStringTvTitle2EventTitle = this.titleView.getResources().getString(video.social.comunidad.kalo.R.string.tv_title_android, eventTitle);
            if((dirtyFlags & 0x3L) != 0) {
                if(eventHashTagJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Each gift is read separately, so one missing gift clears only its own image,
                // text and people text while the other slots still fill.
                if (eventGift1 != null) {
                    // read event.gift1.text
                    eventGift1Text = eventGift1.getText();
                    // read event.gift1.image
                    eventGift1Image = eventGift1.getImage();
                    // read event.gift1.peopleText
                    eventGift1PeopleText = eventGift1.getPeopleText();
                }


                if (eventGift2 != null) {
                    // read event.gift2.image
                    eventGift2Image = eventGift2.getImage();
                    // read event.gift2.text
                    eventGift2Text = eventGift2.getText();
                    // read event.gift2.peopleText
                    eventGift2PeopleText = eventGift2.getPeopleText();
                }


                if (eventGift3 != null) {
                    // read event.gift3.image
                    eventGift3Image = eventGift3.getImage();
                    // read event.gift3.text
                    eventGift3Text = eventGift3.getText();
                    // read event.gift3.peopleText
                    eventGift3PeopleText = eventGift3.getPeopleText();
                }
        }
        // Example: a hash tag of "dance" gives "#dance", and a null hash tag gives "#--".
        if ((dirtyFlags & 0x3L) != 0) {

                // read "#" + (event.hashTag == null ? "--" : event.hashTag)
                eventHashTagJavaLangString = ("#") + ((eventHashTagJavaLangObjectNull) ? ("--") : (eventHashTag));
        }
        // Writes all 14 content views together; the root frame at index 0 is not written. The
        // introduction uses ExpandTextView's own static setText. The last argument to
        // loadImageWithSize is the same for gift slots 2 and 3 and differs for the background and
        // gift slot 1.
        if ((dirtyFlags & 0x3L) != 0) {

            ExpandTextView.setText(this.introductionView, eventIntroduction);
            this.mBindingComponent.getViewBindingAdapters().loadImageWithSize(this.backgroundImage, eventImage, 88);
            TextViewBindingAdapter.setText(this.gift1Text, eventGift1Text);
            TextViewBindingAdapter.setText(this.gift1PeopleText, eventGift1PeopleText);
            this.mBindingComponent.getViewBindingAdapters().loadImageWithSize(this.gift3Image, eventGift3Image, 61);
            TextViewBindingAdapter.setText(this.gift3Text, eventGift3Text);
            TextViewBindingAdapter.setText(this.gift3PeopleText, eventGift3PeopleText);
            TextViewBindingAdapter.setText(this.hashTagView, eventHashTagJavaLangString);
            TextViewBindingAdapter.setText(this.titleView, stringFormatTvTitleAndroidStringTvTitle2EventTitle);
            TextViewBindingAdapter.setText(this.timeRangeView, eventTimeRange);
            this.mBindingComponent.getViewBindingAdapters().loadImageWithSize(this.gift2Image, eventGift2Image, 61);
            TextViewBindingAdapter.setText(this.gift2Text, eventGift2Text);
            TextViewBindingAdapter.setText(this.gift2PeopleText, eventGift2PeopleText);
            this.mBindingComponent.getViewBindingAdapters().loadImageWithSize(this.gift1Image, eventGift1Image, 65);
        }
    }
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): null
    flag mapping end*/
}
