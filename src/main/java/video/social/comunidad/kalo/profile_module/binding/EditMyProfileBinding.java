/*
 * Shows a user profile in an edit form, driven by four LiveData values of an
 * EditMyProfileViewModel: user, integrity, visible and progress. A change to any of them, or a new
 * view model, sets a bit in mDirtyFlags and requests a rebind. executeBindings reads only the
 * affected values and re-registers their slots. It then writes user fields into the item views
 * through EditMyProfileItemView's static binders, visible into the clickable state of the views,
 * progress into a progress bar's visibility, and integrity into a second bar and a formatted text.
 * Data flows one way only; no view writes back into the view model.
 */
package video.social.comunidad.kalo.profile_module.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import video.social.comunidad.kalo.profile.edit.EditMyProfileItemView;
import video.social.comunidad.kalo.profile.edit.EditMyProfileViewModel;
import video.social.comunidad.kalo.profile_module.BindingVariables;
import video.social.comunidad.kalo.profile_module.R;
import video.social.comunidad.kalo.retrofit.schema.KaloUser;

public class EditMyProfileBinding extends EditMyProfileBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no bound values take slots 13 to 15. Slots 0 to 12 hold the views whose
     * tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editMyProfileToolbar, 13);
        sViewsWithIds.put(R.id.toolbar_title, 14);
        sViewsWithIds.put(R.id.svContent, 15);
    }
    private final ConstraintLayout rootLayout;

    public EditMyProfileBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots cover indices 0 to 15, the highest being svContent at 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private EditMyProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are cast from the array by slot into the order the base constructor takes. The
        // count 4 matches LiveData slots 0 to 3 registered in executeBindings.
        super(bindingComponent, root, 4
            , (Toolbar) bindings[13]
            , (EditMyProfileItemView) bindings[5]
            , (EditMyProfileItemView) bindings[8]
            , (EditMyProfileItemView) bindings[9]
            , (EditMyProfileItemView) bindings[6]
            , (EditMyProfileItemView) bindings[4]
            , (EditMyProfileItemView) bindings[3]
            , (EditMyProfileItemView) bindings[7]
            , (ImageView) bindings[1]
            , (ProgressBar) bindings[12]
            , (ProgressBar) bindings[10]
            , (ScrollView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            );
        this.nameItem.setTag(null);
        this.emailItem.setTag(null);
        this.phoneItem.setTag(null);
        this.birthdayItem.setTag(null);
        this.genderItem.setTag(null);
        this.locationItem.setTag(null);
        this.bioItem.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.saveProgressBar.setTag(null);
        this.errorText.setTag(null);
        this.saveText.setTag(null);
        setRootTag(root);
        // invalidateAll sets only the all bit, 0x20. Each mask tested in executeBindings contains
        // it, so the first pass reads every value.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before invalidateAll has run, since the flags field starts with every bit
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The accepted variable id is profileViewModel, not viewModel. A caller that uses any
        // other id gets false, and nothing changes.
        if (BindingVariables.profileViewModel == variableId) {
            setViewModel((EditMyProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(EditMyProfileViewModel ViewModel) {
        // 0x10 sits in masks 0x31, 0x32, 0x34 and 0x38, so replacing the view model re-reads all
        // four LiveData and moves their registrations to the new object's values.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies under the same profileViewModel id that setVariable checks, so observers of
        // that id see the change.
        notifyPropertyChanged(BindingVariables.profileViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 user, 1 integrity, 2 visible,
        // 3 progress. Returning true schedules a rebind, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUser((MutableLiveData<KaloUser>) object, fieldId);
            case 1 :
                return onChangeViewModelIntegrity((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelVisible((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelProgress((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUser(MutableLiveData<KaloUser> ViewModelUser, int fieldId) {
        // Only a change reported for _all marks the user bit; other fieldIds are ignored.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIntegrity(LiveData<Integer> ViewModelIntegrity, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(MutableLiveData<Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(LiveData<Integer> ViewModelProgress, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change during the pass then sets new bits
        // and leads to another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIntegrityGetValueResGetStringViewModelIntegrityGetValue = null;
        org.threeten.bp.LocalDate userBirthday = null;
        KaloUser viewModelUserGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIntegrityGetValue = 0;
        LiveData<KaloUser> viewModelUser = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetValue_1 = false;
        LiveData<Integer> viewModelIntegrity = null;
        Integer viewModelIntegrityGetValue = null;
        java.lang.String userUserName = null;
        int userGender = 0;
        java.lang.String userCity = null;
        java.lang.String userBio = null;
        // The pass works on this local copy. A setViewModel call made during the pass only affects
        // the next pass, which its own flag bit schedules.
        EditMyProfileViewModel viewModel = this.viewModel;
        java.lang.String userConstellation = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue = 0;
        LiveData<Boolean> viewModelVisible = null;
        Boolean viewModelVisibleGetValue = null;
        java.lang.String userCountry = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetValue = false;
        boolean userShowAge = false;
        LiveData<Integer> viewModelProgress = null;
        Integer viewModelProgressGetValue = null;
        boolean userCanChangeKaloId = false;
        java.lang.String userKaloId = null;

        // 0x3f covers bits 0 to 5, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is 0x20 | 0x10 | 0x1, meaning a full invalidation, a new view model or a user
            // change.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.user
                        viewModelUser = viewModel.getUser();
                    }
                    updateLiveDataRegistration(0, viewModelUser);

                    if (viewModelUser != null) {
                        // read viewModel.user.getValue()
                        viewModelUserGetValue = viewModelUser.getValue();
                    }

                    // With no view model, no LiveData or a null user, every field keeps its
                    // default: null strings and birthday, gender 0, and showAge and
                    // canChangeKaloId false.
                    if (viewModelUserGetValue != null) {
                        userUserName = viewModelUserGetValue.getUserName();
                        userBirthday = viewModelUserGetValue.getBirthday();
                        userBio = viewModelUserGetValue.getBio();
                        userGender = viewModelUserGetValue.getGender();
                        userKaloId = viewModelUserGetValue.getKaloId();
                        userShowAge = viewModelUserGetValue.getShowAge();
                        userConstellation = viewModelUserGetValue.getConstellation();
                        userCanChangeKaloId = viewModelUserGetValue.getCanChangeKaloId();
                        userCountry = viewModelUserGetValue.getCountry();
                        userCity = viewModelUserGetValue.getCity();
                    }
            }
            // 0x32 is 0x20 | 0x10 | 0x2, the bits that can change integrity.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.integrity
                        viewModelIntegrity = viewModel.getIntegrity();
                    }
                    updateLiveDataRegistration(1, viewModelIntegrity);

                    // The boxed Integer, which may be null, becomes the format argument of
                    // profile_data_integrity. The progress bar instead gets the unboxed value,
                    // which is 0 when null.
                    if (viewModelIntegrity != null) {
                        // read viewModel.integrity.getValue()
                        viewModelIntegrityGetValue = viewModelIntegrity.getValue();
                    }

                    // read ViewDataBinding.safeUnbox(viewModel.integrity.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIntegrityGetValue = ViewDataBinding.safeUnbox(viewModelIntegrityGetValue);

                    // read @string/profile_data_integrity
                    viewModelIntegrityGetValueResGetStringViewModelIntegrityGetValue = saveText.getResources().getString(R.string.profile_data_integrity, viewModelIntegrityGetValue);
            }
            // 0x34 is 0x20 | 0x10 | 0x4. The clickable value is the negation of the unboxed flag:
            // visible true gives false, while false or null gives true.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisible = viewModel.getVisible();
                    }
                    updateLiveDataRegistration(2, viewModelVisible);

                    if (viewModelVisible != null) {
                        // read viewModel.visible.getValue()
                        viewModelVisibleGetValue = viewModelVisible.getValue();
                    }

                    // read ViewDataBinding.safeUnbox(viewModel.visible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetValue = ViewDataBinding.safeUnbox(viewModelVisibleGetValue);

                    // read !ViewDataBinding.safeUnbox(viewModel.visible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetValue_1 = !androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetValue;
            }
            // 0x38 is 0x20 | 0x10 | 0x8, the bits for progress. A null value unboxes to 0.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    updateLiveDataRegistration(3, viewModelProgress);

                    if (viewModelProgress != null) {
                        // read viewModel.progress.getValue()
                        viewModelProgressGetValue = viewModelProgress.getValue();
                    }

                    // read ViewDataBinding.safeUnbox(viewModel.progress.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue = ViewDataBinding.safeUnbox(viewModelProgressGetValue);
            }
        }
        // All nine views share one clickable value, so they can only be enabled or disabled
        // together.
        if ((dirtyFlags & 0x34L) != 0) {

            this.nameItem.setClickable(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetValue_1);
            this.emailItem.setClickable(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetValue_1);
            this.phoneItem.setClickable(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetValue_1);
            this.birthdayItem.setClickable(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetValue_1);
            this.genderItem.setClickable(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetValue_1);
            this.locationItem.setClickable(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetValue_1);
            this.bioItem.setClickable(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetValue_1);
            this.avatarImage.setClickable(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetValue_1);
            this.errorText.setClickable(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetValue_1);
        }
        // Each item gets fixed user fields. nameItem gets the bio, emailItem the birthday with
        // constellation and showAge, and phoneItem country and city. birthdayItem gets gender,
        // genderItem getKaloId and getCanChangeKaloId, locationItem the user name, and bioItem the
        // whole user, which may be null.
        if ((dirtyFlags & 0x31L) != 0) {

            EditMyProfileItemView.bindBio(this.nameItem, userBio);
            EditMyProfileItemView.bindBirthday(this.emailItem, userBirthday, userConstellation, userShowAge);
            EditMyProfileItemView.bindLocation(this.phoneItem, userCountry, userCity);
            EditMyProfileItemView.bindGender(this.birthdayItem, userGender);
            EditMyProfileItemView.bindText(this.genderItem, userKaloId);
            EditMyProfileItemView.bindCanChange(this.genderItem, userCanChangeKaloId);
            EditMyProfileItemView.bindText(this.locationItem, userUserName);
            EditMyProfileItemView.bindUser(this.bioItem, viewModelUserGetValue);
        }
        // The progress integer goes straight into setVisibility, so it must hold a View visibility
        // constant such as View.VISIBLE or View.GONE. A null progress gives 0, which equals
        // View.VISIBLE.
        if ((dirtyFlags & 0x38L) != 0) {

            this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue);
        }
        // One integrity value drives both the bar's progress and the formatted text. A null value
        // shows as 0 on the bar, but null is what reaches the string format.
        if ((dirtyFlags & 0x32L) != 0) {

            this.saveProgressBar.setProgress(androidxDatabindingViewDataBindingSafeUnboxViewModelIntegrityGetValue);
            TextViewBindingAdapter.setText(this.saveText, viewModelIntegrityGetValueResGetStringViewModelIntegrityGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.user
        flag 1 (0x2L): viewModel.integrity
        flag 2 (0x4L): viewModel.visible
        flag 3 (0x8L): viewModel.progress
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): all
    flag mapping end*/
}
