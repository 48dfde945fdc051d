/*
 * Broadcasts each non-null value assigned to `value` to every registered listener, each bound to a
 * LifecycleOwner. Each Listener keeps its own concurrent queue and hands queued values to its
 * callback on the main thread, and only while its owner is RESUMED. A value posted from another
 * thread schedules one drain on the main dispatcher. Values that arrive while the owner is not
 * resumed wait for ON_RESUME. Each Listener removes itself from the lifecycle and from the list on
 * ON_DESTROY.
 */
package com.un.mvvm.ui.viewModel

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.concurrent.ConcurrentLinkedQueue

class ViewModelEvent<T> {
    private val listeners = ArrayList<Listener>()
    var value: T? = null
        set(value) {
            field = value
            // Assigning null stores it but notifies no one.
            if (value != null) {
                // The listener list is copied under the lock, and posting runs outside it, so
                // onDestroy can remove entries during dispatch without concurrent modification.
                synchronized(listeners) { ArrayList(listeners) }.forEach{
                    it.post(value)
                }
            }
        }

    private inner class Listener(
        val owner: LifecycleOwner,
        val listener: (T) -> Unit
    ) : LifecycleObserver {

        /**
         * Values wait here in FIFO order until the owner is resumed and a drain runs.
         */
        private val pendingValues = ConcurrentLinkedQueue<T>()
        /**
         * True while a main-thread drain is scheduled, so background posts that arrive before it
         * runs share one launch.
         */
        @Volatile
        private var dispatchPending = false
        private fun drainListener(listener: Listener) {
            listener.drain()
        }

        fun drain() {
            // Cleared before draining, even when nothing will be drained, so a later background
            // post can schedule a new drain.
            dispatchPending = false
            // When the owner is not resumed, values stay queued for the ON_RESUME handler.
            if (owner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // Polls until the queue is empty, so three queued values reach the callback in
                // order within one drain.
                do {
                    val value = pendingValues.poll()
                    if (value != null) {
                        listener.invoke(value)
                    }
                } while (value != null)
            }
        }

        fun post(value: T) {
            pendingValues.offer(value)
            // On the main thread the value is delivered at once, with no scheduling.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                drain()
            } else if (!dispatchPending) {
                dispatchPending = true
                // A new main-dispatcher scope is created for each scheduled drain.
                CoroutineScope(Dispatchers.Main).launch{
                    drainListener(this@Listener)
                }
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            owner.lifecycle.removeObserver(this)
            synchronized(listeners) { listeners.remove(this) }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onStart() {
            // A resume drains only when values were queued while the owner was not resumed.
            if (!pendingValues.isNullOrEmpty()) {
                drain()
            }
        }

        init {
            owner.lifecycle.addObserver(this)
        }
    }

    fun addEventListener(owner: LifecycleOwner, listener: (T) -> Unit) {
        // An owner that is already destroyed will not send ON_DESTROY again, so a listener added
        // here would never be removed.
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED ) return
        synchronized(listeners) { listeners.add(Listener(owner, listener)) }
    }
}
