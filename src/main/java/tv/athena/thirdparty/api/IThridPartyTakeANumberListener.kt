/*
 * Callbacks for a take-a-number request: user info on success, or a fail result with its
 * throwable.
 */
package tv.athena.thirdparty.api

interface IThridPartyTakeANumberListener {


    fun onTANSuccess(thirdPartyProduct: ThirdPartyProduct, thirdPartyUserInfo: ThirdPartyUserInfo)


    fun onTANFailed(thirdPartyProduct: ThirdPartyProduct, thirdPartyFailResult: ThirdPartyFailResult, ex: Throwable)


}
