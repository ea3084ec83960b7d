/*
 * Looks up app resources by name and reads boolean and string values with defaults. The lookups
 * use the package that owns the application icon. Every reader goes through
 * getResourcesIdentifier. The install and version checks each scan the full installed-package list
 * from the PackageManager and compare package names one by one.
 */
package tv.athena.thirdparty.impl.util

import android.content.Context
import android.content.res.Resources
import kotlin.jvm.JvmStatic
import tv.athena.util.RuntimeInfo

object CommonUtil {
    /**
     * 优先使用应用图标所在的资源包名，否则使用应用包名
     */
    @JvmStatic
    fun getResourcePackageName(context: Context): String {
        val icon = context.applicationContext.applicationInfo.icon
        // Resource id 0 is never valid, so an app without an icon falls back to its own package
        // name.
        return if (icon > 0) {
            context.resources.getResourcePackageName(icon)
        } else {
            context.packageName
        }
    }

    @JvmStatic
    fun getResourcesIdentifier(context: Context, key: String, resourceType: String): Int {
        // getIdentifier returns 0 when nothing matches, which callers treat as missing.
        return context.resources.getIdentifier(key, resourceType, getResourcePackageName(context))
    }

    @JvmStatic
    fun getBooleanResourceValue(context: Context, key: String, defaultValue: Boolean): Boolean {
        val res: Resources? = context.resources
        if (res != null) {
            // A bool resource is tried first. If there is none, a string resource of the same name
            // is parsed instead: "True" in any case gives true, and any other text, such as "yes",
            // gives false.
            var id = getResourcesIdentifier(context, key, "bool")
            if (id > 0) {
                return res.getBoolean(id)
            }

            id = getResourcesIdentifier(context, key, "string")
            if (id > 0) {
                return context.getString(id).toBoolean()
            }
        }
        return defaultValue
    }

    @JvmStatic
    fun getStringResourceValue(context: Context, key: String, defaultValue: String): String {
        val res: Resources? = context.resources
        if (res != null) {
            val id = getResourcesIdentifier(context, key, "string")
            if (id > 0) {
                return res.getString(id)
            }
        }
        return defaultValue
    }

    /**
     * 是否安装了指定的app
     */
    @JvmStatic
    fun isInstalled(packageName: String): Boolean {
        val pm = RuntimeInfo.getSAppContext().packageManager
        // Flag 0 asks for basic package info only. The whole list is fetched on each call.
        val pinfo = pm.getInstalledPackages(0)
        if (pinfo != null) {
            for (i in pinfo.indices) {
                val pn = pinfo[i].packageName
                if (pn == packageName) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 获取指定app的版本名，查询不到时返回空字符串
     */
    @JvmStatic
    fun getAppVersion(packageName: String): String {
        val pm = RuntimeInfo.getSAppContext().packageManager
        try {
            val pinfo = pm.getInstalledPackages(0)
            if (pinfo != null) {
                for (i in pinfo.indices) {
                    val pn = pinfo[i].packageName
                    if (pn == packageName) {
                        // A missing version name gives an empty string. The same empty result
                        // comes back for a missing app or a failed query, so callers can't tell
                        // these cases apart.
                        return pinfo[i].versionName ?: ""
                    }
                }
            }
        } catch (e: Exception) {
        }
        return ""
    }

}
