/*
 * Binds a score-verification layout to a VerificationFragmentViewModel. It looks up the layout's
 * buttons, text views and containers once, then copies the view model's label strings, typeface,
 * league colour and under-review message into them. Thirty-one click listeners cover the keypad
 * and action buttons, including their L-suffixed twins, and every one of them funnels into
 * _internalCallbackOnClick, which hands the clicked view to the view model. A four-bit dirty mask,
 * always read and written while synchronized on this binding, records what changed. setViewModel,
 * invalidateAll and the LiveData callbacks set bits and request a rebind, and executeBindings
 * later consumes the mask and refreshes only the view groups tied to the bits that are set.
 */
package com.alrilio.android.leaguegenius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.alrilio.android.leaguegenius.R;

/**
 * Implements the callback Listener interface so that every click listener built in the constructor
 * routes back into this one object. The view model lives in the inherited mViewModel and is read
 * fresh on each bind and on each click.
 */
public class VerificationScoresFragmentLayoutBindingImpl extends VerificationScoresFragmentLayoutBinding implements com.alrilio.android.leaguegenius.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout pulls in no included bindings, so mapBindings has only plain
     * views to place.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 38–56 of the bindings array for views that are found only by id and
     * carry no bound expression; the lower slots are filled from the binding tags in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCheckedPlayer, 38);
        sViewsWithIds.put(R.id.tvTotalScore, 39);
        sViewsWithIds.put(R.id.clBottomView, 40);
        sViewsWithIds.put(R.id.clKeyboardLandscape, 41);
        sViewsWithIds.put(R.id.clKeyboard, 42);
        sViewsWithIds.put(R.id.clUnderReview, 43);
        sViewsWithIds.put(R.id.frTable1, 44);
        sViewsWithIds.put(R.id.frTable2, 45);
        sViewsWithIds.put(R.id.frTable3, 46);
        sViewsWithIds.put(R.id.tvYellowBox, 47);
        sViewsWithIds.put(R.id.cardViewTotal, 48);
        sViewsWithIds.put(R.id.cardViewTotalScoreValue, 49);
        sViewsWithIds.put(R.id.totalScoreValue, 50);
        sViewsWithIds.put(R.id.cardViewTotalScoreVerificationValue, 51);
        sViewsWithIds.put(R.id.totalScoreVerificationValue, 52);
        sViewsWithIds.put(R.id.cardViewPreviousCumulativeScoreValue, 53);
        sViewsWithIds.put(R.id.previousCumulativeScoreValue, 54);
        sViewsWithIds.put(R.id.cardViewTotalCumulativeScoreValue, 55);
        // Every index here must stay below the 57 slots passed to mapBindings, and no two ids may
        // share a slot, or a view lands in the wrong typed field.
        sViewsWithIds.put(R.id.totalCumulativeScoreValue, 56);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    /**
     * The number in each callback field's name is its source id plus 30, so mCallback31 carries id
     * 1 and mCallback61 carries id 31, which matches the 1–31 range _internalCallbackOnClick
     * accepts. The fields are final and built once, so the same listener objects are reattached on
     * each full rebind.
     */
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback55;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback56;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback41;
    private final android.view.View.OnClickListener mCallback53;
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback59;
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback51;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback57;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback60;
    private final android.view.View.OnClickListener mCallback58;
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback46;
    private final android.view.View.OnClickListener mCallback61;

    /**
     * mapBindings walks root once and fills a 57-slot array from the binding tags and from
     * sViewsWithIds; the private constructor then casts each slot into its typed field.
     */
    public VerificationScoresFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * The cast arguments must follow the superclass constructor's parameter order exactly; a
     * shifted index either throws ClassCastException or binds a field to the wrong view.
     */
    private VerificationScoresFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding manages: slot 0 for leagueColor and
        // slot 1 for underReviewMessage, the same ids used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[24]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[31]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[53]
            , (androidx.cardview.widget.CardView) bindings[48]
            , (androidx.cardview.widget.CardView) bindings[55]
            , (androidx.cardview.widget.CardView) bindings[49]
            , (androidx.cardview.widget.CardView) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.FrameLayout) bindings[44]
            , (android.widget.FrameLayout) bindings[45]
            , (android.widget.FrameLayout) bindings[46]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[33]
            );
        // Tags are reset once the array is built, because mapBindings found views through their
        // binding tags. Each digit key gets its digit as a string, and that tag is what the view
        // carries when a click passes it to onButtonClicked.
        this.btn0.setTag("0");
        this.btn0L.setTag("0");
        this.btn1.setTag("1");
        this.btn1L.setTag("1");
        this.btn2.setTag("2");
        this.btn2L.setTag("2");
        this.btn3.setTag("3");
        this.btn3L.setTag("3");
        this.btn4.setTag("4");
        this.btn4L.setTag("4");
        this.btn5.setTag("5");
        this.btn5L.setTag("5");
        this.btn6.setTag("6");
        this.btn6L.setTag("6");
        this.btn7.setTag("7");
        this.btn7L.setTag("7");
        this.btn8.setTag("8");
        this.btn8L.setTag("8");
        this.btn9.setTag("9");
        this.btn9L.setTag("9");
        // These buttons start with no tag. The first bind with bit 2 or bit 3 set overwrites them
        // with their label strings, so from then on their tag follows the view model's text.
        this.btnC.setTag(null);
        this.btnCL.setTag(null);
        this.btnCancel.setTag(null);
        this.btnClearScores.setTag(null);
        this.btnClearScoresL.setTag(null);
        this.btnEdit.setTag(null);
        // btnSendScores keeps this fixed tag for good, because executeBindings sets its text but
        // never its tag.
        this.btnSendScores.setTag("btn_send_scores");
        this.btnVerifyScores.setTag(null);
        this.btnVerifyScoresL.setTag(null);
        // Both X keys share the tag "x", just as each digit and its L twin share a digit, so a
        // handler reading the tag gets the same value from either keypad.
        this.btnX.setTag("x");
        this.btnXL.setTag("x");
        // The root ConstraintLayout sits in slot 0 and has no bound expression; it is kept so that
        // its binding tag can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.previousCumulativeScore.setTag(null);
        this.ssTextVerifyScores.setTag(null);
        this.totalCumulativeScore.setTag(null);
        this.totalScore.setTag(null);
        this.totalScoreVerification.setTag(null);
        this.tvYellowText.setTag(null);
        // Links the root view back to this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback39 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 9);
        // Each listener is given this binding and a distinct id. btn0, for example, later receives
        // mCallback55, whose id is 55 − 30 = 25, while btnVerifyScoresL receives mCallback31 with
        // id 1.
        mCallback43 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 13);
        mCallback55 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 25);
        mCallback42 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 12);
        mCallback56 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 26);
        mCallback32 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 2);
        mCallback44 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 14);
        mCallback31 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 1);
        mCallback49 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 19);
        mCallback37 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 7);
        mCallback52 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 22);
        mCallback40 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 10);
        mCallback38 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 8);
        mCallback54 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 24);
        mCallback41 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 11);
        mCallback53 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 23);
        mCallback47 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 17);
        mCallback59 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 29);
        mCallback35 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 5);
        mCallback50 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 20);
        mCallback36 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 6);
        mCallback48 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 18);
        mCallback51 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 21);
        mCallback45 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 15);
        mCallback57 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 27);
        mCallback33 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 3);
        mCallback60 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 30);
        mCallback58 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 28);
        mCallback34 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 4);
        mCallback46 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 16);
        mCallback61 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 31);
        // invalidateAll runs last, so the first bind is requested only after every view and
        // listener field is set. It replaces the all-ones starting value of mDirtyFlags with 0x8.
        invalidateAll();
    }

    /**
     * Sets only bit 3, yet this forces a full bind, because every mask tested in executeBindings
     * (0xc, 0xd, 0xe and 0x8) includes bit 3. It assigns instead of ORing, which drops pending
     * bits, but a full bind covers them anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Called outside the lock; requestRebind schedules executeBindings for later instead of
        // running it here.
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending. There are no child bindings to ask, so the mask alone
     * decides.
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
     * Only variable id 27 is accepted, the same id setViewModel passes to notifyPropertyChanged.
     * Any other id returns false to say it was not set. A value that is neither null nor a
     * VerificationFragmentViewModel makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setViewModel((com.alrilio.android.leaguegenius.ui.score_verification.VerificationFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 2 (0x4), which the 0xc, 0xd and 0xe masks all include. The next bind therefore
     * rereads the texts, typeface, colour and message and moves both LiveData observations to the
     * new model's objects. A null model is allowed: every read stays null, both observations are
     * dropped and clicks are ignored.
     */
    @Override
    public void setViewModel(@Nullable com.alrilio.android.leaguegenius.ui.score_verification.VerificationFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Lets property-change callbacks on this binding learn that variable 27 changed;
        // requestRebind then schedules the refresh.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot given to
     * updateLiveDataRegistration, so 0 means leagueColor and 1 means underReviewMessage; any other
     * slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLeagueColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelUnderReviewMessage((androidx.lifecycle.LiveData<android.text.Spanned>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId 0, and only then is bit 0 set and true returned, which
     * lets the base class request a rebind. A pass with only bit 0 set passes just the 0xd test
     * (0x1 & 0xd = 1, while 0x1 & 0xc = 0 and 0x1 & 0xe = 0), so only the colours are refreshed.
     */
    private boolean onChangeViewModelLeagueColor(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelLeagueColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works the same way for bit 1 (0x2): 0x2 & 0xe = 2 passes, while 0x2 & 0xc and 0x2 & 0xd are
     * 0, so only ssTextVerifyScores is set again.
     */
    private boolean onChangeViewModelUnderReviewMessage(androidx.lifecycle.LiveData<android.text.Spanned> ViewModelUnderReviewMessage, int fieldId) {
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
        // The mask is copied and zeroed inside the lock, so a change that lands during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts null, so a missing view model or a missing FragmentTexts leaves the
        // bound text, tag and typeface null rather than stale.
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelLeagueColor = null;
        java.lang.String viewModelFragmentTextsClear = null;
        java.lang.String viewModelFragmentTextsCancel = null;
        android.graphics.Typeface viewModelProximaNovaRegular = null;
        java.lang.Integer viewModelLeagueColorD = null;
        com.alrilio.android.leaguegenius.ui.score_verification.FragmentTexts viewModelFragmentTexts = null;
        java.lang.String viewModelFragmentTextsEdit = null;
        java.lang.String viewModelFragmentTextsRoundScore = null;
        java.lang.String viewModelFragmentTextsTotalScore = null;
        androidx.lifecycle.LiveData<android.text.Spanned> viewModelUnderReviewMessage = null;
        java.lang.String viewModelFragmentTextsVerify = null;
        java.lang.String viewModelFragmentTextsTotalCumulativeScore = null;
        java.lang.String viewModelFragmentTextsPreviousCumulativeScore = null;
        android.text.Spanned viewModelUnderReviewMessageD = null;
        java.lang.String viewModelFragmentTextsXText = null;
        // mViewModel is read once into a local so the whole pass works on one model, even if
        // setViewModel runs during it.
        com.alrilio.android.leaguegenius.ui.score_verification.VerificationFragmentViewModel viewModel = mViewModel;
        java.lang.String viewModelFragmentTextsClearAll = null;
        java.lang.String viewModelFragmentTextsScoresInYellow = null;
        java.lang.String viewModelFragmentTextsReview = null;

        // 0xf covers all four bits, so values are read whenever anything is dirty; the inner masks
        // then pick which groups to read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc is bits 2 and 3. The texts and typeface are not observed, so they are reread
            // only when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fragmentTexts
                        viewModelFragmentTexts = viewModel.getFragmentTexts();
                        // read viewModel.proximaNovaRegular
                        viewModelProximaNovaRegular = viewModel.getProximaNovaRegular();
                    }


                    // If getFragmentTexts returns null, all twelve label strings stay null and the
                    // labelled buttons and text views are cleared.
                    if (viewModelFragmentTexts != null) {
                        // read viewModel.fragmentTexts.scoresInYellow
                        viewModelFragmentTextsScoresInYellow = viewModelFragmentTexts.getScoresInYellow();
                        // read viewModel.fragmentTexts.clear
                        viewModelFragmentTextsClear = viewModelFragmentTexts.getClear();
                        // read viewModel.fragmentTexts.cancel
                        viewModelFragmentTextsCancel = viewModelFragmentTexts.getCancel();
                        // read viewModel.fragmentTexts.edit
                        viewModelFragmentTextsEdit = viewModelFragmentTexts.getEdit();
                        // read viewModel.fragmentTexts.roundScore
                        viewModelFragmentTextsRoundScore = viewModelFragmentTexts.getRoundScore();
                        // read viewModel.fragmentTexts.totalScore
                        viewModelFragmentTextsTotalScore = viewModelFragmentTexts.getTotalScore();
                        // read viewModel.fragmentTexts.verify
                        viewModelFragmentTextsVerify = viewModelFragmentTexts.getVerify();
                        // read viewModel.fragmentTexts.totalCumulativeScore
                        viewModelFragmentTextsTotalCumulativeScore = viewModelFragmentTexts.getTotalCumulativeScore();
                        // read viewModel.fragmentTexts.previousCumulativeScore
                        viewModelFragmentTextsPreviousCumulativeScore = viewModelFragmentTexts.getPreviousCumulativeScore();
                        // read viewModel.fragmentTexts.xText
                        viewModelFragmentTextsXText = viewModelFragmentTexts.getXText();
                        // read viewModel.fragmentTexts.clearAll
                        viewModelFragmentTextsClearAll = viewModelFragmentTexts.getClearAll();
                        // read viewModel.fragmentTexts.review
                        viewModelFragmentTextsReview = viewModelFragmentTexts.getReview();
                    }
            }
            // 0xd is bits 0, 2 and 3, so the colour is reread on its own LiveData change, on a new
            // model, or on a full bind.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.leagueColor
                        viewModelLeagueColor = viewModel.getLeagueColor();
                    }
                    // Runs even when viewModelLeagueColor is null, so slot 0 drops its old
                    // observer. A new LiveData is watched for later changes, which needs a
                    // lifecycle owner set on the binding.
                    updateLiveDataRegistration(0, viewModelLeagueColor);


                    // getValue returns the current value, which may still be null; that null is
                    // passed on to the colour setters below.
                    if (viewModelLeagueColor != null) {
                        // read viewModel.leagueColor.d()
                        viewModelLeagueColorD = viewModelLeagueColor.getValue();
                    }
            }
            // 0xe is bits 1, 2 and 3: the message is reread on its own change, on a new model, or
            // on a full bind.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.underReviewMessage
                        viewModelUnderReviewMessage = viewModel.getUnderReviewMessage();
                    }
                    // Slot 1 follows the same rule as slot 0: a null argument clears any earlier
                    // observation.
                    updateLiveDataRegistration(1, viewModelUnderReviewMessage);


                    // A message LiveData that has no value yet leaves viewModelUnderReviewMessageD
                    // null, and ssTextVerifyScores is then given null text.
                    if (viewModelUnderReviewMessage != null) {
                        // read viewModel.underReviewMessage.d()
                        viewModelUnderReviewMessageD = viewModelUnderReviewMessage.getValue();
                    }
            }
        }
        // Bit 3 is set only by invalidateAll, so listeners are attached on the first bind and on
        // any full invalidation, never on a plain model swap. The listeners read mViewModel at
        // click time, so they need no reattaching.
        if ((dirtyFlags & 0x8L) != 0) {

            // The main keypad uses ids 15–23 for btn1–btn9, 24 for btnC and 25 for btn0, while the
            // L keys use 4–12, then 14 for btnCL and 13 for btn0L.
            this.btn0.setOnClickListener(mCallback55);
            this.btn0L.setOnClickListener(mCallback43);
            this.btn1.setOnClickListener(mCallback45);
            this.btn1L.setOnClickListener(mCallback34);
            this.btn2.setOnClickListener(mCallback46);
            this.btn2L.setOnClickListener(mCallback35);
            this.btn3.setOnClickListener(mCallback47);
            this.btn3L.setOnClickListener(mCallback36);
            this.btn4.setOnClickListener(mCallback48);
            this.btn4L.setOnClickListener(mCallback37);
            this.btn5.setOnClickListener(mCallback49);
            this.btn5L.setOnClickListener(mCallback38);
            this.btn6.setOnClickListener(mCallback50);
            this.btn6L.setOnClickListener(mCallback39);
            this.btn7.setOnClickListener(mCallback51);
            this.btn7L.setOnClickListener(mCallback40);
            this.btn8.setOnClickListener(mCallback52);
            this.btn8L.setOnClickListener(mCallback41);
            this.btn9.setOnClickListener(mCallback53);
            this.btn9L.setOnClickListener(mCallback42);
            this.btnC.setOnClickListener(mCallback54);
            this.btnCL.setOnClickListener(mCallback44);
            // Action buttons use ids 26–31 and 1–3, for example btnCancel with 59 − 30 = 29 and
            // btnSendScores with 61 − 30 = 31.
            this.btnCancel.setOnClickListener(mCallback59);
            this.btnClearScores.setOnClickListener(mCallback57);
            this.btnClearScoresL.setOnClickListener(mCallback32);
            this.btnEdit.setOnClickListener(mCallback60);
            this.btnSendScores.setOnClickListener(mCallback61);
            this.btnVerifyScores.setOnClickListener(mCallback58);
            this.btnVerifyScoresL.setOnClickListener(mCallback31);
            this.btnX.setOnClickListener(mCallback56);
            this.btnXL.setOnClickListener(mCallback33);
        }
        // Uses the same 0xc mask as the read block, so the values set here are the ones read in
        // this pass.
        if ((dirtyFlags & 0xcL) != 0) {

            // Only btn0–btn9, btnC and btnX receive the typeface; the L buttons and the action
            // buttons keep whatever typeface they already have.
            com.alrilio.android.leaguegenius.utils.BindingAdapterKt.setTypeface(this.btn0, viewModelProximaNovaRegular);
            com.alrilio.android.leaguegenius.utils.BindingAdapterKt.setTypeface(this.btn1, viewModelProximaNovaRegular);
            com.alrilio.android.leaguegenius.utils.BindingAdapterKt.setTypeface(this.btn2, viewModelProximaNovaRegular);
            com.alrilio.android.leaguegenius.utils.BindingAdapterKt.setTypeface(this.btn3, viewModelProximaNovaRegular);
            com.alrilio.android.leaguegenius.utils.BindingAdapterKt.setTypeface(this.btn4, viewModelProximaNovaRegular);
            com.alrilio.android.leaguegenius.utils.BindingAdapterKt.setTypeface(this.btn5, viewModelProximaNovaRegular);
            com.alrilio.android.leaguegenius.utils.BindingAdapterKt.setTypeface(this.btn6, viewModelProximaNovaRegular);
            com.alrilio.android.leaguegenius.utils.BindingAdapterKt.setTypeface(this.btn7, viewModelProximaNovaRegular);
            com.alrilio.android.leaguegenius.utils.BindingAdapterKt.setTypeface(this.btn8, viewModelProximaNovaRegular);
            com.alrilio.android.leaguegenius.utils.BindingAdapterKt.setTypeface(this.btn9, viewModelProximaNovaRegular);
            // btnC and btnCL both take the clear text as their tag, but only btnC also shows it as
            // text.
            this.btnC.setTag(viewModelFragmentTextsClear);
            TextViewBindingAdapter.setText(this.btnC, viewModelFragmentTextsClear);
            com.alrilio.android.leaguegenius.utils.BindingAdapterKt.setTypeface(this.btnC, viewModelProximaNovaRegular);
            this.btnCL.setTag(viewModelFragmentTextsClear);
            this.btnCancel.setTag(viewModelFragmentTextsCancel);
            TextViewBindingAdapter.setText(this.btnCancel, viewModelFragmentTextsCancel);
            this.btnClearScores.setTag(viewModelFragmentTextsClearAll);
            TextViewBindingAdapter.setText(this.btnClearScores, viewModelFragmentTextsClearAll);
            this.btnClearScoresL.setTag(viewModelFragmentTextsClearAll);
            TextViewBindingAdapter.setText(this.btnClearScoresL, viewModelFragmentTextsClearAll);
            this.btnEdit.setTag(viewModelFragmentTextsEdit);
            TextViewBindingAdapter.setText(this.btnEdit, viewModelFragmentTextsEdit);
            // btnSendScores shows the verify string while its tag stays "btn_send_scores".
            TextViewBindingAdapter.setText(this.btnSendScores, viewModelFragmentTextsVerify);
            this.btnVerifyScores.setTag(viewModelFragmentTextsReview);
            TextViewBindingAdapter.setText(this.btnVerifyScores, viewModelFragmentTextsReview);
            TextViewBindingAdapter.setText(this.btnVerifyScoresL, viewModelFragmentTextsReview);
            this.btnVerifyScoresL.setTag(viewModelFragmentTextsReview);
            TextViewBindingAdapter.setText(this.btnX, viewModelFragmentTextsXText);
            com.alrilio.android.leaguegenius.utils.BindingAdapterKt.setTypeface(this.btnX, viewModelProximaNovaRegular);
            TextViewBindingAdapter.setText(this.btnXL, viewModelFragmentTextsXText);
            TextViewBindingAdapter.setText(this.previousCumulativeScore, viewModelFragmentTextsPreviousCumulativeScore);
            TextViewBindingAdapter.setText(this.totalCumulativeScore, viewModelFragmentTextsTotalCumulativeScore);
            TextViewBindingAdapter.setText(this.totalScore, viewModelFragmentTextsTotalScore);
            TextViewBindingAdapter.setText(this.totalScoreVerification, viewModelFragmentTextsRoundScore);
            TextViewBindingAdapter.setText(this.tvYellowText, viewModelFragmentTextsScoresInYellow);
        }
        // The three text colours go through safeUnbox, which turns a null colour into 0. The two
        // filled buttons get the boxed value, null included, through the app's setBackgroundColor
        // adapter.
        if ((dirtyFlags & 0xdL) != 0) {

            this.btnCancel.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(viewModelLeagueColorD));
            this.btnClearScores.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(viewModelLeagueColorD));
            this.btnEdit.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(viewModelLeagueColorD));
            com.alrilio.android.leaguegenius.utils.BindingAdapterKt.setBackgroundColor(this.btnSendScores, viewModelLeagueColorD);
            com.alrilio.android.leaguegenius.utils.BindingAdapterKt.setBackgroundColor(this.btnVerifyScores, viewModelLeagueColorD);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The Spanned is passed as a CharSequence, so its styling spans stay on the text.
            TextViewBindingAdapter.setText(this.ssTextVerifyScores, viewModelUnderReviewMessageD);
        }
    }
    /**
     * sourceId tells which listener fired, but all 31 ids take the same path, so the view model
     * must tell buttons apart by the View it receives, for example by its tag.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.alrilio.android.leaguegenius.ui.score_verification.VerificationFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so the null check and the call use the same object
        // even if setViewModel runs between them. Clicks that arrive before any model is set, or
        // after it is set to null, do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // every bound click source (1 to 31) forwards the clicked view to the view model
        if (sourceId >= 1 && sourceId <= 31 && viewModelJavaLangObjectNull) {



            viewModel.onButtonClicked(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.leagueColor
        flag 1 (0x2L): viewModel.underReviewMessage
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
