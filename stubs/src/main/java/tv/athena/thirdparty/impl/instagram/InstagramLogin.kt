// Stand-in for the Instagram sign-in module, which ships apart from this library (see StandInLogin).
package tv.athena.thirdparty.impl.instagram

import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.thirdparty.impl.StandInLogin

class InstagramLogin(product: ThirdPartyProduct) : StandInLogin(product, "com.instagram.android")
