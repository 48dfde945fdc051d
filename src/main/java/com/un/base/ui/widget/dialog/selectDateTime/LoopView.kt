/*
 * A NumberPicker used as a wheel over a list of strings. Positions are indexes into that list, and
 * the chosen index is reported to a callback.
 */
package com.un.base.ui.widget.dialog.selectDateTime

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * Wheel picker for the date/time dialogs: shows a list of strings and reports the selected index.
 */
class LoopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NumberPicker(context, attrs) {

    init {
        // Blocks focus on the inner edit field, so values cannot be typed and no keyboard appears.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }

    fun setListener(listener: (Int) -> Unit) {
        setOnValueChangedListener { _, _, newVal -> listener(newVal) }
    }

    fun setItems(items: List<String>) {
        // An empty list leaves the picker as it was.
        if (items.isEmpty()) return
        // Clears the old labels first, so they never have to fit the range being set.
        displayedValues = null
        minValue = 0
        maxValue = items.size - 1
        displayedValues = items.toTypedArray()
    }

    fun setInitPosition(position: Int) {
        value = position
    }

    fun setCurrentPosition(position: Int) {
        value = position
    }
}
