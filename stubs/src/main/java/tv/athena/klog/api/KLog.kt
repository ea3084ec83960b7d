// Stand-in for the maker's application framework's logger (KLog): writes to android.util.Log.
package tv.athena.klog.api

import android.util.Log

object KLog {
    @JvmStatic
    fun i(tag: String, message: String, vararg args: Any?) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun e(tag: String, message: String, error: Throwable? = null, vararg args: Any?) {
        Log.e(tag, message, error)
    }
}
