/*
 * EditText that rejects any edit whose inserted characters fail isValidChar by restoring the text
 * captured just before the edit. After each change it reports the text length to an optional
 * listener. The emojiBlocked flag ties the watcher callbacks together, so the restoring setText is
 * neither checked nor recorded.
 */
package com.un.base.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class ContainsEmojiEditText : AppCompatEditText {

    private var inputLimit = 0
    private var textBeforeChange: String? = null
    private lateinit var hostContext: Context

    var onTextChangeListener: OnTextChangeListener? = null

    private var emojiBlocked = false

    constructor(context: Context) : super(context) {
        hostContext = context
        //初始化
        initEditText()
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        hostContext = context
        //初始化
        initEditText()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) {
        hostContext = context
        //初始化
        initEditText()
    }

    fun initEditText() {
        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (!emojiBlocked) {
                    textBeforeChange = s?.toString()
                }
            }

            // The restoring setText re-enters this watcher synchronously; emojiBlocked makes
            // beforeTextChanged keep the saved text and makes this call clear the flag and return.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Skip the change caused by restoring the previous text
                if (emojiBlocked) {
                    emojiBlocked = false
                    return
                }
                // Only the inserted range is checked, and the whole insertion is dropped. Pasting
                // "c" plus an emoji after "ab" gives start 2 and count 3. The emoji's surrogate
                // fails the check, so the field returns to "ab" with the caret at 2.
                if (s != null && count > 0 && start + count <= s.length &&
                    containsEmoji(s.subSequence(start, start + count).toString())
                ) {
                    emojiBlocked = true
                    setText(textBeforeChange)
                    setSelection(text?.length ?: 0)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                onTextChangeListener?.onTextChanged(s?.length ?: 0)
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
                val codePoint = source[i]
                if (!isValidChar(codePoint)) return true
            }
            return false
        }

        /**
         * A Char is one UTF-16 unit, so characters above U+FFFF arrive as surrogates in D800 to
         * DFFF, which no range here accepts. The other rejected units are control characters
         * besides NUL, tab, LF and CR, and FFFE and FFFF.
         */
        fun isValidChar(codePoint: Char): Boolean {
            return codePoint == '\u0000' || codePoint == '\t' || codePoint == '\n' || codePoint == '\r' ||
                codePoint in '\u0020'..'\uD7FF' || codePoint in '\uE000'..'\uFFFD' ||
                codePoint.code in 0x10000..0x10FFFF
        }
    }
}
