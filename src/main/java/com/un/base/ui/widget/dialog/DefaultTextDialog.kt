/*
 * A DefaultDialog whose body is a single TextView, inflated from a layout, that shows contentText;
 * all other arguments pass straight through.
 */
package com.un.base.ui.widget.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.un.base.R

class DefaultTextDialog(
    title: String? = null,
    contentText:String,
    leftText: String? = null,
    leftOnClick: (() -> Unit)? = null,
    leftTextColor: Int? = null,
    rightText: String? = null,
    rightOnClick: (() -> Unit)? = null,
    rightTextColor: Int? = null,
) : DefaultDialog(
    title,
    leftText,
    leftOnClick,
    leftTextColor,
    rightText,
    rightOnClick,
    rightTextColor,
    {viewGroup, layoutInflater ->
        (layoutInflater.inflate(R.layout.default_text_dialog_content,viewGroup,false) as TextView).apply {
            // The view is inflated with attachToRoot false, so DefaultDialog can add it to
            // flContent itself.
            text=contentText
        }
    }
)
