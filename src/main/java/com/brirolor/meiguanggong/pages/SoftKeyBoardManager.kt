/*
 * Watches layout passes of softKeyboardView to decide whether the soft keyboard is showing, and
 * passes open and close events to registered listeners. onGlobalLayout compares the root view
 * height with the visible window frame and flips softKeyboardOpened when the state changes. It
 * then calls the notify methods, which store the height and call each listener in the list.
 * softKeyboardView must be set before any layout callback arrives.
 */
package com.brirolor.meiguanggong.pages

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import java.util.LinkedList

/**
 * 软件盘监听管理器，弹出关闭
 */
class SoftKeyBoardManager : ViewTreeObserver.OnGlobalLayoutListener {
    var softKeyboardView: View? = null
    private val listeners: MutableList<SoftKeyBoardStateListener> = LinkedList()
    var lastSoftKeyboardHeightInPx = 0
        private set
    private var softKeyboardOpened = false

    override fun onGlobalLayout() {

        val r = Rect()
        softKeyboardView!!.getWindowVisibleDisplayFrame(r)

        val screenHeight: Int = softKeyboardView!!.rootView.height
        // Example: a root 2000 px tall with a visible frame from 0 to 1200 gives 800. That is over
        // 500, so the keyboard counts as open.
        val keyboardHeight = screenHeight - (r.bottom - r.top)

        // The flag makes each state change notify only once. A height of exactly 500 fires neither
        // branch.
        if (!softKeyboardOpened && keyboardHeight > 500) {
            softKeyboardOpened = true
            notifyKeyboardOpened(keyboardHeight)
        } else if (softKeyboardOpened && keyboardHeight < 500) {
            softKeyboardOpened = false
            notifyKeyboardClosed()
        }
    }

    fun notifyKeyboardOpened(keyboardHeightInPx: Int) {
        lastSoftKeyboardHeightInPx = keyboardHeightInPx
        for (listener in listeners) {
            listener.onSoftKeyboardOpened(keyboardHeightInPx)
        }
    }

    fun notifyKeyboardClosed() {
        for (listener in listeners) {
            listener.onSoftKeyboardClosed()
        }
    }

    fun addSoftKeyboardStateListener(listener: SoftKeyBoardStateListener) {
        listeners.add(listener)
    }

    fun removeSoftKeyboardStateListener(listener: SoftKeyBoardStateListener) {
        listeners.remove(listener)
    }

    fun isSoftKeyboardOpened(): Boolean = softKeyboardOpened

    fun setIsSoftKeyboardOpened(isSoftKeyboardOpened: Boolean) {
        softKeyboardOpened = isSoftKeyboardOpened
    }

    interface SoftKeyBoardStateListener {
        fun onSoftKeyboardOpened(keyboardHeightInPx: Int)
        fun onSoftKeyboardClosed()
    }
}
