/*
 * Implements the force update popup binding. The constructor maps the inflated views into a
 * six-slot array, assigns them to the inherited fields and schedules a first binding pass. State
 * lives in a dirty-flag bitmask that the setter, invalidateAll and executeBindings share under
 * synchronized(this). Setters set bits and request a rebind; executeBindings takes and clears the
 * bits, then shows or hides updateLaterTV based on isForceUpdate.
 */
package com.alrilio.android.leaguegenius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.alrilio.android.leaguegenius.R;

public class ForceUpdatePopupBindingImpl extends ForceUpdatePopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.update, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public ForceUpdatePopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root and index 1 is updateLaterTV, and neither is in
        // sViewsWithIds. Indexes 2 to 5 come from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ForceUpdatePopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The inherited constructor takes the views in description, separator, title, update,
        // updateLaterTV order, hence the non-sequential indexes. Zero local observable fields are
        // declared, matching onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the root and updateLaterTV are cleared once the array is mapped, before
        // setRootTag is applied to root.
        this.mRootLayout.setTag(null);
        this.updateLaterTV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything stale and bit 0x1 marks a change to isForceUpdate.
                // Plain assignment rather than OR replaces the all-ones initial value on the first
                // call from the constructor.
                mDirtyFlags = 0x2L;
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
        // 14 is the binding id of isForceUpdate
        if (14 == variableId) {
            setIsForceUpdate((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsForceUpdate(@Nullable Boolean IsForceUpdate) {
        this.mIsForceUpdate = IsForceUpdate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset together under the lock, so a setter running at the same time
        // either lands in this pass or marks the binding dirty again for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isForceUpdate = mIsForceUpdate;
        // GONE when a forced update hides the "later" option, else VISIBLE
        int updateLaterVisibility = 0;

        // Either bit triggers the update. After setIsForceUpdate(null), dirtyFlags is 0x1 and
        // safeUnbox turns null into false, so updateLaterVisibility stays 0 (View.VISIBLE) and the
        // view is shown. After setIsForceUpdate(true) it becomes View.GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            boolean isForceUpdate1 = ViewDataBinding.safeUnbox(isForceUpdate);
            if ((dirtyFlags & 0x3L) != 0) {
                if (isForceUpdate1) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            if (isForceUpdate1) {
                updateLaterVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.updateLaterTV.setVisibility(updateLaterVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
