/*
 * Title bar that inflates its own layout into itself and shows a title taken from the XML
 * attributes or from setHeadTitle. Tapping the back frame closes the hosting screen. It paints
 * itself white, so a background set in XML is replaced.
 */
package com.brirolor.meiguanggong.widgets

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.brirolor.meiguanggong.R
import kotlin.jvm.JvmOverloads

class StandardTitleHeadLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    RelativeLayout(context, attributeSet, defStyleAttr) {

    /*外面的frame*/
    private lateinit var frame: FrameLayout

    /*返回*/
    lateinit var back: ImageView
        private set

    /*标题*/
    private lateinit var tv_title: TextView

    /**
     * Lazy delegates let initView, run from init, reach the constructor arguments; they are
     * declared above init so they exist when it runs.
     */
    private val mContext: Context by lazy { context }

    private val attrSet: AttributeSet? by lazy { attributeSet }

    private val defStyle: Int by lazy { defStyleAttr }

    init {
        initView()
    }

    private fun initView() {
        val inflater = LayoutInflater.from(mContext)
        val view =
            inflater.inflate(R.layout.standard_title_head_layout, this, true)
        frame = view.findViewById<FrameLayout>(R.id.head_title_frame)!!
        back = view.findViewById<ImageView>(R.id.head_title_back_img)!!
        tv_title = view.findViewById<TextView>(R.id.head_title_tv)!!
        val typedArra = context.obtainStyledAttributes(
            attrSet, R.styleable.StandardTitleHeadLayout,
            defStyle, 0
        )
        // Index 1 of the styleable is read both ways: a resource id, when present, replaces the
        // plain string, and a null or empty result keeps the layout's default text.
        var title = typedArra.getString(1)
        val titleId = typedArra.getResourceId(1, -1)
        if (titleId != -1) {
            title = resources.getString(titleId)
        }
        if (title != null && title.isNotEmpty()) {
            setHeadTitle(title)
        }
        typedArra.recycle()
        setBackgroundColor(Color.WHITE)
        // The click casts context to Activity, so this view needs an Activity context.
        frame.setOnClickListener { (context as Activity).finish() }
    }

    fun setHeadTitle(title: String) {
        tv_title.text = title.trim()
    }

}
