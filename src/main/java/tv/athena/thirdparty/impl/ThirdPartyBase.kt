/*
 * Holds a settable IThirdParty and forwards activity results to it, returning false while none is
 * set.
 */
package tv.athena.thirdparty.impl

import android.content.Intent
import kotlin.jvm.JvmStatic
import tv.athena.thirdparty.api.IThirdParty

object ThirdPartyBase {

    var mThirdPartyImpl: IThirdParty? = null

    @JvmStatic
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean {
        return mThirdPartyImpl?.onActivityResult(requestCode, resultCode, data) ?: false
    }


}
