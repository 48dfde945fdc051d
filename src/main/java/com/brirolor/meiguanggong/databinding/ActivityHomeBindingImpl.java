/*
 * Concrete binding for activity_home. A static table maps each view id to a slot in the bindings
 * array, and the constructor casts those slots into the typed fields of ActivityHomeBinding. The
 * dirty-flag methods fit ViewDataBinding's rebind cycle. With no variables or expressions,
 * construction sets a single flag and requests a rebind, and executeBindings then only clears that
 * flag without touching any view.
 */
package com.brirolor.meiguanggong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    /**
     * There are no included layouts, so mapBindings has no include tags to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its own slot in the bindings array. Slot 0 is kept for the root
        // ConstraintLayout, so the ids use slots 1 through 23. To add a view, give it an unused
        // slot, raise the array size passed to mapBindings, and pass the new slot in the super
        // call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline1, 1);
        sViewsWithIds.put(R.id.location, 2);
        sViewsWithIds.put(R.id.communityName, 3);
        sViewsWithIds.put(R.id.set, 4);
        sViewsWithIds.put(R.id.setTip, 5);
        sViewsWithIds.put(R.id.msgTip, 6);
        sViewsWithIds.put(R.id.msg, 7);
        sViewsWithIds.put(R.id.homeBanner, 8);
        sViewsWithIds.put(R.id.homeNotice, 9);
        sViewsWithIds.put(R.id.ivIcon, 10);
        sViewsWithIds.put(R.id.homeNoticeScroll, 11);
        sViewsWithIds.put(R.id.moreCommunityNotice, 12);
        sViewsWithIds.put(R.id.functionRv, 13);
        sViewsWithIds.put(R.id.contentLayout, 14);
        sViewsWithIds.put(R.id.icon, 15);
        sViewsWithIds.put(R.id.tip, 16);
        sViewsWithIds.put(R.id.reviewRoomContentLayou, 17);
        sViewsWithIds.put(R.id.alertImage, 18);
        sViewsWithIds.put(R.id.reviewAlert1, 19);
        sViewsWithIds.put(R.id.reviewAlert2, 20);
        sViewsWithIds.put(R.id.reviewAlert3, 21);
        sViewsWithIds.put(R.id.doorRv, 22);
        sViewsWithIds.put(R.id.dotRv, 23);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 24 is the highest slot, 23, plus one. A smaller size would leave slot
        // 23 outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. Nothing is tracked, which is why
        // onFieldChange can return false. The slots are passed in the parent constructor's
        // parameter order, not slot order: for example alertImage comes from slot 18 and
        // communityName from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.brirolor.meiguanggong.pages.main2.spread.AutoVerticalScrollView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (com.joanzapata.iconify.widget.IconTextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (com.joanzapata.iconify.widget.IconTextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (com.joanzapata.iconify.widget.IconTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            );
        // The root ConstraintLayout is read from slot 0, and its tag is cleared once mapping is
        // done.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links this binding to the root view so the library can find it from that view later.
        setRootTag(root);
        // Marks the binding dirty so a first rebind pass is scheduled. hasPendingBindings reports
        // true until executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. With no variables, the single bit 0x1 stands for a full
                // rebind.
                mDirtyFlags = 0x1L;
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
        // Stores nothing and returns true for every id, including ids this layout never declares.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags under the lock, because there are no expressions to evaluate or
        // views to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
