/*
 * Checks CommonUtil's lookups of boolean and string resources by name, and of installed packages
 * and their version names, each with a fallback for anything missing.
 */
package tv.athena.thirdparty.impl.util

import android.content.pm.PackageInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.athena.util.RuntimeInfo

@RunWith(RobolectricTestRunner::class)
class CommonUtilTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun appWithAFrameworkIcon() {
        RuntimeInfo.sAppContext = app
        // Resources are looked up in the package of the app's icon: here the framework's own.
        app.applicationInfo.icon = android.R.drawable.sym_def_app_icon
    }

    @Test
    fun resourceValues() {
        // Names resolve among the framework's resources here: config_sms_capable reads true and ok
        // reads as the string OK. As a boolean, ok gives false rather than its default, so only an
        // unknown name gets the default.
        assertTrue(CommonUtil.getBooleanResourceValue(app, "config_sms_capable", false))
        assertFalse(CommonUtil.getBooleanResourceValue(app, "ok", true))
        assertTrue(CommonUtil.getBooleanResourceValue(app, "no_such_key", true))
        assertEquals("OK", CommonUtil.getStringResourceValue(app, "ok", ""))
        assertEquals("fallback", CommonUtil.getStringResourceValue(app, "no_such_key", "fallback"))
    }

    @Test
    fun installedAppsAndTheirVersions() {
        // A package that is absent reads as not installed and has an empty version string.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.other"; versionName = "2.3" })
        assertTrue(CommonUtil.isInstalled("com.example.other"))
        assertFalse(CommonUtil.isInstalled("com.example.missing"))
        assertEquals("2.3", CommonUtil.getAppVersion("com.example.other"))
        assertEquals("", CommonUtil.getAppVersion("com.example.missing"))
    }
}
