/*
 * Carries the user data that a successful login or number request hands to its listener; every
 * field except code is fixed by the constructor.
 */
package tv.athena.thirdparty.api

import android.net.Uri

class ThirdPartyUserInfo {
    //鉴权token，在使用web api中使用
    val token: String
    /**
     * This is the only mutable field and the constructor does not set it, so it stays empty until
     * assigned later.
     */
    var code: String = ""
     //用户 ID
    val openId: String
    //昵称
    val userName: String
    //性别
    val gender: Int
    //头像
    val headerUri: Uri
    //第三方登录认证时,扩展信息
    val extInfo:String

    constructor(token: String, openId: String, userName: String, gender: Int, headerUri: Uri, extInfo: String) {
        this.token = token
        this.openId = openId
        this.userName = userName
        this.gender = gender
        this.headerUri = headerUri
        this.extInfo = extInfo
    }

    override fun toString(): String {
        return "ThirdPartyUserInfo(token='$token', code='$code', openId='$openId', userName='$userName', gender=$gender, headerUri=$headerUri, extInfo=$extInfo)"
    }

}
