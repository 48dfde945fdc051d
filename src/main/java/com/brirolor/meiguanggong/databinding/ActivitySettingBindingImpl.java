/*
 * Binds the settings screen layout. It maps the inflated view tree into typed view fields, then
 * turns six nullable Boolean variables into the text, text colour and visibility of status views.
 * Each setter stores its value, sets one bit in mDirtyFlags under a lock and asks for a rebind.
 * Later, executeBindings takes and clears those bits and updates only the views whose mask
 * overlaps them. Bits 0x1 to 0x20 belong to the six variables, and bit 0x40 marks a full
 * invalidation. Because 0x40 is part of every mask, invalidateAll refreshes every bound view.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;

/**
 * Concrete binding whose constructor supplies the abstract parent's view fields, and whose
 * executeBindings keeps those views in step with the six Boolean variables.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create for this screen.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Only slots 13 to 41 are listed here. Slots
     * 0 to 12 hold the root and the views the constructor reads from bindings[0] to bindings[12].
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every slot index here must stay below the 42 passed to mapBindings, because that count
        // sizes the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvChangePwd, 13);
        sViewsWithIds.put(R.id.switchContact, 14);
        sViewsWithIds.put(R.id.rlAppNotice, 15);
        sViewsWithIds.put(R.id.tvAppNoticeText, 16);
        sViewsWithIds.put(R.id.switchNotify, 17);
        sViewsWithIds.put(R.id.rlAppService, 18);
        sViewsWithIds.put(R.id.tvAppServiceText, 19);
        sViewsWithIds.put(R.id.switchService, 20);
        sViewsWithIds.put(R.id.tvShowOnOverlay, 21);
        sViewsWithIds.put(R.id.tvAllowLockScreenDisplay, 22);
        sViewsWithIds.put(R.id.miAlwaysNotice, 23);
        sViewsWithIds.put(R.id.miAlwaysText, 24);
        sViewsWithIds.put(R.id.miAlwaysTextBottom, 25);
        sViewsWithIds.put(R.id.miBg, 26);
        sViewsWithIds.put(R.id.miBgText, 27);
        sViewsWithIds.put(R.id.miBgTextBottom, 28);
        sViewsWithIds.put(R.id.miFloat, 29);
        sViewsWithIds.put(R.id.miFloatText, 30);
        sViewsWithIds.put(R.id.miFloatTextBottom, 31);
        sViewsWithIds.put(R.id.miLock, 32);
        sViewsWithIds.put(R.id.miLockText, 33);
        sViewsWithIds.put(R.id.miLockTextBottom, 34);
        sViewsWithIds.put(R.id.miSelf, 35);
        sViewsWithIds.put(R.id.miSelfText, 36);
        sViewsWithIds.put(R.id.tvCommitLog, 37);
        sViewsWithIds.put(R.id.tvUnBindHouse, 38);
        sViewsWithIds.put(R.id.layChangePhone, 39);
        sViewsWithIds.put(R.id.tvPhone, 40);
        sViewsWithIds.put(R.id.tvLoginOut, 41);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Text is chosen by isOpenAppNotice under mask 0x60, the same as mboundView2.
     */
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    /**
     * Builds the bindings array of 42 slots, indices 0 to 41, from the root view, then hands it to
     * the three-argument constructor.
     */
    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads a fixed slot and passes it in the parent constructor's parameter order.
     * Reordering either side assigns views to the wrong fields or throws ClassCastException. The
     * local field count of 0 means there are no observable fields to watch.
     */
    public ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[39]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[36]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.Switch) bindings[14]
            , (android.widget.Switch) bindings[17]
            , (android.widget.Switch) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[38]
            );
        // Tags on the bound views are cleared once they have been mapped. The root is then tagged
        // with this binding by setRootTag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.miAlwaysArrow.setTag(null);
        this.miAlwaysImg.setTag(null);
        this.miBgArrow.setTag(null);
        this.miBgImg.setTag(null);
        this.miFloatArrow.setTag(null);
        this.miFloatImg.setTag(null);
        this.miLockArrow.setTag(null);
        this.miLockImg.setTag(null);
        this.miSelfArrow.setTag(null);
        this.miSelfImg.setTag(null);
        setRootTag(root);
        // Sets the first pending pass to the full-invalidation bit, so the first executeBindings
        // fills every bound view.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x40 rather than OR-ing bits in, and any pending variable bits are
     * dropped. Nothing is lost, because 0x40 alone selects every computation and apply block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including 0x40 from invalidateAll, counts as pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for an id this layout does not
     * declare. A value that is not a Boolean (null excepted) throws ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            setMiIsBackground((java.lang.Boolean) variable);
        }
        else if (27 == variableId) {
            setMiIsLockShow((java.lang.Boolean) variable);
        }
        else if (24 == variableId) {
            setMiIsAlwaysNotice((java.lang.Boolean) variable);
        }
        else if (26 == variableId) {
            setMiIsFloating((java.lang.Boolean) variable);
        }
        else if (28 == variableId) {
            setMiIsSelfLaunch((java.lang.Boolean) variable);
        }
        else if (19 == variableId) {
            setIsOpenAppNotice((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is set, so a rebind that sees bit 0x1 also reads the new
     * value. For example, flags 0x1 against mask 0x41 give 0x1, so only the background row is
     * recomputed, while 0x1 & 0x42 is 0 and the lock row is skipped.
     */
    @Override
    public void setMiIsBackground(@Nullable java.lang.Boolean MiIsBackground) {
        this.mMiIsBackground = MiIsBackground;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Same pattern as setMiIsBackground with bit 0x2, which selects mask 0x42 and the lock row.
     */
    @Override
    public void setMiIsLockShow(@Nullable java.lang.Boolean MiIsLockShow) {
        this.mMiIsLockShow = MiIsLockShow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Bit 0x4, selecting mask 0x44 and the always-notice row.
     */
    @Override
    public void setMiIsAlwaysNotice(@Nullable java.lang.Boolean MiIsAlwaysNotice) {
        this.mMiIsAlwaysNotice = MiIsAlwaysNotice;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    /**
     * Bit 0x8, selecting mask 0x48 and the float row.
     */
    @Override
    public void setMiIsFloating(@Nullable java.lang.Boolean MiIsFloating) {
        this.mMiIsFloating = MiIsFloating;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Bit 0x10, selecting mask 0x50 and the self-launch row.
     */
    @Override
    public void setMiIsSelfLaunch(@Nullable java.lang.Boolean MiIsSelfLaunch) {
        this.mMiIsSelfLaunch = MiIsSelfLaunch;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * Bit 0x20, selecting mask 0x60. This value updates both mboundView1 and mboundView2.
     */
    @Override
    public void setIsOpenAppNotice(@Nullable java.lang.Boolean isOpenAppNotice) {
        this.mIsOpenAppNotice = isOpenAppNotice;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * With no observable fields, no field change can trigger a rebind here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs in two phases. It first computes the text, colour and visibility for each row whose
     * mask is set, then applies those results to the views under the same masks. A row whose bit
     * is clear keeps its previous view state.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together under the lock means a setter called while this
        // method runs sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied into locals after the lock, so a concurrent setter can change a
        // field while the values are being computed. That setter's bit still queues another pass.
        java.lang.Boolean miIsBackground = mMiIsBackground;
        java.lang.Boolean miIsLockShow = mMiIsLockShow;
        java.lang.Boolean miIsAlwaysNotice = mMiIsAlwaysNotice;
        java.lang.Boolean miIsFloating = mMiIsFloating;
        java.lang.Boolean miIsSelfLaunch = mMiIsSelfLaunch;
        java.lang.Boolean isOpenAppNotice = mIsOpenAppNotice;
        // These defaults are used only by blocks whose mask is clear, and those blocks are never
        // applied to a view.
        int miBgImgVisibility = 0;
        int miBgArrowColor = 0;
        java.lang.String miBgArrowText = null;
        int miLockImgVisibility = 0;
        int miLockArrowColor = 0;
        java.lang.String miLockArrowText = null;
        int miAlwaysImgVisibility = 0;
        int miAlwaysArrowColor = 0;
        java.lang.String miAlwaysArrowText = null;
        int miFloatImgVisibility = 0;
        int miFloatArrowColor = 0;
        java.lang.String miFloatArrowText = null;
        int miSelfImgVisibility = 0;
        int miSelfArrowColor = 0;
        java.lang.String miSelfArrowText = null;
        java.lang.String appNoticeStatusText = null;
        java.lang.String appServiceStatusText = null;

        // Each granted permission shows "already open" in the highlight colour and hides its hint image
        if ((dirtyFlags & 0x41L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset variable shows the not-open
            // text, the color_9DA1AC colour and a visible image.
            boolean miIsBackgroundValue = ViewDataBinding.safeUnbox(miIsBackground);
            if((dirtyFlags & 0x41L) != 0) {
                if(miIsBackgroundValue) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x8000000000L;
                }
            }
                // A true value hides the image with GONE, which frees its layout space, and a
                // false value shows it.
                miBgImgVisibility = ((miIsBackgroundValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // The colour is resolved through the arrow view's own resources, so it follows
                // that view's context and theme.
                miBgArrowColor = ((miIsBackgroundValue) ? (getColorFromResource(this.miBgArrow, R.color.color_E85F5F)) : (getColorFromResource(this.miBgArrow, R.color.color_9DA1AC)));
                miBgArrowText = ((miIsBackgroundValue) ? (this.miBgArrow.getResources().getString(R.string.already_open)) : (this.miBgArrow.getResources().getString(R.string.not_open_gosetting)));
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // The lock row follows the background row's rules: true gives already_open,
            // color_E85F5F and a hidden image.
            boolean miIsLockShowValue = ViewDataBinding.safeUnbox(miIsLockShow);
            if((dirtyFlags & 0x42L) != 0) {
                if(miIsLockShowValue) {
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x200000000L;
                }
            }
                miLockImgVisibility = ((miIsLockShowValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                miLockArrowText = ((miIsLockShowValue) ? (this.miLockArrow.getResources().getString(R.string.already_open)) : (this.miLockArrow.getResources().getString(R.string.not_open_gosetting)));
                miLockArrowColor = ((miIsLockShowValue) ? (getColorFromResource(this.miLockArrow, R.color.color_E85F5F)) : (getColorFromResource(this.miLockArrow, R.color.color_9DA1AC)));
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The always-notice row follows the same three-way choice, keyed by mask 0x44.
            boolean miIsAlwaysNoticeValue = ViewDataBinding.safeUnbox(miIsAlwaysNotice);
            if((dirtyFlags & 0x44L) != 0) {
                if(miIsAlwaysNoticeValue) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                }
            }
                miAlwaysImgVisibility = ((miIsAlwaysNoticeValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                miAlwaysArrowColor = ((miIsAlwaysNoticeValue) ? (getColorFromResource(this.miAlwaysArrow, R.color.color_E85F5F)) : (getColorFromResource(this.miAlwaysArrow, R.color.color_9DA1AC)));
                miAlwaysArrowText = ((miIsAlwaysNoticeValue) ? (this.miAlwaysArrow.getResources().getString(R.string.already_open)) : (this.miAlwaysArrow.getResources().getString(R.string.not_open_gosetting)));
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The float row follows the same three-way choice, keyed by mask 0x48.
            boolean miIsFloatingValue = ViewDataBinding.safeUnbox(miIsFloating);
            if((dirtyFlags & 0x48L) != 0) {
                if(miIsFloatingValue) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x200000L;
                }
            }
                miFloatArrowColor = ((miIsFloatingValue) ? (getColorFromResource(this.miFloatArrow, R.color.color_E85F5F)) : (getColorFromResource(this.miFloatArrow, R.color.color_9DA1AC)));
                miFloatImgVisibility = ((miIsFloatingValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                miFloatArrowText = ((miIsFloatingValue) ? (this.miFloatArrow.getResources().getString(R.string.already_open)) : (this.miFloatArrow.getResources().getString(R.string.not_open_gosetting)));
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The self-launch row follows the same three-way choice, keyed by mask 0x50.
            boolean miIsSelfLaunchValue = ViewDataBinding.safeUnbox(miIsSelfLaunch);
            if((dirtyFlags & 0x50L) != 0) {
                if(miIsSelfLaunchValue) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x2000000000L;
                }
            }
                miSelfArrowColor = ((miIsSelfLaunchValue) ? (getColorFromResource(this.miSelfArrow, R.color.color_E85F5F)) : (getColorFromResource(this.miSelfArrow, R.color.color_9DA1AC)));
                miSelfArrowText = ((miIsSelfLaunchValue) ? (this.miSelfArrow.getResources().getString(R.string.already_open)) : (this.miSelfArrow.getResources().getString(R.string.not_open_gosetting)));
                miSelfImgVisibility = ((miIsSelfLaunchValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // One flag picks the text for both plain status views, so they always show the same
            // state.
            boolean isOpenAppNoticeValue = ViewDataBinding.safeUnbox(isOpenAppNotice);
            if((dirtyFlags & 0x60L) != 0) {
                if(isOpenAppNoticeValue) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
            }
                // A null or false value gives not_open_gosetting for both views.
                appNoticeStatusText = ((isOpenAppNoticeValue) ? (this.mboundView1.getResources().getString(R.string.already_open)) : (this.mboundView1.getResources().getString(R.string.not_open_gosetting)));
                appServiceStatusText = ((isOpenAppNoticeValue) ? (this.mboundView2.getResources().getString(R.string.already_open)) : (this.mboundView2.getResources().getString(R.string.not_open_gosetting)));
        }

        // Only a full invalidation reaches this call, since no setter sets 0x40. The root layout
        // therefore gets it on the first pass and after each invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            com.un.base.ui.widget.utils.NotchKt.setViewVirtualKey(this.mboundView0, true);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Both views are written under the same mask that computed their text, so neither gets
            // the null default.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, appNoticeStatusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, appServiceStatusText);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Text, colour and image visibility are applied together, so a row never shows a mixed
            // state.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.miAlwaysArrow, miAlwaysArrowText);
            this.miAlwaysArrow.setTextColor(miAlwaysArrowColor);
            this.miAlwaysImg.setVisibility(miAlwaysImgVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // Applies the background row's computed values under mask 0x41.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.miBgArrow, miBgArrowText);
            this.miBgArrow.setTextColor(miBgArrowColor);
            this.miBgImg.setVisibility(miBgImgVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Applies the float row's computed values under mask 0x48.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.miFloatArrow, miFloatArrowText);
            this.miFloatArrow.setTextColor(miFloatArrowColor);
            this.miFloatImg.setVisibility(miFloatImgVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Applies the lock row's computed values under mask 0x42.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.miLockArrow, miLockArrowText);
            this.miLockArrow.setTextColor(miLockArrowColor);
            this.miLockImg.setVisibility(miLockImgVisibility);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Applies the self-launch row's computed values under mask 0x50.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.miSelfArrow, miSelfArrowText);
            this.miSelfArrow.setTextColor(miSelfArrowColor);
            this.miSelfImg.setVisibility(miSelfImgVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
