package tv.athena.thirdparty.api

/**
 * resultCode packs failType and code into one number, with failType in the hundred-thousands
 * digit.
 */
class ThirdPartyFailResult {
    val failType: FailType
    private val code: Int
    val description: String

    /**
     * Raw codes from the SDKs and the platform; they are passed as code and folded into
     * resultCode.
     */
    object Code {
        const val SUCCESS =  0
        const val SDK_PARSE_ERROR = 100001  //数据解析错误
        const val SDK_INTERRUPTED_ERROR = 100002  //GPC 验证中断
        const val SDK_CANCELED_ERROR = 100003  //主动上报取消
        const val SDK_ERROR = 100020  //Unknown sdk error
        const val SDK_FACEBOOK_ERROR = 100060  //hwid facebook sdk error
        const val ARCH_UNINSTALL = 200001  //Google Plug module is uninstall.
        const val ARCH_LOW_VERSION = 200002  //Google Play service is out of date.
        const val ARCH_ERROR = 200003  //Google Plug module is internal error.
        const val ARCH_API_ERROR = 200004  //Google Plug module error api.

        //SDK MOBILE
        const val SDK_MOBILE_SUCCESS = 13000 // 请求成功
        const val SDK_MOBILE_NETWORK = 12102 //网络未开启
        const val SDK_MOBILE_TIMEOUT = 12507 //移动网络请求超时

        const val SDK_MOBILE_KEY = 13101 //accessToken非法
        const val SDK_MOBILE_PACKAGE =  13102 //传入的包名非法 or appName or appKey or appSecret不合法
        const val SDK_MOBILE_SMS = 13108 //触发短信风控
        const val SDK_MOBILE_SMS_TIMEOUT = 13109 //短信验证超时
        const val SDK_MOBILE_IP = 13111 //IP非法
        const val SDK_MOBILE_KEY_FAIL = 13119 //用户信息验证失败
        const val SDK_MOBILE_NUMBER = 13125 //号码解析失败
        const val SDK_MOBILE_OTHER = 13211 //其它错误
        const val SDK_MOBILE_LIMIT = 13911 //请求次数达到上限
        const val SDK_MOBILE_UM = 15001 //联通取号错误
        const val SDK_MOBILE_MM = 15002 //移动取号错误
        const val SDK_MOBILE_TM = 15003 //电信取号错误
        const val SDK_MOBILE_LIMIT_TODAY = 15021 //请求次数超限

        const val SDK_MOBILE_STATE = 20005 //返回码异常，功能中断
        const val SDK_MOBILE_CANCEL = 20020 //用户取消操作
        const val SDK_MOBILE_DATA_ERROR = 20021 //网络数据为空
        const val SDK_MOBILE_NO_NETWORK = 20022 //无网络
        const val SDK_MOBILE_REQ_TIMEOUT = 20023  //请求超时
        const val SDK_MOBILE_PARAM = 20026 //appId 为空 请添加缺少的参数
        const val SDK_MOBILE_NETWORK_MOBILE = 20027  //非蜂窝网络
        const val SDK_MOBILE_RESOURCE = 20040 //更新操作内资源失败
        const val SDK_MOBILE_AUTH_FAIL = 20048 //授权失败
        const val SDK_MOBILE_EOF = 20050 //返回内容出错谢
        const val SDK_MOBILE_CHANGE_ACCOUNT = 20060 //检测到用户切换了号码,需要重新上水取号
    }


    /**
     * type gives the 100000 multiple in resultCode. UNKNOWN's -1 makes that prefix -100000.
     */
    enum class FailType(val type:Int){
        UNKNOWN(-1), SUCCESS(0), THIRDPARTY_SDK(1), THIRDPARTY_ARCH(2), THIRDPARTY_LOCAL(3)
    }

    private val fix: Int = 100000
    private val negative = 10000

    /**
     * Examples: THIRDPARTY_SDK and 100003 give 3 + 100000 = 100003. THIRDPARTY_SDK and 13108 give
     * 113108. THIRDPARTY_LOCAL and -5 give 10005 + 300000 = 310005.
     */
    val resultCode:Int
            get() = sdkCode + sdkPre

    // negative codes are shifted above `negative`; a code of 1 maps to 0
    private val sdkCode:Int
        get() = if (code < 0) negative - code else if (code != 1) code%fix else 0

    /**
     * Because the % fix in sdkCode drops anything at or above 100000, the category always comes
     * from failType. ARCH_UNINSTALL (200001) becomes 1 + 200000 under THIRDPARTY_ARCH.
     */
    private val sdkPre:Int
        get() = fix * failType.type

    constructor(failType: FailType, code: Int, description: String) {
        this.failType = failType
        this.code = code
        this.description = description
    }

    override fun toString(): String {
        return "ThirdPartyFailResult(failType=$failType, ResultCode=$resultCode, description='$description')"
    }

}
