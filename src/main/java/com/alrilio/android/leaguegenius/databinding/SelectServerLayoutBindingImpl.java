/*
 * Keeps the confirm button's enabled state in step with isConfirmEnabled. Setting the variable
 * marks a dirty bit and requests a rebind. executeBindings later reads and clears the bits under
 * the instance lock, and calls setEnabled when the variable bit or the full-invalidate bit is set.
 */
package com.alrilio.android.leaguegenius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alrilio.android.leaguegenius.BR;
import com.alrilio.android.leaguegenius.R;

public class SelectServerLayoutBindingImpl extends SelectServerLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array built by mapBindings; slots 0 and 1, the root
    // and btnConfirm, are not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.tvWelcomeUser, 3);
    sViewsWithIds.put(R.id.tvSelectClub, 4);
    sViewsWithIds.put(R.id.tvSeparator, 5);
    sViewsWithIds.put(R.id.rvList, 6);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Bit 0x1 marks isConfirmEnabled as changed and bit 0x2 marks everything invalid; the
   * constructor's invalidateAll replaces the initial -1 with 0x2.
   */
  private long mDirtyFlags = -1L;

  public SelectServerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SelectServerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Passes 0 observed fields; the array slots map to the superclass parameters by index, so
    // btnConfirm is slot 1 and rvList slot 6.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    this.btnConfirm.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, dropping any pending 0x1 bit, which is harmless because the 0x2
        // bit alone rebinds the button.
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
    if (BR.isConfirmEnabled == variableId) {
      setIsConfirmEnabled((Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setIsConfirmEnabled(@Nullable Boolean IsConfirmEnabled) {
    this.mIsConfirmEnabled = IsConfirmEnabled;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isConfirmEnabled);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isConfirmEnabled = mIsConfirmEnabled;
    boolean isConfirmEnabled1 = false;

    if ((dirtyFlags & 0x3L) != 0) {
      // safeUnbox turns a null Boolean into false, so with isConfirmEnabled unset, flags 0x2 & 0x3
      // = 2 lead to setEnabled(false).
      isConfirmEnabled1 = androidx.databinding.ViewDataBinding.safeUnbox(isConfirmEnabled);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.btnConfirm.setEnabled(isConfirmEnabled1);
    }
  }
}
