// Stand-in for the maker's analytics service (Hiido): logs each count that it is given.
package tv.athena.util.hiido

import tv.athena.klog.api.KLog

object HiidoUtils {
    @JvmStatic
    fun reportMatrixCount(scode: Int, uri: String, key: String, count: Long) {
        KLog.i("HiidoUtils", "reportMatrixCount $scode $uri $key $count")
    }
}
