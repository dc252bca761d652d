package koin.log

import android.util.Log
import lh.b
import lh.c_2

class AndroidLogger(
    level: b
) : c_2(level) {

    override fun f(level: b, msg: String) {
        if (c() <= level) logMessage(msg)
    }

    private fun logMessage(message: String) {
        // The tag is always [Koin]. Any level other than DEBUG, INFO or ERROR writes nothing.
        when (c()) {
            b.DEBUG -> Log.d("[Koin]", message)
            b.INFO -> Log.i("[Koin]", message)
            b.ERROR -> Log.e("[Koin]", message)
            else -> {
                // do nothing
            }
        }
    }

}
