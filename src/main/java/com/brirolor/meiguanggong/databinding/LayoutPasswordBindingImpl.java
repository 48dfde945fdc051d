/*
 * Binds a password field that has a visibility toggle icon. Each of the three variables,
 * isShowIcon, hint and text, owns a dirty bit (0x1, 0x2, 0x4), and bit 0x8 stands for a full
 * invalidate. executeBindings copies and clears the bits under the lock, then updates only the
 * parts whose mask contains a set bit: the eye icon with password visibility, the hint, or the
 * text. Text is two-way, because a listener installed on the EditText during a full pass copies
 * each edit back through setText.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirolor.meiguanggong.R;

public class LayoutPasswordBindingImpl extends LayoutPasswordBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener textChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into the text variable
            java.lang.String etTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etText);
            LayoutPasswordBindingImpl binding = LayoutPasswordBindingImpl.this;
            java.lang.String text = binding.mText;
            if (binding != null) {
                binding.setText(etTextString);
            }
        }
    };

    public LayoutPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the root RelativeLayout, and the EditText and ImageView sit
        // in slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.etText.setTag(null);
        this.ivIsShowIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 installs the text watcher, so the listener is attached on the first
                // pass after construction and again after any later invalidateAll.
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
        // Ids 23, 7 and 51 go to the icon-flag, hint and text setters, and each is the same id
        // that setter reports through notifyPropertyChanged. A value of the wrong type throws
        // ClassCastException, and other ids return false.
        if (23 == variableId) {
            setIsShowIcon((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (51 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShowIcon(@Nullable java.lang.Boolean IsShowIcon) {
        this.mIsShowIcon = IsShowIcon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isShowIcon = mIsShowIcon;
        java.lang.String hint = mHint;
        android.graphics.drawable.Drawable showIconDrawable = null;
        java.lang.String text = mText;
        boolean showIcon = false;

        // Mask 0x9 combines the icon bit with the full-invalidate bit.
        if ((dirtyFlags & 0x9L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowIcon)
                showIcon = androidx.databinding.ViewDataBinding.safeUnbox(isShowIcon);

            // safeUnbox turns a null Boolean into false. With no value set, the eye-closed
            // drawable is shown and passwordIsShow receives false.
            if((dirtyFlags & 0x9L) != 0) {
                if(showIcon) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowIcon) ? @drawable/ic_login_eye_open : @drawable/ic_login_eye_close
                showIconDrawable = ((showIcon) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivIsShowIcon.getContext(), R.drawable.ic_login_eye_open)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivIsShowIcon.getContext(), R.drawable.ic_login_eye_close)));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The EditText and the icon are driven by the same unboxed flag in the same pass, so
            // they always change together.
            com.brirolor.meiguanggong.base.ui.dataBindAdapters.EditTextUtilKt.passwordIsShow(this.etText, showIcon);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivIsShowIcon, showIconDrawable);
        }
        // Example: setHint("PIN") sets 0x2. Since 0x2 & 0xa is nonzero while 0x2 & 0x9 and 0x2 &
        // 0xc are zero, only the hint is updated.
        if ((dirtyFlags & 0xaL) != 0) {

            this.etText.setHint(hint);
        }
        // Mask 0xc covers a new text or a full invalidate. A text that arrives through the
        // listener comes back here too.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etText, text);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textChangedListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isShowIcon
        flag 1 (0x2L): hint
        flag 2 (0x4L): text
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(isShowIcon) ? @drawable/ic_login_eye_open : @drawable/ic_login_eye_close
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(isShowIcon) ? @drawable/ic_login_eye_open : @drawable/ic_login_eye_close
    flag mapping end*/
}
