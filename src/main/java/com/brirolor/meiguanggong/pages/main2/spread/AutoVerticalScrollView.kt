/*
 * A ViewFlipper that shows one notice title at a time, sliding to the next every three seconds
 * with the marquee in and out animations. Both constructors call init, which stores the context
 * that setViews later needs for inflating and sets the timing and animations. setViews rebuilds
 * one child per notice and starts flipping. A click on a child goes through dispatchItemClick to
 * the registered listener, carrying that child's index in the list.
 */
package com.brirolor.meiguanggong.pages.main2.spread

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.bean.CommunityNoticeData

class AutoVerticalScrollView : ViewFlipper {
    private var listener: OnItemClickListener? = null
    private var mContext: Context? = null

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    /**
     * 设置消息的条数
     */
    fun setViews(datas: List<CommunityNoticeData>?) {
        // A null or empty list returns at once, so the current children and flipping keep going
        // unchanged.
        if (null == datas || datas.isEmpty()) return

        // Clears the previous items so that calling setViews again replaces the notices instead of
        // appending to them.
        removeAllViews()
        var i = 0
        val size = datas.size
        while (i < size) {
            val data = datas[i]
            val layoutView = LayoutInflater.from(mContext!!)
                .inflate(R.layout.item_auto_vertical_scroll, null) as LinearLayout
            val tvTitle = layoutView.findViewById<View>(R.id.tvTitle) as TextView
            tvTitle.text = data.title
            // Copies the loop counter so that each lambda keeps its own index: with three notices,
            // the third item reports 2 and not the counter's final value of 3.
            val finalI = i
            layoutView.setOnClickListener { view ->
                dispatchItemClick(finalI, view)
            }
            addView(layoutView)
            i++
        }

        startFlipping()
    }


    /** 设置item的点击事件  */
    fun setOnItemClickListener(Listener: OnItemClickListener?) {
        this.listener = Listener
    }

    private fun dispatchItemClick(position: Int, view: View) {
        // With no listener set, clicks are dropped.
        if (null != listener) {
            listener!!.onItemClick(position)
        }
    }

    /**
     * item的点击事件,回调方法
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }


    /**
     * Milliseconds each title stays on screen before the next flip.
     */
    private val FLIP_INTERVAL = 3000

    fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        mContext = context

        /*展示的时间间隔 */
        flipInterval = FLIP_INTERVAL

        /*进入的动画 */
        val inAnim = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_in)
        inAnimation = inAnim

        /*出去的动画 */
        val outAnim = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_out)
        outAnimation = outAnim
    }


}
