/*
 * Singleton config that gathers the products to set up and, on apply, passes the whole list to
 * ThirdPartyImpl.start.
 */
package tv.athena.thirdparty.impl

import tv.athena.thirdparty.api.IThirdPartyConfig
import tv.athena.thirdparty.api.ThirdPartyProduct

object ThirdPartyConfig : IThirdPartyConfig {

    private val initProducts: MutableList<ThirdPartyProduct> = mutableListOf()

    /**
     * Appends, so repeated calls add up, duplicates included; the apply scope function returns
     * this object for chaining.
     */
    override fun initProducts(products: List<ThirdPartyProduct>) = apply {
        initProducts.addAll(products)
    }

    /**
     * 用已登记的产品启动 ThirdPartyImpl
     */
    override fun apply(): Boolean {
        ThirdPartyImpl.start(initProducts)
        return true
    }
}
