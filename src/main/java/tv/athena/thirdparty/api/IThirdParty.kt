/*
 * Defines the contract a third-party login backend fulfils: a login started from an
 * AeFragmentActivity reports to the registered event listener, while a number request reports to
 * the listener passed with it.
 */
package tv.athena.thirdparty.api

import android.content.Intent
import tv.athena.platform.components.AeFragmentActivity

interface IThirdParty {


    fun setEventListener(iThirdPartyListener: IThirdPartyListener)


    fun removeEventListener()


    fun thirdParty(activity: AeFragmentActivity, product: ThirdPartyProduct)


    fun <T> thirdPartyBySdkApi(activity: AeFragmentActivity, product: ThirdPartyProduct, params: T)

    fun takeANumber(activity: AeFragmentActivity, product: ThirdPartyProduct, listener: IThridPartyTakeANumberListener)

    fun logout(product: ThirdPartyProduct)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean
}
