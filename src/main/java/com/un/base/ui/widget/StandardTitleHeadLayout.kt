/*
 * A title bar that inflates its layout into itself during construction, styles it from XML
 * attributes, and routes frame clicks to a ReWriteBack if one is set, otherwise to the hosting
 * Activity's back navigation. The lateinit views only become valid once initLayout has run from
 * the init block. When no ReWriteBack is set, the context must be an Activity, or the cast throws.
 */
package com.un.base.ui.widget

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.un.base.R

class StandardTitleHeadLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr) {

    /**
     * These are declared above the init block so they already hold the constructor arguments when
     * initLayout reads them.
     */
    private val contextBy = lazy { context }
    private val attrSetBy = lazy { attributeSet }
    private val defStyleBy = lazy { defStyleAttr }
    lateinit var frame: FrameLayout
    lateinit var back: ImageView
        private set
    private lateinit var titleText: TextView
    var reWriteBack: ReWriteBack? = null

    init {
        initLayout()
    }

    // Uses the custom back handler if one is set, otherwise the hosting activity's back navigation
    private fun onBackClick(view: View) {
        // A local copy lets the null check smart-cast the mutable property.
        val rewrite = reWriteBack
        if (rewrite != null) {
            rewrite.reWriteBack()
        } else {
            (context as Activity).onBackPressed()
        }
    }

    fun initLayout() {
        val view = LayoutInflater.from(contextBy.value)
            .inflate(R.layout.standard_title_head_layout, this, true)
        frame = view.findViewById<FrameLayout>(R.id.head_title_frame)!!
        back = view.findViewById<ImageView>(R.id.head_title_back_img)!!
        titleText = view.findViewById<TextView>(R.id.head_title_tv)!!
        val typedArray = context.obtainStyledAttributes(
            attrSetBy.value,
            R.styleable.StandardTitleHeadLayout,
            defStyleBy.value,
            0
        )

        var title = typedArray.getString(R.styleable.StandardTitleHeadLayout_head_title)
        // A reference such as @string/x gives its id, which is resolved below and overrides the
        // text read above; a literal string gives -1.
        val titleRes = typedArray.getResourceId(R.styleable.StandardTitleHeadLayout_head_title, -1)
        val titleColor =
            typedArray.getColor(R.styleable.StandardTitleHeadLayout_head_title_color, Color.BLACK)
        val backColor = typedArray.getColor(R.styleable.StandardTitleHeadLayout_back_color, Color.BLACK)
        if (titleRes != -1) {
            title = resources.getString(titleRes)
        }
        if (!title.isNullOrEmpty()) {
            setHeadTitle(title)
        }
        setHeadTitleColor(titleColor)
        back.imageTintList=ColorStateList.valueOf(backColor)
        typedArray.recycle()
        // The RelativeLayout constructor applies any XML background first, so white is only a
        // fallback.
        if(background==null){
            setBackgroundColor(Color.WHITE)
        }
        frame.setOnClickListener { onBackClick(it) }
    }

    fun setHeadTitle(title: String) {
        // The title is trimmed, so "  Home " shows as "Home".
        titleText.text = title.trim()
    }

    fun setHeadTitleColor(@ColorInt color: Int) {
        titleText.setTextColor(color)
    }
}
