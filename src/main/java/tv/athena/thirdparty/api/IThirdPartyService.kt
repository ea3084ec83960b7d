/*
 * Exposes the third-party configuration object through config().
 */
package tv.athena.thirdparty.api

interface IThirdPartyService {


    fun config(): IThirdPartyConfig


}
