/*
 * Keeps two password strings, pwd and surePwd, in two-way sync with the layout's two EditText
 * fields. Values set through setPwd or setSurePwd set a dirty bit and ask for a rebind, and
 * executeBindings then writes them into the fields. Text the user types travels back through text
 * watchers that call the same setters. The watchers are attached only during a full rebind, which
 * the constructor's invalidateAll requests, so typing reaches the variables only after that first
 * rebind has run.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brirolor.meiguanggong.R;

public class DialogUserMachinePwdLayoutBindingImpl extends DialogUserMachinePwdLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 10 hold the views with ids. Slots 1 and 2 are the two EditTexts, which
        // mapBindings finds from binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.deleteBtn, 4);
        sViewsWithIds.put(R.id.tvPasswordTitle, 5);
        sViewsWithIds.put(R.id.view_line, 6);
        sViewsWithIds.put(R.id.tvSurePasswordTitle, 7);
        sViewsWithIds.put(R.id.view_line2, 8);
        sViewsWithIds.put(R.id.btnSure, 9);
        sViewsWithIds.put(R.id.btnCancel, 10);
    }
    // Writes the edited password text back into the pwd variable
    public InverseBindingListener passwordInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String. The setPwd call then sets bit 0x2, so
            // the rebind writes the same text back, and TextViewBindingAdapter.setText leaves the
            // field alone when it already holds that text.
            java.lang.String textString = TextViewBindingAdapter.getTextString(etPasswordContent);
            DialogUserMachinePwdLayoutBindingImpl impl = DialogUserMachinePwdLayoutBindingImpl.this;
            java.lang.String Pwd = impl.mPwd;
            if (impl != null) {
                impl.setPwd(textString);
            }
        }
    };
    // Writes the edited confirmation text back into the surePwd variable
    public InverseBindingListener surePasswordInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same round trip as the password listener, but it reads the confirmation field and
            // sets bit 0x1 through setSurePwd.
            java.lang.String textString = TextViewBindingAdapter.getTextString(etSurePasswordContent);
            DialogUserMachinePwdLayoutBindingImpl impl = DialogUserMachinePwdLayoutBindingImpl.this;
            java.lang.String SurePwd = impl.mSurePwd;
            if (impl != null) {
                impl.setSurePwd(textString);
            }
        }
    };
    /**
     * Bit 0x1 marks surePwd as changed, 0x2 marks pwd as changed, and 0x4 asks for a full rebind,
     * which is also the only time the text watchers are attached.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public DialogUserMachinePwdLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, the two EditTexts and the eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public DialogUserMachinePwdLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // btnCancel in slot 10 comes first and the two divider views in slots 6 and 8 come last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            );
        // initialize components
        this.etPasswordContent.setTag(null);
        this.etSurePasswordContent.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Id 50 goes to setSurePwd and id 41 to setPwd, the same ids those setters pass to
        // notifyPropertyChanged. Any other id stores nothing and returns false.
        if (50 == variableId) {
            setSurePwd((java.lang.String) variable);
        }
        else if (41 == variableId) {
            setPwd((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSurePwd(@Nullable java.lang.String SurePwd) {
        this.mSurePwd = SurePwd;
        synchronized(this) {
            // ORs the bit in, so a pending pwd change or full rebind is kept alongside this one.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setPwd(@Nullable java.lang.String Pwd) {
        this.mPwd = Pwd;
        synchronized(this) {
            // ORs in 0x2. For example, if surePwd was set first, the flags become 0x3 and both
            // fields are written on the next rebind.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String SurePwd = mSurePwd;
        java.lang.String Pwd = mPwd;
        // 0x6 matches a pwd change (0x2) or a full rebind (0x4). setPwd alone leaves the flags at
        // 0x2, so this branch runs while the watcher and surePwd branches do not.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPasswordContent, Pwd);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full rebind, so the watchers are attached once per invalidateAll
            // rather than on every keystroke. The three callback arguments are null, so each
            // watcher's only job is to invoke its inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPasswordContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSurePasswordContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, surePasswordInverseListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // 0x5 matches a surePwd change (0x1) or a full rebind (0x4). A change to pwd alone
            // (0x2) leaves the confirmation field untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSurePasswordContent, SurePwd);
        }
    }
}
