// Stand-in for the maker's application framework's base activity: hands every activity result
// to the interceptors registered on it.
package tv.athena.platform.components

import android.app.Activity
import android.content.Intent
import tv.athena.core.interceptor.ActivityResultCallback

open class AeFragmentActivity : Activity() {
    private val activityResultCallbacks = LinkedHashSet<ActivityResultCallback>()

    fun registerActivityResultInterceptor(callback: ActivityResultCallback) {
        activityResultCallbacks.add(callback)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val intent = data ?: Intent()
        activityResultCallbacks.any { it.onActivityResult(requestCode, resultCode, intent) }
    }

    override fun onDestroy() {
        super.onDestroy()
        activityResultCallbacks.forEach { it.onDestroy() }
    }
}
