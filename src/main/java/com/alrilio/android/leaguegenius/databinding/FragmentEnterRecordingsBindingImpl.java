/*
 * Connects the enter-recordings layout to its fragment. It feeds a hole-number text, two typefaces
 * and a league color into a back control, a twelve-key keypad, a clear-scores button and a save
 * button. Each setter stores its value, sets one bit in mDirtyFlags under the object's lock and
 * asks for a rebind. executeBindings later takes and clears those bits and updates only the view
 * groups whose mask overlaps them. Every click goes through an OnClickListener that carries a
 * source id back into _internalCallbackOnClick, which reads the fragment current at click time and
 * calls it.
 */
package com.alrilio.android.leaguegenius.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.alrilio.android.leaguegenius.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implementing the callback Listener interface lets each wrapped OnClickListener hand its source
 * id and the clicked view back to this object instead of holding a reference to the fragment
 * itself.
 */
public class FragmentEnterRecordingsBindingImpl extends FragmentEnterRecordingsBinding implements com.alrilio.android.leaguegenius.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout pulls in no included layouts, so mapBindings has nothing to
     * resolve for includes.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expressions, with the array slot each one
        // gets from mapBindings. They land in slots 16 to 18, after the bound views at 0 to 15,
        // which is why 19 slots are requested.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scores, 16);
        sViewsWithIds.put(R.id.recordingsList, 17);
        sViewsWithIds.put(R.id.btnExpand, 18);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Each listener field is built in the constructor with a source id equal to its number minus
     * 11. For example, mCallback12 carries 1 and mCallback25 carries 14, and the dispatch switch
     * keys on those ids.
     */
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;

    public FragmentEnterRecordingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes 19 as the slot count, so the bindings array covers indices 0 through 18 and each
        // cast in the private constructor indexes inside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentEnterRecordingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the mapped views to the superclass, which stores them as the named view fields.
        // The order of the array indices passed here must match the superclass constructor's
        // parameter order or the casts land on the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[16]
            );
        // Resets each bound view's tag to null once the view has been taken from the bindings
        // array. Slots 16 to 18 are not reset here because they only carry ids.
        this.backImage.setTag(null);
        this.btn0.setTag(null);
        this.btn1.setTag(null);
        this.btn2.setTag(null);
        this.btn3.setTag(null);
        this.btn4.setTag(null);
        this.btn5.setTag(null);
        this.btn6.setTag(null);
        this.btn7.setTag(null);
        this.btn8.setTag(null);
        this.btn9.setTag(null);
        this.btnC.setTag(null);
        this.btnClearScores.setTag(null);
        this.currentHole.setTag(null);
        // Slot 0 is the root ConstraintLayout. It is kept here rather than passed to the
        // superclass because no binding targets it except for clearing its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.save.setTag(null);
        // Associates this binding object with the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback17 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 6);
        // Listeners are created once and kept final, so executeBindings can attach the same
        // instances on every full rebind without allocating new ones.
        mCallback25 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 14);
        mCallback15 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 4);
        mCallback23 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 12);
        mCallback13 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 2);
        mCallback21 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 10);
        mCallback19 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 8);
        mCallback20 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 9);
        mCallback16 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 5);
        mCallback14 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 13);
        mCallback22 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 11);
        mCallback18 = new com.alrilio.android.leaguegenius.generated.callback.OnClickListener(this, 7);
        // Must run after all listeners exist. It sets the full-invalidate bit, and the rebind that
        // follows attaches the listeners; a null listener field at that point would leave a key
        // dead.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with 0x20. This loses
                // nothing because every mask tested in executeBindings includes 0x20, so all view
                // groups are refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it comes from a setter or from invalidateAll;
            // executeBindings is what returns this to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Recognises only the five variable ids below and returns false for any other id, leaving
        // all state untouched. A value of the wrong type throws ClassCastException from the cast.
        boolean variableSet = true;
        if (10 == variableId) {
            setHoleNumber((String) variable);
        }
        else if (20 == variableId) {
            setProximaNovaFont((android.graphics.Typeface) variable);
        }
        else if (15 == variableId) {
            // The Object is unboxed to int, so a null value for id 15 throws NullPointerException
            // before the setter runs.
            setLeagueColor((int) variable);
        }
        else if (8 == variableId) {
            setFragment((com.alrilio.android.leaguegenius.ui.record_driving_distance.EnterRecordingsFragment) variable);
        }
        else if (2 == variableId) {
            setAwesomeFont((android.graphics.Typeface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHoleNumber(String HoleNumber) {
        // The field is written before the lock is taken; only the dirty bit is guarded, and
        // executeBindings reads the field after taking the bits.
        this.mHoleNumber = HoleNumber;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The property id passed here matches the id setVariable uses for this value, so observers
        // and setVariable agree on numbering.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setProximaNovaFont(android.graphics.Typeface ProximaNovaFont) {
        this.mProximaNovaFont = ProximaNovaFont;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * For example, setLeagueColor sets bit 0x4. In executeBindings, 0x4 & 0x24 is nonzero, so the
     * text color and save background change. Meanwhile 0x4 & 0x30 is 0, so the typefaces are left
     * alone.
     */
    public void setLeagueColor(int LeagueColor) {
        this.mLeagueColor = LeagueColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setFragment(com.alrilio.android.leaguegenius.ui.record_driving_distance.EnterRecordingsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No mask in executeBindings includes 0x8, so this rebind changes no view. A new
            // fragment takes effect only because each click reads mFragment when it happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setAwesomeFont(android.graphics.Typeface AwesomeFont) {
        this.mAwesomeFont = AwesomeFont;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because this binding registers no observable fields, so no field
        // change can mark it dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits in one locked step means a setter that runs during the
            // view updates sets fresh bits and triggers another pass instead of being cleared
            // unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String holeNumber = mHoleNumber;
        android.graphics.Typeface proximaNovaFont = mProximaNovaFont;
        // Values are read into locals once, so every view in a group gets the same value even if a
        // setter runs mid-pass.
        int leagueColor = mLeagueColor;
        android.graphics.Typeface awesomeFont = mAwesomeFont;

        // Mask 0x30 is awesomeFont plus invalidateAll, so the back control's typeface is set only
        // when that font changes or on a full refresh.
        if ((dirtyFlags & 0x30L) != 0) {

            this.backImage.setTypeface(awesomeFont);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.backImage.setTextColor(leagueColor);
            // A new ColorDrawable is created on each color change, so the save button's background
            // is replaced rather than recolored in place.
            this.save.setBackground(new ColorDrawable(leagueColor));
        }
        // Listeners depend on no variable, so only the full-invalidate bit reattaches them;
        // ordinary setter calls skip this block.
        if ((dirtyFlags & 0x20L) != 0) {

            this.backImage.setOnClickListener(mCallback12);
            this.btn0.setOnClickListener(mCallback23);
            this.btn1.setOnClickListener(mCallback13);
            this.btn2.setOnClickListener(mCallback14);
            this.btn3.setOnClickListener(mCallback15);
            this.btn4.setOnClickListener(mCallback16);
            this.btn5.setOnClickListener(mCallback17);
            this.btn6.setOnClickListener(mCallback18);
            this.btn7.setOnClickListener(mCallback19);
            this.btn8.setOnClickListener(mCallback20);
            this.btn9.setOnClickListener(mCallback21);
            this.btnC.setOnClickListener(mCallback22);
            this.btnClearScores.setOnClickListener(mCallback24);
            this.save.setOnClickListener(mCallback25);
        }
        // Mask 0x22 is proximaNovaFont plus invalidateAll, and it covers every keypad key,
        // clear-scores and save, but not the back control or the hole text.
        if ((dirtyFlags & 0x22L) != 0) {

            this.btn0.setTypeface(proximaNovaFont);
            this.btn1.setTypeface(proximaNovaFont);
            this.btn2.setTypeface(proximaNovaFont);
            this.btn3.setTypeface(proximaNovaFont);
            this.btn4.setTypeface(proximaNovaFont);
            this.btn5.setTypeface(proximaNovaFont);
            this.btn6.setTypeface(proximaNovaFont);
            this.btn7.setTypeface(proximaNovaFont);
            this.btn8.setTypeface(proximaNovaFont);
            this.btn9.setTypeface(proximaNovaFont);
            this.btnC.setTypeface(proximaNovaFont);
            this.btnClearScores.setTypeface(proximaNovaFont);
            this.save.setTypeface(proximaNovaFont);
        }
        // 0x21 is holeNumber (0x1) plus invalidateAll. The text goes through TextViewBindingAdapter
        // instead of being set directly.
        if ((dirtyFlags & 0x21L) != 0) {

            TextViewBindingAdapter.setText(this.currentHole, holeNumber);
        }
    }
    /**
     * Receives the source id fixed when each listener was built and the view that was clicked. An
     * id with no case does nothing, and a null fragment turns any click into a no-op.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 13 comes from mCallback24 on btnClearScores. The clicked view is forwarded so the
            // fragment's shared key handler can tell which control fired.
            case 13: {
                // localize variables for thread safety
                // fragment
                com.alrilio.android.leaguegenius.ui.record_driving_distance.EnterRecordingsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.keyboardClickListener(callbackArg_0);
                }
                break;
            }
            // Id 5 comes from mCallback16, attached to btn4.
            case 5: {
                // localize variables for thread safety
                // fragment
                com.alrilio.android.leaguegenius.ui.record_driving_distance.EnterRecordingsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.keyboardClickListener(callbackArg_0);
                }
                break;
            }
            // Id 14 comes from mCallback25 on save. It also routes to the shared key handler
            // rather than a separate save method.
            case 14: {
                // localize variables for thread safety
                // fragment
                com.alrilio.android.leaguegenius.ui.record_driving_distance.EnterRecordingsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.keyboardClickListener(callbackArg_0);
                }
                break;
            }
            // Id 6 comes from mCallback17, attached to btn5.
            case 6: {
                // localize variables for thread safety
                // fragment
                com.alrilio.android.leaguegenius.ui.record_driving_distance.EnterRecordingsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.keyboardClickListener(callbackArg_0);
                }
                break;
            }
            // Id 9 comes from mCallback20, attached to btn8.
            case 9: {
                // localize variables for thread safety
                // fragment
                com.alrilio.android.leaguegenius.ui.record_driving_distance.EnterRecordingsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.keyboardClickListener(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from mCallback13, attached to btn1.
            case 2: {
                // localize variables for thread safety
                // fragment
                com.alrilio.android.leaguegenius.ui.record_driving_distance.EnterRecordingsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.keyboardClickListener(callbackArg_0);
                }
                break;
            }
            // Id 4 comes from mCallback15, attached to btn3.
            case 4: {
                // localize variables for thread safety
                // fragment
                com.alrilio.android.leaguegenius.ui.record_driving_distance.EnterRecordingsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.keyboardClickListener(callbackArg_0);
                }
                break;
            }
            // Id 12 comes from mCallback23, attached to btn0.
            case 12: {
                // localize variables for thread safety
                // fragment
                com.alrilio.android.leaguegenius.ui.record_driving_distance.EnterRecordingsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.keyboardClickListener(callbackArg_0);
                }
                break;
            }
            // Id 7 comes from mCallback18, attached to btn6.
            case 7: {
                // localize variables for thread safety
                // fragment
                com.alrilio.android.leaguegenius.ui.record_driving_distance.EnterRecordingsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.keyboardClickListener(callbackArg_0);
                }
                break;
            }
            // Id 1 comes from mCallback12 on backImage. It is the only case that calls something
            // other than keyboardClickListener, and it does not pass the clicked view on.
            case 1: {
                // localize variables for thread safety
                // fragment
                com.alrilio.android.leaguegenius.ui.record_driving_distance.EnterRecordingsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.backButtonClick();
                }
                break;
            }
            // Id 10 comes from mCallback21, attached to btn9.
            case 10: {
                // localize variables for thread safety
                // fragment
                com.alrilio.android.leaguegenius.ui.record_driving_distance.EnterRecordingsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.keyboardClickListener(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from mCallback14, attached to btn2.
            case 3: {
                // localize variables for thread safety
                // fragment
                com.alrilio.android.leaguegenius.ui.record_driving_distance.EnterRecordingsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.keyboardClickListener(callbackArg_0);
                }
                break;
            }
            // Id 8 comes from mCallback19, attached to btn7.
            case 8: {
                // localize variables for thread safety
                // fragment
                com.alrilio.android.leaguegenius.ui.record_driving_distance.EnterRecordingsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.keyboardClickListener(callbackArg_0);
                }
                break;
            }
            // Id 11 comes from mCallback22, attached to btnC.
            case 11: {
                // localize variables for thread safety
                // fragment
                com.alrilio.android.leaguegenius.ui.record_driving_distance.EnterRecordingsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.keyboardClickListener(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): holeNumber
        flag 1 (0x2L): proximaNovaFont
        flag 2 (0x4L): leagueColor
        flag 3 (0x8L): fragment
        flag 4 (0x10L): awesomeFont
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
