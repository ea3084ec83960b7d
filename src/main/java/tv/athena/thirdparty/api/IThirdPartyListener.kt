/*
 * Receives a login's outcome per product: user info on success, a fail result and throwable on
 * failure, or a cancel.
 */
package tv.athena.thirdparty.api

interface IThirdPartyListener {

    fun onTPLSuccess(thirdPartyProduct: ThirdPartyProduct, thirdPartyUserInfo: ThirdPartyUserInfo)

    fun onTPLFailed(thirdPartyProduct: ThirdPartyProduct, thirdPartyFailResult: ThirdPartyFailResult, ex: Throwable)

    fun onCancel(thirdPartyProduct: ThirdPartyProduct)
}
