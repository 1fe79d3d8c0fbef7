/*
 * Connects a rules-official popup layout to a RulesOfficialViewModel through the androidx data
 * binding library. It holds the layout's views, observes thirteen LiveData properties of the view
 * model, and pushes their values into the views with text setters and BindSpinnerAdapterKt
 * helpers. A LiveData change, a new view model or a full invalidation sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits and refreshes only the
 * views whose inputs are marked. Clicks run the other way: eight listeners report source ids 1 to
 * 8 to _internalCallbackOnClick, which calls the matching view model action, and only when a view
 * model has been set through setViewmodel or setVariable.
 */
package com.alrilio.android.leaguegenius.databinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.BR;

/**
 * Acts as the Listener for its own click callbacks. Each OnClickListener built in the constructor
 * is given this instance and a source id, and the click arrives back in _internalCallbackOnClick.
 */
public class RulesOfficialPopupLayoutBindingImpl extends RulesOfficialPopupLayoutBinding implements com.alrilio.android.leaguegenius.generated.callback.OnClickListener.Listener {

    /**
     * There are no included sub-layouts, so mapBindings receives null here and binds nothing from
     * includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to slots in the bindings array, so they
     * can still be handed to the superclass constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 27, 28 and 29 sit past the highest tagged slot. With slot 0 counted, the array
        // needs 30 entries, which is the size passed to mapBindings.
        sViewsWithIds.put(R.id.clLocation, 27);
        sViewsWithIds.put(R.id.divider1, 28);
        sViewsWithIds.put(R.id.divider2, 29);
    }
    /**
     * Holds one bit per input: 0x1 fromHole, 0x2 selectedPlayerPosition, 0x4 texts, 0x8
     * selectedFoursome, 0x10 hole, 0x20 continueButtonEnabled, 0x40 foursomes, 0x80 course, 0x100
     * color, 0x200 toHole, 0x400 screenState, 0x800 playersList, 0x1000 focusButtonModel, 0x2000
     * the viewmodel variable and 0x4000 a full invalidation. The constructor's invalidateAll call
     * replaces the all-ones start value with 0x4000. Every read and write of this field below
     * happens inside synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Root layout taken from slot 0. It has no binding expression of its own and is kept only so
     * its tag can be cleared.
     */
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container from slot 17 whose visibility follows the screen state in executeBindings.
     */
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView17;
    /**
     * These listeners are final and built once in the constructor, then attached to their views
     * when executeBindings sees the 0x4000 bit. The number in each name is the source id the
     * listener reports.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the inflated view tree once and fills a 30-slot array from the layout tags
     * and from sViewsWithIds. The private constructor then casts each slot to its view type.
     */
    public RulesOfficialPopupLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private RulesOfficialPopupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the count of observed LiveData fields, matching local field ids 0 to 12 in
        // onFieldChange and updateLiveDataRegistration. The view arguments go in the order the
        // superclass expects, so reordering them would hand the wrong view to a field.
        super(bindingComponent, root, 13
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            );
        // mapBindings has already found these views by their binding tags, so each tag is cleared.
        // The three views from sViewsWithIds were found by id and are not touched here.
        this.btnFairway.setTag(null);
        this.btnGreen.setTag(null);
        this.btnRequestOfficial.setTag(null);
        this.btnTee.setTag(null);
        this.clErrorView.setTag(null);
        this.clSuccessView.setTag(null);
        this.cvSuccessStatus.setTag(null);
        this.etCallbackNumber.setTag(null);
        this.ivClose.setTag(null);
        this.ivLeftArrow.setTag(null);
        this.ivRightArrow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView17 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.pbLoader.setTag(null);
        this.spPlayer.setTag(null);
        this.tvCallbackNumber.setTag(null);
        this.tvCourse.setTag(null);
        this.tvCourseValue.setTag(null);
        this.tvError.setTag(null);
        this.tvFoursome.setTag(null);
        this.tvHole.setTag(null);
        this.tvHoleNumber.setTag(null);
        this.tvLocation.setTag(null);
        this.tvPairing.setTag(null);
        this.tvPlayer.setTag(null);
        this.tvSuccess.setTag(null);
        this.tvTitle.setTag(null);
        // Marks the root view with this binding so the data binding library can find the binding
        // again from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 2);
        // Ids 1 to 8 are the cases switched on in _internalCallbackOnClick. Which view gets which
        // listener is decided in executeBindings, so a change to an id here must be matched there.
        mCallback1 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 8);
        mCallback7 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 7);
        mCallback6 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 3);
        // Sets the 0x4000 bit, so the first executeBindings runs every block, including the one
        // that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. 0x4000 alone is enough because every mask
                // tested in executeBindings includes that bit.
                mDirtyFlags = 0x4000L;
        }
        // Asks the base class to schedule executeBindings, so the views change only when that pass
        // runs, not inside this call.
        requestRebind();
    }

    /**
     * Reports true while any bit set by a setter, a LiveData change or invalidateAll has not yet
     * been consumed by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets code that knows only the variable id set the view model. Only id 28 is handled; any
     * other id returns false and changes no state. A value of the wrong type for id 28 fails at
     * the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setViewmodel((com.alrilio.android.leaguegenius.ui.rules_official.RulesOfficialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model without a lock, then sets bit 0x2000. Every data mask in
     * executeBindings contains 0x2000, so the next pass re-reads each LiveData from the new view
     * model and moves all thirteen observer registrations to it. Passing null unregisters them and
     * sends null, zero or false to every bound view.
     */
    public void setViewmodel(@Nullable com.alrilio.android.leaguegenius.ui.rules_official.RulesOfficialViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Tells property observers of this binding that viewmodel changed; this is separate from
        // the rebind request that follows.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits. localFieldId is the id given to
     * updateLiveDataRegistration, so case n sets bit 1 << n in mDirtyFlags; for example, id 9
     * (toHole) sets 0x200. A true return lets the base class request a rebind. Ids outside 0 to 12
     * return false and change nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFromHole((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewmodelSelectedPlayerPosition((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewmodelTexts((androidx.lifecycle.LiveData<com.alrilio.android.leaguegenius.ui.rules_official.RulesOfficialTexts>) object, fieldId);
            case 3 :
                return onChangeViewmodelSelectedFoursome((androidx.lifecycle.LiveData<com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialFoursome>) object, fieldId);
            case 4 :
                return onChangeViewmodelHole((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewmodelContinueButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewmodelFoursomes((androidx.lifecycle.LiveData<java.util.ArrayList<com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialFoursome>>) object, fieldId);
            case 7 :
                return onChangeViewmodelCourse((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewmodelColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewmodelToHole((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewmodelScreenState((androidx.lifecycle.LiveData<com.alrilio.android.leaguegenius.ui.rules_official.RulesOfficialScreenState>) object, fieldId);
            case 11 :
                return onChangeViewmodelPlayersList((androidx.lifecycle.LiveData<java.util.ArrayList<com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialPlayer>>) object, fieldId);
            case 12 :
                return onChangeViewmodelFocusButtonModel((androidx.lifecycle.LiveData<com.alrilio.android.leaguegenius.model.rules_official.FocusButtonModel>) object, fieldId);
        }
        return false;
    }
    /**
     * All thirteen onChange methods have this shape. Only a whole-object change (BR._all) marks
     * the bit, and any other field id is ignored, because executeBindings re-reads the LiveData
     * value in full.
     */
    private boolean onChangeViewmodelFromHole(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelFromHole, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSelectedPlayerPosition(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelSelectedPlayerPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTexts(androidx.lifecycle.LiveData<com.alrilio.android.leaguegenius.ui.rules_official.RulesOfficialTexts> ViewmodelTexts, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSelectedFoursome(androidx.lifecycle.LiveData<com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialFoursome> ViewmodelSelectedFoursome, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 makes executeBindings refresh the hole number text and both arrow buttons, because
     * each arrow binding uses hole.
     */
    private boolean onChangeViewmodelHole(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelHole, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelContinueButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelContinueButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFoursomes(androidx.lifecycle.LiveData<java.util.ArrayList<com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialFoursome>> ViewmodelFoursomes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCourse(androidx.lifecycle.LiveData<java.lang.String> ViewmodelCourse, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelColor(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelToHole(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelToHole, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelScreenState(androidx.lifecycle.LiveData<com.alrilio.android.leaguegenius.ui.rules_official.RulesOfficialScreenState> ViewmodelScreenState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPlayersList(androidx.lifecycle.LiveData<java.util.ArrayList<com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialPlayer>> ViewmodelPlayersList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFocusButtonModel(androidx.lifecycle.LiveData<com.alrilio.android.leaguegenius.model.rules_official.FocusButtonModel> ViewmodelFocusButtonModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one rebind pass. It takes the pending bits, reads from the view model only the LiveData
     * that marked views need, then applies values to views grouped by the same masks. Reading and
     * writing in separate phases means a value shared by several views, such as hole or color, is
     * read once per pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a LiveData change that arrives
        // during this pass sets a fresh bit and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once into a local, so a concurrent setViewmodel cannot swap the
        // object halfway through the pass.
        com.alrilio.android.leaguegenius.ui.rules_official.RulesOfficialViewModel viewmodel = mViewmodel;
        // These defaults are what the views receive when the view model or a LiveData value is
        // null: zero for ints, false for the boolean and null for objects.
        int viewmodelFromHoleGetValue = 0;
        int viewmodelSelectedPlayerPositionGetValue = 0;
        int viewmodelHoleGetValue = 0;
        java.lang.Integer viewmodelHoleDataGetValue = null;
        com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialFoursome viewmodelSelectedFoursomeData = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelHoleData = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelFromHoleData = null;
        int viewmodelColorGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelSelectedPlayerPositionData = null;
        androidx.lifecycle.LiveData<java.util.ArrayList<com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialPlayer>> viewmodelPlayersListData = null;
        androidx.lifecycle.LiveData<com.alrilio.android.leaguegenius.ui.rules_official.RulesOfficialTexts> viewmodelTextsData = null;
        java.lang.String viewmodelHoleToString = null;
        int viewmodelToHoleGetValue = 0;
        androidx.lifecycle.LiveData<com.alrilio.android.leaguegenius.model.rules_official.FocusButtonModel> viewmodelFocusButtonModelData = null;
        java.lang.String viewmodelTextsTee = null;
        java.lang.String viewmodelTextsCallbackNumber = null;
        boolean viewmodelContinueButtonEnabledGetValue = false;
        java.lang.String viewmodelTextsTitle = null;
        androidx.lifecycle.LiveData<java.util.ArrayList<com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialFoursome>> viewmodelFoursomesData = null;
        java.util.ArrayList<com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialFoursome> viewmodelFoursomesGetValue = null;
        int viewmodelFoursomesGetSize = 0;
        androidx.lifecycle.LiveData<com.alrilio.android.leaguegenius.ui.rules_official.RulesOfficialScreenState> viewmodelScreenStateData = null;
        com.alrilio.android.leaguegenius.ui.rules_official.RulesOfficialScreenState viewmodelScreenStateGetValue = null;
        java.lang.String viewmodelCourseData = null;
        java.util.ArrayList<com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialPlayer> viewmodelPlayersListDataGetValue = null;
        java.lang.String viewmodelSelectedFoursomeDataGetValueName = null;
        Function1<java.lang.Integer, Unit> viewmodelOnSelectedItemChanged = null;
        Function1<java.lang.String, Unit> viewmodelOnTextChanged = null;
        java.lang.String viewmodelTextsPlayer = null;
        java.lang.String viewmodelTextsLocation = null;
        java.lang.String viewmodelTextsPairing = null;
        java.lang.String viewmodelTextsRequestOfficial = null;
        java.lang.String viewmodelTextsRequestSent = null;
        java.lang.String viewmodelTextsCourse = null;
        java.lang.String viewmodelTextsHole = null;
        java.lang.String viewmodelTextsGreen = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelCourse = null;
        java.lang.String viewmodelTextsRequestFailed = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelContinueButtonEnabled = null;
        androidx.lifecycle.LiveData<com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialFoursome> viewmodelSelectedFoursomeData1 = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelColor = null;
        com.alrilio.android.leaguegenius.model.rules_official.FocusButtonModel viewmodelFocusButtonModel = null;
        java.lang.String viewmodelTextsFairway = null;
        com.alrilio.android.leaguegenius.ui.rules_official.RulesOfficialTexts viewmodelTextsData1 = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelToHoleData = null;

        // 0x7fff covers all fifteen bits, so the read phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Only the left arrow uses fromHole, so it is re-read when fromHole, hole, the view
            // model or everything is dirty.
            if ((dirtyFlags & 0x6011L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.fromHole
                        viewmodelFromHoleData = viewmodel.getFromHole();
                    }
                    // Moves observer id 0 to this LiveData and drops the old one. With a null view
                    // model this passes null, and id 0 then observes nothing.
                    updateLiveDataRegistration(0, viewmodelFromHoleData);


                    // safeUnbox turns a null Integer into 0, so an unset fromHole reaches the
                    // arrow helper as 0.
                    if (viewmodelFromHoleData != null) {
                        // read viewmodel.fromHole.getValue()
                        viewmodelFromHoleGetValue = safeUnbox(viewmodelFromHoleData.getValue());
                    }
            }
            // The two callback lambdas are plain properties and are not observed. They are re-read
            // only when the view model itself changes or on a full invalidation.
            if ((dirtyFlags & 0x6000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.onSelectedItemChanged
                        viewmodelOnSelectedItemChanged = viewmodel.getOnSelectedItemChanged();
                        // read viewmodel.onTextChanged
                        viewmodelOnTextChanged = viewmodel.getOnTextChanged();
                    }
            }
            // Player list and selected position are read together because bindSpinnerAdapter needs
            // both. 0x6802 fires on either bit (0x2 or 0x800) even when the other is unchanged.
            if ((dirtyFlags & 0x6802L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.selectedPlayerPosition
                        viewmodelSelectedPlayerPositionData = viewmodel.getSelectedPlayerPosition();
                        // read viewmodel.playersList
                        viewmodelPlayersListData = viewmodel.getPlayersList();
                    }
                    // Ids 1 and 11 are the case numbers that onFieldChange maps back to bits 0x2
                    // and 0x800.
                    updateLiveDataRegistration(1, viewmodelSelectedPlayerPositionData);
                    updateLiveDataRegistration(11, viewmodelPlayersListData);


                    if (viewmodelSelectedPlayerPositionData != null) {
                        // read viewmodel.selectedPlayerPosition.getValue()
                        viewmodelSelectedPlayerPositionGetValue = safeUnbox(viewmodelSelectedPlayerPositionData.getValue());
                    }
                    if (viewmodelPlayersListData != null) {
                        // read viewmodel.playersList.getValue()
                        viewmodelPlayersListDataGetValue = viewmodelPlayersListData.getValue();
                    }
            }
            // All thirteen label strings come from one texts object. When its value is null, every
            // label string stays null.
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.texts
                        viewmodelTextsData = viewmodel.getTexts();
                    }
                    updateLiveDataRegistration(2, viewmodelTextsData);


                    if (viewmodelTextsData != null) {
                        // read viewmodel.texts.getValue()
                        viewmodelTextsData1 = viewmodelTextsData.getValue();
                    }


                    if (viewmodelTextsData1 != null) {
                        // read viewmodel.texts.getValue().callbackNumber
                        viewmodelTextsCallbackNumber = viewmodelTextsData1.getCallbackNumber();
                        // read viewmodel.texts.getValue().tee
                        viewmodelTextsTee = viewmodelTextsData1.getTee();
                        // read viewmodel.texts.getValue().hole
                        viewmodelTextsHole = viewmodelTextsData1.getHole();
                        // read viewmodel.texts.getValue().requestOfficial
                        viewmodelTextsRequestOfficial = viewmodelTextsData1.getRequestOfficial();
                        // read viewmodel.texts.getValue().requestSent
                        viewmodelTextsRequestSent = viewmodelTextsData1.getRequestSent();
                        // read viewmodel.texts.getValue().course
                        viewmodelTextsCourse = viewmodelTextsData1.getCourse();
                        // read viewmodel.texts.getValue().location
                        viewmodelTextsLocation = viewmodelTextsData1.getLocation();
                        // read viewmodel.texts.getValue().green
                        viewmodelTextsGreen = viewmodelTextsData1.getGreen();
                        // read viewmodel.texts.getValue().pairing
                        viewmodelTextsPairing = viewmodelTextsData1.getPairing();
                        // read viewmodel.texts.getValue().requestFailed
                        viewmodelTextsRequestFailed = viewmodelTextsData1.getRequestFailed();
                        // read viewmodel.texts.getValue().player
                        viewmodelTextsPlayer = viewmodelTextsData1.getPlayer();
                        // read viewmodel.texts.getValue().title
                        viewmodelTextsTitle = viewmodelTextsData1.getTitle();
                        // read viewmodel.texts.getValue().fairway
                        viewmodelTextsFairway = viewmodelTextsData1.getFairway();
                    }
            }
            // Only the selected foursome's name is used, and it is shown in tvPairing. A null
            // foursome leaves the name null.
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.selectedFoursome
                        viewmodelSelectedFoursomeData1 = viewmodel.getSelectedFoursome();
                    }
                    updateLiveDataRegistration(3, viewmodelSelectedFoursomeData1);


                    if (viewmodelSelectedFoursomeData1 != null) {
                        // read viewmodel.selectedFoursome.getValue()
                        viewmodelSelectedFoursomeData = viewmodelSelectedFoursomeData1.getValue();
                    }


                    if (viewmodelSelectedFoursomeData != null) {
                        // read viewmodel.selectedFoursome.getValue().name
                        viewmodelSelectedFoursomeDataGetValueName = viewmodelSelectedFoursomeData.getName();
                    }
            }
            // hole is shared by both arrows and the hole number, so 0x6211 also includes fromHole
            // (0x1) and toHole (0x200). For example, if only toHole changed (0x200), this block
            // re-reads hole, the 0x6210 block reads toHole, and only the right arrow is rebound;
            // tvHoleNumber is left alone.
            if ((dirtyFlags & 0x6211L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.hole
                        viewmodelHoleData = viewmodel.getHole();
                    }
                    updateLiveDataRegistration(4, viewmodelHoleData);


                    if (viewmodelHoleData != null) {
                        // read viewmodel.hole.getValue()
                        viewmodelHoleDataGetValue = viewmodelHoleData.getValue();
                    }
                    // Unboxed copy for the arrow helpers, 0 when hole is null. The boxed value is
                    // kept for the text.
                    viewmodelHoleGetValue = safeUnbox(viewmodelHoleDataGetValue);
                // The text is rebuilt only when hole itself, the view model or everything changed,
                // not when only fromHole or toHole did. A null hole leaves the text null rather
                // than "0".
                if((dirtyFlags & 0x6010L) != 0) {
                    if(viewmodelHoleDataGetValue != null) {
                        // read viewmodel.hole.getValue().toString()
                        viewmodelHoleToString = viewmodelHoleDataGetValue.toString();
                    }
                }
            }
            // continueButtonEnabled and color both feed btnRequestOfficial, so either bit re-reads
            // both. pbLoader uses color alone under 0x6100.
            if ((dirtyFlags & 0x6120L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.continueButtonEnabled
                        viewmodelContinueButtonEnabled = viewmodel.getContinueButtonEnabled();
                        // read viewmodel.color
                        viewmodelColor = viewmodel.getColor();
                    }
                    updateLiveDataRegistration(5, viewmodelContinueButtonEnabled);
                    updateLiveDataRegistration(8, viewmodelColor);


                    if (viewmodelContinueButtonEnabled != null) {
                        // read viewmodel.continueButtonEnabled.getValue()
                        viewmodelContinueButtonEnabledGetValue = safeUnbox(viewmodelContinueButtonEnabled.getValue());
                    }
                    if (viewmodelColor != null) {
                        // read viewmodel.color.getValue()
                        viewmodelColorGetValue = safeUnbox(viewmodelColor.getValue());
                    }
            }
            // Only the list size is used. A null LiveData or a null list gives size 0.
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.foursomes
                        viewmodelFoursomesData = viewmodel.getFoursomes();
                    }
                    updateLiveDataRegistration(6, viewmodelFoursomesData);


                    if (viewmodelFoursomesData != null) {
                        // read viewmodel.foursomes.getValue()
                        viewmodelFoursomesGetValue = viewmodelFoursomesData.getValue();
                    }


                    if (viewmodelFoursomesGetValue != null) {
                        // read viewmodel.foursomes.getValue().size()
                        viewmodelFoursomesGetSize = viewmodelFoursomesGetValue.size();
                    }
            }
            // The course LiveData holds the value text for tvCourseValue, which is separate from
            // the course label in texts.
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.course
                        viewmodelCourse = viewmodel.getCourse();
                    }
                    updateLiveDataRegistration(7, viewmodelCourse);


                    if (viewmodelCourse != null) {
                        // read viewmodel.course.getValue()
                        viewmodelCourseData = viewmodelCourse.getValue();
                    }
            }
            // Only the right arrow uses toHole. It is re-read on a change to toHole, hole, the
            // view model or everything.
            if ((dirtyFlags & 0x6210L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.toHole
                        viewmodelToHoleData = viewmodel.getToHole();
                    }
                    updateLiveDataRegistration(9, viewmodelToHoleData);


                    if (viewmodelToHoleData != null) {
                        // read viewmodel.toHole.getValue()
                        viewmodelToHoleGetValue = safeUnbox(viewmodelToHoleData.getValue());
                    }
            }
            // The screen state value, possibly null, is passed unchanged to the visibility
            // helpers.
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.screenState
                        viewmodelScreenStateData = viewmodel.getScreenState();
                    }
                    updateLiveDataRegistration(10, viewmodelScreenStateData);


                    if (viewmodelScreenStateData != null) {
                        // read viewmodel.screenState.getValue()
                        viewmodelScreenStateGetValue = viewmodelScreenStateData.getValue();
                    }
            }
            // 0x7000 is bits 0x1000, 0x2000 and 0x4000 together. The focus model, possibly null,
            // goes to all three focus helper calls.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.focusButtonModel
                        viewmodelFocusButtonModelData = viewmodel.getFocusButtonModel();
                    }
                    updateLiveDataRegistration(12, viewmodelFocusButtonModelData);


                    if (viewmodelFocusButtonModelData != null) {
                        // read viewmodel.focusButtonModel.getValue()
                        viewmodelFocusButtonModel = viewmodelFocusButtonModelData.getValue();
                    }
            }
        }
        // Listeners are set only on the full-invalidation pass because the listener objects never
        // change. A later setViewmodel does not need to re-attach them, since
        // _internalCallbackOnClick reads mViewmodel at click time.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.btnFairway.setOnClickListener(mCallback7);
            this.btnGreen.setOnClickListener(mCallback8);
            this.btnRequestOfficial.setOnClickListener(mCallback1);
            this.btnTee.setOnClickListener(mCallback6);
            this.ivClose.setOnClickListener(mCallback4);
            this.ivLeftArrow.setOnClickListener(mCallback2);
            this.ivRightArrow.setOnClickListener(mCallback3);
            this.tvPairing.setOnClickListener(mCallback5);
        }
        // TextViewBindingAdapter.setText compares against the current text and leaves unchanged
        // views alone, so rebinding the whole label set on any texts change touches only labels
        // that differ.
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnFairway, viewmodelTextsFairway);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnGreen, viewmodelTextsGreen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRequestOfficial, viewmodelTextsRequestOfficial);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnTee, viewmodelTextsTee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCallbackNumber, viewmodelTextsCallbackNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourse, viewmodelTextsCourse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvError, viewmodelTextsRequestFailed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFoursome, viewmodelTextsPairing);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHole, viewmodelTextsHole);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, viewmodelTextsLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayer, viewmodelTextsPlayer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSuccess, viewmodelTextsRequestSent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewmodelTextsTitle);
        }
        // Each call gets the same shared model but its own button id.
        if ((dirtyFlags & 0x7000L) != 0) {

            // 1 = tee, 2 = fairway, 3 = green (same ids as passed to changeFocus)
            com.alrilio.android.leaguegenius.adapter.BindSpinnerAdapterKt.setFocusedTextView(this.btnFairway, 2
            , viewmodelFocusButtonModel);
            com.alrilio.android.leaguegenius.adapter.BindSpinnerAdapterKt.setFocusedTextView(this.btnGreen, 3
            , viewmodelFocusButtonModel);
            com.alrilio.android.leaguegenius.adapter.BindSpinnerAdapterKt.setFocusedTextView(this.btnTee, 1
            , viewmodelFocusButtonModel);

        }
        // The request button gets the enabled flag and the color in one call, so a change to
        // either value re-applies both.
        if ((dirtyFlags & 0x6120L) != 0) {

            com.alrilio.android.leaguegenius.adapter.BindSpinnerAdapterKt.setButtonEnablement(this.btnRequestOfficial, viewmodelContinueButtonEnabledGetValue
            , viewmodelColorGetValue);
        }
        // Both banners go through one helper. The success card, the slot-17 container and the
        // loader go through another. All five are driven by the same screen state value.
        if ((dirtyFlags & 0x6400L) != 0) {

            com.alrilio.android.leaguegenius.adapter.BindSpinnerAdapterKt.handleBannerVisibility(this.clErrorView, viewmodelScreenStateGetValue);
            com.alrilio.android.leaguegenius.adapter.BindSpinnerAdapterKt.handleBannerVisibility(this.clSuccessView, viewmodelScreenStateGetValue);
            com.alrilio.android.leaguegenius.adapter.BindSpinnerAdapterKt.setVisibilityBasedOnState(this.cvSuccessStatus, viewmodelScreenStateGetValue);
            com.alrilio.android.leaguegenius.adapter.BindSpinnerAdapterKt.setVisibilityBasedOnState(this.mboundView17, viewmodelScreenStateGetValue);
            com.alrilio.android.leaguegenius.adapter.BindSpinnerAdapterKt.setVisibilityBasedOnState(this.pbLoader, viewmodelScreenStateGetValue);
        }
        // etCallbackNumber gets the text callback and spPlayer the selection callback through the
        // same helper name with different lambda types. With no view model, both receive null.
        if ((dirtyFlags & 0x6000L) != 0) {

            com.alrilio.android.leaguegenius.adapter.BindSpinnerAdapterKt.bindAfterTextChanged(this.etCallbackNumber, viewmodelOnTextChanged);
            com.alrilio.android.leaguegenius.adapter.BindSpinnerAdapterKt.bindAfterTextChanged(this.spPlayer, viewmodelOnSelectedItemChanged);
        }
        // The left arrow gets hole and fromHole, each 0 when unset.
        if ((dirtyFlags & 0x6011L) != 0) {

            com.alrilio.android.leaguegenius.adapter.BindSpinnerAdapterKt.setButtonEnablement(this.ivLeftArrow, viewmodelHoleGetValue, viewmodelFromHoleGetValue
            );
        }
        // The right arrow gets hole and toHole. This mask matches the read of toHole, while hole
        // was read by the wider 0x6211 block.
        if ((dirtyFlags & 0x6210L) != 0) {

            com.alrilio.android.leaguegenius.adapter.BindSpinnerAdapterKt.setButtonEnablement(this.ivRightArrow, viewmodelHoleGetValue, viewmodelToHoleGetValue
            );
        }
        // The loader colour follows color alone, so a change only to continueButtonEnabled (0x20)
        // skips this call.
        if ((dirtyFlags & 0x6100L) != 0) {

            com.alrilio.android.leaguegenius.adapter.BindSpinnerAdapterKt.setProgressBarBackgroundColor(this.pbLoader, viewmodelColorGetValue);
        }
        // Passes the player list, possibly null, and the selected position, 0 when unset.
        if ((dirtyFlags & 0x6802L) != 0) {

            com.alrilio.android.leaguegenius.adapter.BindSpinnerAdapterKt.bindSpinnerAdapter(this.spPlayer, viewmodelPlayersListDataGetValue, viewmodelSelectedPlayerPositionGetValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseValue, viewmodelCourseData);
        }
        // tvFoursome (the label) and tvPairing (the selected name) get the same size value, so
        // both follow the foursome count.
        if ((dirtyFlags & 0x6040L) != 0) {

            com.alrilio.android.leaguegenius.adapter.BindSpinnerAdapterKt.setFoursomeVisibility(this.tvFoursome, viewmodelFoursomesGetSize);
            com.alrilio.android.leaguegenius.adapter.BindSpinnerAdapterKt.setFoursomeVisibility(this.tvPairing, viewmodelFoursomesGetSize);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHoleNumber, viewmodelHoleToString);
        }
        // tvPairing is also the view wired to callback 5, so the text here is what the user taps
        // to open foursome selection.
        if ((dirtyFlags & 0x6008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPairing, viewmodelSelectedFoursomeDataGetValueName);
        }
    }
    /**
     * Entry point for all eight click listeners: sourceId selects the view model action. The view
     * model is read at click time, so a click before a view model is set, or after it is set to
     * null, does nothing. An unknown sourceId also does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        com.alrilio.android.leaguegenius.ui.rules_official.RulesOfficialViewModel viewmodel = mViewmodel;



        switch(sourceId) {
            // Id 1 is attached to btnRequestOfficial.
            case 1: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.requestOfficialButtonClickListener();
                }
                break;
            }
            // Id 2 comes from ivLeftArrow and id 3 from ivRightArrow.
            case 2: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.clickPrevArrow();
                }
                break;
            }
            case 3: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.clickNextArrow();
                }
                break;
            }
            // Id 4 comes from ivClose.
            case 4: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.closeDialog();
                }
                break;
            }
            // Id 5 comes from tvPairing, the view showing the selected foursome name.
            case 5: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.openFoursomeSelectionDialog();
                }
                break;
            }
            // Ids 6, 7 and 8 come from btnTee, btnFairway and btnGreen. They pass focus ids 1, 2
            // and 3, the same ids given to setFocusedTextView for those buttons.
            case 6: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.changeFocus(1);
                }
                break;
            }
            case 7: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.changeFocus(2);
                }
                break;
            }
            case 8: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.changeFocus(3);
                }
                break;
            }
        }
    }

}
