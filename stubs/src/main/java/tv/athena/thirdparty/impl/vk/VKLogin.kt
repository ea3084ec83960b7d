// Stand-in for the VK sign-in module, which ships apart from this library (see StandInLogin).
package tv.athena.thirdparty.impl.vk

import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.thirdparty.impl.StandInLogin

class VKLogin(product: ThirdPartyProduct) : StandInLogin(product, "com.vkontakte.android")
