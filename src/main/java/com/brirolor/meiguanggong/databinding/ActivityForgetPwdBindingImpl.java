/*
 * Two-way binds the forgot-password screen's phone, verification-code and new-password fields to a
 * ForgetPwdModel. It also hides forgetPwdDel when the phone number is empty, and drives
 * forgetPwdEye's visibility from the new password and its drawable from eyeOpen. Setting the
 * model, or a change in one of the model's three LiveData values, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then snapshots those bits, recomputes only the values whose
 * mask matches and writes them to the views. In the other direction, the three
 * InverseBindingListener fields are attached to the EditTexts on the first pass and copy typed
 * text back into the model. The verification code is a plain property, so only a new model or a
 * full refresh updates its view.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirolor.meiguanggong.R;

public class ActivityForgetPwdBindingImpl extends ActivityForgetPwdBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 12 are views found only by ID. Slots 1 to 5 hold the views that carry binding
        // expressions, which are found by their layout tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.forget_pwd_head, 6);
        sViewsWithIds.put(R.id.forget_pwd_divide, 7);
        sViewsWithIds.put(R.id.forget_pwd_phone_linear, 8);
        sViewsWithIds.put(R.id.forget_pwd_code_linear, 9);
        sViewsWithIds.put(R.id.forget_pwd_verify_code, 10);
        sViewsWithIds.put(R.id.forget_pwd_reset_linear, 11);
        sViewsWithIds.put(R.id.forget_pwd_confirm, 12);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Copies the code EditText's text into the model through the plain setter setVerifyCode,
     * unlike the other two listeners, which write a LiveData.
     */
    public androidx.databinding.InverseBindingListener forgetPwdCodeEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mForgetMode.verifyCode
            //         is mForgetMode.setVerifyCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(forgetPwdCodeEt);
            // localize variables for thread safety
            // mForgetMode
            com.brirolor.meiguanggong.pages.login.ForgetPwdModel mForgetMode = ActivityForgetPwdBindingImpl.this.mForgetMode;
            // mForgetMode != null
            boolean mForgetModeJavaLangObjectNull = false;



            mForgetModeJavaLangObjectNull = (mForgetMode) != (null);
            // With no model attached, the typed text is not stored anywhere.
            if (mForgetModeJavaLangObjectNull) {




                mForgetMode.setVerifyCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the password EditText's text into resetPassword. The resulting LiveData change comes
     * back through onResetPasswordChange as bit 0x1.
     */
    public androidx.databinding.InverseBindingListener forgetPwdEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mForgetMode.resetPassword
            //         is mForgetMode.getResetPassword().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(forgetPwdEt);
            // localize variables for thread safety
            // mForgetMode.resetPassword != null
            boolean mForgetModeResetPasswordJavaLangObjectNull = false;
            // mForgetMode.resetPassword.setValue((java.lang.String) callbackArg_0)
            androidx.lifecycle.MutableLiveData<java.lang.String> mForgetModeResetPassword = null;
            // mForgetMode != null
            boolean mForgetModeJavaLangObjectNull = false;
            // mForgetMode
            com.brirolor.meiguanggong.pages.login.ForgetPwdModel mForgetMode = ActivityForgetPwdBindingImpl.this.mForgetMode;



            mForgetModeJavaLangObjectNull = (mForgetMode) != (null);
            if (mForgetModeJavaLangObjectNull) {


                mForgetModeResetPassword = mForgetMode.getResetPassword();

                mForgetModeResetPasswordJavaLangObjectNull = (mForgetModeResetPassword) != (null);
                // Both the model and its LiveData must be non-null, or the edit is discarded.
                if (mForgetModeResetPasswordJavaLangObjectNull) {




                    mForgetModeResetPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the phone EditText's text into phoneNum. The change returns through onPhoneNumChange
     * as bit 0x4, which also refreshes forgetPwdDel's visibility.
     */
    public androidx.databinding.InverseBindingListener forgetPwdPhoneEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mForgetMode.phoneNum
            //         is mForgetMode.getPhoneNum().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(forgetPwdPhoneEt);
            // localize variables for thread safety
            // mForgetMode.phoneNum != null
            boolean mForgetModePhoneNumJavaLangObjectNull = false;
            // mForgetMode.phoneNum.setValue((java.lang.String) callbackArg_0)
            androidx.lifecycle.MutableLiveData<java.lang.String> mForgetModePhoneNum = null;
            // mForgetMode != null
            boolean mForgetModeJavaLangObjectNull = false;
            // mForgetMode
            com.brirolor.meiguanggong.pages.login.ForgetPwdModel mForgetMode = ActivityForgetPwdBindingImpl.this.mForgetMode;



            mForgetModeJavaLangObjectNull = (mForgetMode) != (null);
            if (mForgetModeJavaLangObjectNull) {


                mForgetModePhoneNum = mForgetMode.getPhoneNum();

                mForgetModePhoneNumJavaLangObjectNull = (mForgetModePhoneNum) != (null);
                if (mForgetModePhoneNumJavaLangObjectNull) {




                    mForgetModePhoneNum.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityForgetPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 13 slots: the root at 0, five tagged views at 1 to 5 and seven ID-only
        // views at 6 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityForgetPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed fields and matches local ids 0 to 2 in
        // updateLiveDataRegistration and onFieldChange. The casts follow the superclass's
        // parameter order, not the slot order.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.brirolor.meiguanggong.widgets.StandardTitleHeadLayout) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags by which the five expression views and the root were found.
        this.forgetPwdCodeEt.setTag(null);
        this.forgetPwdDel.setTag(null);
        this.forgetPwdEt.setTag(null);
        this.forgetPwdEye.setTag(null);
        this.forgetPwdPhoneEt.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can look it up from that view.
        setRootTag(root);
        // Schedules the first pass with the full-refresh bit 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because every mask in executeBindings includes 0x20.
                // That bit alone recomputes every value and attaches the text watchers.
                mDirtyFlags = 0x20L;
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
        // Id 5 goes to setForgetMode and id 52 to setTitle. Any other id returns false, meaning
        // the layout has no such variable.
        if (5 == variableId) {
            setForgetMode((com.brirolor.meiguanggong.pages.login.ForgetPwdModel) variable);
        }
        else if (52 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForgetMode(@Nullable com.brirolor.meiguanggong.pages.login.ForgetPwdModel ForgetMode) {
        // The field is assigned before the bit is set, so the next pass reads the new model. Bit
        // 0x8 reruns every model-dependent block, which also moves all three LiveData
        // registrations to the new model.
        this.mForgetMode = ForgetMode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Only stores the title: it sets no dirty bit, requests no rebind, and executeBindings
        // never reads mTitle.
        this.mTitle = Title;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the registrations in executeBindings: 0 for the reset password, 1
        // for the eye state, 2 for the phone number.
        switch (localFieldId) {
            case 0 :
                return onResetPasswordChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onEyeOpenChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onPhoneNumChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onResetPasswordChange(androidx.lifecycle.MutableLiveData<java.lang.String> ForgetModeResetPassword, int fieldId) {
        // fieldId 0 means the whole LiveData value changed. Returning true makes the base class
        // request a rebind for the bit just set.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onEyeOpenChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ForgetModeEyeOpen, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onPhoneNumChange(androidx.lifecycle.MutableLiveData<java.lang.String> ForgetModePhoneNum, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears the field under the lock. A change that arrives while the
        // views are being updated then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once, so every block in this pass uses the same model even if
        // setForgetMode runs in the meantime.
        com.brirolor.meiguanggong.pages.login.ForgetPwdModel mForgetMode = this.mForgetMode;
        java.lang.String mForgetModeResetPasswordGetValue = null;
        java.lang.String mForgetModePhoneNumGetValue = null;
        boolean mForgetModeResetPasswordGetValueIsEmpty = false;
        java.lang.String mForgetModeVerifyCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mForgetModeResetPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mForgetModeEyeOpen = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mForgetModePhoneNum = null;
        java.lang.Boolean mForgetModeEyeOpenGetValue = null;
        boolean mForgetModeEyeOpenGetValueUnboxed = false;
        int mForgetModeResetPasswordGetValueIsEmptyViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable forgetPwdEyeAndroidDrawableDrawableRAndroidDrawableIcLoginEyeOpenForgetPwdEyeAndroidDrawableDrawableRAndroidDrawableIcLoginEyeClose = null;
        boolean mForgetModePhoneNumGetValueIsEmpty = false;
        int mForgetModePhoneNumGetValueIsEmptyViewGONEViewVISIBLE = 0;

        // 0x2f is the union of the masks below. Example: a phone change gives 0x4, which passes
        // only 0x2c, because 0x29, 0x2a and 0x28 each AND with it to 0. So only forgetPwdDel's
        // visibility and the phone text are refreshed.
        if ((dirtyFlags & 0x2fL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                    if (mForgetMode != null) {
                        // read mForgetMode.resetPassword
                        mForgetModeResetPassword = mForgetMode.getResetPassword();
                    }
                    // Registers the current LiveData under local id 0 so later changes reach
                    // onFieldChange. With no model, null is passed here.
                    updateLiveDataRegistration(0, mForgetModeResetPassword);


                    if (mForgetModeResetPassword != null) {
                        // read mForgetMode.resetPassword.getValue()
                        mForgetModeResetPasswordGetValue = mForgetModeResetPassword.getValue();
                    }


                    // A null value leaves isEmpty false, so forgetPwdEye stays VISIBLE. Only an
                    // empty string hides it.
                    if (mForgetModeResetPasswordGetValue != null) {
                        // read mForgetModeResetPasswordGetValue.isEmpty()
                        mForgetModeResetPasswordGetValueIsEmpty = mForgetModeResetPasswordGetValue.isEmpty();
                    }
                if((dirtyFlags & 0x29L) != 0) {
                    if(mForgetModeResetPasswordGetValueIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read mForgetModeResetPasswordGetValue.isEmpty() ? View.GONE : View.VISIBLE
                mForgetModeResetPasswordGetValueIsEmptyViewGONEViewVISIBLE = ((mForgetModeResetPasswordGetValueIsEmpty)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (mForgetMode != null) {
                        // read mForgetMode.eyeOpen
                        mForgetModeEyeOpen = mForgetMode.getEyeOpen();
                    }
                    // Registers the eye-state LiveData under local id 1, which onEyeOpenChange
                    // handles as bit 0x2.
                    updateLiveDataRegistration(1, mForgetModeEyeOpen);


                    // A missing model, LiveData or value each end up as false after safeUnbox,
                    // which selects ic_login_eye_close.
                    if (mForgetModeEyeOpen != null) {
                        // read mForgetMode.eyeOpen.getValue()
                        mForgetModeEyeOpenGetValue = mForgetModeEyeOpen.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mForgetModeEyeOpenGetValue)
                    mForgetModeEyeOpenGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(mForgetModeEyeOpenGetValue);
                if((dirtyFlags & 0x2aL) != 0) {
                    if(mForgetModeEyeOpenGetValueUnboxed) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(mForgetModeEyeOpenGetValue) ? @drawable/ic_login_eye_open : @drawable/ic_login_eye_close
                forgetPwdEyeAndroidDrawableDrawableRAndroidDrawableIcLoginEyeOpenForgetPwdEyeAndroidDrawableDrawableRAndroidDrawableIcLoginEyeClose = androidx.appcompat.content.res.AppCompatResources.getDrawable(forgetPwdEye.getContext(), mForgetModeEyeOpenGetValueUnboxed ? R.drawable.ic_login_eye_open : R.drawable.ic_login_eye_close);
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (mForgetMode != null) {
                        // read mForgetMode.phoneNum
                        mForgetModePhoneNum = mForgetMode.getPhoneNum();
                    }
                    // Registers the phone LiveData under local id 2, matching onPhoneNumChange and
                    // bit 0x4.
                    updateLiveDataRegistration(2, mForgetModePhoneNum);


                    if (mForgetModePhoneNum != null) {
                        // read mForgetMode.phoneNum.getValue()
                        mForgetModePhoneNumGetValue = mForgetModePhoneNum.getValue();
                    }


                    // Example: an empty string gives GONE for forgetPwdDel, while "138" or a null
                    // value gives VISIBLE.
                    if (mForgetModePhoneNumGetValue != null) {
                        // read mForgetModePhoneNumGetValue.isEmpty()
                        mForgetModePhoneNumGetValueIsEmpty = mForgetModePhoneNumGetValue.isEmpty();
                    }
                if((dirtyFlags & 0x2cL) != 0) {
                    if(mForgetModePhoneNumGetValueIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read mForgetModePhoneNumGetValue.isEmpty() ? View.GONE : View.VISIBLE
                mForgetModePhoneNumGetValueIsEmptyViewGONEViewVISIBLE = ((mForgetModePhoneNumGetValueIsEmpty)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            // verifyCode has no registration, so it is re-read only when the model is replaced or
            // everything is refreshed.
            if ((dirtyFlags & 0x28L) != 0) {

                    if (mForgetMode != null) {
                        // read mForgetMode.verifyCode
                        mForgetModeVerifyCode = mForgetMode.getVerifyCode();
                    }
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // TextViewBindingAdapter.setText skips text that equals the current content, so text
            // written back by an inverse listener does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forgetPwdCodeEt, mForgetModeVerifyCode);
        }
        // Runs only on a full refresh, so the watchers and the 18-character limit on forgetPwdEt
        // are applied once. Each watcher calls its inverse listener above.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.forgetPwdCodeEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, forgetPwdCodeEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.forgetPwdEt, 18);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.forgetPwdEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, forgetPwdEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.forgetPwdPhoneEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, forgetPwdPhoneEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // The visibility comes from the phone value, and the phone text is written back in the
            // same step.
            this.forgetPwdDel.setVisibility(mForgetModePhoneNumGetValueIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forgetPwdPhoneEt, mForgetModePhoneNumGetValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forgetPwdEt, mForgetModeResetPasswordGetValue);
            // The eye icon's visibility follows the new-password value. Its drawable is handled
            // separately under mask 0x2a.
            this.forgetPwdEye.setVisibility(mForgetModeResetPasswordGetValueIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.forgetPwdEye, forgetPwdEyeAndroidDrawableDrawableRAndroidDrawableIcLoginEyeOpenForgetPwdEyeAndroidDrawableDrawableRAndroidDrawableIcLoginEyeClose);
        }
    }
    /* flag mapping
        flag 0 (0x1L): forgetMode.resetPassword
        flag 1 (0x2L): forgetMode.eyeOpen
        flag 2 (0x4L): forgetMode.phoneNum
        flag 3 (0x8L): forgetMode
        flag 5 (0x20L): null
        flag 6 (0x40L): forgetMode.resetPassword.getValue().isEmpty() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): forgetMode.resetPassword.getValue().isEmpty() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): forgetMode.phoneNum.getValue().isEmpty() ? View.GONE : View.VISIBLE
        flag 9 (0x200L): forgetMode.phoneNum.getValue().isEmpty() ? View.GONE : View.VISIBLE
        flag 10 (0x400L): forgetMode.eyeOpen.getValue() ? @drawable/ic_login_eye_open : @drawable/ic_login_eye_close
        flag 11 (0x800L): forgetMode.eyeOpen.getValue() ? @drawable/ic_login_eye_open : @drawable/ic_login_eye_close
    flag mapping end*/
}
