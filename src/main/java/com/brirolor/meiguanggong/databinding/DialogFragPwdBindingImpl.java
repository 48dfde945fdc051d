/*
 * Implements the pwdOne binding for dialog_frag_pwd. Setting the string records a dirty bit and
 * asks for a rebind, and executeBindings later copies the string into pwdText. Construction maps
 * the layout's five views into slots, hands the three views with ids to the parent class, then
 * invalidates everything so that the first rebind writes the initial value. Every read and write
 * of dirtyFlags in these methods happens under the instance lock, so a setter on one thread and a
 * rebind on another cannot lose bits.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;

public class DialogFragPwdBindingImpl extends DialogFragPwdBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the bindings array, and slots 2 to 4 match the casts in
        // the constructor. Slot 0 (the root) and slot 1 (pwdText) have no id here, so mapBindings
        // finds them from their binding tags.
        sViewsWithIds.put(R.id.pwd_close, 2);
        sViewsWithIds.put(R.id.tvExpiring, 3);
        sViewsWithIds.put(R.id.pwd_confirm, 4);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView pwdText;

    /**
     * Bit 0x1 marks pwdOne as changed and bit 0x2 asks for a full rebind. The starting value of -1
     * has every bit set until the constructor's invalidateAll replaces it.
     */
    public long dirtyFlags = -1L;
    public DialogFragPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the slot count: the root, pwdText and the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogFragPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // initialize components
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.pwdText = (android.widget.TextView) bindings[1];
        this.pwdText.setTag(null);
        // Tags the root with this binding so that a later bind call on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the flags rather than ORing into them, because a full rebind already covers
            // any pending pwdOne change.
            dirtyFlags = 0x2L;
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
        if (42 == variableId) {
            // The cast accepts a String or null; any other type throws ClassCastException.
            setPwdOne((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPwdOne(@Nullable java.lang.String PwdOne) {
        this.mPwdOne = PwdOne;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property listeners under the same id that setVariable routes to this setter;
        // the view itself changes only on the scheduled rebind.
        notifyPropertyChanged(42);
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
            // The flags are taken and cleared in one locked step, so a setter that runs during the
            // update sets a fresh bit and triggers its own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String PwdOne = mPwdOne;
        // 0x3 matches either a pwdOne change or a full rebind. After the constructor the flags are
        // 0x2, and 0x2 & 0x3 is 2, so the text is written even while pwdOne is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pwdText, PwdOne);
        }
    }
}
