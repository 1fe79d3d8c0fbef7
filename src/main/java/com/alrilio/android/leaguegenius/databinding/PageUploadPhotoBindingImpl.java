/*
 * Binds the upload-photo page layout to a set of data variables and sends clicks from five views
 * to an upload-photo activity. Each setter stores its value, sets one bit in mDirtyFlags,
 * announces the change and requests a rebind. executeBindings later takes and clears those bits,
 * then pushes each changed value into the views whose bit mask matches. Bit 0x400 marks a full
 * refresh: invalidateAll sets it from the constructor, and it is part of every mask, so the first
 * pass applies all values and attaches the click listeners. All five listeners call back into
 * _internalCallbackOnClick with their own source id.
 */
package com.alrilio.android.leaguegenius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.generated.callback.OnClickListener;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements the listener interface so the shared OnClickListener instances can call back into
 * _internalCallbackOnClick.
 */
public class PageUploadPhotoBindingImpl extends PageUploadPhotoBinding implements OnClickListener.Listener {

    /**
     * Null because no included layouts are bound by this class.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 8 and 9 of the bindings array receive headerCL and headerShadowTV, which are
        // located by id only and get no bound values; mapBindings fills the other slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerCL, 8);
        sViewsWithIds.put(R.id.headerShadowTV, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback27;
    @Nullable
    private final View.OnClickListener mCallback29;
    @Nullable
    private final View.OnClickListener mCallback30;
    @Nullable
    private final View.OnClickListener mCallback28;
    @Nullable
    private final View.OnClickListener mCallback26;

    public PageUploadPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 10 views (slots 0 to 9) from root into the array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PageUploadPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to the superclass means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            );
        // Each bound view has its tag reset to null once it has been mapped; setRootTag then ties
        // this binding to the root view.
        this.backImageTV.setTag(null);
        this.galleryBtnTV.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menuImageTV.setTag(null);
        this.photoInstructionsTV.setTag(null);
        this.titleTV.setTag(null);
        this.uploadBtn.setTag(null);
        this.uploadPhotoCIV.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 2);
        // The number given to each listener is the sourceId seen in _internalCallbackOnClick: 1
        // back icon, 2 menu icon, 3 gallery text, 4 photo view, 5 upload button, following the
        // attachments in executeBindings.
        mCallback29 = new OnClickListener(this, 4);
        mCallback30 = new OnClickListener(this, 5);
        mCallback28 = new OnClickListener(this, 3);
        mCallback26 = new OnClickListener(this, 1);
        // Runs after every listener field is assigned, so the full-refresh pass it requests never
        // attaches a null listener.
        invalidateAll();
    }

    /**
     * True while any bit set by a setter or by invalidateAll has not yet been consumed by
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because every mask in executeBindings
                // contains 0x400; for example 0x400 & 0x420 is non-zero, so the back icon text is
                // reapplied too.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends a variable id to its setter and returns true when the id belongs to this layout;
        // any other id returns false and changes nothing. A value of the wrong type throws
        // ClassCastException from the cast, and a null for id 15 fails when it is unboxed to int.
        if (9 == variableId) {
            setGalleryText((java.lang.String) variable);
        }
        else if (20 == variableId) {
            setProximaNovaFont((android.graphics.Typeface) variable);
        }
        else if (15 == variableId) {
            setLeagueColor((int) variable);
        }
        else if (21 == variableId) {
            setProximaNovaFontBold((android.graphics.Typeface) variable);
        }
        else if (26 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setBackIcon((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setIconFontSize((java.lang.Float) variable);
        }
        else if (17 == variableId) {
            setMenuIcon((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setAwesomeFont((android.graphics.Typeface) variable);
        }
        else if (1 == variableId) {
            setActivity((com.alrilio.android.leaguegenius.ui.UploadPhotoActivity) variable);
        }
        else {
            return false;
        }
        return true;
    }

    /**
     * No observable fields are tracked, so a field change never leads to a rebind here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared in one locked step, so a setter that runs during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied after the clear, so a value stored later is picked up by the next
        // pass.
        java.lang.String galleryText = mGalleryText;
        android.graphics.Typeface proximaNovaFont = mProximaNovaFont;
        int leagueColor = mLeagueColor;
        android.graphics.Typeface proximaNovaFontBold = mProximaNovaFontBold;
        java.lang.String titleText = mTitleText;
        java.lang.String backIcon = mBackIcon;
        java.lang.String menuIcon = mMenuIcon;
        android.graphics.Typeface awesomeFont = mAwesomeFont;

        // Listeners are attached only on a full refresh, which the constructor guarantees for the
        // first pass.
        if ((dirtyFlags & 0x400L) != 0) {
            this.backImageTV.setOnClickListener(mCallback26);
            this.galleryBtnTV.setOnClickListener(mCallback28);
            this.menuImageTV.setOnClickListener(mCallback27);
            this.uploadBtn.setOnClickListener(mCallback30);
            this.uploadPhotoCIV.setOnClickListener(mCallback29);
        }
        // Each mask is one variable's bit plus 0x400. For example, setBackIcon sets 0x20, and 0x20
        // & 0x420 = 0x20, so this block runs; a leagueColor change (0x4) skips it.
        if ((dirtyFlags & 0x420L) != 0) {
            TextViewBindingAdapter.setText(this.backImageTV, backIcon);
        }
        // Each color change tints two text views and gives the upload button a new solid
        // ColorDrawable background.
        if ((dirtyFlags & 0x404L) != 0) {
            this.backImageTV.setTextColor(leagueColor);
            this.galleryBtnTV.setTextColor(leagueColor);
            this.uploadBtn.setBackground(new android.graphics.drawable.ColorDrawable(leagueColor));
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.backImageTV.setTypeface(awesomeFont);
            this.menuImageTV.setTypeface(awesomeFont);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            TextViewBindingAdapter.setText(this.galleryBtnTV, galleryText);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            this.galleryBtnTV.setTypeface(proximaNovaFont);
            this.photoInstructionsTV.setTypeface(proximaNovaFont);
            this.titleTV.setTypeface(proximaNovaFont);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            TextViewBindingAdapter.setText(this.menuImageTV, menuIcon);
        }
        // The titleText variable is written to photoInstructionsTV; titleTV receives only a
        // typeface, in the 0x402 block.
        if ((dirtyFlags & 0x410L) != 0) {
            TextViewBindingAdapter.setText(this.photoInstructionsTV, titleText);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            this.uploadBtn.setTypeface(proximaNovaFontBold);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // setters
    @Override
    public void setGalleryText(@Nullable java.lang.String GalleryText) {
        // Every setter below keeps the same order: store the field, set its bit under the lock,
        // notify with the id that setVariable uses, then request a rebind. Storing first ensures
        // that executeBindings, which reads fields after clearing bits, sees the new value.
        this.mGalleryText = GalleryText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setProximaNovaFont(@Nullable android.graphics.Typeface ProximaNovaFont) {
        this.mProximaNovaFont = ProximaNovaFont;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setLeagueColor(int LeagueColor) {
        this.mLeagueColor = LeagueColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setProximaNovaFontBold(@Nullable android.graphics.Typeface ProximaNovaFontBold) {
        this.mProximaNovaFontBold = ProximaNovaFontBold;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setBackIcon(@Nullable java.lang.String BackIcon) {
        this.mBackIcon = BackIcon;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setIconFontSize(@Nullable Float IconFontSize) {
        this.mIconFontSize = IconFontSize;
    }
    @Override
    public void setMenuIcon(@Nullable java.lang.String MenuIcon) {
        this.mMenuIcon = MenuIcon;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setAwesomeFont(@Nullable android.graphics.Typeface AwesomeFont) {
        this.mAwesomeFont = AwesomeFont;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.alrilio.android.leaguegenius.ui.UploadPhotoActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x200 appears in no mask in executeBindings; click handling reads mActivity when
            // the click happens, so a new activity takes effect from the next click.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is one of 1 to 5, set when the listeners were built. Every case reads mActivity
        // at click time and passes the clicked view to onViewClicked, so the activity tells the
        // views apart by that argument. With no activity set, the click is dropped, and an unknown
        // id does nothing.
        switch(sourceId) {
            case 1: {
                // activity
                com.alrilio.android.leaguegenius.ui.UploadPhotoActivity activity = mActivity;

                // activity != null
                if (activity != null) {
                    // activity.onViewClicked
                    activity.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // activity
                com.alrilio.android.leaguegenius.ui.UploadPhotoActivity activity = mActivity;

                // activity != null
                if (activity != null) {
                    // activity.onViewClicked
                    activity.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                // activity
                com.alrilio.android.leaguegenius.ui.UploadPhotoActivity activity = mActivity;

                // activity != null
                if (activity != null) {
                    // activity.onViewClicked
                    activity.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 4: {
                // activity
                com.alrilio.android.leaguegenius.ui.UploadPhotoActivity activity = mActivity;

                // activity != null
                if (activity != null) {
                    // activity.onViewClicked
                    activity.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 5: {
                // activity
                com.alrilio.android.leaguegenius.ui.UploadPhotoActivity activity = mActivity;

                // activity != null
                if (activity != null) {
                    // activity.onViewClicked
                    activity.onViewClicked(callbackArg_0);
                }
                break;
            }
        }
    }
}
