/*
 * initProducts returns the config itself, so apply() can be chained after it.
 */
package tv.athena.thirdparty.api

interface IThirdPartyConfig{


    fun initProducts(products: List<ThirdPartyProduct>): IThirdPartyConfig


    fun apply(): Boolean


}
