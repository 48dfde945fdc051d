/*
 * Detects shakes from accelerometer readings: startShakeCheck registers this listener,
 * onSensorChanged throttles samples and fires shakeCallback when the X reading is large enough,
 * and stopShakeCheck or release unregisters it. The started flag keeps registration and
 * unregistration from being repeated.
 */
package com.un.utils_

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener2
import android.hardware.SensorManager

open class ShakeListener(private val context : Context): SensorEventListener2 {

    companion object {
        /**
         * Minimum gap in milliseconds between examined samples.
         */
        const val UPTATE_INTERVAL_TIME = 150

        /**
         * Threshold on the absolute X acceleration, in m/s².
         */
        const val TRIGGER_VALUE = 19

        /**
         * After a trigger, every event is ignored for this many milliseconds.
         */
        const val SHAKED_INTERVAL = 1000
    }

    private val sensorManagerLazy = lazy { context.getSystemService(Context.SENSOR_SERVICE) as SensorManager }

    val sensorManager : SensorManager
        get() {
            return sensorManagerLazy.value
        }

    private var lastSampleTime = 0L
    private var lastTriggerTime = 0L

    var shakeCallback : ShakeCallback? = null

    private var sensor : Sensor? = null

    val isStart
        get() = started

    private var started = false

    interface ShakeCallback{
        fun onShake()
    }

    override fun onSensorChanged(event: SensorEvent?) {
        val now = System.currentTimeMillis()
        if((now - lastSampleTime) < UPTATE_INTERVAL_TIME) return
        // Example: a trigger at 5000 ms ignores events until now exceeds 6000, and lastSampleTime
        // is not updated in the meantime.
        if((now - lastTriggerTime) <= SHAKED_INTERVAL)return

        lastSampleTime = now

        val x = event!!.values[0]
        val y = event.values[1]
        val z = event.values[2]

        // Only the X value is compared, so a reading of -20 triggers just like 20.
        val m = kotlin.math.abs(x)

        if(m >= TRIGGER_VALUE){
            lastTriggerTime = System.currentTimeMillis()
            "shake trigger...".logI()
            shakeCallback?.onShake()
        }
    }

    fun release(){
        shakeCallback = null
        stopShakeCheck()
    }

    fun startShakeCheck(){
        if(started)
            return

        started = true

        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
    }

    fun stopShakeCheck(){
        if(!started)
            return
        started = false
        sensorManager.unregisterListener(this)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {  }

    override fun onFlushCompleted(sensor: Sensor?) {  }
}
