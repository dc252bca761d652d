/*
 * Detects shakes from accelerometer readings. Each reading's vector magnitude is compared with the
 * previous one, and the change is folded into a decaying sum. The listener fires when that sum
 * passes the threshold and more than 300 ms have passed since the last shake. Listening starts in
 * the constructor; stopListening and resumeListening unregister and re-register the same listener.
 */
package app.companion

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

class ShakeDetector(
    private val context: Context,
    private var shakeListener: ShakeListener? = null,
    private var accelerationLogger: ShakeLogger? = null,
    private var shakeThreshold: Float = 7f
) : SensorEventListener {

    private val sensorManager: SensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * Set at construction, so no shake can fire within the first 300 ms.
     */
    private var lastShakeTime = System.currentTimeMillis()

    private var smoothedDelta = 0f
    /**
     * Both start at standard gravity, so a first reading from a still device gives a change near
     * zero.
     */
    private var lastMagnitude = SensorManager.GRAVITY_EARTH
    private var previousMagnitude = SensorManager.GRAVITY_EARTH

    interface ShakeListener {
        fun onShake()
    }

    interface ShakeLogger {
        fun logAcceleration(value: Float)
    }

    init {
        sensorManager.registerListener(
            this,
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    fun resumeListening() {
        sensorManager.registerListener(
            this,
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = event.values

        previousMagnitude = lastMagnitude

        val magnitude = sqrt((x * x + y * y + z * z).toDouble()).toFloat()
        lastMagnitude = magnitude
        val delta = magnitude - previousMagnitude

        // Each step keeps 90% of the old sum and adds the new change, so a steady rise of 1 per
        // reading approaches 10 and first exceeds the default 7 on the twelfth reading (7.18).
        smoothedDelta = 0.9f * smoothedDelta + delta

        accelerationLogger?.logAcceleration(smoothedDelta)
        if (smoothedDelta > shakeThreshold && isCooldownElapsed()) {
            shakeListener?.onShake()
            lastShakeTime = System.currentTimeMillis()
        }
    }

    private fun isCooldownElapsed(): Boolean {
        val now = System.currentTimeMillis()
        return (now - lastShakeTime) > 300
    }

    fun stopListening() {
        sensorManager.unregisterListener(this)
    }

    fun setShakeThreshold(threshold: Float) {
        shakeThreshold = threshold
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // no op
    }
}
