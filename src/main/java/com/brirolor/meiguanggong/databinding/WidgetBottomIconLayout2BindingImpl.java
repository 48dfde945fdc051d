/*
 * Binds six variables of a bottom icon item onto a LinearLayout that holds an ImageView and a
 * TextView: a selected flag, a label, two bitmaps and two text colours. Each setter stores its
 * value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose masks they hit. isSelect chooses between the
 * select and unSelect pairs for both the image and the text colour, so changing it refreshes both
 * views. mDirtyFlags is read and written only under the object's lock.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.un.base.utils.ImageViewXMLKt;

public class WidgetBottomIconLayout2BindingImpl extends WidgetBottomIconLayout2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WidgetBottomIconLayout2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views from root. The casts in the next constructor take index
        // 0 as the root LinearLayout, 1 as the icon ImageView and 2 as the label TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public WidgetBottomIconLayout2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.iconImg.setTag(null);
        this.iconText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is included in every mask in executeBindings, so the next pass writes the
                // image, the text and the colour whichever setters ran. It also replaces the
                // all-ones starting value.
                mDirtyFlags = 0x40L;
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
        if (20 == variableId) {
            setIsSelect((Boolean) variable);
        }
        else if (29 == variableId) {
            setName((String) variable);
        }
        else if (54 == variableId) {
            setUnSelect((android.graphics.Bitmap) variable);
        }
        else if (48 == variableId) {
            // A null value fails when the Integer is unboxed into setSelectTextColor's int
            // parameter; the same holds for id 55.
            setSelectTextColor((java.lang.Integer) variable);
        }
        else if (55 == variableId) {
            setUnSelectTextColor((java.lang.Integer) variable);
        }
        else if (47 == variableId) {
            setSelect((android.graphics.Bitmap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelect(@Nullable Boolean IsSelect) {
        // Every setter keeps this order: store the field, set its dirty bit under the lock, notify
        // listeners with the property id, then request a rebind.
        this.mIsSelect = IsSelect;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setUnSelect(@Nullable android.graphics.Bitmap UnSelect) {
        this.mUnSelect = UnSelect;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setSelectTextColor(int SelectTextColor) {
        this.mSelectTextColor = SelectTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setUnSelectTextColor(int UnSelectTextColor) {
        this.mUnSelectTextColor = UnSelectTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setSelect(@Nullable android.graphics.Bitmap Select) {
        this.mSelect = Select;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A setter that runs while views are being
        // written sets a fresh bit for another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelect = mIsSelect;
        java.lang.String name = mName;
        android.graphics.Bitmap unSelect = mUnSelect;
        int selectTextColor = mSelectTextColor;
        int unSelectTextColor = mUnSelectTextColor;
        android.graphics.Bitmap select = mSelect;

        boolean propertySelectBoolean = false;
        int selectTextColorSelected = 0;
        android.graphics.Bitmap selectedIRSelect10UnSelectImageView = null;

        // 0x7d is every input except name, so isSelect is unboxed only when the image or the
        // colour needs work. A null isSelect unboxes to false and picks the unSelect values.
        if ((dirtyFlags & 0x7dL) != 0) {
            // read isSelect
            propertySelectBoolean = safeUnbox(isSelect);
            if ((dirtyFlags & 0x65L) != 0) {
                if (propertySelectBoolean) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x59L) != 0) {
                if (propertySelectBoolean) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
        }

        // 0x65 covers isSelect, unSelect, select and the full-refresh bit. Example:
        // setIsSelect(true) leaves 0x1, which hits both 0x65 and 0x59, so the image becomes select
        // and the colour becomes selectTextColor.
        if ((dirtyFlags & 0x65L) != 0) {
            // read isSelect ? select : unSelect
            selectedIRSelect10UnSelectImageView = ((propertySelectBoolean) ? (select) : (unSelect));
        }

        if ((dirtyFlags & 0x59L) != 0) {
            // read isSelect ? selectTextColor : unSelectTextColor
            selectTextColorSelected = ((propertySelectBoolean) ? (selectTextColor) : (unSelectTextColor));
        }

        if ((dirtyFlags & 0x65L) != 0) {
            ImageViewXMLKt.bitmap(this.iconImg, selectedIRSelect10UnSelectImageView);
        }
        // 0x42 is name plus the full-refresh bit. setName alone (0x2) misses 0x7d, 0x65 and 0x59,
        // so only the label text is rewritten.
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.iconText, name);
        }
        // 0x59 covers isSelect, selectTextColor, unSelectTextColor and the full-refresh bit.
        if ((dirtyFlags & 0x59L) != 0) {
            this.iconText.setTextColor(selectTextColorSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelect
        flag 1 (0x2L): name
        flag 2 (0x4L): unSelect
        flag 3 (0x8L): selectTextColor
        flag 4 (0x10L): unSelectTextColor
        flag 5 (0x20L): select
        flag 6 (0x40L): null
    flag mapping end*/
}
