/*
 * Compound row view that inflates a title, description and status TextView into itself and styles
 * them from CommonEnterView XML attributes, with fixed fallback colors, sizes and visibility.
 * descText and statusText let code replace the two secondary texts after inflation, while the
 * title is set only from XML.
 */
package com.un.base.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.un.base.R
import com.un.utils_.spToPx

class CommonEnterView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val descView: TextView
    private val statusView: TextView

    /**
     * Setting this only changes the text; whether statusView is visible still comes from
     * show_status, which defaults to hidden.
     */
    var statusText: String? = null
        set(value) {
            field = value
            statusView.text = value
        }

    var descText: String? = null
        set(value) {
            field = value
            descView.text = value
        }

    init {
        val layout = LayoutInflater.from(context)
            .inflate(R.layout.widget_common_enter_view, this, true)

        val titleView: TextView = layout.findViewById(R.id.title)!!
        descView = layout.findViewById(R.id.desc)!!
        statusView = layout.findViewById(R.id.status)!!

        val ta = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.CommonEnterView,
            defStyleAttr,
            0
        )

        val title = ta.getString(R.styleable.CommonEnterView_title)
        title?.let {
            titleView.text = it
        }

        val desc = ta.getString(R.styleable.CommonEnterView_desc)
        desc?.let {
            descView.text = it
        }

        // Assigning through the statusText setter writes statusView as well, so a missing
        // attribute clears whatever text the layout gave statusView.
        val resStr = ta.getString(R.styleable.CommonEnterView_statusString)
        statusText = resStr
        statusText?.let {
            statusView.text = it
        }

        val titleColor = ta.getColor(
            R.styleable.CommonEnterView_title_color,
            Color.parseColor("#292F3D")
        )
        titleView.setTextColor(titleColor)

        val descColor = ta.getColor(
            R.styleable.CommonEnterView_desc_color,
            Color.parseColor("#798298")
        )
        descView.setTextColor(descColor)

        val statusColor = ta.getColor(
            R.styleable.CommonEnterView_status_color,
            Color.parseColor("#FF0000")
        )
        statusView.setTextColor(statusColor)

        // getDimension already returns pixels and the default is converted with spToPx, so
        // setTextSize takes COMPLEX_UNIT_PX; using SP there would scale the size a second time.
        val titleSize = ta.getDimension(
            R.styleable.CommonEnterView_title_size,
            spToPx(16f, getContext())
        )
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)

        val descSize = ta.getDimension(
            R.styleable.CommonEnterView_desc_size,
            spToPx(12f, getContext())
        )
        descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, descSize)

        // The title is bold unless need_title_bold is set to false.
        val bold = ta.getBoolean(R.styleable.CommonEnterView_need_title_bold, true)

        if (bold) {
            titleView.typeface = Typeface.DEFAULT_BOLD
        } else {
            titleView.typeface = Typeface.DEFAULT
        }

        // Description and status are hidden unless their show_ attributes are true, even when
        // their text is set.
        val showDesc = ta.getBoolean(R.styleable.CommonEnterView_show_desc, false)
        descView.isVisible = showDesc

        val showStatus = ta.getBoolean(R.styleable.CommonEnterView_show_status, false)
        statusView.isVisible = showStatus

        // Must stay after the last attribute read, since a recycled TypedArray cannot be used
        // again.
        ta.recycle()
    }
}
