/*
 * Implements the enter_scores_item binding with a bit mask of pending changes: bit 1 for player
 * name, bit 2 for distance unit and bit 4 for a full refresh. Each setter stores its value, sets
 * its bit and requests a rebind. executeBindings later takes and clears the mask under the lock
 * and writes only the TextViews whose bits are set.
 */
package com.alrilio.android.leaguegenius.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrilio.android.leaguegenius.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class EnterScoresItemBindingImpl extends EnterScoresItemBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no bound data to their slots in the array mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.score, 3);
        EnterScoresItemBindingImpl.sViewsWithIds.put(R.id.center_line, 4);
        EnterScoresItemBindingImpl.sViewsWithIds.put(R.id.left_line, 5);
        EnterScoresItemBindingImpl.sViewsWithIds.put(R.id.right_line, 6);
    }

    public EnterScoresItemBindingImpl(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, (ViewDataBinding.IncludedLayouts)null, EnterScoresItemBindingImpl.sViewsWithIds));
    }

    private EnterScoresItemBindingImpl(final DataBindingComponent component, final View view, final Object[] array) {
        super(component, view, 0, (TextView)array[4], (TextView)array[2], (TextView)array[5], (TextView)array[1], (ConstraintLayout)array[0], (TextView)array[6], (EditText)array[3]);
        this.mDirtyFlags = -1L;
        this.distance.setTag((Object)null);
        this.name.setTag((Object)null);
        this.parent.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Taking and clearing the mask in one locked step means that a setter running during
            // the writes sets a fresh bit for the next pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String mPlayerName = this.mPlayerName;
        final String mDistanceUnit = this.mDistanceUnit;
        // 0x5 covers the name bit and the refresh bit; 0x6 covers the distance bit and the refresh
        // bit. After invalidateAll the mask is 4, so both texts are written; after only
        // setPlayerName it is 1, so only name is.
        final long n = mDirtyFlags & 0x5L;
        if ((mDirtyFlags & 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.distance, mDistanceUnit);
        }
        if (n != 0L) {
            TextViewBindingAdapter.setText(this.name, mPlayerName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // No bound variable is observable, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void setDistanceUnit(final String mDistanceUnit) {
        this.mDistanceUnit = mDistanceUnit;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setPlayerName(final String mPlayerName) {
        this.mPlayerName = mPlayerName;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        if (19 == n) {
            this.setPlayerName((String)o);
            return true;
        }
        if (6 == n) {
            this.setDistanceUnit((String)o);
            return true;
        }
        return false;
    }
}
