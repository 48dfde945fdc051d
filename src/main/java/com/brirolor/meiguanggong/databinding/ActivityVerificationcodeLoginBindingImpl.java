/*
 * Binds the phone-number and verification-code EditTexts of a login screen to the phoneNumber and
 * verifyCode string variables in both directions. Setting a variable stores it, marks its dirty
 * bit (0x1 for verifyCode, 0x2 for phoneNumber) and requests a rebind, after which executeBindings
 * writes the value into its EditText. In the other direction, text watchers attached on a full
 * refresh (bit 0x4) call the matching setter on each edit, so typed text flows back into the
 * variables. The other views passed to the superclass are only located, not bound.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirolor.meiguanggong.R;

public class ActivityVerificationcodeLoginBindingImpl extends ActivityVerificationcodeLoginBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives slots 3 to 16 to the views found by id. Slot 0 is the root, and slots 1 and 2, the
        // phone and code EditTexts, are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline1, 3);
        sViewsWithIds.put(R.id.login_pwd_close, 4);
        sViewsWithIds.put(R.id.bgLogin, 5);
        sViewsWithIds.put(R.id.logoIv, 6);
        sViewsWithIds.put(R.id.logoNameTv, 7);
        sViewsWithIds.put(R.id.logoDesTv, 8);
        sViewsWithIds.put(R.id.countDownTv, 9);
        sViewsWithIds.put(R.id.tipCl, 10);
        sViewsWithIds.put(R.id.loginLicenseCb, 11);
        sViewsWithIds.put(R.id.loginTipsTv, 12);
        sViewsWithIds.put(R.id.loginBtn, 13);
        sViewsWithIds.put(R.id.pwdLogin, 14);
        sViewsWithIds.put(R.id.wechatLogin, 15);
        sViewsWithIds.put(R.id.qqLogin, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener phoneNumEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in phoneNumEt. It reads the current text as a String and stores
        // it through setPhoneNumber, which marks bit 0x2 and schedules a rebind that writes the
        // same text back; TextViewBindingAdapter.setText skips unchanged text, so the round trip
        // does not loop.
        @Override
        public void onChange() {
            // Inverse of phoneNumber
            //         is setPhoneNumber((java.lang.String) newText)
            java.lang.String newText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneNumEt);
            // localize variables for thread safety
            // phoneNumber
            java.lang.String phoneNumber = mPhoneNumber;

            setPhoneNumber(((java.lang.String) newText));
        }
    };
    /**
     * Same round trip for verifyCodeEt, through setVerifyCode and bit 0x1.
     */
    public androidx.databinding.InverseBindingListener verifyCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of verifyCode
            //         is setVerifyCode((java.lang.String) newText)
            java.lang.String newText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verifyCodeEt);
            // localize variables for thread safety
            // verifyCode
            java.lang.String verifyCode = mVerifyCode;

            setVerifyCode(((java.lang.String) newText));
        }
    };

    public ActivityVerificationcodeLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 17-slot array covering the root, the two tagged EditTexts and the 14 id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityVerificationcodeLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are handed over in the superclass's field order, not slot order; for example, slot
        // 5 (bgLogin) comes first, and the phone EditText is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (com.joanzapata.iconify.widget.IconTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (com.joanzapata.iconify.widget.IconTextView) bindings[15]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneNumEt.setTag(null);
        this.verifyCodeEt.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-refresh bit 0x4, so the first pass
        // sets both texts and attaches both watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit that attaches the watchers, and neither setter sets it,
                // so this call is what wires up two-way editing.
                mDirtyFlags = 0x4L;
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
        // Id 56 routes to setVerifyCode and id 39 to setPhoneNumber, each with a cast to String;
        // any other id returns false.
        if (56 == variableId) {
            setVerifyCode((java.lang.String) variable);
        }
        else if (39 == variableId) {
            setPhoneNumber((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVerifyCode(@Nullable java.lang.String VerifyCode) {
        this.mVerifyCode = VerifyCode;
        synchronized(this) {
            // Set under the lock that executeBindings uses to take and clear the flags, so the bit
            // is either consumed by the current pass or kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setPhoneNumber(@Nullable java.lang.String PhoneNumber) {
        this.mPhoneNumber = PhoneNumber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter called from a watcher while this pass
            // runs leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String verifyCode = mVerifyCode;
        java.lang.String phoneNumber = mPhoneNumber;
        // 0x6 is phoneNumber's bit 0x2 or the full-refresh bit 0x4; a change to verifyCode alone
        // (0x1) leaves this EditText untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumEt, phoneNumber);
        }
        // Attaches the inverse listeners only on a full refresh. The before, on and after
        // callbacks are null, so each watcher only forwards changes to its listener.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneNumEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verifyCodeEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verifyCodeandroidTextAttrChanged);
        }
        // 0x5 is verifyCode's bit 0x1 or the full-refresh bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyCodeEt, verifyCode);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): verifyCode
        flag 1 (0x2L): phoneNumber
        flag 2 (0x4L): null
    flag mapping end*/
}
