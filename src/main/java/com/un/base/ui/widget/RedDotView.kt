/*
 * Frame view that inflates a data-bound red-dot layout and sets two binding variables: whether the
 * dot is hidden and the count shown. Both come first from RedDotView XML attributes and can later
 * be changed through the two setters.
 */
package com.un.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.un.base.R
import com.un.base.databinding.WidgetRedDotLayoutBinding

class RedDotView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * The lazies keep the constructor arguments for initBinding, a member function that cannot see
     * them directly. They must stay declared above init, since properties initialize in order and
     * init calls initBinding.
     */
    private val contextLazy: Lazy<Context> = lazy {
        context
    }

    private val attrSetLazy: Lazy<AttributeSet?> = lazy {
        attributeSet
    }

    private val attrSet: AttributeSet?
        get() {
            return attrSetLazy.value
        }

    private val defStyleLazy: Lazy<Int> = lazy {
        defStyleAttr
    }

    private val defStyle: Int
        get() {
            return defStyleLazy.value
        }

    private val mContext: Context
        get() {
            return contextLazy.value
        }

    private var binding: WidgetRedDotLayoutBinding? = null

    init {
        initBinding()
    }

    fun initBinding() {
        binding = WidgetRedDotLayoutBinding.inflate(
            LayoutInflater.from(this@RedDotView.context), this, true
        )

        val typedArray = mContext.obtainStyledAttributes(
            attrSet,
            R.styleable.RedDotView, defStyle, 0
        )

        // Without attributes, the dot starts hidden with a count of 0.
        val hideReddot = typedArray.getBoolean(R.styleable.RedDotView_hideRedDot, true)

        val redCount = typedArray.getInteger(R.styleable.RedDotView_redDotCount, 0)

        binding?.hideRedDot = hideReddot
        binding?.redDotCount = redCount

        typedArray.recycle()
    }

    fun setHideRedDot(hideRedDot: Boolean){
        binding?.hideRedDot = hideRedDot
    }

    fun setRedDotCount(redDotCount: Int){
        binding?.redDotCount = redDotCount
    }
}
