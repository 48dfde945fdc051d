/*
 * Blocks input of characters outside an allowed set, which includes emoji, by rolling the field
 * back to its previous text. Before each change the watcher saves the text and cursor. After the
 * change it scans only the inserted slice with containsEmoji and, on a hit, restores the saved
 * text under a flag that makes the nested watcher callbacks skip themselves. Every change, rolled
 * back or not, reports the current length to onTextChangeListener.
 */
package com.brirolor.meiguanggong.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 防止输入表情
 * 字符不在允许范围内时视为表情
 */
class ContainsEmojiEditText : AppCompatEditText {

    private lateinit var context: Context
    /**
     * Cursor end captured before each change, used to put the caret back after a rollback.
     */
    private var textCount = 0
    private var pendingText: String? = null
    /**
     * True only between the rollback's setText and its nested onTextChanged, so those callbacks
     * neither overwrite the saved state nor filter again.
     */
    private var filterEnabled = false
    var onTextChangeListener: OnTextChangeListener? = null

    constructor(context: Context) : super(context) {
        this.context = context
        initEditText()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        initEditText()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.context = context
        initEditText()
    }

    /**
     * 初始化
     */
    private fun initEditText() {
        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                if (!filterEnabled) {
                    textCount = selectionEnd
                    pendingText = s.toString()
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (filterEnabled) {
                    filterEnabled = false
                    return
                }
                // Only the count inserted characters starting at start are checked; deletions
                // (count 0) pass straight through.
                if (count > 0 && containsEmoji(s.subSequence(start, start + count).toString())) {
                    // 含有表情时恢复为输入前的内容
                    filterEnabled = true
                    setText(pendingText)
                    // Clamped to the restored length so setSelection never gets an index past the
                    // end.
                    setSelection(minOf(textCount, length()))
                }
            }

            override fun afterTextChanged(s: Editable) {
                onTextChangeListener?.onTextChanged(s.length)
            }
        })
    }


    interface OnTextChangeListener {
        fun onTextChanged(length: Int)
    }

    companion object {
        fun containsEmoji(source: String): Boolean {
            val len = source.length

            for (i in 0 until len) {
                if (!isAllowedChar(source[i])) return true
            }
            return false
        }

        /**
         * Any UTF-16 surrogate half (0xD800..0xDFFF), which every character above 0xFFFF is stored
         * as, falls outside these ranges, as do 0xFFFE, 0xFFFF and most control characters; 'a'
         * (0x61) and tab (0x9) pass.
         */
        private fun isAllowedChar(c: Char): Boolean {
            return c.toInt() == 0x0
                    || c.toInt() == 0x9
                    || c.toInt() == 0xA
                    || c.toInt() == 0xD
                    || (c.toInt() in 0x20..0xD7FF)
                    || (c.toInt() in 0xE000..0xFFFD)
                    || (c.toInt() in 0x10000..0x10FFFF)
        }
    }

}
