/*
 * Concrete binding for activity_login that keeps views in step with the bindable values. The eye
 * icon and the password display mode follow mEyeOpen, and the two edit texts follow mPhoneNumber
 * and mPassword in both directions. Each setter ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears the flags under the lock and updates only the views whose
 * bits are set. Text the user types comes back through the two InverseBindingListener fields,
 * which call the same setters, so a value goes from view to field and back within one rebind
 * cycle.
 */
package com.brirolor.meiguanggong.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps ids to slots 4 through 19, and slot 0 holds the root. Slots 1 to 3 are missing here
        // and are read below as phoneNumEt, passwordEt and loginPwdEye. Those views carry binding
        // expressions and are found by their tags, which is why their tags are cleared after
        // mapping.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline1, 4);
        sViewsWithIds.put(R.id.login_pwd_forget_pwd, 5);
        sViewsWithIds.put(R.id.bgLogin, 6);
        sViewsWithIds.put(R.id.logoIv, 7);
        sViewsWithIds.put(R.id.logoNameTv, 8);
        sViewsWithIds.put(R.id.logoDesTv, 9);
        sViewsWithIds.put(R.id.passwordView, 10);
        sViewsWithIds.put(R.id.login_pwd_eye_view, 11);
        sViewsWithIds.put(R.id.pwd_line_view, 12);
        sViewsWithIds.put(R.id.tipCl, 13);
        sViewsWithIds.put(R.id.loginLicenseCb, 14);
        sViewsWithIds.put(R.id.loginTipsTv, 15);
        sViewsWithIds.put(R.id.loginBtn, 16);
        sViewsWithIds.put(R.id.pwdLogin, 17);
        sViewsWithIds.put(R.id.wechatLogin, 18);
        sViewsWithIds.put(R.id.qqLogin, 19);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse binding: writes the password field's text back into mPassword
    public androidx.databinding.InverseBindingListener passwordEtTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads passwordEt's current text and stores it with setPassword, which sets bit 0x4.
            // The rebind that follows calls setText on the same field. The adapter compares
            // against the current text there, so writing the value back does not start a loop.
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEt);
            ActivityLoginBindingImpl binding = ActivityLoginBindingImpl.this;
            java.lang.String mPassword = binding.mPassword;
            if (binding != null) {
                binding.setPassword(text);
            }
        }
    };
    // Inverse binding: writes the phone field's text back into mPhoneNumber
    public androidx.databinding.InverseBindingListener phoneNumEtTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Makes the same round trip for the phone field, through setPhoneNumber and bit 0x2.
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneNumEt);
            ActivityLoginBindingImpl binding = ActivityLoginBindingImpl.this;
            java.lang.String mPhoneNumber = binding.mPhoneNumber;
            if (binding != null) {
                binding.setPhoneNumber(text);
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the highest slot used, 19, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable local fields, so onFieldChange never triggers a rebind. The
        // arguments follow the parent's parameter order, not slot order: for example loginBtn is
        // slot 16 and loginPwdEye is slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (com.joanzapata.iconify.widget.IconTextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.joanzapata.iconify.widget.IconTextView) bindings[18]
            );
        // Clears the tag markers that were used to locate these bound views.
        this.loginPwdEye.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordEt.setTag(null);
        this.phoneNumEt.setTag(null);
        setRootTag(root);
        // Sets only bit 0x8, the full-rebind bit. The first executeBindings therefore runs every
        // block, including the one-time text watcher registration.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 is part of every mask tested in executeBindings
                // (0x9, 0xc, 0x8, 0xa), so this one bit refreshes everything.
                mDirtyFlags = 0x8L;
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
            // Each numeric id routes to the setter that passes the same id to
            // notifyPropertyChanged. An unknown id returns false, and a value of the wrong type
            // throws ClassCastException at the cast.
            if (4 == variableId) {
                setEyeOpen((java.lang.Boolean) variable);
            }
            else if (39 == variableId) {
                setPhoneNumber((java.lang.String) variable);
            }
            else if (35 == variableId) {
                setPassword((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setEyeOpen(@Nullable java.lang.Boolean EyeOpen) {
        this.mEyeOpen = EyeOpen;
        synchronized(this) {
            // ORs bit 0x1 in, so bits already set by other setters are kept until the next
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified before the rebind is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPhoneNumber(@Nullable java.lang.String PhoneNumber) {
        this.mPhoneNumber = PhoneNumber;
        synchronized(this) {
            // Bit 0x2 marks phoneNumber, and mask 0xa in executeBindings picks it up.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setPassword(@Nullable java.lang.String Password) {
        this.mPassword = Password;
        synchronized(this) {
            // Bit 0x4 marks password, and mask 0xc in executeBindings picks it up.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since no observable objects are registered under local field ids.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under the lock. A setter that runs during this pass sets a
        // fresh bit and schedules another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are copied to locals once, so every view block below uses the same reading.
        java.lang.Boolean eyeOpen = mEyeOpen;
        java.lang.String phoneNumber = mPhoneNumber;
        java.lang.String password = mPassword;
        boolean eyeOpenValue = false;
        Drawable eyeDrawable = null;

        // Mask 0x9 means eyeOpen (0x1) or a full rebind (0x8). For example, after only
        // setEyeOpen(true), dirtyFlags is 0x1. This block and the next 0x9 block run, while the
        // 0xc, 0x8 and 0xa tests fail and neither edit text is touched.
        if ((dirtyFlags & 0x9L) != 0) {
            // read eyeOpen
            eyeOpenValue = ViewDataBinding.safeUnbox(eyeOpen);
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= eyeOpenValue ? 0x20L : 0x10L;
            }

            // eyeOpen ? ic_login_eye_open : ic_login_eye_close
            eyeDrawable = AppCompatResources.getDrawable(loginPwdEye.getContext(),
                    eyeOpenValue ? R.drawable.ic_login_eye_open : R.drawable.ic_login_eye_close);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The icon and the passwordIsShow adapter get the same eyeOpenValue, so both always
            // reflect one reading of mEyeOpen.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.loginPwdEye, eyeDrawable);
            com.brirolor.meiguanggong.base.ui.dataBindAdapters.EditTextUtilKt.passwordIsShow(this.passwordEt, eyeOpenValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs when the password changes (0x4) or on a full rebind. A null password is passed
            // to the adapter as-is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEt, password);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Registered only on a full rebind (0x8). The listener fields never change, so one
            // registration after each invalidateAll is enough.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEtTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneNumEtTextAttrChanged);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Mask 0xa means phoneNumber (0x2) or a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumEt, phoneNumber);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eyeOpen
        flag 1 (0x2L): phoneNumber
        flag 2 (0x4L): password
        flag 3 (0x8L): null
    flag mapping end*/
}
