// Stand-in for the maker's application framework's activity result interceptor.
package tv.athena.core.interceptor

import android.content.Intent

interface ActivityResultCallback {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean

    fun onDestroy()
}
