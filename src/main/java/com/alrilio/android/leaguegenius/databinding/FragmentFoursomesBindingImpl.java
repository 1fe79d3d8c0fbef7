/*
 * Implements the foursomes binding using a bit set of dirty flags. Each setter stores its value,
 * sets its bit under a lock and requests a rebind. executeBindings later takes and clears the bits
 * and writes only the views whose inputs changed. The constructor maps the layout's views into a
 * twelve-slot array, clears the tags on the root and the three views it writes, and calls
 * invalidateAll so the first pass updates every bound view.
 */
package com.alrilio.android.leaguegenius.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.alrilio.android.leaguegenius.R;

public class FragmentFoursomesBindingImpl extends FragmentFoursomesBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps view ids to slots in the bindings array that mapBindings fills. Slots 1 to 3, which hold
    * the views executeBindings writes, are not in this table.
    */
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   /**
    * Bits 1, 2 and 4 mark pageTitle, currentDate and listSize as changed, and bit 8 marks a full
    * invalidation. The field is read and written only inside synchronized (this).
    */
   private long mDirtyFlags;
   @NonNull
   private final ConstraintLayout mboundView0;

   static {
      SparseIntArray _sparseIntArray = new SparseIntArray();
      sViewsWithIds = _sparseIntArray;
      _sparseIntArray.put(2131361947, 4);
      sViewsWithIds.put(R.id.separatorLine, 5);
      sViewsWithIds.put(R.id.hint, 6);
      sViewsWithIds.put(R.id.ptrSeparator, 7);
      sViewsWithIds.put(R.id.pullToRefreshText, 8);
      sViewsWithIds.put(R.id.separator, 9);
      sViewsWithIds.put(R.id.swipeToRefresh, 10);
      sViewsWithIds.put(R.id.recyclerView, 11);
   }

   public FragmentFoursomesBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
      // 12 is the slot count: the root at 0 and the views at 1 to 11, matching the indexes read in
      // the private constructor.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 12, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
   }

   private FragmentFoursomesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (TextView)bindings[4], (TextView)bindings[6], (TextView)bindings[3], (TextView)bindings[7], (TextView)bindings[8], (RecyclerView)bindings[11], (TextView)bindings[2], (TextView)bindings[9], (TextView)bindings[5], (SwipeRefreshLayout)bindings[10], (TextView)bindings[1]);
      // Starts with every bit set; invalidateAll below then replaces this with 8, so the first
      // executeBindings sees only the full-invalidation bit.
      this.mDirtyFlags = -1L;
      this.mboundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0.setTag((Object)null);
      this.noFoursomeAvailableTv.setTag((Object)null);
      this.refreshDate.setTag((Object)null);
      this.title.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are tracked, since the constructor passed a local field count of 0,
      // so there is never a change to react to here.
      return false;
   }

   @Override
   public void setPageTitle(@Nullable String pageTitle) {
      this.mPageTitle = pageTitle;
      // Only the flag update needs the lock, because executeBindings reads and clears the flags
      // under the same lock.
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }

      // 18 is the same property id that setVariable accepts for this setter; currentDate uses 5
      // and listSize uses 16.
      this.notifyPropertyChanged(18);
      super.requestRebind();
   }

   @Override
   public void setCurrentDate(@Nullable String currentDate) {
      this.mCurrentDate = currentDate;
      synchronized (this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(5);
      super.requestRebind();
   }

   @Override
   public void setListSize(int listSize) {
      this.mListSize = listSize;
      synchronized (this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(16);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long flags;
      // Flags are copied and cleared in one locked step, so a setter called while the views are
      // being written sets its bit again for the next pass instead of being lost.
      synchronized (this) {
         flags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      String pageTitle = this.mPageTitle;
      String currentDate = this.mCurrentDate;
      int listSize = this.mListSize;
      int viewVisibility = 0;
      // 12 is bit 4 or bit 8, so the list size is reapplied after setListSize or a full
      // invalidation. Likewise, 10 covers currentDate and 9 covers pageTitle.
      long listSizeDirty = flags & 12L;
      if (listSizeDirty != 0L) {
         boolean hasItems;
         // A size of zero or less counts as empty.
         if (listSize > 0) {
            hasItems = true;
         } else {
            hasItems = false;
         }

         if (listSizeDirty != 0L) {
            flags |= hasItems ? 32L : 16L;
         }

         // The "no foursome" text is hidden while the list has entries.
         if (hasItems) {
            viewVisibility = 8;
         }
      }

      // For example, after setListSize(3) the flags are 4 and hasItems is true, so the text view
      // gets 8 (View.GONE). After setListSize(0) it gets 0 (View.VISIBLE).
      if ((flags & 12L) != 0L) {
         this.noFoursomeAvailableTv.setVisibility(viewVisibility);
      }

      // For example, right after construction the flags are 8, so 8 & 12, 8 & 10 and 8 & 9 are all
      // non-zero, and every bound view is written once.
      if ((flags & 10L) != 0L) {
         TextViewBindingAdapter.setText(this.refreshDate, currentDate);
      }

      if ((flags & 9L) != 0L) {
         TextViewBindingAdapter.setText(this.title, pageTitle);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         // Any set bit, including a lone 8 from invalidateAll, means a pass is still due.
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Assigning 8 is enough, because bit 8 alone selects every update in executeBindings.
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Returns false for an unknown id so callers can tell the value was ignored. For id 16 the
      // variable is unboxed, so a null throws NullPointerException; a value of the wrong type
      // throws ClassCastException for any id.
      boolean variableSet = true;
      if (18 == variableId) {
         this.setPageTitle((String)variable);
      } else if (5 == variableId) {
         this.setCurrentDate((String)variable);
      } else if (16 == variableId) {
         this.setListSize((Integer)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }
}
