/*
 * Binds the fragment_community_notice layout, which has no variables. It passes the refresh layout
 * and the swipeable list to the parent class and tracks a single dirty bit. executeBindings clears
 * that bit and writes nothing to any view, so the bit only shows up in hasPendingBindings between
 * construction and the first rebind.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;

public class FragmentCommunityNoticeBindingImpl extends FragmentCommunityNoticeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the refresh layout and slot 2 the list, matching the casts in the constructor;
        // slot 0 is the root, which makes the count of three.
        sViewsWithIds.put(R.id.notification_refresh_layout, 1);
        sViewsWithIds.put(R.id.notification_recycler_view, 2);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Only bit 0x1 is used, and only invalidateAll sets it.
     */
    public long dirtyFlags = -1L;
    public FragmentCommunityNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentCommunityNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        // initialize components
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No branch compares variableId, so any id returns true without anything being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flag is the whole rebind; once it is zero, hasPendingBindings returns
            // false.
            this.dirtyFlags = 0;
        }
    }
}
