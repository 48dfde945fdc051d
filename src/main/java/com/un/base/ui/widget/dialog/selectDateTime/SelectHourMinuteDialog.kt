/*
 * Shows a bottom sheet where the user picks a start and an end time of day, each as hour and
 * minute, and passes both back as "HH:mm" text. One hour wheel and one minute wheel are shared by
 * the two times, and `selectingStart` decides which pair of fields their listeners write.
 * `initView` parses the given strings before it positions the wheels. `initData` then wires the
 * taps and selects the start time. Confirming compares and returns the displayed texts, not the
 * int fields.
 */
package com.un.base.ui.widget.dialog.selectDateTime

import android.os.Bundle
import android.view.Gravity
import com.un.base.R
import com.un.base.databinding.DialogSelectHourMinuteBinding
import com.un.base.utils.resString
import com.un.mvvm.ui.BaseDialogFragment
import com.un.mvvm.ui.util.onClick
import com.un.utils_.XLogUtils
import com.un.utils_.toast

class SelectHourMinuteDialog(
    val title: String? = null,
    val startTimeString: String? = null,
    val endTimeString: String? = null,
    val selectCallback: ((startTime: String, endTime: String) -> Unit)? = null,
) : BaseDialogFragment<DialogSelectHourMinuteBinding>() {

    companion object {
        const val LimitStartHour = 0
        const val LimitStartMinute = 0
        const val LimitEndHour = 23
        const val LimitEndMinute = 59
    }

    /**
     * Used when no time string is given. These match the "20:00" and "07:00" texts that
     * parseTimeStrings writes in that case.
     */
    private var startHour = 20
    private var startMinute = 0
    private var endHour = 7
    private var endMinute = 0

    // true while the wheels edit the start time, false for the end time
    private var selectingStart: Boolean = true

    override fun setLayoutId(): Int {
        return R.layout.dialog_select_hour_minute
    }

    override fun initView() {
        if (title != null) {
            ui.timeTitle.text = title
        }
        parseTimeStrings()
        // Wheel index is the value minus the range start. With both limits 0, an index equals the
        // hour or minute, so 08:05 gives index 8 and 5.
        initWheels(startHour - LimitStartHour, startMinute - LimitStartMinute)
    }

    override fun initData() {
        ui.timeStartTV.onClick {
            selectStartTime()
        }

        ui.timeStartTip.onClick {
            selectStartTime()
        }

        ui.timeEndTV.onClick {
            selectEndTime()
        }

        ui.timeEndTip.onClick {
            selectEndTime()
        }

        ui.timeComplement.onClick {
            XLogUtils.d("time ${ui.timeStartTV.text} 至 ${ui.timeEndTV.text}", "select-time")
            // Equal start and end texts, such as 07:00 and 07:00, show a toast and keep the dialog
            // open.
            if (ui.timeStartTV.text.toString() == ui.timeEndTV.text.toString()) {
                resString(R.string.time_dont_same).toast()
                return@onClick
            }
            selectCallback?.invoke(
                ui.timeStartTV.text.toString(),
                ui.timeEndTV.text.toString()
            )
            dismiss()
        }

        // Runs selectStartTime, so the start label is highlighted and the wheels show the start
        // values when the dialog opens.
        ui.timeStartTV.performClick()
    }

    /**
     * Each string must split on ":" into at least two integer parts. "8:5" sets hour 8 and minute
     * 5 and shows "08:05", and a part that is not an integer makes toInt throw.
     */
    private fun parseTimeStrings() {
        if (startTimeString != null) {
            val startTimes = startTimeString.split(":")
            startHour = startTimes[0].toInt()
            startMinute = startTimes[1].toInt()
            refreshTimeText(true)
        } else {
            ui.timeStartTV.text = "20:00"
        }
        if (endTimeString != null) {
            val endTimes = endTimeString.split(":")
            endHour = endTimes[0].toInt()
            endMinute = endTimes[1].toInt()
            refreshTimeText(false)
        } else {
            ui.timeEndTV.text = "07:00"
        }
    }

    private fun selectStartTime() {
        selectingStart = true
        ui.timeStartTV.isSelected = true
        ui.timeEndTV.isSelected = false
        // Moves the shared wheels to the stored values of the time being edited. The edit target
        // is switched first, so the wheel listeners write to the matching fields.
        ui.loopViewHour.setCurrentPosition(startHour - LimitStartHour)
        ui.loopViewMinute.setCurrentPosition(startMinute - LimitStartMinute)
    }

    private fun selectEndTime() {
        selectingStart = false
        ui.timeEndTV.isSelected = true
        ui.timeStartTV.isSelected = false
        ui.loopViewHour.setCurrentPosition(endHour - LimitStartHour)
        ui.loopViewMinute.setCurrentPosition(endMinute - LimitStartMinute)
    }

    private fun refreshTimeText(isStart: Boolean) {
        if (isStart) {
            // Pads to two digits, so hour 7 and minute 5 show as "07:05".
            val hour = if (startHour < 10) "0${startHour}" else startHour.toString()
            val min = if (startMinute < 10) "0${startMinute}" else startMinute.toString()
            ui.timeStartTV.text = "$hour:$min"
        } else {
            val hour = if (endHour < 10) "0${endHour}" else endHour.toString()
            val min = if (endMinute < 10) "0${endMinute}" else endMinute.toString()
            ui.timeEndTV.text = "$hour:$min"
        }
    }

    private fun initWheels(curHour: Int, curMinute: Int) {
        // The listener gets a wheel index and adds the range start back to get the hour.
        ui.loopViewHour.setListener {
            if (selectingStart) {
                startHour = it + LimitStartHour
            } else {
                endHour = it + LimitStartHour
            }
            refreshTimeText(selectingStart)
        }
        val hours = ArrayList<String>()
        (LimitStartHour..LimitEndHour).forEach {
            // Labels carry the hour suffix, but the returned time stays numeric because it is
            // built from the fields.
            hours.add("${it}时")
        }
        ui.loopViewHour.setItems(hours)
        ui.loopViewHour.setInitPosition(curHour)

        ui.loopViewMinute.setListener {
            if (selectingStart) {
                startMinute = it + LimitStartMinute
            } else {
                endMinute = it + LimitStartMinute
            }
            refreshTimeText(selectingStart)
        }
        val minutes = ArrayList<String>()
        (LimitStartMinute..LimitEndMinute).forEach {
            minutes.add("${it}分")
        }
        ui.loopViewMinute.setItems(minutes)
        ui.loopViewMinute.setInitPosition(curMinute)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, for the style to apply.
        setStyle(STYLE_NO_FRAME, R.style.MyBootomDialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.apply {
                attributes?.apply {
                    // Stretches the window to the full screen width and pins it to the bottom.
                    width = resources.displayMetrics.widthPixels
                }
                setGravity(Gravity.BOTTOM)
            }
        }
    }

}
