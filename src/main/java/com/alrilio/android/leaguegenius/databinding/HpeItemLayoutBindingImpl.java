/*
 * Implements the hpe_item_layout binding by tracking which variables changed in a bit mask and
 * applying only those to the views. The constructor finds the views through mapBindings, clears
 * their tags and calls invalidateAll, which marks every binding dirty. Each setter stores its
 * value, sets its own bit, notifies listeners and requests a rebind. executeBindings then takes
 * the mask and clears it under the lock, and writes the name text, the checkbox state with the
 * background drawable, or the subtitle text, depending on which bits were set. Bit 0x1 is the
 * server, 0x2 the checked flag, 0x4 the subtitle, and 0x8 means everything.
 */
package com.alrilio.android.leaguegenius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alrilio.android.leaguegenius.R;

import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Dirty-flag reads and writes happen inside synchronized(this), so a setter racing with
 * executeBindings cannot lose its bit.
 */
public class HpeItemLayoutBindingImpl extends HpeItemLayoutBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        
        // Slots 5 to 7 of the bindings array are filled by looking up these ids; mapBindings finds
        // slots 0 to 4 by itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvClub, 5);
        sViewsWithIds.put(R.id.ivClubLogo, 6);
        sViewsWithIds.put(R.id.centerView, 7);
    }
    /**
     * The ConstraintLayout in slot 0; it gets no public field, but its tag is cleared below like
     * the other bound views.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HpeItemLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 4 for views that take bound values or are the root, and 5 to 7 for the
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HpeItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices pick each view's slot. For example, bindings[2] becomes cbClubSelected and
        // bindings[3] becomes tvClubName; no observable fields are tracked, so the count passed is
        // 0.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags after lookup leaves the views free for app code to tag, while
        // setRootTag records this binding on the root.
        this.cbClubSelected.setTag(null);
        this.clClub.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClubName.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all-dirty bit: every mask tested in executeBindings (0x9, 0xa, 0xc)
                // includes it, so the first pass writes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-dirty bit, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids are matched to setters; an unknown id returns false so the caller knows
        // this layout has no such variable, and the value is then ignored.
        if (23 == variableId) {
            setServer((com.alrilio.android.leaguegenius.model.HpeCustomer) variable);
        }
        else if (12 == variableId) {
            setIsChecked((java.lang.Boolean) variable);
        }
        else if (25 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setServer(@Nullable com.alrilio.android.leaguegenius.model.HpeCustomer Server) {
        // The value is stored before the bit is set, so a rebind that sees bit 0x1 also reads the
        // new server.
        this.mServer = Server;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setIsChecked(@Nullable java.lang.Boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row lead to one pass over the views.
        super.requestRebind();
    }
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the mask and zeroing it in one locked step means a setter that runs during
            // this pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alrilio.android.leaguegenius.model.HpeCustomer Server = mServer;
        java.lang.Boolean IsChecked = mIsChecked;
        java.lang.String Subtitle = mSubtitle;
        java.lang.String serverName = null;
        boolean isCheckedCbClubSelected = false;
        android.graphics.drawable.Drawable clClubAndroidBackgroundDrawableDimenCircleBackgroundClubView = null;

        // 0x9 is the server bit plus the all-dirty bit; with a null server, serverName stays null
        // and the name text is cleared.
        if ((dirtyFlags & 0x9L) != 0) {



                if (Server != null) {
                    // read server.name
                    serverName = Server.getName();
                }
        }
        // 0xa covers the checked bit plus the all-dirty bit; safeUnbox makes a null flag false, so
        // a null flag unchecks the box and removes the background.
        if ((dirtyFlags & 0xaL) != 0) {



                // read safeUnbox(isChecked)
                isCheckedCbClubSelected = androidx.databinding.ViewDataBinding.safeUnbox(IsChecked);
            if((dirtyFlags & 0xaL) != 0) {
                if(isCheckedCbClubSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // background drawable only while checked
                clClubAndroidBackgroundDrawableDimenCircleBackgroundClubView = isCheckedCbClubSelected ? ContextCompat.getDrawable(clClub.getContext(), R.drawable.circle_background_club_view) : null;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // setChecked runs only when the state differs, so applying the same value again does
            // not fire the checkbox's change listener.
            if (this.cbClubSelected.isChecked() != isCheckedCbClubSelected) {
                this.cbClubSelected.setChecked(isCheckedCbClubSelected);
            }
            // A null drawable removes any earlier background, so a row that becomes unchecked
            // loses the circle.
            this.clClub.setBackground(clClubAndroidBackgroundDrawableDimenCircleBackgroundClubView);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.tvClubName, serverName);
        }
        // 0xc covers the subtitle bit plus the all-dirty bit; a null subtitle is passed through to
        // setText as is.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.tvSubtitle, Subtitle);
        }
    }
    /**
     * Starts with every bit set, until the constructor's invalidateAll narrows it to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
