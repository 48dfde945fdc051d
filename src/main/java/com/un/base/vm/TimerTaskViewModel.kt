/*
 * Schedules one-shot and repeating jobs on a single Timer shared by every instance, and exposes
 * each job as a LiveData tick counter. Each task overload registers a TimerBean through
 * createBean, hands its TimerTask to the shared Timer, and returns the bean's event. The cancel
 * methods find beans by tag in the list, and onCleared cancels all of them.
 */
package com.un.base.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.un.utils_.MyLiveData
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class TimerTaskViewModel : ViewModel() {

    companion object {
        /**
         * Held in the companion, so one Timer thread is created on first use and shared across all
         * view models.
         */
        private val timerLazy = lazy { Timer() }

        fun getTimer() = timerLazy.value
    }

    data class TimerBean(val task: TimerTask, val timerEvent: LiveData<Long>, val tag: String?)

    private val timerBeans = arrayListOf<TimerBean>()

    fun newTask(function: () -> Unit): TimerTask {
        return object : TimerTask() {
            override fun run() {
                function()
            }
        }
    }

    fun createBean(tag: String?): TimerBean {
        // number of ticks delivered to the event
        var count = 0L
        val event = MyLiveData<Long>()
        // Runs on the Timer thread, hence postValue; the first tick posts 1 and the third posts 3.
        val task = newTask { event.postValue(++count) }
        val bean = TimerBean(task, event, tag)

        timerBeans.add(bean)

        return bean
    }

    /**
     * Cancels only the most recently added bean with this tag; earlier beans with the same tag
     * keep running.
     */
    fun cancel(tag: String) = timerBeans
        .lastOrNull { it.tag == tag }
        ?.task
        ?.cancel()

    fun cancelAll(tag: String) = timerBeans.filter { tag == it.tag }.forEach { it.task.cancel() }

    override fun onCleared() {
        super.onCleared()
        cancelAll()
    }

    fun cancelAll() {
        timerBeans.forEach {
            it.task.cancel()
        }
    }

    fun task(firstTime: Date, period: Long, tag: String? = null): LiveData<Long> {
        val bean = createBean(tag)

        getTimer().schedule(bean.task, firstTime, period)

        return bean.timerEvent
    }

    fun task(time: Date, tag: String? = null): LiveData<Long> {
        val bean = createBean(tag)

        getTimer().schedule(bean.task, time)

        return bean.timerEvent
    }

    fun task(delay: Long, period: Long, tag: String? = null): LiveData<Long> {
        val bean = createBean(tag)

        getTimer().schedule(bean.task, delay, period)

        return bean.timerEvent
    }

    fun task(delay: Long, tag: String? = null): LiveData<Long> {
        val bean = createBean(tag)

        getTimer().schedule(bean.task, delay)

        return bean.timerEvent
    }

}
