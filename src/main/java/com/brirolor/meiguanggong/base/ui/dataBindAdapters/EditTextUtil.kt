package com.brirolor.meiguanggong.base.ui.dataBindAdapters

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText

/**
 * Binding adapter for password fields: shows the text plainly when isShow, else masks it, and
 * keeps the cursor at the end.
 */
fun passwordIsShow(editText: EditText, isShow: Boolean) {
    editText.transformationMethod =
        if (isShow) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
    editText.setSelection(editText.text.length)
}
