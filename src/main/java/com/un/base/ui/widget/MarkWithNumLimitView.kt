/*
 * Note input with a live character counter. It inflates an EditText and counter views, caps input
 * at max_count characters with a LengthFilter, and shows that limit beside the running count. A
 * single TextWatcher updates the counter after every change, including ones made by setContent. It
 * also forwards the trimmed text to the callback set through setInputChangeCallback.
 */
package com.un.base.ui.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.un.base.R

class MarkWithNumLimitView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private var editText: EditText
    private var countView: TextView

    private var inputChangeCallback: InputChangeInterface? = null


    init {
        val mainLayout = LayoutInflater.from(context)
            .inflate(R.layout.widget_mark_limit_view, this, true)
        editText = mainLayout.findViewById(R.id.markEdit)!!

        val markStart = mainLayout.findViewById<TextView>(R.id.markStart)!!
        countView = markStart

        val markMaxCount = mainLayout.findViewById<TextView>(R.id.markMaxCount)!!

        val markConstraint = mainLayout.findViewById<ConstraintLayout>(R.id.markConstraint)!!

        val typedArray = context.obtainStyledAttributes(
            attributeSet, R.styleable.MarkWithNumLimitView, defStyleAttr, 0
        )

        // res_bg may be a reference, which is used as a resource, or a raw color, for which
        // getResourceId returns -1. The fallback 0xFFFFFF has a zero alpha byte, so with no res_bg
        // the background is transparent.
        val res = typedArray.getResourceId(R.styleable.MarkWithNumLimitView_res_bg, -1)
        if (res == -1) {
            markConstraint.setBackgroundColor(
                typedArray.getColor(
                    R.styleable.MarkWithNumLimitView_res_bg, 0xFFFFFF
                )
            )
        } else {
            markConstraint.setBackgroundResource(res)
        }

        val hint = typedArray.getString(R.styleable.MarkWithNumLimitView_hint_text)
        if (!hint.isNullOrEmpty()) {
            editText.hint = hint
        }

        // Defaults to 50. The same number is shown as the limit and enforced by the filter, so the
        // count never passes it.
        val maxCount = typedArray.getInteger(
            R.styleable.MarkWithNumLimitView_max_count, 50
        )

        markMaxCount.text = maxCount.toString()
        editText.filters = arrayOf(InputFilter.LengthFilter(maxCount))

        typedArray.recycle()

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The counter shows the untrimmed length while the callback gets trimmed text: "
                // hi " shows 5 and passes "hi".
                countView.text = s.toString().length.toString()
                inputChangeCallback?.inputChanged(s.toString().trim())
            }
        })
    }

    fun setContent(string: String) {
        // The length filter applies here too, so longer content is cut to max_count and the caret
        // index below stays in range.
        editText.setText(string)
        // The caret is placed at the end of the content set here.
        editText.setSelection(editText.text.length)
    }

    fun setInputChangeCallback(inputChangeInterface: InputChangeInterface) {
        inputChangeCallback = inputChangeInterface
    }


    interface InputChangeInterface {
        fun inputChanged(text: String)
    }
}
