/*
 * A general dialog whose body comes from a caller-supplied factory and whose optional title and
 * two optional buttons are shown or hidden by whether their texts are null. Each button runs its
 * callback, if any, and then dismisses the dialog.
 */
package com.un.base.ui.widget.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.un.base.R
import com.un.base.databinding.DialogDefaultBinding
import com.un.mvvm.ui.BaseDialogFragment
import com.un.mvvm.ui.util.onClick

/**
 * 一个较为通用的dialog
 */
open class DefaultDialog(
    val title: String? = null,
    val leftText: String? = null,
    private val leftOnClick: (() -> Unit)? = null,
    val leftTextColor: Int? = null,
    val rightText: String? = null,
    private val rightOnClick: (() -> Unit)? = null,
    val rightTextColor: Int? = null,
    private val content: (viewGroup: ViewGroup, layoutInflater: LayoutInflater) -> View,
) : BaseDialogFragment<DialogDefaultBinding>() {
    override fun initData() {

    }

    override fun initView() {
        // Only null hides the title; an empty string still shows an empty view.
        title?.let { ui.tvTitle.text = it } ?: run { ui.tvTitle.visibility = View.GONE }
        leftText?.let {
            ui.btnLeft.text = it
            leftTextColor?.let {
                ui.btnLeft.setTextColor(it)
            }
            ui.btnLeft.onClick {
                leftOnClick?.invoke()
                dismiss()
            }
        } ?: run {
            ui.btnLeft.visibility = View.GONE
            // vLine2 is hidden when either button is missing, and vLine1 only when both are.
            ui.vLine2.visibility = View.GONE
        }
        rightText?.let {
            ui.btnRight.text = it
            rightTextColor?.let {
                ui.btnRight.setTextColor(it)
            }
            ui.btnRight.onClick {
                rightOnClick?.invoke()
                dismiss()
            }
        } ?: run {
            ui.btnRight.visibility = View.GONE
            ui.vLine2.visibility = View.GONE
        }
        if (leftText == null && rightText == null) {
            ui.vLine1.visibility = View.GONE
        }
        ui.flContent.run {
            // The factory gets flContent as the parent and must return a view not yet attached,
            // since addView throws for a view that already has a parent.
            addView(content(this, LayoutInflater.from(this@DefaultDialog.context)))
        }
    }

    override fun setLayoutId(): Int = R.layout.dialog_default

}
