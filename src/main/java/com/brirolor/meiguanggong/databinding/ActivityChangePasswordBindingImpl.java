/*
 * Binds a change-password screen with three included password-entry layouts, one each for the old
 * password, the new password and the repeated new password, and each is two-way bound to a string.
 * Typing in an included layout fires its inverse listener, which calls the matching setter. The
 * setter sets its dirty bit and requests a rebind, and executeBindings then pushes the string back
 * into that layout. The full-refresh bit also installs the listeners, hints and icons, and every
 * pass ends by running the pending bindings of the three included layouts. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each forward to the same three children.
 */
package com.brirolor.meiguanggong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.brirolor.meiguanggong.R;
import com.un.base.ui.widget.utils.NotchKt;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots are used: 0 for the root, 1 to 3 for three includes of the same password
        // layout placed under the root, and 4 to 6 for the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"layout_password", "layout_password", "layout_password"},
                new int[]{1, 2, 3},
                new int[]{R.layout.layout_password, R.layout.layout_password, R.layout.layout_password});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnSubmit, 4);
        sViewsWithIds.put(R.id.tvForgetPwd, 5);
        sViewsWithIds.put(R.id.tvCancelAccount, 6);
    }

    // Inverse Binding Event Handlers
    public InverseBindingListener iOldInverseListener;
    /**
     * These three fields hold the inverse listener installed on each included layout by the
     * previous full refresh; they stay null until the first one, and setBindingInverseListener
     * gets both the previous and the new listener so it can swap them.
     */
    public InverseBindingListener iNewInverseListener;
    public InverseBindingListener iAgainInverseListener;
    // Each listener writes the text typed into its included layout back into the bound variable
    public PropertyChangedInverseListener againNewPasswordListener = new PropertyChangedInverseListener(51) {
        @Override
        public void onChange() {
            // The new value then goes through setAgainNewPassword, which sets bit 0x8 and leads
            // executeBindings to write the text into iAgain.
            java.lang.String temVmPasswordAgainNewPassword = iAgain.getText();
            ActivityChangePasswordBindingImpl binding = ActivityChangePasswordBindingImpl.this;
            java.lang.String mVmPasswordAgainNewPassword = binding.mAgainNewPassword;
            // Only a changed text is written back; the rebind that follows sets the same text again.
            if (binding != null && !java.util.Objects.equals(temVmPasswordAgainNewPassword, mVmPasswordAgainNewPassword)) {
                binding.setAgainNewPassword(temVmPasswordAgainNewPassword);
            }
        }
    };
    public PropertyChangedInverseListener newPasswordListener = new PropertyChangedInverseListener(51) {
        @Override
        public void onChange() {
            java.lang.String temVmPasswordNewPassword = iNew.getText();
            ActivityChangePasswordBindingImpl binding = ActivityChangePasswordBindingImpl.this;
            java.lang.String mVmPasswordNewPassword = binding.mNewPassword;
            // Only a changed text is written back; the rebind that follows sets the same text again.
            if (binding != null && !java.util.Objects.equals(temVmPasswordNewPassword, mVmPasswordNewPassword)) {
                binding.setNewPassword(temVmPasswordNewPassword);
            }
        }
    };
    public PropertyChangedInverseListener oldPasswordListener = new PropertyChangedInverseListener(51) {
        @Override
        public void onChange() {
            java.lang.String temVmPasswordOldPassword = iOld.getText();
            ActivityChangePasswordBindingImpl binding = ActivityChangePasswordBindingImpl.this;
            java.lang.String mVmPasswordOldPassword = binding.mOldPassword;
            // Only a changed text is written back; the rebind that follows sets the same text again.
            if (binding != null && !java.util.Objects.equals(temVmPasswordOldPassword, mVmPasswordOldPassword)) {
                binding.setOldPassword(temVmPasswordOldPassword);
            }
        }
    };
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // dirty flag
    public long dirtyFlags = -1;

    public ActivityChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, one per included layout, matching the three
        // cases handled in onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.Button) bindings[4]
                , (com.brirolor.meiguanggong.databinding.LayoutPasswordBinding) bindings[3]
                , (com.brirolor.meiguanggong.databinding.LayoutPasswordBinding) bindings[2]
                , (com.brirolor.meiguanggong.databinding.LayoutPasswordBinding) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        // Each included binding is tied to this one as its container, so that executeBindingsOn at
        // the end of executeBindings runs their bindings.
        setContainedBinding(this.iAgain);
        setContainedBinding(this.iNew);
        setContainedBinding(this.iOld);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-refresh bit: it selects the setup block in executeBindings, and
            // through the masks 0x48, 0x50 and 0x60 it also pushes all three passwords.
            dirtyFlags = 0x40L;
        }
        // The children are invalidated too, so their own bindings are redone on the next pass.
        iOld.invalidateAll();
        iNew.invalidateAll();
        iAgain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included layout counts as pending here, since this binding runs
        // their bindings.
        if (iOld.hasPendingBindings()) {
            return true;
        }
        if (iNew.hasPendingBindings()) {
            return true;
        }
        if (iAgain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1, 32 and 30 go to the repeated, old and new password setters; other ids return
        // false, and a value that is not a String fails the cast.
        if (1 == variableId) {
            setAgainNewPassword((String) variable);
        }
        else if (32 == variableId) {
            setOldPassword((String) variable);
        }
        else if (30 == variableId) {
            setNewPassword((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAgainNewPassword(@Nullable String AgainNewPassword) {
        this.mAgainNewPassword = AgainNewPassword;
        synchronized (this) {
            // Setter bits: 0x8 for the repeated password, 0x20 for the new one and 0x10 for the
            // old one; each setter notifies with the same id that setVariable uses for it.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setNewPassword(@Nullable String NewPassword) {
        this.mNewPassword = NewPassword;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setOldPassword(@Nullable String OldPassword) {
        this.mOldPassword = OldPassword;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        iOld.setLifecycleOwner(lifecycleOwner);
        iNew.setLifecycleOwner(lifecycleOwner);
        iAgain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 are the old, new and repeated layouts. Each handler accepts
        // only field id 0, sets bit 0x1, 0x2 or 0x4 and returns true. These low bits are in no
        // mask tested by executeBindings; they only keep the flag word nonzero for
        // hasPendingBindings.
        switch (localFieldId) {
            case 0 :
                return onOldPasswordLayoutChange((com.brirolor.meiguanggong.databinding.LayoutPasswordBinding) object, fieldId);
            case 1 :
                return onNewPasswordLayoutChange((com.brirolor.meiguanggong.databinding.LayoutPasswordBinding) object, fieldId);
            case 2 :
                return onAgainPasswordLayoutChange((com.brirolor.meiguanggong.databinding.LayoutPasswordBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onOldPasswordLayoutChange(LayoutPasswordBinding OldPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onNewPasswordLayoutChange(LayoutPasswordBinding NewPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onAgainPasswordLayoutChange(LayoutPasswordBinding AgainPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter running during the pass
            // sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // For example, after setOldPassword the flags are 0x10, so only the 0x50 test passes and
        // only iOld gets new text.
        java.lang.String vmPasswordAgainNewPassword = mAgainNewPassword;
        java.lang.String vmPasswordOldPassword = mOldPassword;
        java.lang.String vmPasswordNewPassword = mNewPassword;

        if ((dirtyFlags & 0x48L) != 0) {
            this.iAgain.setText(vmPasswordAgainNewPassword);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Full-refresh setup: each layout gets its inverse listener, its hint string and the
            // icon flag, and the root gets setViewVirtualKey.
            setBindingInverseListener(this.iAgain, iAgainInverseListener, againNewPasswordListener);
            this.iAgain.setHint(getRoot().getResources().getString(R.string.input_new_password));
            this.iAgain.setIsShowIcon(true);
            setBindingInverseListener(this.iNew, iNewInverseListener, newPasswordListener);
            this.iNew.setHint(getRoot().getResources().getString(R.string.input_new_password));
            this.iNew.setIsShowIcon(true);
            setBindingInverseListener(this.iOld, iOldInverseListener, oldPasswordListener);
            this.iOld.setHint(getRoot().getResources().getString(R.string.please_enter_old_pass));
            this.iOld.setIsShowIcon(true);

            NotchKt.setViewVirtualKey(this.rootLayout, true);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.iNew.setText(vmPasswordNewPassword);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.iOld.setText(vmPasswordOldPassword);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // These are recorded after the setup above, so the next full refresh passes them as
            // the previous listeners.
            iAgainInverseListener = againNewPasswordListener;
            iNewInverseListener = newPasswordListener;
            iOldInverseListener = oldPasswordListener;
        }
        // The included layouts' own bindings run last, after their text, hint and listener have
        // been set here.
        executeBindingsOn(iOld);
        executeBindingsOn(iNew);
        executeBindingsOn(iAgain);
    }


}
