package com.brirolor.meiguanggong.widgets.span

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View

/**
 * Link span for agreement texts: a tap opens url (titled title) in a web page; underline says
 * whether the link text is underlined.
 */
class CustomURLSpan(
    url: String,
    val title: String,
    private val context: Context,
    private val underline: Boolean
) : URLSpan(url) {

    override fun onClick(widget: View) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra(Intent.EXTRA_TITLE, title))
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = underline
    }
}
