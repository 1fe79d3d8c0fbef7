/*
 * Keeps a search EditText and a RecyclerView in step with a RulesOfficialViewModel. The EditText
 * gets a hint from the texts LiveData and a text-changed callback, and the list gets the filtered
 * foursomes and an item-click callback through BindSpinnerAdapterKt. Setting the view model, or a
 * change in either LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the bits and refreshes only the views fed by them. Bit 0x1 is texts, 0x2 is
 * filteredFoursomes, 0x4 is the view model and 0x8 is a full invalidation.
 */
package com.alrilio.android.leaguegenius.databinding;

import kotlin.Unit;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrilio.android.leaguegenius.adapter.BindSpinnerAdapterKt;
import com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialFoursome;
import com.alrilio.android.leaguegenius.ui.rules_official.RulesOfficialTexts;
import com.alrilio.android.leaguegenius.ui.rules_official.RulesOfficialViewModel;

import kotlin.jvm.functions.Function1;

public class FoursomeSpinnerSearchViewBindingImpl extends FoursomeSpinnerSearchViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills three slots: 0 is the root ConstraintLayout, 1 is the EditText and 2 is
     * the RecyclerView.
     */
    public FoursomeSpinnerSearchViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FoursomeSpinnerSearchViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved, matching local field ids 0 (texts) and 1
        // (filteredFoursomes) in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.etSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x8 is in every mask in executeBindings, so one pass
                // refreshes all views.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the only id accepted; any other id returns false and changes nothing.
        if (27 == variableId) {
            setViewModel((RulesOfficialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RulesOfficialViewModel ViewModel) {
        // Bit 0x4 is in every sub-mask of executeBindings, so a new view model refreshes the hint,
        // both callbacks and the list.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelTexts((androidx.lifecycle.LiveData<com.alrilio.android.leaguegenius.ui.rules_official.RulesOfficialTexts>) object, fieldId);
        case 1 :
            return onChangeViewModelFilteredFoursomes((androidx.lifecycle.LiveData<java.util.ArrayList<com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialFoursome>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTexts(androidx.lifecycle.LiveData<com.alrilio.android.leaguegenius.ui.rules_official.RulesOfficialTexts> ViewModelTexts, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; only then is bit 0x1 set and true
        // returned so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilteredFoursomes(androidx.lifecycle.LiveData<java.util.ArrayList<com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialFoursome>> ViewModelFilteredFoursomes, int fieldId) {
        // Same rule for the list LiveData, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and zeroed in one locked step, so a change that arrives during the pass sets
            // fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTextsEditTextHint = null;
        com.alrilio.android.leaguegenius.ui.rules_official.RulesOfficialViewModel viewModel = mViewModel;
        Function1 viewModelOnFoursomeSearchTextChanged = null;
        RulesOfficialTexts viewModelTextsGetValue = null;
        Function1<RulesOfficialFoursome, Unit> viewModelOnFoursomeItemClick = null;
        androidx.lifecycle.LiveData<com.alrilio.android.leaguegenius.ui.rules_official.RulesOfficialTexts> viewModelTexts = null;
        java.util.ArrayList viewModelFilteredFoursomesGetValue = null;
        androidx.lifecycle.LiveData<java.util.ArrayList<com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialFoursome>> viewModelFilteredFoursomes = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8|0x4|0x1, so this block runs on a full pass, a new view model or a new
            // texts value.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.texts
                        viewModelTexts = viewModel.getTexts();
                    }
                // Runs even when viewModelTexts is null, so slot 0 always follows the current view
                // model's LiveData.
                updateLiveDataRegistration(0, viewModelTexts);


                if (viewModelTexts != null) {
                    // read viewModel.texts.getValue()
                    viewModelTextsGetValue = viewModelTexts.getValue();
                }


                    // With no view model or no texts value yet, the hint is set to null.
                    if (viewModelTextsGetValue != null) {
                        // read viewModel.texts.getValue().getEditTextHint()
                        viewModelTextsEditTextHint = viewModelTextsGetValue.getEditTextHint();
                    }
            }
            // 0xe is 0x8|0x4|0x2; the click callback is re-read together with the list because
            // both feed one adapter call.
            if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.filteredFoursomes
                    viewModelFilteredFoursomes = viewModel.getFilteredFoursomes();
                    // read viewModel.onFoursomeItemClick
                    viewModelOnFoursomeItemClick = viewModel.getOnFoursomeItemClick();
                }
                updateLiveDataRegistration(1, viewModelFilteredFoursomes);


                if (viewModelFilteredFoursomes != null) {
                    // read viewModel.filteredFoursomes.getValue()
                    viewModelFilteredFoursomesGetValue = viewModelFilteredFoursomes.getValue();
                }
            }
            // 0xc is 0x8|0x4: the search callback depends only on the view model, so LiveData
            // changes never rebind it.
            if ((dirtyFlags & 0xcL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.onFoursomeSearchTextChanged
                        viewModelOnFoursomeSearchTextChanged = viewModel.getOnFoursomeSearchTextChanged();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.etSearch.setHint(viewModelTextsEditTextHint);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            BindSpinnerAdapterKt.bindAfterTextChanged(this.etSearch, viewModelOnFoursomeSearchTextChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: filteredFoursomes posts a new list, so flags are 0x2; the 0xd and 0xc
            // blocks are skipped and this is the only view call made.
            BindSpinnerAdapterKt.setFoursomeListAdapter(this.rvList, viewModelFilteredFoursomesGetValue, viewModelOnFoursomeItemClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
