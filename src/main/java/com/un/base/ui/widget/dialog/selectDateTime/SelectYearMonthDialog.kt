/*
 * Shows a bottom-anchored dialog where the user picks a year and a month on two wheel-style loop
 * views, then reports the pair through a callback. initView sets the title and applies the
 * defaults over the current calendar values. It then turns the chosen year and month into
 * zero-based wheel positions and fills both wheels. Wheel listeners write the picked values back
 * into selectedYear and selectedMonth, which the confirm click passes to selectedDateResult before
 * dismissing. onCreate applies a frameless style, and onStart stretches the window to screen width
 * at the bottom.
 */
package com.un.base.ui.widget.dialog.selectDateTime

import android.os.Bundle
import android.view.Gravity
import com.un.base.R
import com.un.base.databinding.DialogSelectYearMonthBinding
import com.un.mvvm.ui.BaseDialogFragment
import com.un.mvvm.ui.util.onClick

class SelectYearMonthDialog(
    val title: String? = null,
    private val defaultYear: Int? = null,
    private val defaultMonth: Int? = null,
    val selectedDateResult: ((year: Int, month: Int) -> Unit)? = null
) : BaseDialogFragment<DialogSelectYearMonthBinding>() {

    /**
     * The ranges are inclusive: 36 year rows (2000 to 2035) and 12 month rows.
     */
    companion object {
        const val LimitStartYear = 2000
        const val LimitEndYear = 2035

        const val LimitStartMonth = 1
        const val LimitEndMonth = 12
    }

    /**
     * These are reported as they are if the user confirms without turning either wheel.
     */
    private var selectedYear = DateTimeUtil.fetchCurrentYearFromCalendar()
    private var selectedMonth = DateTimeUtil.fetchCurrentMonthFromCalendar()


    private fun initDelClick() {
        ui.flDel.onClick {
            dismiss()
        }
    }

    private fun initComplementClick() {
        ui.timeComplement.onClick {
            // With no callback the dialog still dismisses and the choice is dropped.
            selectedDateResult?.invoke(selectedYear,selectedMonth)
            dismiss()
        }
    }

    override fun setLayoutId() = R.layout.dialog_select_year_month

    override fun initData() {

    }

    private fun initLoopView(yearIndex: Int, monthIndex: Int) {

        // The listener value is treated as a row index, so row 5 maps to 2000 + 5 = 2005.
        ui.loopViewYear.setListener { selectParams ->
            selectedYear = selectParams + LimitStartYear
        }

        ui.loopViewYear.setItems(ArrayList<String>().apply {
            for (i in LimitStartYear until (LimitEndYear + 1)) {
                add("${i}年")
            }
        })

        // The index comes from initView as selectedYear - LimitStartYear, so 2024 lands on row 24.
        ui.loopViewYear.setInitPosition(yearIndex)

        ui.loopViewMonth.setListener { selectParams ->
            selectedMonth = selectParams + LimitStartMonth
        }

        ui.loopViewMonth.setItems(ArrayList<String>().apply {
            for (i in LimitStartMonth until (LimitEndMonth + 1)) {
                add("${i}月")
            }
        })

        ui.loopViewMonth.setInitPosition(monthIndex)

    }

    private fun initTitle() {
        title?.let {
            ui.timeTitle.text = title
        }
    }

    private fun initSelectedDate() {
        // Defaults take effect only as a pair; if either is null, both wheels open on the current
        // calendar year and month.
        if (defaultYear != null && defaultMonth != null) {
            selectedYear = defaultYear
            selectedMonth = defaultMonth
        }
    }

    override fun initView() {
        initTitle()
        initSelectedDate()
        // This must run after initSelectedDate, or the wheels would open on the current date
        // instead of the defaults.
        initLoopView(
            selectedYear - LimitStartYear,
            selectedMonth - LimitStartMonth
        )
        initComplementClick()
        initDelClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run in onCreate, before the dialog is built, for the style to apply.
        setStyle(STYLE_NO_FRAME, R.style.MyBootomDialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.attributes?.apply {
                width = resources.displayMetrics.widthPixels
            }
            window.setGravity(Gravity.BOTTOM)
        }

    }

}
