/*
 * Shows six nullable Boolean states on the account settings screen, each as a status text, a text
 * color and, for five of them, an image's visibility. Each setter stores its value, sets one bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under a
 * lock and updates only the views whose bit, or the 0x40 invalidate-all bit, is set. True shows
 * already_open in color_E85F5F and hides the row's image, while false or null shows
 * not_open_gosetting in color_9DA1AC and shows the image. The constructor ends with invalidateAll,
 * so the first pass fills every view and also calls NotchKt.setViewVirtualKey on the root.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;
import com.un.base.ui.widget.utils.NotchKt;

public class ActivityAccountSettingsBindingImpl extends ActivityAccountSettingsBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the array that mapBindings fills; the views that matter only
     * to the superclass are found this way.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 13 to 42 come from these ids. Slot 0 is the root, and slots 1 to 12 are the views
        // whose text, color or visibility is bound below; mapBindings finds those by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.faceEntry, 13);
        sViewsWithIds.put(R.id.setting_family, 14);
        sViewsWithIds.put(R.id.rlAppNotice, 15);
        sViewsWithIds.put(R.id.tvAppNoticeText, 16);
        sViewsWithIds.put(R.id.rlAppService, 17);
        sViewsWithIds.put(R.id.tvAppServiceText, 18);
        sViewsWithIds.put(R.id.switchService, 19);
        sViewsWithIds.put(R.id.tvShowOnOverlay, 20);
        sViewsWithIds.put(R.id.tvAllowLockScreenDisplay, 21);
        sViewsWithIds.put(R.id.miAlwaysNotice, 22);
        sViewsWithIds.put(R.id.miAlwaysText, 23);
        sViewsWithIds.put(R.id.miAlwaysTextBottom, 24);
        sViewsWithIds.put(R.id.miBg, 25);
        sViewsWithIds.put(R.id.miBgText, 26);
        sViewsWithIds.put(R.id.miBgTextBottom, 27);
        sViewsWithIds.put(R.id.miFloat, 28);
        sViewsWithIds.put(R.id.miFloatText, 29);
        sViewsWithIds.put(R.id.miFloatTextBottom, 30);
        sViewsWithIds.put(R.id.miLock, 31);
        sViewsWithIds.put(R.id.miLockText, 32);
        sViewsWithIds.put(R.id.miLockTextBottom, 33);
        sViewsWithIds.put(R.id.miSelf, 34);
        sViewsWithIds.put(R.id.miSelfText, 35);
        sViewsWithIds.put(R.id.tvUnBindHouse, 36);
        sViewsWithIds.put(R.id.layChangePhone, 37);
        sViewsWithIds.put(R.id.tvPhone, 38);
        sViewsWithIds.put(R.id.llVersion, 39);
        sViewsWithIds.put(R.id.llPrivacy, 40);
        sViewsWithIds.put(R.id.cancelAccount, 41);
        sViewsWithIds.put(R.id.tvLoginOut, 42);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Both notice status texts are held here rather than in the superclass, and both receive the
     * openAppNotice string.
     */
    @NonNull
    public final android.widget.TextView noticeStatusText;
    @NonNull
    public final android.widget.TextView noticeStatusSubText;

    /**
     * 43 is the slot count: the root at index 0 plus every index up to 42, the highest value in
     * sViewsWithIds.
     */
    public ActivityAccountSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    public ActivityAccountSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parameter order of the superclass constructor; a slot in the
        // wrong position either throws ClassCastException or wires the wrong view. The local field
        // count of 0 matches onFieldChange having nothing to observe.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Switch) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[36]
            );
        // Slots 0 to 2 are kept by this class; the tags on every view found by tag are cleared
        // once mapBindings has used them.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noticeStatusText = (android.widget.TextView) bindings[1];
        this.noticeStatusText.setTag(null);
        this.noticeStatusSubText = (android.widget.TextView) bindings[2];
        this.noticeStatusSubText.setTag(null);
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
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even if no setter
        // is ever called; with all variables still null, every row shows the not-open state.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags with 0x40. Every section mask in executeBindings includes
     * 0x40, so one pass redraws all rows and also runs the root-layout step that only 0x40
     * triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True from a setter or invalidateAll until the next executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for any other id, so the caller
     * can tell this layout has no such variable. A value that is not a Boolean makes the cast
     * throw ClassCastException; null is accepted and later rendered like false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setIsSelfLaunch((java.lang.Boolean) variable);
        }
        else if (16 == variableId) {
            setIsBackground((java.lang.Boolean) variable);
        }
        else if (17 == variableId) {
            setIsFloating((java.lang.Boolean) variable);
        }
        else if (18 == variableId) {
            setIsLockShow((java.lang.Boolean) variable);
        }
        else if (33 == variableId) {
            setOpenAppNotice((java.lang.Boolean) variable);
        }
        else if (15 == variableId) {
            setIsAlwaysNotice((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter takes the same three steps: store the value, set its own bit (0x1 here) under
     * the lock, then notify listeners of property 21 and schedule a rebind. The views change only
     * later, in executeBindings.
     */
    @Override
    public void setIsSelfLaunch(@Nullable java.lang.Boolean IsSelfLaunch) {
        this.mIsSelfLaunch = IsSelfLaunch;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Bit 0x2 drives miBgArrow and miBgImg.
     */
    @Override
    public void setIsBackground(@Nullable java.lang.Boolean IsBackground) {
        this.mIsBackground = IsBackground;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives miFloatArrow and miFloatImg.
     */
    @Override
    public void setIsFloating(@Nullable java.lang.Boolean IsFloating) {
        this.mIsFloating = IsFloating;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Bit 0x8 drives miLockArrow and miLockImg.
     */
    @Override
    public void setIsLockShow(@Nullable java.lang.Boolean IsLockShow) {
        this.mIsLockShow = IsLockShow;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 0x10 drives both notice status texts.
     */
    @Override
    public void setOpenAppNotice(@Nullable java.lang.Boolean OpenAppNotice) {
        this.mOpenAppNotice = OpenAppNotice;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    /**
     * Bit 0x20 drives miAlwaysArrow and miAlwaysImg.
     */
    @Override
    public void setIsAlwaysNotice(@Nullable java.lang.Boolean IsAlwaysNotice) {
        this.mIsAlwaysNotice = IsAlwaysNotice;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Always false: the binding watches no observable fields, so no field change can mark anything
     * dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots the dirty bits and variables, computes text, color and visibility only for the
     * dirty rows, then writes them to the views. Example: after setIsBackground(Boolean.TRUE)
     * alone, dirtyFlags is 0x2. Since 0x2 & 0x42 is nonzero, the background section runs, while
     * 0x2 masked with 0x41, 0x44, 0x48, 0x50 and 0x60 gives zero, so only miBgArrow and miBgImg
     * are touched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the setters' lock means a setter that runs during this pass
        // sets a fresh bit, and the next pass picks it up instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once so that every view in this pass sees the same values.
        java.lang.Boolean isSelfLaunch = mIsSelfLaunch;
        java.lang.Boolean isBackground = mIsBackground;
        java.lang.Boolean isFloating = mIsFloating;
        java.lang.Boolean isLockShow = mIsLockShow;
        java.lang.Boolean openAppNotice = mOpenAppNotice;
        java.lang.Boolean isAlwaysNotice = mIsAlwaysNotice;
        int isSelfLaunchColor1 = 0;
        int isFloatingColor1 = 0;
        java.lang.String isAlwaysNoticeMiAlwaysArrowAndroidStringAlreadyOpenMiAlwaysArrowAndroidStringNotOpenGosetting = null;
        java.lang.String isLockShowMiLockArrowAndroidStringAlreadyOpenMiLockArrowAndroidStringNotOpenGosetting = null;
        java.lang.String isBackgroundMiBgArrowAndroidStringAlreadyOpenMiBgArrowAndroidStringNotOpenGosetting = null;
        boolean isSelfLaunchBooleanViewGONEViewVISIBLE = false;
        java.lang.String openAppNoticeNoticeStatusSubTextAndroidStringAlreadyOpenNoticeStatusSubTextAndroidStringNotOpenGosetting = null;
        java.lang.String isSelfLaunchMiSelfArrowAndroidStringAlreadyOpenMiSelfArrowAndroidStringNotOpenGosetting = null;
        int isLockShowColorRes0xff9DA1ACColor_E85F5F = 0;
        java.lang.String openAppNoticeNoticeStatusTextAndroidStringAlreadyOpenNoticeStatusTextAndroidStringNotOpenGosetting = null;
        java.lang.String isFloatingMiFloatArrowAndroidStringAlreadyOpenMiFloatArrowAndroidStringNotOpenGosetting = null;
        int isSelfLaunchViewVISIBLEViewGONE = 0;
        boolean isFloatingBooleanViewGONEViewVISIBLE = false;
        boolean isBackgroundBooleanViewGONEViewVISIBLE = false;
        int isFloatingViewGONEViewVISIBLE = 0;
        int isBackgroundViewGONEViewVISIBLE = 0;
        boolean isLockShowBooleanViewGONEViewVISIBLE = false;
        int isLockShowViewGONEViewVISIBLE = 0;
        int isBackgroundColor = 0;
        boolean openAppNoticeBooleanViewGONEViewVISIBLE = false;
        boolean isAlwaysNoticeBooleanViewGONEViewVISIBLE = false;
        int isAlwaysNoticeColor2 = 0;
        int isAlwaysNoticeViewVISIBLEViewGONE = 0;

        // Mask 0x41 is the isSelfLaunch bit plus the invalidate-all bit; each later section pairs
        // its own bit with 0x40 the same way.
        if ((dirtyFlags & 0x41L) != 0) {



                // A null Boolean leaves the local at false, so null renders exactly like false.
                if (isSelfLaunch != null) {
                    // read isSelfLaunch
                    isSelfLaunchBooleanViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(isSelfLaunch);
                }
                if((dirtyFlags & 0x41L) != 0) {
                    if(isSelfLaunchBooleanViewGONEViewVISIBLE) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }
                // True gives already_open in color_E85F5F with miSelfImg GONE; false or null gives
                // not_open_gosetting in color_9DA1AC with miSelfImg VISIBLE. Both the color and
                // the string are read through the arrow view's own resources.
                if(isSelfLaunchBooleanViewGONEViewVISIBLE) {
                    isSelfLaunchColor1 = getColorFromResource(miSelfArrow, R.color.color_E85F5F);
                    isSelfLaunchViewVISIBLEViewGONE = View.GONE;
                    isSelfLaunchMiSelfArrowAndroidStringAlreadyOpenMiSelfArrowAndroidStringNotOpenGosetting = miSelfArrow.getResources().getString(R.string.already_open);
                }
                else {
                    isSelfLaunchColor1 = getColorFromResource(miSelfArrow, R.color.color_9DA1AC);
                    isSelfLaunchViewVISIBLEViewGONE = View.VISIBLE;
                    isSelfLaunchMiSelfArrowAndroidStringAlreadyOpenMiSelfArrowAndroidStringNotOpenGosetting = miSelfArrow.getResources().getString(R.string.not_open_gosetting);
                }
        }
        // Same rule for isBackground, producing the text, color and visibility for the miBg row.
        if ((dirtyFlags & 0x42L) != 0) {



                if (isBackground != null) {
                    // read isBackground
                    isBackgroundBooleanViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(isBackground);
                }
                if((dirtyFlags & 0x42L) != 0) {
                    if(isBackgroundBooleanViewGONEViewVISIBLE) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                if(isBackgroundBooleanViewGONEViewVISIBLE) {
                    isBackgroundColor = getColorFromResource(miBgArrow, R.color.color_E85F5F);
                    isBackgroundViewGONEViewVISIBLE = View.GONE;
                    isBackgroundMiBgArrowAndroidStringAlreadyOpenMiBgArrowAndroidStringNotOpenGosetting = miBgArrow.getResources().getString(R.string.already_open);
                }
                else {
                    isBackgroundColor = getColorFromResource(miBgArrow, R.color.color_9DA1AC);
                    isBackgroundViewGONEViewVISIBLE = View.VISIBLE;
                    isBackgroundMiBgArrowAndroidStringAlreadyOpenMiBgArrowAndroidStringNotOpenGosetting = miBgArrow.getResources().getString(R.string.not_open_gosetting);
                }
        }
        // Same rule for isFloating, for the miFloat row.
        if ((dirtyFlags & 0x44L) != 0) {



                if (isFloating != null) {
                    // read isFloating
                    isFloatingBooleanViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(isFloating);
                }
                if((dirtyFlags & 0x44L) != 0) {
                    if(isFloatingBooleanViewGONEViewVISIBLE) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                if(isFloatingBooleanViewGONEViewVISIBLE) {
                    isFloatingColor1 = getColorFromResource(miFloatArrow, R.color.color_E85F5F);
                    isFloatingViewGONEViewVISIBLE = View.GONE;
                    isFloatingMiFloatArrowAndroidStringAlreadyOpenMiFloatArrowAndroidStringNotOpenGosetting = miFloatArrow.getResources().getString(R.string.already_open);
                }
                else {
                    isFloatingColor1 = getColorFromResource(miFloatArrow, R.color.color_9DA1AC);
                    isFloatingViewGONEViewVISIBLE = View.VISIBLE;
                    isFloatingMiFloatArrowAndroidStringAlreadyOpenMiFloatArrowAndroidStringNotOpenGosetting = miFloatArrow.getResources().getString(R.string.not_open_gosetting);
                }
        }
        // Same rule for isLockShow, for the miLock row; only the order of the three assignments
        // differs.
        if ((dirtyFlags & 0x48L) != 0) {



                if (isLockShow != null) {
                    // read isLockShow
                    isLockShowBooleanViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(isLockShow);
                }
                if((dirtyFlags & 0x48L) != 0) {
                    if(isLockShowBooleanViewGONEViewVISIBLE) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                if(isLockShowBooleanViewGONEViewVISIBLE) {
                    isLockShowMiLockArrowAndroidStringAlreadyOpenMiLockArrowAndroidStringNotOpenGosetting = miLockArrow.getResources().getString(R.string.already_open);
                    isLockShowColorRes0xff9DA1ACColor_E85F5F = getColorFromResource(miLockArrow, R.color.color_E85F5F);
                    isLockShowViewGONEViewVISIBLE = View.GONE;
                }
                else {
                    isLockShowMiLockArrowAndroidStringAlreadyOpenMiLockArrowAndroidStringNotOpenGosetting = miLockArrow.getResources().getString(R.string.not_open_gosetting);
                    isLockShowColorRes0xff9DA1ACColor_E85F5F = getColorFromResource(miLockArrow, R.color.color_9DA1AC);
                    isLockShowViewGONEViewVISIBLE = View.VISIBLE;
                }
        }
        // openAppNotice picks text only: both status views get already_open when it is true and
        // not_open_gosetting when it is false or null, with no color or image change.
        if ((dirtyFlags & 0x50L) != 0) {



                if (openAppNotice != null) {
                    // read openAppNotice
                    openAppNoticeBooleanViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(openAppNotice);
                }
                if((dirtyFlags & 0x50L) != 0) {
                    if(openAppNoticeBooleanViewGONEViewVISIBLE) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if(openAppNoticeBooleanViewGONEViewVISIBLE) {
                    openAppNoticeNoticeStatusSubTextAndroidStringAlreadyOpenNoticeStatusSubTextAndroidStringNotOpenGosetting = noticeStatusSubText.getResources().getString(R.string.already_open);
                    openAppNoticeNoticeStatusTextAndroidStringAlreadyOpenNoticeStatusTextAndroidStringNotOpenGosetting = noticeStatusText.getResources().getString(R.string.already_open);
                }
                else {
                    openAppNoticeNoticeStatusSubTextAndroidStringAlreadyOpenNoticeStatusSubTextAndroidStringNotOpenGosetting = noticeStatusSubText.getResources().getString(R.string.not_open_gosetting);
                    openAppNoticeNoticeStatusTextAndroidStringAlreadyOpenNoticeStatusTextAndroidStringNotOpenGosetting = noticeStatusText.getResources().getString(R.string.not_open_gosetting);
                }
        }
        // Same rule for isAlwaysNotice, for the miAlways row.
        if ((dirtyFlags & 0x60L) != 0) {



                if (isAlwaysNotice != null) {
                    // read isAlwaysNotice
                    isAlwaysNoticeBooleanViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(isAlwaysNotice);
                }
                if((dirtyFlags & 0x60L) != 0) {
                    if(isAlwaysNoticeBooleanViewGONEViewVISIBLE) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x800000000L;
                    }
                }
                if(isAlwaysNoticeBooleanViewGONEViewVISIBLE) {
                    isAlwaysNoticeMiAlwaysArrowAndroidStringAlreadyOpenMiAlwaysArrowAndroidStringNotOpenGosetting = miAlwaysArrow.getResources().getString(R.string.already_open);
                    isAlwaysNoticeColor2 = getColorFromResource(miAlwaysArrow, R.color.color_E85F5F);
                    isAlwaysNoticeViewVISIBLEViewGONE = View.GONE;
                }
                else {
                    isAlwaysNoticeMiAlwaysArrowAndroidStringAlreadyOpenMiAlwaysArrowAndroidStringNotOpenGosetting = miAlwaysArrow.getResources().getString(R.string.not_open_gosetting);
                    isAlwaysNoticeColor2 = getColorFromResource(miAlwaysArrow, R.color.color_9DA1AC);
                    isAlwaysNoticeViewVISIBLEViewGONE = View.VISIBLE;
                }
        }
        // Only invalidateAll sets 0x40, so the root layout's virtual key handling runs on the
        // first pass and after any later invalidateAll, never for a single setter.
        if ((dirtyFlags & 0x40L) != 0) {
            NotchKt.setViewVirtualKey(this.rootLayout, true);
        }
        // The writes reuse the masks of the computations above, so a value is written only in a
        // pass that computed it; a row whose bit is clear keeps its previous text, color and
        // visibility.
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeStatusText, openAppNoticeNoticeStatusTextAndroidStringAlreadyOpenNoticeStatusTextAndroidStringNotOpenGosetting);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeStatusSubText, openAppNoticeNoticeStatusSubTextAndroidStringAlreadyOpenNoticeStatusSubTextAndroidStringNotOpenGosetting);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.miAlwaysArrow, isAlwaysNoticeMiAlwaysArrowAndroidStringAlreadyOpenMiAlwaysArrowAndroidStringNotOpenGosetting);
            this.miAlwaysArrow.setTextColor(isAlwaysNoticeColor2);
            // The image shows only while its option is not open, the inverse of the already_open
            // text.
            this.miAlwaysImg.setVisibility(isAlwaysNoticeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.miBgArrow, isBackgroundMiBgArrowAndroidStringAlreadyOpenMiBgArrowAndroidStringNotOpenGosetting);
            this.miBgArrow.setTextColor(isBackgroundColor);
            this.miBgImg.setVisibility(isBackgroundViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.miFloatArrow, isFloatingMiFloatArrowAndroidStringAlreadyOpenMiFloatArrowAndroidStringNotOpenGosetting);
            this.miFloatArrow.setTextColor(isFloatingColor1);
            this.miFloatImg.setVisibility(isFloatingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.miLockArrow, isLockShowMiLockArrowAndroidStringAlreadyOpenMiLockArrowAndroidStringNotOpenGosetting);
            this.miLockArrow.setTextColor(isLockShowColorRes0xff9DA1ACColor_E85F5F);
            this.miLockImg.setVisibility(isLockShowViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.miSelfArrow, isSelfLaunchMiSelfArrowAndroidStringAlreadyOpenMiSelfArrowAndroidStringNotOpenGosetting);
            this.miSelfArrow.setTextColor(isSelfLaunchColor1);
            this.miSelfImg.setVisibility(isSelfLaunchViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelfLaunch
        flag 1 (0x2L): isBackground
        flag 2 (0x4L): isFloating
        flag 3 (0x8L): isLockShow
        flag 4 (0x10L): openAppNotice
        flag 5 (0x20L): isAlwaysNotice
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
