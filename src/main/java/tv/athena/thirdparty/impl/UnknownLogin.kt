/*
 * Fallback login for products with no dedicated handler: login, recycle and logout do nothing,
 * while isInstall and handleActivityResult return false, so activity results routed here are
 * reported as not handled.
 */
package tv.athena.thirdparty.impl

import android.content.Intent
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.IThirdPartyListener
import tv.athena.thirdparty.api.ThirdPartyProduct

class UnknownLogin(product: ThirdPartyProduct) : IThirdPartyLogin(product) {
    override fun doLogin(activity: AeFragmentActivity, listener: IThirdPartyListener) {

    }

    override fun recycle() {

    }

    override fun isInstall(): Boolean {
        return false
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean {
        return false
    }

    override fun logout() {

    }
}
